// Stand-in for UMP's internal component holder (zza): b() = consent information, c() = consent form loader.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import com.google.android.ump.ConsentInformation;

public class zza {
    private static final ConsentInformation CONSENT_INFORMATION = new ConsentInformation();

    public static zza a(Context context) {
        return new zza();
    }

    public ConsentInformation b() {
        return CONSENT_INFORMATION;
    }

    public zzbn c() {
        return new zzbn();
    }
}

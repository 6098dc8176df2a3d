// Stand-in for UMP's internal component holder (renamed zza): b() = consent information, c() = consent form loader.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public class zza {
    public static zza a(Context context) {
        return new zza();
    }

    public zzj b() {
        return ConsentInformationImpl.INSTANCE;
    }

    public zzbn c() {
        return new zzbn();
    }
}

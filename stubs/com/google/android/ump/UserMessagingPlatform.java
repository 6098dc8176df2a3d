// Stand-in for UMP's UserMessagingPlatform: the consent information comes from UMP's component holder, as in UMP.
package com.google.android.ump;

import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zza;

public final class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        return zza.a(context).b();
    }
}

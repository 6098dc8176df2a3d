// Stand-in for UMP's form-loaded listener of loadAndShowConsentFormIfRequired (renamed zzbl).
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

public class zzbl {
    public final Activity a;
    public final t7.b_2 b;

    public zzbl(Activity activity, t7.b_2 listener) {
        this.a = activity;
        this.b = listener;
    }
}

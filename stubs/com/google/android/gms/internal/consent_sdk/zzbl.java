// Stand-in for UMP's form-loaded listener of loadAndShowConsentFormIfRequired (zzbl).
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentForm;

public class zzbl {
    public final Activity activity;
    public final ConsentForm.OnConsentFormDismissedListener dismissedListener;

    public zzbl(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        this.activity = activity;
        this.dismissedListener = listener;
    }
}

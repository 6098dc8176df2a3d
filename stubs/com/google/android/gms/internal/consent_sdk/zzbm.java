// Stand-in for UMP's form-load-failed listener of loadAndShowConsentFormIfRequired (zzbm).
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentForm;

public class zzbm {
    public final ConsentForm.OnConsentFormDismissedListener dismissedListener;

    public zzbm(ConsentForm.OnConsentFormDismissedListener listener) {
        this.dismissedListener = listener;
    }
}

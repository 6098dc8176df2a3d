// Stand-in for UMP's ConsentForm: only its dismissed listener is used; a null error means success.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}

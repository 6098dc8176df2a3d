// Stand-in for UMP's ConsentInformation: the info update succeeds, no form is required, ads may be requested.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import consent.ConsentRequestParameters;

public class ConsentInformationImpl extends zzj {
    static final ConsentInformationImpl INSTANCE = new ConsentInformationImpl();

    public boolean canRequestAds() {
        return a();
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params, t7.d_2 onSuccess, t7.c_2 onFailure) {
        new Handler(Looper.getMainLooper()).post(onSuccess::b);
    }
}

// Stand-in for UMP's UserMessagingPlatform.getConsentInformation(Context).
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public class ConsentInfoProvider {
    public static ConsentInfoProvider get(Context context) {
        return new ConsentInfoProvider();
    }

    public ConsentInformationImpl getConsentInformation() {
        return ConsentInformationImpl.INSTANCE;
    }
}

// Stand-in for UMP's ConsentInformation implementation (renamed zzj): consent is settled and ads may be requested.
package com.google.android.gms.internal.consent_sdk;

public class zzj {
    /** canRequestAds() */
    public boolean a() {
        return true;
    }
}

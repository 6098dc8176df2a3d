// Stand-in for UMP's form-load-failed listener of loadAndShowConsentFormIfRequired (renamed zzbm).
package com.google.android.gms.internal.consent_sdk;

public class zzbm {
    public final t7.b_2 a;

    public zzbm(t7.b_2 listener) {
        this.a = listener;
    }
}

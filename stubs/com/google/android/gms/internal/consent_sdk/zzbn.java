// Stand-in for UMP's consent form loader (zzbn): no form is required, so the form counts as dismissed at once.
package com.google.android.gms.internal.consent_sdk;

public class zzbn {
    public void b(zzbl onLoaded, zzbm onFailed) {
        onLoaded.dismissedListener.onConsentFormDismissed(null);
    }
}

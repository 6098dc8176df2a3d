/*
 * Reacts to the end of the splash screen's consent form. A form error is only logged; then, if ads
 * may be requested and no fetch has started, the splash shows its progress bar, hides the start
 * button and fetches remote config. consentInformation, loadingProgressBar and letsStartButton
 * must already be set on the activity, or the matching uninitialized-property exception is thrown.
 */
package app.bluetooth.receivers;

import android.util.Log;
import android.view.View;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.SplashActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentUpdateListener implements ConsentForm.OnConsentFormDismissedListener {
    public final SplashActivity activity;

    public ConsentUpdateListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    /**
     * SplashAdListener calls this with null when ads can already be requested, so a null error is
     * the normal no-form path.
     */
    public final void onConsentFormDismissed(FormError formError) {
        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        if (formError != null) {

            // An error code 3 with message "x" is logged as "3: x".
            String message = String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(formError.getErrorCode()), formError.getMessage()}, 2));
            Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
            Log.w("SplashTAG", message);
        }
        ConsentInformation consentInformation = splashActivity.consentInformation;
        if (consentInformation != null) {
            // remoteConfigRequested limits the fetch to one per activity instance. Later calls
            // return without touching the views.
            if (consentInformation.canRequestAds() && !splashActivity.remoteConfigRequested) {
                splashActivity.remoteConfigRequested = true;
                View view = splashActivity.loadingProgressBar;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    View view2 = splashActivity.letsStartButton;
                    if (view2 != null) {
                        view2.setVisibility(View.GONE);
                        splashActivity.fetchRemoteConfig();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("letsStartBtn");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                throw null;
            }
            // If ads cannot be requested yet, or the fetch already started, no view changes.
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
        throw null;
    }
}

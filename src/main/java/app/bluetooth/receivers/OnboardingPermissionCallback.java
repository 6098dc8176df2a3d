/*
 * Ends the onboarding screen after an interstitial step, for OnBoardingWelcomeActivity. When told
 * true, it resets the BluetoothStateUtil prompt count, but only once the activity's prefHelper has
 * been initialised. Otherwise it throws a Kotlin uninitialized-property error before any
 * navigation. Kind 0 then logs an event and opens MainActivity with isFromSplash set, and any
 * other kind just finishes the activity.
 */
package app.bluetooth.receivers;

import android.content.Intent;

import app.ads.interstitial.InterstitialShowCallback;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.MainActivity;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.OnBoardingWelcomeActivity;

import util.BluetoothStateUtil;
import kotlin.jvm.internal.Intrinsics;
import utils.AnalyticsLogger;

public final class OnboardingPermissionCallback implements InterstitialShowCallback {
    public final int kind;
    public final OnBoardingWelcomeActivity activity;

    public OnboardingPermissionCallback(OnBoardingWelcomeActivity onBoardingWelcomeActivity, int i) {
        this.kind = i;
        this.activity = onBoardingWelcomeActivity;
    }

    @Override // app.ads.interstitial.InterstitialShowCallback
    public final void onResult(boolean z) {
        switch (this.kind) {
            case 0:
                OnBoardingWelcomeActivity onBoardingWelcomeActivity = this.activity;
                Intrinsics.checkNotNullParameter(onBoardingWelcomeActivity, "this$0");
                if (z) {
                    if (onBoardingWelcomeActivity.prefHelper != null) {
                        // The count is reset through the static utility; prefHelper is only
                        // checked for having been assigned.
                        BluetoothStateUtil.setPromptCount(0);
                    } else {
                        // With z true and no prefHelper, this throws out of onResult. Nothing
                        // further runs, so the user stays on onboarding.
                        Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                        throw null;
                    }
                }
                AnalyticsLogger.logEvent(onBoardingWelcomeActivity, "onboard_to_main");
                // isFromSplash is set to true, and finish follows so Back does not return to
                // onboarding.
                onBoardingWelcomeActivity.startActivity(new Intent(onBoardingWelcomeActivity, MainActivity.class).putExtra("isFromSplash", true));
                onBoardingWelcomeActivity.finish();
                return;
            default:
                OnBoardingWelcomeActivity onBoardingWelcomeActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(onBoardingWelcomeActivity2, "this$0");
                if (z) {
                    if (onBoardingWelcomeActivity2.prefHelper != null) {
                        BluetoothStateUtil.setPromptCount(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                        throw null;
                    }
                }
                // Closes onboarding without starting a new screen, returning to whatever lies
                // below it in the back stack.
                onBoardingWelcomeActivity2.finish();
                return;
        }
    }
}

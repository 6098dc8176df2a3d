package app.bluetooth.receivers;

import android.view.View;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.SplashActivity;

import app.ads.interstitial.InterstitialManager;
import kotlin.jvm.internal.Intrinsics;
import util.BluetoothStateUtil;
import utils.AnalyticsLogger;

/**
 * Handles click events on the "Let's Start" button and another view of the splash screen.
 * Depending on its index, it performs different actions:
 * - Index 0: Disables the button and shows the splash interstitial before moving on, if enabled.
 * - Other index: Passes the activity to AnalyticsLogger.logClick.
 */
public final class SplashStartClickListener implements View.OnClickListener {
    public final int index;
    public final SplashActivity activity;

    public SplashStartClickListener(SplashActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * Index 0 is the start button and runs the ad or navigation flow. Any other index only logs
     * the click.
     */
    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                View view2 = activity.letsStartButton;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("letsStartBtn");
                    throw null;
                }
                // The button is made unclickable before anything else, so a second tap cannot
                // request the ad or navigate twice. Nothing in this listener makes it clickable
                // again.
                view2.setClickable(false);
                if (activity.prefHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                    throw null;
                }
                // If the key is missing, the default is true, so the splash ad is tried until
                // remote config stores a value.
                if (BluetoothStateUtil.sharedPreferences.getBoolean("isSplashAdShow12", true)) {
                    // SplashAdListener navigates when the ad finishes, so the return skips the
                    // direct navigation below.
                    InterstitialManager.getInstance().showInterstitial(activity, new SplashAdListener(activity), true);
                    return;
                } else {
                    activity.navigateToNextScreen();
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AnalyticsLogger.logClick(activity);
                return;
        }
    }
}

/*
 * Opens the next screen from SettingsActivity after an interstitial step. Kind 0 opens
 * AppLanguageActivity and any other kind opens OnBoardingWelcomeActivity. Settings stays on the
 * back stack because it is never finished. When told true, it first resets the BluetoothStateUtil
 * prompt count, which requires the activity's prefHelper to be initialised.
 */
package app.bluetooth.receivers;

import android.content.Intent;

import app.ads.interstitial.InterstitialShowCallback;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.AppLanguageActivity;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.OnBoardingWelcomeActivity;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.SettingsActivity;

import util.BluetoothStateUtil;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsPermissionCallback implements InterstitialShowCallback {
    public final int kind;
    public final SettingsActivity activity;

    public SettingsPermissionCallback(SettingsActivity settingsActivity, int i) {
        this.kind = i;
        this.activity = settingsActivity;
    }

    @Override // app.ads.interstitial.InterstitialShowCallback
    public final void onResult(boolean z) {
        switch (this.kind) {
            case 0:
                SettingsActivity settingsActivity = this.activity;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                if (z) {
                    if (settingsActivity.prefHelper != null) {
                        // Resets the count through the static utility; prefHelper is only checked
                        // for having been assigned.
                        BluetoothStateUtil.setPromptCount(0);
                    } else {
                        // With z true and prefHelper unset, this throws out of onResult and no
                        // screen opens. With z false the check is skipped and navigation goes
                        // ahead.
                        Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                        throw null;
                    }
                }
                settingsActivity.startActivity(new Intent(settingsActivity, AppLanguageActivity.class));
                return;
            default:
                SettingsActivity settingsActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(settingsActivity2, "this$0");
                if (z) {
                    if (settingsActivity2.prefHelper != null) {
                        BluetoothStateUtil.setPromptCount(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                        throw null;
                    }
                }
                settingsActivity2.startActivity(new Intent(settingsActivity2, OnBoardingWelcomeActivity.class));
                return;
        }
    }
}

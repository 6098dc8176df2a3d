/*
 * Finishes the splash screen's remote-config fetch. On success it copies eleven Remote Config
 * values into BluetoothStateUtil.sharedPreferences under its own key names. It then either sets
 * SplashAdListener as the interstitial load listener and initializes MobileAds, or, when ads are
 * off, hides the progress bar and shows the start button. A failed fetch is only logged.
 * SplashActivity.prefHelper must be set, since each write is bracketed by null checks on it that
 * throw an uninitialized-property exception.
 */
package app.bluetooth.receivers;

import android.util.Log;
import android.view.View;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.SplashActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.ads.interstitial.InterstitialLaunchParams;
import app.ads.interstitial.InterstitialManager;
import kotlin.jvm.internal.Intrinsics;
import util.BluetoothStateUtil;

public final class RemoteConfigListener implements OnCompleteListener {
    public final SplashActivity activity;
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigListener(SplashActivity splashActivity, FirebaseRemoteConfig remoteConfig) {
        this.activity = splashActivity;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final void onComplete(Task task) {
        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        FirebaseRemoteConfig remoteConfig = this.remoteConfig;
        Intrinsics.checkNotNullParameter(remoteConfig, "$mFirebaseRemoteConfig");
        Intrinsics.checkNotNullParameter(task, "task");
        // Nothing is written unless the fetch task succeeded.
        if (task.isSuccessful()) {
            if (splashActivity.prefHelper != null) {
                // numberOfAds is read as a long and narrowed to int, so a value above
                // Integer.MAX_VALUE wraps; 2147483648 becomes -2147483648.
                int counter = (int) remoteConfig.getLong("numberOfAds");
                // Each value gets its own edit().apply(), so eleven separate asynchronous commits
                // are queued.
                BluetoothStateUtil.sharedPreferences.edit().putInt("setCounter", counter).apply();
                if (splashActivity.prefHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                    throw null;
                }
                // The stored key differs from the Remote Config key: isShowAds is saved as
                // getIsShowAd, which the ad decision below reads back.
                boolean isShowAd = remoteConfig.getBoolean("isShowAds");
                BluetoothStateUtil.sharedPreferences.edit().putBoolean("getIsShowAd", isShowAd).apply();
                if (splashActivity.prefHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                    throw null;
                }
                int counter2 = (int) remoteConfig.getLong("numberOfUserActionCounter");
                BluetoothStateUtil.sharedPreferences.edit().putInt("firebaseActCounter12", counter2).apply();
                if (splashActivity.prefHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                    throw null;
                }
                boolean isSplashAdShow = remoteConfig.getBoolean("isSplashAdShow");
                BluetoothStateUtil.sharedPreferences.edit().putBoolean("isSplashAdShow12", isSplashAdShow).apply();
                if (splashActivity.prefHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                    throw null;
                }
                boolean isExtraAds = remoteConfig.getBoolean("isAllowExtraAds");
                BluetoothStateUtil.sharedPreferences.edit().putBoolean("isExtraAds12", isExtraAds).apply();
                if (splashActivity.prefHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                    throw null;
                }
                boolean isBackPressAdShow = remoteConfig.getBoolean("isBackPressAdShow");
                BluetoothStateUtil.sharedPreferences.edit().putBoolean("setIsBackPressAdShow", isBackPressAdShow).apply();
                if (splashActivity.prefHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                    throw null;
                }
                boolean isNativeAdShow = remoteConfig.getBoolean("isNativeAdShow");
                BluetoothStateUtil.sharedPreferences.edit().putBoolean("getIsNativeAdShow", isNativeAdShow).apply();
                if (splashActivity.prefHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                    throw null;
                }
                boolean isLanguageNativeAd = remoteConfig.getBoolean("isLanguageNativeAd");
                BluetoothStateUtil.sharedPreferences.edit().putBoolean("getIsLanguageNativeAd", isLanguageNativeAd).apply();
                if (splashActivity.prefHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                    throw null;
                }
                boolean isOnboardInterOn = remoteConfig.getBoolean("isOnboardInterOn");
                BluetoothStateUtil.sharedPreferences.edit().putBoolean("getIsOnboardInterOn", isOnboardInterOn).apply();
                if (splashActivity.prefHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                    throw null;
                }
                boolean isScanNativeOn = remoteConfig.getBoolean("isScanNativeOn");
                BluetoothStateUtil.sharedPreferences.edit().putBoolean("setIsScanNativeOn", isScanNativeOn).apply();
                if (splashActivity.prefHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                    throw null;
                }
                boolean isPremiumIconShow = remoteConfig.getBoolean("isPremiumIconShow");
                BluetoothStateUtil.sharedPreferences.edit().putBoolean("getIsPremiumIconShow", isPremiumIconShow).apply();

                if (splashActivity.prefHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                    throw null;
                }
                // apply() updates the in-memory values at once, so this read sees the fetched
                // isShowAds and the default true is not used.
                if (BluetoothStateUtil.sharedPreferences.getBoolean("getIsShowAd", true)) {
                    InterstitialManager interstitialManager = InterstitialManager.getInstance();
                    SplashAdListener splashAdListener = new SplashAdListener(splashActivity);
                    // The load listener is assigned before the ad config is read and before
                    // MobileAds.initialize runs.
                    interstitialManager.loadListener = splashAdListener;
                    try {
                        interstitialManager.config = BluetoothStateUtil.getAdConfig(splashActivity);
                        // Ads are initialized only when isShowAds is true and
                        // BluetoothStateUtil.isAdsDisabled() is false; otherwise the listener
                        // shows the start button at once.
                        if (BluetoothStateUtil.sharedPreferences.getBoolean("getIsShowAd", true) && !BluetoothStateUtil.isAdsDisabled()) {
                            // InterstitialLaunchParams, built from the manager and the activity,
                            // is the listener MobileAds calls when initialization completes.
                            MobileAds.initialize(splashActivity, new InterstitialLaunchParams(interstitialManager, splashActivity));
                            return;
                        }
                        splashAdListener.showStartButton();
                        return;
                    } catch (Exception | VerifyError unused) {
                        return;
                    }
                }
                // With ads off, the same steps as SplashAdListener.showStartButton() run: the
                // pending runnable is cancelled, the progress bar hidden and the start button
                // shown.
                splashActivity.cancelPendingRunnable();
                View view = splashActivity.loadingProgressBar;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
                view.setVisibility(View.GONE);
                View view2 = splashActivity.letsStartButton;
                if (view2 != null) {
                    view2.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("letsStartBtn");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                throw null;
            }
        } else {
            // A failed fetch changes no preference and no view.
            Log.d("TAG", "Config params updated: failed");
        }
    }
}

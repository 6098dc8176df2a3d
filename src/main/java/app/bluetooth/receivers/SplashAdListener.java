/*
 * Serves several steps of the splash flow for one SplashActivity. RemoteConfigListener sets it as
 * the interstitial load listener, and SplashStartClickListener passes it as the callback for the
 * splash interstitial. Each method reads the activity's views or prefHelper and throws an
 * uninitialized-property exception if the one it needs is unset.
 */
package app.bluetooth.receivers;

import android.view.View;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.SplashActivity;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbl;
import com.google.android.gms.internal.consent_sdk.zzbm;
import com.google.android.gms.internal.consent_sdk.zzbn;
import com.google.android.gms.internal.consent_sdk.zzcr;
import com.google.android.ump.ConsentInformation;

import app.ads.interstitial.InterstitialShowCallback;
import kotlin.jvm.internal.Intrinsics;
import util.BluetoothStateUtil;

/**
 * Receives the splash interstitial's completion, runs the consent flow in
 * onConsentInfoUpdateSuccess(), and reveals the start button when no ad is shown.
 */
public final class SplashAdListener implements InterstitialShowCallback, ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final SplashActivity activity;

    public SplashAdListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onResult(boolean z) {
        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        // A true result stores consent state 1 before navigating; a false result navigates without
        // storing anything.
        if (z) {
            if (splashActivity.prefHelper != null) {
                BluetoothStateUtil.setConsentState(1);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                throw null;
            }
        }
        // Navigation happens for both results, so an ad that is not shown does not keep the user
        // on the splash.
        splashActivity.navigateToNextScreen();
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        ConsentUpdateListener consentUpdateListener = new ConsentUpdateListener(splashActivity);
        // If ads can already be requested, the dismissal handler runs at once with a null error
        // and no form is loaded.
        if (zza.a(splashActivity).b().canRequestAds()) {
            consentUpdateListener.onConsentFormDismissed(null);
            return;
        }
        // Otherwise both callbacks given to the loader are built around the same
        // ConsentUpdateListener.
        zzbn formLoader = zza.a(splashActivity).c();
        zzcr.a();
        formLoader.b(new zzbl(splashActivity, consentUpdateListener), new zzbm(consentUpdateListener));
    }

    public final void showStartButton() {
        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        // The pending runnable is cancelled first, then the progress bar is hidden and the start
        // button shown; a missing view throws before the later steps.
        splashActivity.cancelPendingRunnable();
        View view = splashActivity.loadingProgressBar;
        if (view != null) {
            view.setVisibility(View.GONE);
            View view2 = splashActivity.letsStartButton;
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("letsStartBtn");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
    }
}

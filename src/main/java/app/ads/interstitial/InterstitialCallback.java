/*
 * Handles full-screen events for the ad that InterstitialManager holds, and changes that manager's
 * shared fields directly. Closing the ad clears it, records lastShowTime, dismisses any loading
 * dialog, reports true to showCallback and asks for the next load. A failed show reports false and
 * starts no load. Showing the ad clears it at once, so a showLoadedAd call made while it is on
 * screen finds no ad.
 */
package app.ads.interstitial;

import android.app.Dialog;
import android.util.Log;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.AppClass;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Calendar;

public final class InterstitialCallback extends FullScreenContentCallback {
    public final InterstitialManager manager;

    public InterstitialCallback(InterstitialManager interstitialManager) {
        this.manager = interstitialManager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        InterstitialManager interstitialManager = this.manager;
        interstitialManager.interstitialAd = null;
        // This time drives the 18-second gap that showInterstitial checks before it allows another
        // show.
        interstitialManager.lastShowTime = Calendar.getInstance().getTimeInMillis();
        Dialog dialog = interstitialManager.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        InterstitialShowCallback showCallback = interstitialManager.showCallback;
        if (showCallback != null) {
            showCallback.onResult(true);
        }
        Log.d("TAG", "InterstitialManager: call load on  dismiss");
        // No activity is available here, so the application-wide AppClass instance serves as the
        // context for the reload.
        AppClass appInstance = AppClass.instance;
        interstitialManager.maybeLoadAd(appInstance);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        InterstitialManager interstitialManager = this.manager;
        interstitialManager.interstitialAd = null;
        Dialog dialog = interstitialManager.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        InterstitialShowCallback showCallback = interstitialManager.showCallback;
        if (showCallback != null) {
            // Unlike dismissal, this path leaves lastShowTime alone and requests no new load.
            showCallback.onResult(false);
        }
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.manager.interstitialAd = null;
    }
}

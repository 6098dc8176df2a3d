package app.ads.interstitial;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Posted 900 ms after the "loading ad" dialog opens (kind 12): shows the held ad. If the ad is gone
 * meanwhile, the dialog closes and the caller hears false.
 */
public final class ShowHeldInterstitialRunnable implements Runnable {
    public final int kind;
    public final InterstitialManager manager;
    public final AppCompatActivity activity;
    public final InterstitialShowCallback callback;

    public ShowHeldInterstitialRunnable(InterstitialManager manager, AppCompatActivity activity, InterstitialShowCallback callback, int kind) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (manager.interstitialAd != null) {
            manager.interstitialAd.show(activity);
            return;
        }
        if (manager.loadingDialog != null) {
            manager.loadingDialog.dismiss();
        }
        callback.onResult(false);
    }
}

/*
 * Receives the result of the single request that loadAd starts. Both outcomes clear loading, so
 * maybeLoadAd can start another request. Both also notify loadListener, so the splash start button
 * appears whether or not an ad arrived. On success the ad is stored and given the manager's shared
 * full-screen callback.
 */
package app.ads.interstitial;

import android.util.Log;

import app.bluetooth.receivers.SplashAdListener;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialManager manager;

    public InterstitialLoadCallback(InterstitialManager interstitialManager) {
        this.manager = interstitialManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        InterstitialManager interstitialManager = this.manager;
        // With no ad held, a later showLoadedAd reports false and requests a new load.
        interstitialManager.interstitialAd = null;
        interstitialManager.loading = false;
        Log.d("TAG", "InterstitialManager: Ad Fail code -> " + loadAdError.getCode());
        SplashAdListener splashAdListener = interstitialManager.loadListener;
        if (splashAdListener != null) {
            splashAdListener.showStartButton();
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        InterstitialManager interstitialManager = this.manager;
        interstitialManager.loading = false;
        Log.d("TAG", "InterstitialManager: Ad Load");
        interstitialManager.interstitialAd = interstitialAd;
        // The callback is attached before any show, so dismissal and show failures of this ad
        // reach InterstitialCallback.
        interstitialAd.setFullScreenContentCallback(interstitialManager.fullScreenCallback);
        SplashAdListener splashAdListener = interstitialManager.loadListener;
        if (splashAdListener != null) {
            splashAdListener.showStartButton();
        }
    }
}

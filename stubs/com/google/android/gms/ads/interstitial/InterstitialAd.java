// Stand-in for Google Mobile Ads' InterstitialAd: a load reports loaded (or the test hook's loadError), show() reports
// shown then dismissed; no network. Test hook: set InterstitialAd.loadError to make loads fail.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    public static LoadAdError loadError;
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        LoadAdError error = loadError;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) loadCallback.onAdFailedToLoad(error);
            else loadCallback.onAdLoaded(new InterstitialAd());
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback cb = callback;
        if (cb == null) return;
        cb.onAdShowedFullScreenContent();
        cb.onAdImpression();
        new Handler(Looper.getMainLooper()).post(cb::onAdDismissedFullScreenContent);
    }
}

package app.ads.interstitial;

/**
 * Told once per showInterstitial call whether an ad was shown (true only after it is closed).
 */
public interface InterstitialShowCallback {
    void onResult(boolean shown);
}

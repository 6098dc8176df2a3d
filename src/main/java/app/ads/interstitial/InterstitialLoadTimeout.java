package app.ads.interstitial;

import android.util.Log;

/**
 * Posted 6 s after an interstitial load starts (kind 11): a load that has not answered by then no
 * longer blocks a new one.
 */
public final class InterstitialLoadTimeout implements Runnable {
    public final int kind;
    public final InterstitialManager manager;

    public InterstitialLoadTimeout(InterstitialManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (manager.loading) {
            Log.d("TAG", "InterstitialManager: load timeout");
            manager.loading = false;
        }
    }
}

package androidx.activity;

import android.util.Log;

import app.ads.interstitial.InterstitialManager;

/**
 * Posted 6 s after an interstitial load starts (kind 11): a load that has not answered by then no
 * longer blocks a new one.
 */
public final class j_2 implements Runnable {
    public final int kind;
    public final InterstitialManager manager;

    public j_2(InterstitialManager manager, int kind) {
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

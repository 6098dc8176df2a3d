package app.ads.interstitial;

import android.content.Context;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.SplashActivity;

/**
 * Pairs the manager with the splash activity, which is kept as a plain Context.
 */
public final class InterstitialLaunchParams {
    public final Context context;
    public final InterstitialManager manager;

    public InterstitialLaunchParams(InterstitialManager interstitialManager, SplashActivity splashActivity) {
        this.manager = interstitialManager;
        this.context = splashActivity;
    }
}

package app.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.SplashActivity;

/**
 * Pairs the manager with the splash activity, which is kept as a plain Context.
 * Once the ads SDK is initialized, the first interstitial is preloaded.
 */
public final class InterstitialLaunchParams implements OnInitializationCompleteListener {
    public final Context context;
    public final InterstitialManager manager;

    public InterstitialLaunchParams(InterstitialManager interstitialManager, SplashActivity splashActivity) {
        this.manager = interstitialManager;
        this.context = splashActivity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        manager.maybeLoadAd(context);
    }
}

/*
 * Logs a debug line when an ad load fails and takes no other action.
 */
package app.ads.interstitial;

import android.util.Log;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

public final class AdLoadFailLogger extends AdLoadCallback {
    @Override
    public final void onAdFailedToLoad(LoadAdError failedResult) {
        Log.d("TAG", "onAdFailedToLoad: ");
    }
}

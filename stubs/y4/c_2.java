// Stand-in for Google Mobile Ads' AdLoadCallback (renamed y4.c_2).
package y4;

import com.google.android.gms.ads.LoadAdError;

public abstract class c_2<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}

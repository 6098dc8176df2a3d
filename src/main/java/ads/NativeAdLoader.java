package ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import util.BluetoothStateUtil;

/**
 * Loads a native ad into a screen's frame, or hides the frame when ads are off or the app is
 * purchased. The screens check their own native-ad flag before calling.
 */
public final class NativeAdLoader {
    public NativeAdLoader() {
    }

    public NativeAdLoader(int kind) {
    }

    // large: the screen's template size; one template serves both here.
    public final void load(final Activity activity, final FrameLayout frame, boolean large) {
        BluetoothStateUtil.getInstance(activity);
        if (BluetoothStateUtil.isPurchased() || !BluetoothStateUtil.sharedPreferences.getBoolean("getIsShowAd", true)) {
            frame.setVisibility(View.GONE);
            return;
        }
        new AdLoader.Builder(activity, activity.getString(R.string.native_ad_id))
                .forNativeAd(nativeAd -> {
                    if (activity.isDestroyed()) {
                        nativeAd.destroy();
                        return;
                    }
                    View adView = LayoutInflater.from(activity).inflate(R.layout.native_ad_view, frame, false);
                    ((TextView) adView.findViewById(R.id.tv_native_ad_headline)).setText(nativeAd.getHeadline());
                    frame.removeAllViews();
                    frame.addView(adView);
                    frame.setVisibility(View.VISIBLE);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        frame.setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public final void loadNativeAd(Activity activity, FrameLayout frame, boolean large) {
        load(activity, frame, large);
    }
}

/*
 * Keeps one interstitial ad at a time in a single shared instance and decides when to load and
 * show it. maybeLoadAd gates loadAd by purchase state and a stored load limit, and
 * InterstitialLoadCallback stores the loaded ad. showInterstitial checks a stored show flag,
 * purchase state, and either the action count or an 18-second gap, then calls showLoadedAd.
 * InterstitialCallback then clears the ad, records lastShowTime and asks for the next load.
 */
package app.ads.interstitial;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import app.bluetooth.receivers.SplashAdListener;

import util.BluetoothStateUtil;

public final class InterstitialManager {
    public static InterstitialManager instance;
    /**
     * Every loadAd call raises this and nothing here lowers it, so once it reaches the stored
     * limit, maybeLoadAd stays in its limit branch.
     */
    public int loadCount;
    /**
     * Counts maybeLoadAd calls made at the load limit. Three or more allow a reload even within 14
     * seconds of the last one.
     */
    public int waitCounter;

    /**
     * Set by loadAd and cleared by InterstitialLoadCallback on either outcome. While it is set,
     * the normal path of maybeLoadAd and showLoadedAd start no second load.
     */
    public boolean loading = false;
    /**
     * Its initial 0 makes the first 18-second check in showInterstitial pass.
     */
    public long lastShowTime = 0L;
    public long lastLoadTime = 0L;
    public InterstitialShowCallback showCallback;
    public BluetoothStateUtil config;
    public InterstitialAd interstitialAd;
    public final InterstitialCallback fullScreenCallback = new InterstitialCallback(this);
    public SplashAdListener loadListener;
    public Dialog loadingDialog;
    public View loadingView;

    public static InterstitialManager getInstance() {
        if (instance == null) {
            instance = new InterstitialManager();
        }
        return instance;
    }

    public static int elapsedSecondsSince(long time) {
        long diff = Calendar.getInstance().getTimeInMillis() - time;
        int cappingTime = (int) TimeUnit.MILLISECONDS.toSeconds(diff);
        Log.d("TAG", "InterstitialManager: CAPPING_TIME -->" + cappingTime);
        return cappingTime;
    }

    public final void loadAd(Context context) {
        loading = true;
        loadCount++;
        try {
            // new Handler() binds to the calling thread's looper and throws on a thread without
            // one, and the catch keeps that from stopping the load below.
            new Handler().postDelayed(new InterstitialLoadTimeout(this, 11), 6000);
        } catch (Exception ignored) {
        }
        try {
            lastLoadTime = Calendar.getInstance().getTimeInMillis();
            InterstitialAd.load(context, context.getString(R.string.interstitial_ad_id), new AdRequest.Builder().build(), new InterstitialLoadCallback(this));
        } catch (Exception | VerifyError ignored) {
        }
    }

    public final void maybeLoadAd(Context context) {
        if (config == null) {
            config = BluetoothStateUtil.getInstance(context);
        }
        if (BluetoothStateUtil.isPurchased()) return;
        // Once the load limit is reached, reload only after a wait and when extra ads are enabled
        if (loadCount >= BluetoothStateUtil.sharedPreferences.getInt("setCounter", 2)) {
            Log.d("TAG", "InterstitialManager: load counter end");
            // Example with the default limit of 2: after two loads, calls within 14 seconds only
            // raise waitCounter from 0 to 3. The fourth such call, or any call after 14 seconds,
            // reloads if isExtraAds12 is set.
            if (waitCounter >= 3 || elapsedSecondsSince(lastLoadTime) >= 14) {
                boolean isExtraAds12 = BluetoothStateUtil.sharedPreferences.getBoolean("isExtraAds12", false);
                if (isExtraAds12) {
                    Log.d("TAG", "InterstitialManager: load call after long wait");
                    waitCounter = 0;
                    loadAd(context);
                }
            }
            waitCounter++;
            return;
        }
        // Below the limit, a load starts only when no request is in flight and no ad is held, so
        // this path never stacks a second request or ad.
        if (!loading && interstitialAd == null) {
            Log.d("TAG", "InterstitialManager: load fun new load call");
            loadAd(context);
        } else {
            Log.d("TAG", "InterstitialManager: already in progress");
        }
    }

    public final void showLoadedAd(AppCompatActivity activity, InterstitialShowCallback callback, boolean dialog) {
        // Stored before the ad check, so InterstitialCallback reports the eventual result of this
        // show to this caller.
        showCallback = callback;
        if (interstitialAd != null) {
            if (dialog) {
                try {
                    loadingDialog = new Dialog(activity);
                    if (loadingView == null) {
                        loadingView = LayoutInflater.from(activity).inflate(R.layout.ad_load_dialog, null);
                    }
                    // The view is reused across dialogs and a View can have only one parent, so it
                    // is detached from its previous dialog before setContentView.
                    if (loadingView.getParent() != null) {
                        ((ViewGroup) loadingView.getParent()).removeAllViews();
                    }
                    try {
                        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    } catch (Exception ignored) {
                    }
                    loadingDialog.requestWindowFeature(1);
                    loadingDialog.setContentView(loadingView);
                    loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    loadingDialog.setCancelable(false);
                    loadingDialog.setCanceledOnTouchOutside(false);
                    loadingDialog.show();

                } catch (Exception ignored) {
                }
                // The show itself is left to ShowHeldInterstitialRunnable after 900 ms, and this
                // method returns before that runs.
                new Handler().postDelayed(new ShowHeldInterstitialRunnable(this, activity, callback, 12), 900);
            } else {
                interstitialAd.show(activity);
            }
            return;
        }
        // With no ad held, the caller hears false at once, and a load is requested unless one is
        // already running.
        callback.onResult(false);
        if (!loading) {
            Log.d("TAG", "InterstitialManager: load call in show method");
            maybeLoadAd(activity);
        }

    }

    public final void showInterstitial(AppCompatActivity activity, InterstitialShowCallback callback, boolean dialog) {
        Log.d("TAG", "InterstitialManager: showInterstitial method call");
        BluetoothStateUtil.getInstance(activity);
        if (!BluetoothStateUtil.sharedPreferences.getBoolean("getIsShowAd", true)) {
            Log.d("TAG", "InterstitialManager: show ad false");
            callback.onResult(false);
            return;
        }
        BluetoothStateUtil.getInstance(activity);
        if (BluetoothStateUtil.isPurchased()) {
            Log.d("TAG", "InterstitialManager: app purchased");
            callback.onResult(false);
            return;
        }
        BluetoothStateUtil.getInstance(activity);
        // Example with the default threshold of 2: an action count of 1 and a show 10 seconds ago
        // report false and store a count of 2, so the next call goes to showLoadedAd.
        int actCount = BluetoothStateUtil.getActionCount();
        BluetoothStateUtil.getInstance(activity);
        int counterValue = BluetoothStateUtil.sharedPreferences.getInt("firebaseActCounter12", 2);
        if (actCount >= counterValue) {
            showLoadedAd(activity, callback, dialog);

        } else if (elapsedSecondsSince(lastShowTime) > 18) {
            Log.d("TAG", "InterstitialManager: CAPPING_TIME exceed to show ad");
            showLoadedAd(activity, callback, dialog);

        } else {
            Log.d("TAG", "InterstitialManager: user action count not greater than 2");
            callback.onResult(false);
            BluetoothStateUtil.getInstance(activity);
            BluetoothStateUtil.getInstance(activity);
            int next = BluetoothStateUtil.getActionCount() + 1;
            BluetoothStateUtil.setActionCount(next);
        }
    }

}

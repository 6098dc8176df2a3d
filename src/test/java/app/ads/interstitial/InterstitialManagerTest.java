/*
 * Drives showInterstitial against a real activity and the shared preference store. It checks the
 * action-counter rule, the delayed show of a loaded ad, and the cases that answer false. Each test
 * starts from a fresh singleton with an ad already loaded.
 */
package app.ads.interstitial;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import util.BluetoothStateUtil;

/** Interstitial pacing; every path answers the caller's callback exactly once. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialManagerTest {
    private final List<Boolean> results = new ArrayList<>();
    /**
     * Every callback answer is appended here, so the list shows both how many answers came and in
     * what order.
     */
    private final InterstitialShowCallback callback = results::add;
    private AppCompatActivity activity;
    private InterstitialManager manager;

    @Before
    public void start() {
        // Clearing the singleton stops counters and ads from carrying over between tests.
        InterstitialManager.instance = null;
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        manager = InterstitialManager.getInstance();
        BluetoothStateUtil.getInstance(activity);
        // Draining the looper lets the load callback store the ad before any test runs.
        manager.maybeLoadAd(activity);
        shadowOf(getMainLooper()).idle();
        assertNotNull(manager.interstitialAd);
    }

    @After
    public void clear() {
        // loadError is static, so a failure set by one test must be cleared here or later loads
        // would fail too.
        InterstitialAd.loadError = null;
        InterstitialManager.instance = null;
    }

    @Test
    public void counterRuleThenShowsLoadedAd() {
        BluetoothStateUtil.setActionCount(0);
        manager.lastShowTime = Calendar.getInstance().getTimeInMillis(); // just shown: only the counter decides
        manager.showInterstitial(activity, callback, true);
        manager.showInterstitial(activity, callback, true);
        // Below the threshold each call answers false at once and increments the stored count: 0
        // becomes 1, then 2.
        assertEquals(Arrays.asList(false, false), results);
        assertEquals(2, BluetoothStateUtil.getActionCount());
        manager.showInterstitial(activity, callback, true); // counter reached firebaseActCounter12 (2)
        // This call gives no answer synchronously; the true arrives only after the looper
        // advances.
        assertEquals(2, results.size());
        shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS); // loading dialog 900 ms, shown, dismissed
        assertEquals(Arrays.asList(false, false, true), results);
    }

    @Test
    public void noAdAdsOffOrPurchasedAnswerFalseOnce() {
        BluetoothStateUtil.setActionCount(5);
        manager.interstitialAd = null;
        InterstitialAd.loadError = new LoadAdError(3, "no fill");
        manager.showInterstitial(activity, callback, true);
        shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(Collections.singletonList(false), results);

        // Turning off getIsShowAd, and then setting the purchase flag, each yields one more false,
        // for three answers in all.
        BluetoothStateUtil.sharedPreferences.edit().putBoolean("getIsShowAd", false).commit();
        manager.showInterstitial(activity, callback, true);
        BluetoothStateUtil.sharedPreferences.edit().putBoolean("getIsShowAd", true).commit();
        BluetoothStateUtil.setPurchased(true);
        manager.showInterstitial(activity, callback, true);
        shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(Arrays.asList(false, false, false), results);
    }
}

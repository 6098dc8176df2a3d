/*
 * Checks that BluetoothStateUtil's many purchase, offer and counter accessors read and write the
 * same few preference keys. Each test works on the static sharedPreferences that getInstance sets
 * up with the Robolectric application. It writes through edit() or the setters and reads back
 * through differently named getters.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BluetoothStateUtilTest {

    @Before
    public void setUp() {
        BluetoothStateUtil.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void purchaseFlagIsOneKeyForEveryReader() {
        // apply() updates the in-memory values at once, so the reads right after see the flag.
        BluetoothStateUtil.sharedPreferences.edit().putBoolean("getIsNativeAdShow", true).apply();
        assertFalse(BluetoothStateUtil.isPremium());
        assertTrue(BluetoothStateUtil.shouldShowNativeAd());

        // One setter flips every premium check and turns the native ad off.
        BluetoothStateUtil.setPurchased(true);
        assertTrue(BluetoothStateUtil.isPremium() && BluetoothStateUtil.isPremiumUser() && BluetoothStateUtil.isAdFree()
                && BluetoothStateUtil.isAdsDisabled() && BluetoothStateUtil.isNativeAdHidden()
                && BluetoothStateUtil.shouldHideNativeAd());
        assertFalse(BluetoothStateUtil.shouldShowNativeAd());

        // Clearing through setPremium is seen by isPurchased, so both names share one flag.
        BluetoothStateUtil.setPremium(false);
        assertFalse(BluetoothStateUtil.isPurchased());
        assertTrue(BluetoothStateUtil.isNativeAdEnabled());
    }

    @Test
    public void offerChecksReadTheRemotePremiumIconFlagAndGrantNothing() {
        // False by default; it turns true once the premium icon flag is set, yet isPremium below
        // stays false, so these offer checks grant nothing.
        assertFalse(BluetoothStateUtil.isTrialActive());
        BluetoothStateUtil.sharedPreferences.edit().putBoolean("getIsPremiumIconShow", true).apply();
        assertTrue(BluetoothStateUtil.isTrialActive() && BluetoothStateUtil.isPremiumIconEnabled()
                && BluetoothStateUtil.shouldShowPremiumIcon() && BluetoothStateUtil.isPremiumOfferEnabled()
                && BluetoothStateUtil.shouldShowPurchase());
        assertFalse(BluetoothStateUtil.isPremium());
    }

    @Test
    public void actionCounterIsOneKeyAndLeavesTheRemoteLoadCapAlone() {
        // The counter setters and getters share one key: first 3, then 0, then 0 + 1 = 1 from the
        // theme hint, then 1 + 3 = 4 from onboarding.
        BluetoothStateUtil.setAdCounter(3);
        assertEquals(3, BluetoothStateUtil.getActionCount());
        BluetoothStateUtil.setPromptCount(0);
        assertEquals(0, BluetoothStateUtil.getTapCount());
        BluetoothStateUtil.setThemeHintCount(BluetoothStateUtil.getThemeHintCount() + 1);
        BluetoothStateUtil.setOnboardCount(BluetoothStateUtil.getOnboardCount() + 3);
        assertEquals(4, BluetoothStateUtil.getCounter());

        // setCounter(0) leaves the "setCounter" key at 5, as the read with fallback 2 shows, and
        // instead zeroes the counter read by getPromptCount.
        BluetoothStateUtil.sharedPreferences.edit().putInt("setCounter", 5).apply();
        BluetoothStateUtil.setCounter(0);
        assertEquals(5, BluetoothStateUtil.sharedPreferences.getInt("setCounter", 2));
        assertEquals(0, BluetoothStateUtil.getPromptCount());
    }
}

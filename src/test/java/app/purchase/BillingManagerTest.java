/*
 * Starts SplashActivity with prepared purchases and product details. It then checks what the
 * billing restore leaves in the preference store: the purchase flag and the weekly and lifetime
 * price strings.
 */
package app.purchase;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.robolectric.RuntimeEnvironment;

import app.ads.interstitial.InterstitialManager;

import com.android.billingclient.api.Purchase;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.SplashActivity;

import java.util.Arrays;
import java.util.Collections;

import offers.SubscriptionDetails;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import products.LifetimeOffer;
import products.PricingPhase;
import util.BluetoothStateUtil;
import x3.b_2;
import x3.l_2;
import x3.m_2;

/** The billing restore started by the splash sets the purchase flag and stores the prices. */
@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    /**
     * Runs before and after every test, clearing the static purchase and product lists and the
     * interstitial singleton so nothing leaks into the next test.
     */
    @Before
    @After
    public void reset() {
        InterstitialManager.instance = null;
        b_2.testPurchases.clear();
        b_2.testProductDetails.clear();
    }

    /**
     * The flag passed in is the stored state before the restore. Draining the looper lets the
     * billing callbacks finish before the assertions.
     */
    private void startSplash(boolean purchasedBefore) {
        BluetoothStateUtil.getInstance(RuntimeEnvironment.getApplication());
        BluetoothStateUtil.setPurchased(purchasedBefore);
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void noPurchaseLeavesUserUnpaidAndStoresPrices() {
        // A free phase followed by a paid phase; the weekly price stored is the paid one, "$1.99",
        // not "Free".
        SubscriptionDetails trialThenWeekly = new SubscriptionDetails(Arrays.asList(new PricingPhase("Free"), new PricingPhase("$1.99")));
        b_2.testProductDetails.add(new m_2("bltweeklysubs", Collections.singletonList(new l_2("offer", trialThenWeekly)), null));
        b_2.testProductDetails.add(new m_2("blt_lifetime", null, new LifetimeOffer("$9.99", "one-time")));
        // Starting as purchased shows that a restore which finds no purchase clears the flag.
        startSplash(true);
        assertFalse(BluetoothStateUtil.isPurchased());
        assertEquals("$1.99", BluetoothStateUtil.sharedPreferences.getString("setWeeklyPayment", ""));
        assertEquals("$9.99", BluetoothStateUtil.sharedPreferences.getString("setLifetimePayment", ""));
    }

    @Test
    public void acknowledgedSubscriptionMarksPurchased() throws Exception {
        b_2.testPurchases.put("subs", Collections.singletonList(new Purchase(
                "{\"productIds\":[\"bltweeklysubs\"],\"purchaseState\":1,\"acknowledged\":true,\"purchaseToken\":\"t1\"}")));
        startSplash(false);
        assertTrue(BluetoothStateUtil.isPurchased());
    }

    @Test
    public void unacknowledgedLifetimeIsAcknowledgedThenPurchased() throws Exception {
        Purchase lifetime = new Purchase(
                "{\"productIds\":[\"blt_lifetime\"],\"purchaseState\":1,\"acknowledged\":false,\"purchaseToken\":\"t2\"}");
        b_2.testPurchases.put("inapp", Collections.singletonList(lifetime));
        startSplash(false);
        // The unacknowledged one-time purchase has to be acknowledged during the restore, and the
        // flag is set as well.
        assertTrue(lifetime.c.getBoolean("acknowledged"));
        assertTrue(BluetoothStateUtil.isPurchased());
    }
}

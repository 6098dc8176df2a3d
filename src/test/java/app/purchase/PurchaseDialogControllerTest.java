/*
 * Opens the paywall from a SplashActivity and checks four things: the price text, the delayed
 * close icon, the buy path, and that a premium user gets no dialog. Each test begins with empty
 * billing lists, a fresh interstitial singleton and an activity whose startup work has been
 * drained.
 */
package app.purchase;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.ads.interstitial.InterstitialManager;

import com.android.billingclient.api.Purchase;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.SplashActivity;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import offers.SubscriptionDetails;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import products.PricingPhase;
import util.BluetoothStateUtil;
import x3.b_2;
import x3.l_2;
import x3.m_2;

/** The paywall shows the stored weekly price, reveals its close icon and closes; buying marks premium; premium users don't see it. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseDialogControllerTest {
    private SplashActivity activity;

    /**
     * Also runs after each test, so the lists are left empty afterwards; it builds one more
     * activity then.
     */
    @Before
    @After
    public void start() {
        b_2.testPurchases.clear();
        b_2.testProductDetails.clear();
        InterstitialManager.instance = null;
        activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void showsStoredPriceAndCloses() {
        // The price text comes from this stored string, since no product details are prepared in
        // this test.
        BluetoothStateUtil.sharedPreferences.edit().putString("setWeeklyPayment", "$1.99").commit();
        PurchaseDialogController controller = new PurchaseDialogController(activity);
        shadowOf(getMainLooper()).idle(); // billing answers: not purchased
        controller.showPurchaseDialog(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The stored price gets a "/week" suffix, so "$1.99" shows as "$1.99/week".
        assertEquals("$1.99/week", ((TextView) dialog.findViewById(R.id.tv_lifetime_id)).getText().toString());
        View close = dialog.findViewById(R.id.iv_close_premium_id);
        // The close icon starts hidden and appears once 500 ms of looper time have passed.
        assertEquals(View.GONE, close.getVisibility());
        shadowOf(getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void buyingReportsThePurchaseAndMarksPremium() throws Exception {
        SubscriptionDetails weekly = new SubscriptionDetails(Collections.singletonList(new PricingPhase("$1.99")));
        // Product details have to exist before the controller is built, because the buy button
        // uses what its billing query found at construction.
        b_2.testProductDetails.add(new m_2("bltweeklysubs", Collections.singletonList(new l_2("offer", weekly)), null));
        PurchaseDialogController controller = new PurchaseDialogController(activity);
        shadowOf(getMainLooper()).idle(); // not purchased yet; weekly details kept for the buy button
        controller.showPurchaseDialog(activity);
        // The purchase is added only after the dialog opens. This way the query at construction
        // found none, and the user becomes premium only through the buy.
        b_2.testPurchases.put("subs", Collections.singletonList(new Purchase(
                "{\"productIds\":[\"bltweeklysubs\"],\"purchaseState\":1,\"acknowledged\":true,\"purchaseToken\":\"t\"}")));
        // Draining the looper after the tap delivers the purchase update that sets premium.
        ShadowDialog.getLatestDialog().findViewById(R.id.cl_purchase_layout_id).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(BluetoothStateUtil.isPremium());
    }

    @Test
    public void premiumUserSeesNoPaywall() {
        BluetoothStateUtil.setPremium(true);
        new PurchaseDialogController(activity).showPurchaseDialog(activity);
        // With the premium flag set, the controller never creates a dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }
}

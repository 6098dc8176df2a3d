/*
 * Connects to a billing client for one activity, looks up the owned subscription or one-time
 * product, and reports premium status to a PurchaseListener. The constructor builds one of two
 * client types, chosen by a manifest metadata flag. When the client's b() is false, it starts a
 * connection through a BillingConnectionListener. queryProducts sends results to a
 * BillingResponseHandler, which calls back into handlePurchases and queryProducts. handlePurchases
 * either acknowledges a matching purchase through acknowledgePurchase or posts a ListenerCallback
 * to the UI thread.
 */
package app.purchase;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.appcompat.widget.j_2;

import app.billing.BillingConnectionListener;
import app.callbacks.ResponseCallback;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.a0_2;
import com.google.android.gms.internal.play_billing.d0_2;
import com.google.android.gms.internal.play_billing.q1_2;
import com.google.android.gms.internal.play_billing.u0_2;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import x3.a_2;
import x3.b_2;
import x3.c0_2;
import x3.h_2;
import x3.i_2;
import x3.n_2;
import x3.r_2;
import x3.x_2;

public final class BillingManager implements n_2{
    public final b_2 billingClient;
    public final AppCompatActivity activity;
    public final PurchaseListener listener;
    public BillingManager(AppCompatActivity activity, PurchaseListener purchaseListener) {
        this.activity = activity;
        this.listener = purchaseListener;
        // Construction fails unless this config's a flag is set; the same config is then given to
        // whichever client is built below.
        i_2 pendingConfig = new i_2(true);
        if (activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (!pendingConfig.a) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }

        // Defaults to false, so a failed lookup falls back to the b_2 client; a null metadata
        // bundle throws inside the try and is caught and logged, not rethrown.
        boolean isBillingOverrideEnabled = false;
        try {
            isBillingOverrideEnabled = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData
                    .getBoolean("com.google.android.play.billingclient.enableBillingOverridesTesting", false);
        } catch (Exception e) {
            q1_2.g("BillingClient", "Unable to retrieve metadata value for enableBillingOverridesTesting.", e);
        }

        // Both branches pass this manager as the client's third argument and store the result in
        // the b_2-typed field.
        if (isBillingOverrideEnabled) {
            billingClient = new x_2(pendingConfig, activity, this);
        } else {
            billingClient = new b_2(pendingConfig, activity, this);
        }
        // A connection is requested only when b() is false, with a BillingConnectionListener that
        // holds this manager.
        if (!billingClient.b()) {
            billingClient.e(new BillingConnectionListener(this));
        }

    }


    /**
     * Reads the token from the purchase JSON, preferring the token key and falling back to
     * purchaseToken, and wraps it in an a_2 params object. The client's a() receives these params
     * with ResponseCallback mode 6 as the receiver. Returns without sending anything when the
     * client field is null.
     */
    public final void acknowledgePurchase(Purchase purchase) {

        JSONObject purchaseJson = purchase.c;
        String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        a_2 acknowledgeParams = new a_2(0);
        acknowledgeParams.a = purchaseToken;

        final b_2 finalBc = this.billingClient;
        if ((finalBc==null)) {
            return;
        }

        finalBc.a(new ResponseCallback(this,6),acknowledgeParams);
    }

    /**
     * Runs a query for "subs" when isSubscription is true and "inapp" otherwise, and delivers the
     * result to a new BillingResponseHandler of the same type. Every failure branch passes a fixed
     * result and u0_2.t straight to that handler's onPurchasesUpdated, so the handler's fallback
     * path runs as it would for an error from the client.
     */
    public final void queryProducts(boolean isSubscription) {

        if (billingClient == null) {
            return;
        }

        String productType = isSubscription ? "subs" : "inapp";
        BillingResponseHandler responseHandler = new BillingResponseHandler(this, isSubscription);

        b_2 bc = this.billingClient;

        // Each failure branch passes its own first argument to t(), which keeps the three causes
        // apart in what the client records.
        if (!bc.b()) {
            h_2 billingResult = c0_2.k;
            bc.t(2, 9, billingResult);
            a0_2 ignored = d0_2.q;
            responseHandler.onPurchasesUpdated(billingResult, u0_2.t);
        } else if (TextUtils.isEmpty(productType)) {
            q1_2.f("BillingClient", "Please provide a valid product type.");
            h_2 billingResult2 = c0_2.f;
            bc.t(50, 9, billingResult2);
            a0_2 ignored = d0_2.q;
            responseHandler.onPurchasesUpdated(billingResult2, u0_2.t);
        } else {

            r_2 productQueryTask = new r_2(bc,productType,responseHandler,1);

            // A null return from f() is handled like the other failures: the client's g() result
            // goes to t() and then to the handler.
            if (b_2.f(productQueryTask, 30000L, new j_2(bc,responseHandler,10), bc.r(), bc.j()) == null) {
                h_2 billingResult3 = bc.g();
                bc.t(25, 9, billingResult3);
                a0_2 ignored = d0_2.q;
                responseHandler.onPurchasesUpdated(billingResult3, u0_2.t);
            }
        }



    }


    /**
     * Only a result whose code a is 0 reaches handlePurchases; any other result is dropped here.
     */
    @Override
    public final void onPurchasesUpdated(h_2 billingResult, List list) {
        if (billingResult.a == 0) {
            handlePurchases(list);
        }
    }

    /**
     * For each purchase in order, checks bltweeklysubs before blt_lifetime. It returns true at the
     * first purchase whose state is not 4 and whose a() contains either id; it returns false for a
     * null or empty list, or when nothing matches. A missing purchaseState counts as 1 and a
     * missing acknowledged flag counts as true. For example, a purchase with only blt_lifetime and
     * no acknowledged key posts ListenerCallback mode 0 (onPromptShown) to the UI thread and
     * returns true. An unacknowledged match is acknowledged instead, and nothing is posted.
     */
    public final boolean handlePurchases(List list) {
        if (list != null && list.size() > 0) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {

                Purchase purchase = (Purchase) iterator.next();
                JSONObject purchaseJson = purchase.c;

                boolean isPurchased = purchaseJson.optInt("purchaseState", 1) != 4;
                if (isPurchased && purchase.a().contains("bltweeklysubs")) {
                    if (purchase.c.optBoolean("acknowledged", true)) {
                        this.activity.runOnUiThread(new ListenerCallback(this, 0));
                    } else {

                        this.acknowledgePurchase(purchase);
                    }

                    return true;
                } else {
                    boolean isPurchasedState = purchaseJson.optInt("purchaseState", 1) != 4;
                    if (isPurchasedState && purchase.a().contains("blt_lifetime")) {
                        if (purchaseJson.optBoolean("acknowledged", true)) {
                            this.activity.runOnUiThread(new ListenerCallback(this, 0));
                        } else {

                            this.acknowledgePurchase(purchase);
                        }
                        return true;
                    }
                }

            }

        }
        return false;
    }

}

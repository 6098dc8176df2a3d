/*
 * Receives query results for one product type on behalf of a BillingManager. A purchases result
 * goes to onPurchasesUpdated. If the code is non-zero or handlePurchases finds no owned product,
 * it posts ListenerCallback mode 1 (onPromptHidden) and requests details for that type's product.
 * The details arrive at onProductDetailsResponse, which gives each known product to the listener
 * on the UI thread. For the subscription handler it then starts the one-time product query, so the
 * weekly type is always processed before the lifetime type.
 */
package app.purchase;

import android.app.Activity;

import com.google.android.gms.internal.play_billing.d0_2;
import com.google.android.gms.internal.play_billing.k3_2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import v7.i_2;
import v7.k_2;
import v7.n_2;

import x3.h_2;
import x3.m_2;
import x3.o_2;
import x3.p_2;
import x3.q_2;

public final class BillingResponseHandler implements x3.n_2, x3.k_2 {
    public final BillingManager manager;
    public final boolean isSubscription;

    public BillingResponseHandler(BillingManager manager, boolean isSubscription) {
        this.manager = manager;
        this.isSubscription = isSubscription;
    }

    @Override
    public final void onProductDetailsResponse(h_2 billingResult, List list) {

        BillingManager manager = this.manager;

        boolean hasItems = list != null && list.size() > 0;
        boolean success = billingResult.a == 0;
        if (hasItems && success) {
            Iterator<m_2> iterator = list.iterator();
            while (iterator.hasNext()) {
                m_2 productDetails = iterator.next();
                Activity activity = manager.activity;
                // Weekly details go to PurchaseCallbackRunnable mode 0 (setProductDetails) and
                // lifetime details to mode 1 (onPurchaseUpdated); other ids and null entries are
                // skipped.
                if (productDetails != null && productDetails.c.equals("bltweeklysubs")) {
                    activity.runOnUiThread(new PurchaseCallbackRunnable(manager, productDetails, 0));
                } else if (productDetails != null && productDetails.c.equals("blt_lifetime")) {
                    activity.runOnUiThread(new PurchaseCallbackRunnable(manager, productDetails, 1));
                }
            }
        }
        // Runs whatever the result, even an error or an empty list. A handler built with false
        // never queries again, which ends the chain.
        if (this.isSubscription) {
          manager.queryProducts(false);
        }
    }

    @Override
    public final void onPurchasesUpdated(h_2 billingResult, List values) {

        BillingManager manager = this.manager;

        // Short-circuits: with a non-zero code, handlePurchases is not called and the fallback
        // runs directly.
        if (billingResult.a != 0 || !manager.handlePurchases(values)) {
            manager.activity.runOnUiThread(new ListenerCallback(this.manager, 1));

            if (manager.billingClient!=null){
                n_2 productList;
                // The one-entry list names the product for this handler's type: bltweeklysubs as
                // subs, or blt_lifetime as inapp.
                if (this.isSubscription) {
                    Object[] objectArray = new Object[1];

                    o_2 productBuilder = new o_2();
                    productBuilder.a = "bltweeklysubs";
                    productBuilder.b = "subs";
                    objectArray[0] = productBuilder.a();

                    i_2 immutable = k_2.q;
                    k3_2.g(1, objectArray);
                    productList = k_2.j(1, objectArray);
                } else {
                    Object[] objectArrayTwo = new Object[1];

                    o_2 productBuilderTwo = new o_2();
                    productBuilderTwo.a = "blt_lifetime";
                    productBuilderTwo.b = "inapp";
                    objectArrayTwo[0] = productBuilderTwo.a();

                    i_2 immutable = k_2.q;
                    k3_2.g(1, objectArrayTwo);
                    productList = k_2.j(1, objectArrayTwo);
                }

                g3.f_2 paramsBuilder = new g3.f_2((androidx.activity.result.d_2) null);
                if (productList == null || productList.isEmpty()) {
                    throw new IllegalArgumentException("Product list cannot be empty.");
                }
                // Collects every product type except play_pass_subs and rejects more than one
                // distinct type; the one-entry list built above yields at most one.
                HashSet distinctProducts = new HashSet();
                v7.a_2 productIterator = productList.listIterator(0);
                while (productIterator.hasNext()) {
                    p_2 product = (p_2) productIterator.next();
                    if (!"play_pass_subs".equals(product.b)) {
                        distinctProducts.add(product.b);
                    }
                }
                if (distinctProducts.size() > 1) {
                    throw new IllegalArgumentException("All products should be of the same product type.");
                }
                if ((paramsBuilder.q = d0_2.o(productList)) == null) {
                    throw new IllegalArgumentException("Product list must be set to a non empty list.");
                }
                // A new handler of the same type receives the details, so onProductDetailsResponse
                // continues the chain.
                manager.billingClient.d(new q_2(paramsBuilder), new BillingResponseHandler(this.manager, this.isSubscription));
            }
        }
    }

}

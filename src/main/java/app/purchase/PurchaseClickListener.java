/*
 * Starts the purchase flow when the dialog's main layout is tapped, using the product details the
 * controller last stored. It builds per-product params from those details and their first offer
 * token, and wraps them in a one-element list. It then fills flow params that carry no
 * old-purchase data and passes them, with the manager's activity, to the client's c(). A missing
 * manager or client, a false b(), or details not yet received show an error message and dismiss
 * the dialog.
 */
package app.purchase;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import utils.AnalyticsLogger;

import com.google.android.gms.internal.measurement.d5_2;
import com.google.android.gms.internal.play_billing.d0_2;
import com.google.android.gms.internal.play_billing.k3_2;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import v7.i_2;
import v7.n_2;

import x3.d_2;
import x3.f_2;
import x3.l_2;
import x3.z_2;

public final class PurchaseClickListener implements View.OnClickListener{
    public final Dialog outerDialog;
    public final PurchaseDialogController outerClass;
    public final AppCompatActivity outerActivity;

    public PurchaseClickListener(PurchaseDialogController outerClass, AppCompatActivity outerActivity, Dialog outerDialog) {
        this.outerClass = outerClass;
        this.outerActivity = outerActivity;
        this.outerDialog = outerDialog;
    }

    @Override
    public final void onClick(View view) {

        AnalyticsLogger.logEvent(outerActivity, "purchase_btn_click");
        // The conditions are checked left to right and stop at the first failure, so b() is never
        // called on a null client.
        if (this.outerClass.manager!=null && this.outerClass.manager.billingClient!=null && this.outerClass.manager.billingClient.b()) {

            x3.m_2 productDetails = this.outerClass.productDetails;
            if (productDetails!=null) {
                if (this.outerClass.manager.billingClient==null) {
                    return;
                }
                d5_2 builderObj = new d5_2((androidx.activity.result.d_2) null);
                builderObj.q = productDetails;
                if (productDetails.a() != null) {
                    String basePlanId = productDetails.a().b;
                    if (basePlanId != null) {
                        builderObj.r = basePlanId;
                    }
                }
                // Only the first entry of h is read; an empty list throws
                // IndexOutOfBoundsException and a null h throws NullPointerException before any
                // check below.
                String offerToken = ((l_2) productDetails.h.get(0)).a;
                if (TextUtils.isEmpty(offerToken)) {
                    throw new IllegalArgumentException("offerToken can not be empty");
                }
                builderObj.r = offerToken;
                q7.b_2.S((x3.m_2) builderObj.q,
                        "ProductDetails is required for constructing ProductDetailsParams.");
                if (((x3.m_2) builderObj.q).h != null) {
                    q7.b_2.S((String) builderObj.r, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
                }

                Object[] objectArray = {new d_2(builderObj)};
                i_2 immutable = v7.k_2.q;
                k3_2.g(1, objectArray);
                n_2 productList = v7.k_2.j(1, objectArray);
                ArrayList productDetailsParamsList = new ArrayList(productList);
                // The list built above always holds one element, so this flag is true and the
                // check passes.
                boolean mUserChoiceBillingListener = (!productDetailsParamsList.isEmpty());
                if (!mUserChoiceBillingListener) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }
                productDetailsParamsList.forEach(new z_2());
                f_2 flowParams = new f_2();
                // a is true when the first entry's a.d() is non-empty.
                flowParams.a = mUserChoiceBillingListener && !((d_2) productDetailsParamsList.get(0)).a.d().isEmpty();
                flowParams.b = null;
                flowParams.c = null;
                // No old purchase token or external transaction id is supplied, so both flags are
                // false and the conflict check does not throw.
                boolean hasOldPurchaseInfo = !TextUtils.isEmpty(null);
                boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                if (hasOldPurchaseInfo && hasExternalTransactionId) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                // An old-purchase builder with null fields and 0 is attached, so the flow carries
                // no old-purchase data.
                u0.c_2 emptyOldBuilder = new u0.c_2(0);
                emptyOldBuilder.r = null;
                emptyOldBuilder.q = 0;
                emptyOldBuilder.s = null;
                flowParams.d = emptyOldBuilder;
                flowParams.f = new ArrayList();
                flowParams.g = false;
                flowParams.e = d0_2.o(productDetailsParamsList);
                this.outerClass.manager.billingClient.c(this.outerClass.manager.activity, flowParams);
                return;
            }
            // Reached when the client is ready but setProductDetails has not yet stored the weekly
            // product's details.
            AnalyticsLogger.showMessage(outerActivity, "Something went wrong");
            outerDialog.dismiss();
            return;

        }

        this.outerDialog.dismiss();
        AnalyticsLogger.showMessage(outerActivity, "Something went wrong");
    }
}

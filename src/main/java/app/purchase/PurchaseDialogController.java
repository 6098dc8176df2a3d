/*
 * Owns a BillingManager, with itself as that manager's listener, and shows the full-screen
 * purchase dialog. Creating it builds the manager, which requests a connection when its client is
 * not ready. Billing callbacks then store the weekly product details used by the purchase button.
 * They also switch the premium flag kept by BluetoothStateUtil, which showPurchaseDialog reads to
 * skip showing the dialog.
 */
package app.purchase;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.bluetooth.receivers.DialogDismissListener;
import util.BluetoothStateUtil;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;

import x3.m_2;

public final class PurchaseDialogController implements PurchaseListener{
    public BluetoothStateUtil prefs;
    public m_2 productDetails;
    public final BillingManager manager;
    public PurchaseDialogController(AppCompatActivity activity) {

        this.prefs = BluetoothStateUtil.getInstance(activity);
        this.manager = new BillingManager(activity, this);
    }

    /**
     * Returns without a dialog when isPremium() is true. Any exception during setup is caught and
     * printed rather than propagated.
     */
    public final void showPurchaseDialog(final AppCompatActivity activity) {

        this.prefs = BluetoothStateUtil.getInstance(activity);
        if (BluetoothStateUtil.isPremium()) {
          return;
        }

        try {
            final Dialog purchaseDialog = new Dialog(activity);
            try {
                // Each window call has its own try, so a null window does not stop the dialog from
                // being built.
                purchaseDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            } catch (Exception e) {

            }

            purchaseDialog.requestWindowFeature(1);
            purchaseDialog.setContentView(R.layout.app_purchase_dialog);
            try {
                purchaseDialog.getWindow().setLayout(-1, -1);
            } catch (Exception e) {

            }
            final ConstraintLayout mainLayout = purchaseDialog.findViewById(R.id.cl_purchase_layout_id);
            final TextView payAndLearn = (TextView) purchaseDialog.findViewById(R.id.tv_lifetime_id);
            final TextView privacyPolicy = (TextView) purchaseDialog.findViewById(R.id.tv_privacy_policy_id);
            final ImageView close = (ImageView) purchaseDialog.findViewById(R.id.iv_close_premium_id);
            // The close icon starts hidden and is handed to a DelayedScreenRunnable posted after
            // 500 ms.
            close.setVisibility(View.GONE);
            new Handler().postDelayed(new app.bluetooth.receivers.DelayedScreenRunnable((View)close,15),500);
            // The price label changes only when a non-empty setWeeklyPayment value is stored; a
            // stored value X shows as "X/week", and otherwise the layout's text stays.
            if (!TextUtils.isEmpty(BluetoothStateUtil.sharedPreferences.getString("setWeeklyPayment", ""))) {

                payAndLearn.setText(BluetoothStateUtil.sharedPreferences.getString("setWeeklyPayment", "") + "/week");
            }
            close.setOnClickListener(new DialogDismissListener(purchaseDialog,1));
            privacyPolicy.setOnClickListener(new DialogButtonListener(activity, 0));
            purchaseDialog.findViewById(R.id.tv_id1004).setOnClickListener(new DialogButtonListener(activity, 1));
            mainLayout.setOnClickListener(new PurchaseClickListener(PurchaseDialogController.this, activity,purchaseDialog));
            purchaseDialog.show();
            // With cancel disabled, back presses and taps outside do not close the dialog; closing
            // is left to the click listeners set above.
            purchaseDialog.setCancelable(false);
            purchaseDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
           e.printStackTrace();
        }
    }


    @Override
    public void setProductDetails(m_2 productDetails) {
         this.productDetails = productDetails;
    }

    @Override
    public void onPromptShown() {

        // Reached through ListenerCallback mode 0 when a matching purchase is already
        // acknowledged, which marks the user as premium.
        BluetoothStateUtil.setPremium(true);
    }

    @Override
    public void onPromptHidden() {

        // Reached through ListenerCallback mode 1 when a purchase query fails or finds no owned
        // product, which clears premium.
        BluetoothStateUtil.setPremium(false);
    }

    /**
     * Lifetime product details arrive here and are not stored, so the purchase button uses only
     * the weekly product.
     */
    @Override
    public void onPurchaseUpdated(m_2 productDetails) {

    }
}

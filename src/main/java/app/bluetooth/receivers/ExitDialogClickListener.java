/*
 * Handles clicks on buttons of MainActivity's permissionDialog, with kind picking the action. Kind
 * 0 logs a cancel event, dismisses the dialog and finishes the activity. Kind 1 logs the same
 * event, may show the purchase dialog to non-premium users, and dismisses the dialog without
 * leaving. Any other kind logs a rating click, dismisses the dialog and opens the Play Store
 * rating page. Each kind dismisses only when permissionDialog is non-null.
 */
package app.bluetooth.receivers;

import android.app.Dialog;
import android.view.View;

import app.purchase.PurchaseDialogController;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.MainActivity;

import util.BluetoothStateUtil;
import kotlin.jvm.internal.Intrinsics;
import utils.AnalyticsLogger;

public final class ExitDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public ExitDialogClickListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        MainActivity mainActivity = this.activity;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                AnalyticsLogger.logEvent(mainActivity, "cancel_exit_dg_btn_click");
                // Dismissing before finish keeps the dialog window from outliving the activity.
                Dialog dialog = mainActivity.permissionDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                mainActivity.finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                AnalyticsLogger.logEvent(mainActivity, "cancel_exit_dg_btn_click");
                mainActivity.getPrefHelper();
                // The purchase dialog appears only for a non-premium user when shouldShowPurchase
                // is true. Premium users go straight to dismissal.
                if (!BluetoothStateUtil.isPremium()) {
                    mainActivity.getPrefHelper();
                    if (BluetoothStateUtil.shouldShowPurchase()) {
                        PurchaseDialogController purchaseDialogController = mainActivity.premiumHelper;
                        // premiumHelper must be set by now; if it is null this throws and the
                        // permission dialog stays open.
                        Intrinsics.checkNotNull(purchaseDialogController);
                        purchaseDialogController.showPurchaseDialog(mainActivity);
                    }
                }
                Dialog dialog2 = mainActivity.permissionDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                AnalyticsLogger.logEvent(mainActivity, "okay_rate_btn_click");
                Dialog dialog3 = mainActivity.permissionDialog;
                if (dialog3 != null) {
                    dialog3.dismiss();
                }
                AnalyticsLogger.openPlayStoreForRating(mainActivity);
                return;
        }
    }
}

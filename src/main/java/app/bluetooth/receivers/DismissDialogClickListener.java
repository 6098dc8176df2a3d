/*
 * Dismisses the AlertDialog given at construction when the view is clicked; every index branch
 * makes the same null check and dismiss() call, so the index does not change the outcome.
 */
package app.bluetooth.receivers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final int index;
    public final AlertDialog dialog;

    /**
     * Argument order is dialog then index, the reverse of field order.
     */
    public DismissDialogClickListener(AlertDialog alertDialog, int i) {
        this.index = i;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(this.dialog, "$alertDialog");
                this.dialog.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.dialog, "$alertDialog");
                this.dialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.dialog, "$alertDialog");
                this.dialog.dismiss();
                return;
        }
    }
}

/*
 * Dismisses the Dialog it was built with whenever the listened view is clicked.
 */
package app.bluetooth.receivers;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Dialog dialog = this.dialog;
        // Both kinds dismiss the dialog. Kind 0 first runs a Kotlin null check that names the
        // parameter, so a null dialog fails there rather than at dismiss.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}

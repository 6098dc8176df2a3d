package app.bluetooth.receivers;

import android.content.DialogInterface;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BluetoothMouseActivity;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BluetoothScannerActivity;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BluetoothSignalStrength;

/**
 * Every index calls cancel(), which also fires the dialog's OnCancelListener, unlike dismiss().
 * The index only records which screen created the dialog.
 */
public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;

    public CancelDialogClickListener(int i) {
        this.index = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (index) {
            case 0:
                int state = BluetoothMouseActivity.defaultState;
                dialogInterface.cancel();
                return;
            case 1:
                int state2 = BluetoothScannerActivity.defaultCount;
                dialogInterface.cancel();
                return;
            default:
                int i2 = BluetoothSignalStrength.defaultCount;
                dialogInterface.cancel();
                return;
        }
    }
}

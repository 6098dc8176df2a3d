package app.bluetooth.receivers;

import android.app.Dialog;
import android.view.View;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.AppLanguageActivity;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BluetoothScannerActivity;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BluetoothSignalStrength;

/**
 * The app's delayed runnables: 10 ends the language screen's please-wait delay, 11 and 12 prompt for
 * GPS on the scanner and signal screens after the first found device, 15 reveals the paywall's
 * close icon.
 */
public final class DelayedScreenRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedScreenRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 10:
                AppLanguageActivity activity = (AppLanguageActivity) this.target;
                Dialog dialog = activity.applythemePleaseWaitDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                activity.applySelectedLanguage();
                return;
            case 11:
                ((BluetoothScannerActivity) this.target).promptEnableGps();
                return;
            case 12:
                ((BluetoothSignalStrength) this.target).promptEnableGps();
                return;
            case 15:
                ((View) this.target).setVisibility(View.VISIBLE);
                return;
        }
    }
}

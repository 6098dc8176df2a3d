/*
 * Opens the system location settings from a dialog button after setting a flag on the activity
 * chosen by index: awaitingLocationSettings on BluetoothMouseActivity for 0, and resumeScanPending
 * on BluetoothScannerActivity for 1 and on BluetoothSignalStrength otherwise. The target must have
 * the type its index expects, or the cast throws ClassCastException.
 */
package app.bluetooth.receivers;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BluetoothMouseActivity;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BluetoothScannerActivity;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BluetoothSignalStrength;

import kotlin.jvm.internal.Intrinsics;

/**
 * OnClickListener class for handling clicks on location settings dialog buttons.
 */
public final class LocationSettingsClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final AppCompatActivity target;

    public LocationSettingsClickListener(AppCompatActivity activity, int i) {
        this.index = i;
        this.target = activity;
    }

    // This method handles clicks on location settings dialog buttons based on the index.
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.index) {
            case 0:
                BluetoothMouseActivity activity = (BluetoothMouseActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The flag is set before startActivity, so it is true even if the settings screen
                // fails to open.
                activity.awaitingLocationSettings = true;
                activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            case 1:
                BluetoothScannerActivity activity2 = (BluetoothScannerActivity) this.target;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.resumeScanPending = true;
                // Unlike case 0, a failing startActivity, such as ActivityNotFoundException when
                // nothing handles the action, is caught and ignored, and resumeScanPending stays
                // true.
                try {
                    activity2.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                BluetoothSignalStrength strength = (BluetoothSignalStrength) this.target;
                Intrinsics.checkNotNullParameter(strength, "this$0");
                strength.resumeScanPending = true;
                try {
                    // Same handling as case 1, for the signal-strength screen.
                    strength.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                    return;
                } catch (Exception unused2) {
                    return;
                }
        }
    }
}

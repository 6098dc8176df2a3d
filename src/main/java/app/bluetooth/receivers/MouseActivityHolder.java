/*
 * Holds one BluetoothMouseActivity reference in a final field that is set once at construction.
 */
package app.bluetooth.receivers;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BluetoothMouseActivity;

public final class MouseActivityHolder {
    public final BluetoothMouseActivity activity;

    public MouseActivityHolder(BluetoothMouseActivity bluetoothMouseActivity) {
        this.activity = bluetoothMouseActivity;
    }
}

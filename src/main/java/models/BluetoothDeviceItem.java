package models;

import android.bluetooth.BluetoothDevice;

/**
 * One discovered device with the signal strength reported when it was found.
 */
public final class BluetoothDeviceItem {
    public final BluetoothDevice device;
    public final short rssi;

    public BluetoothDeviceItem(BluetoothDevice device, short rssi) {
        this.device = device;
        this.rssi = rssi;
    }
}

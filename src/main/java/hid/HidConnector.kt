package hid

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHidDevice

/** Connects the registered HID mouse app to a host device. */
object HidConnector {
    @JvmStatic
    fun connect(proxy: BluetoothHidDevice, device: BluetoothDevice): Boolean =
        try {
            proxy.connect(device)
        } catch (e: SecurityException) {
            false
        }
}

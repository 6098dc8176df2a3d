package state

import androidx.lifecycle.MutableLiveData

/** The HID host connection state, as BluetoothProfile STATE_* values (-1 when the screen leaves). */
object ConnectionStateHolder {
    @JvmField
    val connectionState = MutableLiveData<Int>()
}

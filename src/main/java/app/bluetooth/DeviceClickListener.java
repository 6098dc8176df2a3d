package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.view.View;

import app.ads.interstitial.InterstitialManager;
import app.data.BluetoothDeviceItem;
import app.ref.NumberHolder;
import app.ref.ObjectHolder;

/**
 * Row click handler. All values are captured when the row is bound. Clicking shows an interstitial
 * first, and the detail screen opens only from the callback.
 */
public final class DeviceClickListener implements View.OnClickListener {
    public final BluetoothListAdapter owner;
    public final SignalViewHolder holder;
    public final BluetoothDeviceItem model;
    public final BluetoothDevice bluetoothDevice;
    public final ObjectHolder deviceType;
    public final NumberHolder distanceValue;

    public DeviceClickListener(BluetoothListAdapter bluetoothListAdapter, SignalViewHolder signalViewHolder, BluetoothDeviceItem item, BluetoothDevice bluetoothDevice, ObjectHolder deviceType, NumberHolder distanceValue) {
        this.owner = bluetoothListAdapter;
        this.holder = signalViewHolder;
        this.model = item;
        this.bluetoothDevice = bluetoothDevice;
        this.deviceType = deviceType;
        this.distanceValue = distanceValue;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BluetoothListAdapter bluetoothListAdapterOwner = this.owner;
        SignalViewHolder signalViewHolder = this.holder;
        BluetoothDeviceItem item = this.model;
        BluetoothDevice bluetoothDevice = this.bluetoothDevice;
        ObjectHolder deviceType = this.deviceType;
        NumberHolder distanceValue = this.distanceValue;
        // Navigation is deferred to SignalDetailCallback, so it happens after the interstitial
        // flow ends, not on the click itself.
        InterstitialManager.getInstance().showInterstitial(bluetoothListAdapterOwner.getActivity(), new SignalDetailCallback(bluetoothListAdapterOwner, signalViewHolder, item, bluetoothDevice, deviceType, distanceValue), true);
    }
}

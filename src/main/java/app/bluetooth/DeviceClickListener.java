/*
 * Click handler for a signal list row. It keeps the adapter, the row's holder, the device item,
 * the BluetoothDevice and two Kotlin Ref holders. On click it asks the shared InterstitialManager
 * to show an interstitial on the adapter's activity. It passes the same six values to a
 * SignalDetailCallback, which runs once the interstitial step reports its result and opens the
 * detail screen.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.view.View;

import app.ads.interstitial.InterstitialManager;
import kotlin.jvm.internal.Ref;
import models.BluetoothDeviceItem;

public final class DeviceClickListener implements View.OnClickListener {
    public final BluetoothListAdapter owner;
    public final SignalViewHolder holder;
    public final BluetoothDeviceItem model;
    public final BluetoothDevice bluetoothDevice;
    /**
     * Both Ref holders are shared with whoever passed them in, and the callback reads their
     * element only when it runs, so it sees whatever is stored there at that moment.
     */
    public final Ref.ObjectRef deviceType;
    public final Ref.DoubleRef distanceValue;

    public DeviceClickListener(BluetoothListAdapter bluetoothListAdapter, SignalViewHolder signalViewHolder, BluetoothDeviceItem item, BluetoothDevice bluetoothDevice, Ref.ObjectRef deviceType, Ref.DoubleRef distanceValue) {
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
        Ref.ObjectRef deviceType = this.deviceType;
        Ref.DoubleRef distanceValue = this.distanceValue;
        InterstitialManager.getInstance().showInterstitial(bluetoothListAdapterOwner.getActivity(), new SignalDetailCallback(bluetoothListAdapterOwner, signalViewHolder, item, bluetoothDevice, deviceType, distanceValue), true);
    }
}

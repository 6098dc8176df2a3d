/*
 * Runs after the interstitial step started by DeviceClickListener and opens
 * SignalStrengthDetailActivity for the clicked device. When an ad was shown, it first resets the
 * counter kept by BluetoothStateUtil to zero, and it opens the detail screen in both cases. The
 * extras come from the holder's current name and distance texts, the item's rssi, the device
 * address and the two Ref holders.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.SignalStrengthDetailActivity;

import app.ads.interstitial.InterstitialShowCallback;
import kotlin.jvm.internal.Ref;
import models.BluetoothDeviceItem;
import util.BluetoothStateUtil;

public final class SignalDetailCallback implements InterstitialShowCallback {
    public final BluetoothListAdapter owner;
    public final SignalViewHolder holder;
    public final BluetoothDeviceItem model;
    public final BluetoothDevice bluetoothDevice;
    public final Ref.ObjectRef deviceType;
    public final Ref.DoubleRef distanceValue;

    public SignalDetailCallback(BluetoothListAdapter bluetoothListAdapter, SignalViewHolder signalViewHolder, BluetoothDeviceItem item, BluetoothDevice bluetoothDevice, Ref.ObjectRef deviceType, Ref.DoubleRef distanceValue) {
        this.owner = bluetoothListAdapter;
        this.holder = signalViewHolder;
        this.model = item;
        this.bluetoothDevice = bluetoothDevice;
        this.deviceType = deviceType;
        this.distanceValue = distanceValue;
    }

    @Override // app.ads.interstitial.InterstitialShowCallback
    public final void onResult(boolean shown) {
        BluetoothListAdapter bluetoothListAdapterOwner = this.owner;
        SignalViewHolder signalViewHolder = this.holder;
        BluetoothDeviceItem item = this.model;
        BluetoothDevice bluetoothDevice = this.bluetoothDevice;
        Ref.ObjectRef deviceType = this.deviceType;
        Ref.DoubleRef distanceValue = this.distanceValue;
        // Only a shown interstitial resets the counter. getInstance is called with the owner's
        // activity before the static setCounter, and its return value is not kept.
        if (shown) {
            BluetoothStateUtil.getInstance(bluetoothListAdapterOwner.getActivity());
            BluetoothStateUtil.setCounter(0);
        }
        // Open the detail screen with the values shown in the row
        Intent intent = new Intent(bluetoothListAdapterOwner.getActivity(), SignalStrengthDetailActivity.class);
        // Name and distance are read from the TextViews as displayed, so they carry the holder's
        // formatted text at the moment the callback runs.
        intent.putExtra("deviceName", signalViewHolder.name.getText().toString());
        intent.putExtra("deviceDistanceInMeter", signalViewHolder.distance.getText().toString());
        // The rssi goes into the intent as a String made by String.valueOf, not as a number.
        intent.putExtra("deviceDistanceInRssi", String.valueOf(item.rssi));
        intent.putExtra("deviceAddress", bluetoothDevice.getAddress());
        // deviceType.element must be a String, otherwise this cast throws.
        intent.putExtra("deviceType", (String) deviceType.element);
        // The distance travels as a double extra, read from element when this runs.
        intent.putExtra("deviceDistanceValue", distanceValue.element);
        // Started from the adapter's activity, so no extra task flag is needed to launch the new
        // screen.
        bluetoothListAdapterOwner.getActivity().startActivity(intent);
    }
}

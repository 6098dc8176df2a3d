/*
 * Reacts to Bluetooth broadcasts for the mouse pairing screen, with the behaviour fixed by the
 * mode given at construction. Mode 0 watches bond-state changes. When a device finishes pairing,
 * it shows a toast and connects the activity's pending device, then refreshes the adapter. Any
 * other mode follows discovery. It updates the scanning status text, switches between the
 * empty-state text and the device list, and appends each newly found device both to the activity's
 * devices list and to the adapter's own list. All state lives in the activity, and the receiver
 * reads and changes it directly.
 */
package app.bluetooth.receivers;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BluetoothMouseActivity;

import app.bluetooth.DeviceListAdapter;
import app.recycler.DiscoveryController;
import models.BluetoothDeviceItem;
import permissions.PermissionUtil;
import utils.AnalyticsLogger;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class MouseScanReceiver extends BroadcastReceiver {
    /**
     * The screen whose views, device list and adapter this receiver reads and changes; this state
     * is shared with the activity's own code.
     */
    public final BluetoothMouseActivity activity;
    /**
     * 0 selects bond-state handling; every other value selects discovery handling.
     */
    public final int mode;

    public MouseScanReceiver(BluetoothMouseActivity bluetoothMouseActivity, int i) {
        this.mode = i;
        this.activity = bluetoothMouseActivity;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Both checks throw before the switch if a null context or intent is passed in.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        switch (this.mode) {
            case 0:
                try {
                    if (Intrinsics.areEqual("android.bluetooth.device.action.BOND_STATE_CHANGED", intent.getAction())) {
                        // Integer.MIN_VALUE is the fallback for a missing extra. It matches no
                        // bond state, so the connect step is skipped.
                        int intExtra = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", Integer.MIN_VALUE);
                        int intExtra2 = intent.getIntExtra("android.bluetooth.device.extra.PREVIOUS_BOND_STATE", Integer.MIN_VALUE);
                        // Only a BONDING to BONDED transition counts as a finished pairing. For
                        // example, NONE to BONDED or BONDED to NONE skips both the toast and the
                        // connect.
                        if (intExtra == BluetoothDevice.BOND_BONDED && intExtra2 == BluetoothDevice.BOND_BONDING) {
                            String string = this.activity.getString(R.string.connecting_with_your_device);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            AnalyticsLogger.showToast(this.activity, string);
                            // If no pending device is set, the toast still shows but no connection
                            // is attempted.
                            BluetoothDevice bluetoothDevice = this.activity.pendingDevice;
                            if (bluetoothDevice != null) {
                                BluetoothMouseActivity.connectDevice(this.activity, bluetoothDevice);
                            }
                        }
                        // The refresh runs for every bond-state broadcast, not only finished
                        // pairings, as long as the adapter exists.
                        DiscoveryController discoveryController = this.activity.deviceAdapter;
                        if (discoveryController != null) {
                            discoveryController.refresh();
                        }
                    }
                } catch (Exception e) {
                    // Any exception, including one from connectDevice, is logged without its
                    // message and the broadcast is otherwise dropped.
                    Log.d("TAG", "onReceive: ");
                }
                return;
            default:
                try {
                    // On API 31 and later, a nonzero result for BLUETOOTH_CONNECT drops every
                    // discovery broadcast before any view is touched.
                    if (Build.VERSION.SDK_INT >= 31 && PermissionUtil.checkPermission(this.activity, "android.permission.BLUETOOTH_CONNECT") != 0) {
                        return;
                    }
                    String action = intent.getAction();
                    if (Intrinsics.areEqual("android.bluetooth.adapter.action.STATE_CHANGED", action)) {
                        // An adapter state change is only logged, and only when the state is
                        // STATE_ON; no view changes.
                        if (intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE) == BluetoothAdapter.STATE_ON) {
                            Log.d("TAG", "Scanning process: STATE_ON");
                        }
                    } else if (Intrinsics.areEqual("android.bluetooth.adapter.action.DISCOVERY_STARTED", action)) {
                        TextView textView = this.activity.scanningText;
                        // A missing view throws UninitializedPropertyAccessException, which the
                        // outer catch logs; the status text is then left unchanged.
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("scanningStatus");
                            throw null;
                        }
                        textView.setText(this.activity.getString(R.string.scanning_));
                        View view = this.activity.noDeviceFoundText;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("noDeviceFound");
                            throw null;
                        }
                        // A new scan hides the empty-state text.
                        view.setVisibility(View.GONE);
                        Log.d("TAG", "Scanning process: ACTION_DISCOVERY_STARTED");
                    } else if (Intrinsics.areEqual("android.bluetooth.adapter.action.DISCOVERY_FINISHED", action)) {
                        TextView textView2 = this.activity.scanningText;
                        if (textView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("scanningStatus");
                            throw null;
                        }
                        textView2.setText(this.activity.getString(R.string.completed));
                        Log.d("TAG", "Scanning process: ACTION_DISCOVERY_FINISHED");
                        // An empty list shows the empty-state text and hides
                        // the list. Otherwise both views stay as the last found device left them.
                        if (this.activity.devices.size() == 0) {
                            View view = this.activity.noDeviceFoundText;
                            if (view == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("noDeviceFound");
                                throw null;
                            }
                            view.setVisibility(View.VISIBLE);
                            // The list is hidden only after the empty-state text is shown. A
                            // missing list view throws between the two steps and leaves both views
                            // visible.
                            View view2 = this.activity.recyclerView;
                            if (view2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                                throw null;
                            }
                            view2.setVisibility(View.GONE);
                        }
                    } else if (Intrinsics.areEqual("android.bluetooth.device.action.FOUND", action)) {
                        // Failures while handling a found device are dropped without logging.
                        try {
                            // Short.MIN_VALUE stands in for a missing signal strength and is
                            // stored in the item unchanged.
                            short rssi = intent.getShortExtra("android.bluetooth.device.extra.RSSI", Short.MIN_VALUE);
                            Parcelable parcelableExtra = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                            // Anything that is not a BluetoothDevice, including a missing extra,
                            // becomes null.
                            BluetoothDevice bluetoothDevice2 = parcelableExtra instanceof BluetoothDevice ? (BluetoothDevice) parcelableExtra : null;
                            // Every found broadcast hides the empty-state text and shows the list,
                            // even for a device that is already listed.
                            View view3 = this.activity.noDeviceFoundText;
                            if (view3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("noDeviceFound");
                                throw null;
                            }
                            view3.setVisibility(View.GONE);
                            View view4 = this.activity.recyclerView;
                            if (view4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                                throw null;
                            }
                            view4.setVisibility(View.VISIBLE);
                            ArrayList<BluetoothDevice> arrayList = this.activity.devices;
                            // BluetoothDevice equality compares hardware addresses, so a device
                            // reported several times in one scan is added only once.
                            if (!CollectionsKt.contains(arrayList, bluetoothDevice2)) {
                                // The list never holds null, so a null device always reaches this
                                // check and throws. The inner catch then drops that broadcast
                                // without logging.
                                Intrinsics.checkNotNull(bluetoothDevice2);
                                // The activity's list grows even when the adapter is null, so
                                // after two distinct devices it holds 2 entries whatever the
                                // adapter shows.
                                arrayList.add(bluetoothDevice2);
                                BluetoothDeviceItem bluetoothDeviceItem = new BluetoothDeviceItem(bluetoothDevice2, rssi);
                                DeviceListAdapter deviceListAdapter = this.activity.deviceAdapter;
                                if (deviceListAdapter != null) {
                                    ArrayList arrayList2 = deviceListAdapter.devices;
                                    arrayList2.add(bluetoothDeviceItem);
                                    // The new item sits at the end of the adapter list, so its
                                    // position is size minus one; for example, the third item gets
                                    // position 2.
                                    int position = arrayList2.size() - 1;
                                    // Only the single inserted position is reported, not a full
                                    // data change.
                                    deviceListAdapter.notifier.notifyItemInserted(position);
                                }
                            }
                            Log.d("TAG", "Scanning process: ACTION_FOUND");
                            Log.d("TAG", "Scanning process: ACTION_FOUND");
                        } catch (Exception e) {
                        }
                    }
                } catch (Exception e) {
                    // This logs failures from the permission check and from the view lookups
                    // outside the found-device branch; errors inside the found-device branch never
                    // reach it.
                    Log.d("TAG", "Scanning process: Exception " + e.getMessage());
                    Log.d("TAG", "onReceive: ");
                }
                return;
        }
    }
}

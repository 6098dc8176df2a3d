/*
 * Reacts to Bluetooth broadcasts for the scanner screen, with the behaviour fixed by the mode
 * given at construction. Mode 0 watches bond-state changes, shows a paired toast when a pairing
 * finishes and redraws the whole adapter. Any other mode follows discovery. It sets the scanning
 * status text, switches between the empty-state text and the device list, and adds each new device
 * to the activity's deviceList and the adapter, then reports the new count. When the first device
 * arrives with GPS off and location permitted, a delayed runnable is posted to the activity.
 */
package app.bluetooth.receivers;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BluetoothScannerActivity;

import app.bluetooth.BluetoothListAdapter;
import models.BluetoothDeviceItem;
import permissions.PermissionUtil;
import util.BluetoothStateUtil;
import utils.AnalyticsLogger;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ScannerReceiver extends BroadcastReceiver {
    public static final int $stable = 0;
    /**
     * The scanner screen whose views, deviceList, adapter and found count this receiver changes.
     */
    public final BluetoothScannerActivity activity;
    /**
     * 0 selects bond-state handling; every other value selects discovery handling.
     */
    public final int mode;

    public ScannerReceiver(BluetoothScannerActivity bluetoothScannerActivity, int i) {
        this.mode = i;
        this.activity = bluetoothScannerActivity;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        switch (this.mode) {
            case 0:
                try {
                    if (Intrinsics.areEqual("android.bluetooth.device.action.BOND_STATE_CHANGED", intent.getAction())) {
                        int intExtra = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", Integer.MIN_VALUE);
                        int intExtra2 = intent.getIntExtra("android.bluetooth.device.extra.PREVIOUS_BOND_STATE", Integer.MIN_VALUE);
                        // Only a BONDING to BONDED transition shows the toast. A missing extra
                        // falls back to Integer.MIN_VALUE, which matches neither state.
                        if (intExtra == BluetoothDevice.BOND_BONDED && intExtra2 == BluetoothDevice.BOND_BONDING) {
                            String string = this.activity.getString(R.string.paired);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            AnalyticsLogger.showToast(this.activity, string);
                        }
                        // Every bond-state broadcast redraws all rows, whether or not a pairing
                        // just finished.
                        BluetoothListAdapter discoveryController = this.activity.deviceAdapter;
                        if (discoveryController != null) {
                            discoveryController.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    // Any failure is logged without its message.
                    Log.d("TAG", "onReceive: ");
                }
                return;
            default:
                try {
                    // On API 31 and later, a nonzero result for BLUETOOTH_CONNECT drops the
                    // broadcast before any view is read.
                    if (Build.VERSION.SDK_INT >= 31 && PermissionUtil.checkPermission(this.activity, "android.permission.BLUETOOTH_CONNECT") != 0) {
                        return;
                    }
                    String action = intent.getAction();
                    if (Intrinsics.areEqual("android.bluetooth.adapter.action.STATE_CHANGED", action)) {
                        if (intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE) == BluetoothAdapter.STATE_ON) {
                            Log.d("TAG", "Scanning process: STATE_ON");
                        }
                    } else if (Intrinsics.areEqual("android.bluetooth.adapter.action.DISCOVERY_STARTED", action)) {
                        TextView textView = this.activity.scanningText;
                        // A missing view throws UninitializedPropertyAccessException, which the
                        // outer catch logs.
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("scanningStatus");
                            throw null;
                        }
                        textView.setText(this.activity.getString(R.string.scanning_));
                        View view = this.activity.noDeviceFoundText;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("deviceNotFoundText");
                            throw null;
                        }
                        // The empty-state text is hidden when a scan starts.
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
                        // the list. A non-empty list leaves both views as they are.
                        if (this.activity.deviceList.size() == 0) {
                            View view2 = this.activity.noDeviceFoundText;
                            if (view2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("deviceNotFoundText");
                                throw null;
                            }
                            view2.setVisibility(View.VISIBLE);
                            View view3 = this.activity.scanningRecyclerView;
                            if (view3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("scanningRecyclerView");
                                throw null;
                            }
                            view3.setVisibility(View.GONE);
                        }
                    } else if (Intrinsics.areEqual("android.bluetooth.device.action.FOUND", action)) {
                        // Short.MIN_VALUE stands in for a missing signal strength and is kept in
                        // the item unchanged.
                        short rssi = intent.getShortExtra("android.bluetooth.device.extra.RSSI", Short.MIN_VALUE);
                        Parcelable parcelableExtra = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                        // A missing or foreign extra becomes null.
                        BluetoothDevice bluetoothDevice = parcelableExtra instanceof BluetoothDevice ? (BluetoothDevice) parcelableExtra : null;
                        // Any found broadcast, even for a device already listed, hides the
                        // empty-state text and shows the list.
                        View view4 = this.activity.noDeviceFoundText;
                        if (view4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("deviceNotFoundText");
                            throw null;
                        }
                        view4.setVisibility(View.GONE);
                        View view5 = this.activity.scanningRecyclerView;
                        if (view5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("scanningRecyclerView");
                            throw null;
                        }
                        view5.setVisibility(View.VISIBLE);
                        ArrayList<BluetoothDevice> arrayList = this.activity.deviceList;
                        // BluetoothDevice equality compares hardware addresses, so repeat reports
                        // of one device add nothing.
                        if (!CollectionsKt.contains(arrayList, bluetoothDevice)) {
                            // A null device throws here. With no inner catch in this class, the
                            // outer catch logs the exception message.
                            Intrinsics.checkNotNull(bluetoothDevice);
                            arrayList.add(bluetoothDevice);
                            // The size is 1 only right after the first device is added, so later
                            // devices skip the location check.
                            if (arrayList.size() == 1) {
                                this.activity.getPrefHelper();
                                // With GPS off but location permitted, a DelayedScreenRunnable
                                // with code 11 is posted; in every other combination nothing is
                                // posted.
                                if (!BluetoothStateUtil.isGpsEnabled()) {
                                    this.activity.getPrefHelper();
                                    if (BluetoothStateUtil.isLocationPermitted()) {
                                        // The 500 ms delay runs on the Looper of the thread
                                        // handling the broadcast.
                                        new Handler().postDelayed(new DelayedScreenRunnable(this.activity, 11), 500L);
                                    }
                                }
                            }
                            // The row is built only after the device is recorded, so the activity
                            // list and the adapter stay in the same order.
                            BluetoothDeviceItem bluetoothDeviceItem = new BluetoothDeviceItem(bluetoothDevice, rssi);
                            BluetoothListAdapter bluetoothListAdapter = this.activity.deviceAdapter;
                            if (bluetoothListAdapter != null) {
                                bluetoothListAdapter.addItem(bluetoothDeviceItem);
                            }
                            // The count comes from the activity list, so the third distinct device
                            // reports 3 even if the adapter is null.
                            this.activity.updateFoundCount(arrayList.size());
                        }
                        Log.d("TAG", "Scanning process: ACTION_FOUND");
                        Log.d("TAG", "Scanning process: ACTION_FOUND");
                    }
                } catch (Exception e) {
                    // Null views, a null device and adapter errors all end up here and are logged
                    // with their message.
                    Log.d("TAG", "Scanning process: Exception " + e.getMessage());
                    Log.d("TAG", "onReceive: ");
                }
                return;
        }
    }
}

/*
 * Reacts to Bluetooth broadcasts for the signal-strength screen; here mode 0 handles discovery and
 * every other mode handles bonding. Discovery sets the scanning status, toggles the empty-state
 * text and the list, and adds each new device to deviceList and the adapter, then reports the
 * count. The first device found with GPS off and location permitted schedules a delayed runnable.
 * A bond change that completes pairing shows a paired toast, and every bond change redraws the
 * adapter. All views, lists and the adapter belong to the screen object this receiver holds.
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
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BluetoothSignalStrength;

import app.bluetooth.BluetoothListAdapter;
import models.BluetoothDeviceItem;
import permissions.PermissionUtil;
import util.BluetoothStateUtil;
import utils.AnalyticsLogger;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SignalStrengthReceiver extends BroadcastReceiver {
    public static final int $stable = 0;
    /**
     * The screen whose views, deviceList, prefHelper and adapter this receiver reads and changes.
     */
    public final BluetoothSignalStrength strength;
    /**
     * 0 selects discovery handling; every other value selects bond-state handling.
     */
    public final int mode;

    public SignalStrengthReceiver(BluetoothSignalStrength bluetoothSignalStrength, int i) {
        this.mode = i;
        this.strength = bluetoothSignalStrength;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        switch (this.mode) {
            case 0:
                try {
                    // On API 31 and later, a nonzero result for BLUETOOTH_CONNECT drops the
                    // broadcast before any view is touched.
                    if (Build.VERSION.SDK_INT >= 31 && PermissionUtil.checkPermission(this.strength, "android.permission.BLUETOOTH_CONNECT") != 0) {
                        return;
                    }
                    String action = intent.getAction();
                    if (Intrinsics.areEqual("android.bluetooth.adapter.action.STATE_CHANGED", action)) {
                        // A missing extra falls back to Integer.MIN_VALUE, so nothing is logged.
                        if (intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE) == BluetoothAdapter.STATE_ON) {
                            Log.d("TAG", "Scanning process: STATE_ON");
                        }
                    } else if (Intrinsics.areEqual("android.bluetooth.adapter.action.DISCOVERY_STARTED", action)) {
                        TextView textView = this.strength.scanningText;
                        // A missing view throws UninitializedPropertyAccessException, which the
                        // outer catch logs.
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("scanningStatus");
                            throw null;
                        }
                        textView.setText(this.strength.getString(R.string.scanning_));
                        View view = this.strength.noDeviceFoundText;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("deviceNotFoundText");
                            throw null;
                        }
                        // A starting scan hides the empty-state text.
                        view.setVisibility(View.GONE);
                        Log.d("TAG", "Scanning process: ACTION_DISCOVERY_STARTED");
                    } else if (Intrinsics.areEqual("android.bluetooth.adapter.action.DISCOVERY_FINISHED", action)) {
                        TextView textView2 = this.strength.scanningText;
                        if (textView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("scanningStatus");
                            throw null;
                        }
                        textView2.setText(this.strength.getString(R.string.completed));
                        Log.d("TAG", "Scanning process: ACTION_DISCOVERY_FINISHED");
                        // An empty list shows the empty-state text and hides the list; a non-empty
                        // list leaves both views as they are.
                        if (this.strength.deviceList.size() == 0) {
                            View view2 = this.strength.noDeviceFoundText;
                            if (view2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("deviceNotFoundText");
                                throw null;
                            }
                            view2.setVisibility(View.VISIBLE);
                            View view3 = this.strength.recyclerView;
                            if (view3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                                throw null;
                            }
                            view3.setVisibility(View.GONE);
                        }
                    } else if (Intrinsics.areEqual("android.bluetooth.device.action.FOUND", action)) {
                        // Short.MIN_VALUE stands in for a missing signal strength and is stored
                        // unchanged.
                        short rssi = intent.getShortExtra("android.bluetooth.device.extra.RSSI", Short.MIN_VALUE);
                        Parcelable parcelableExtra = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                        // A missing or foreign extra becomes null, which then throws at the null
                        // check below.
                        BluetoothDevice bluetoothDevice = parcelableExtra instanceof BluetoothDevice ? (BluetoothDevice) parcelableExtra : null;
                        View view4 = this.strength.noDeviceFoundText;
                        if (view4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("deviceNotFoundText");
                            throw null;
                        }
                        view4.setVisibility(View.GONE);
                        View view5 = this.strength.recyclerView;
                        if (view5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                            throw null;
                        }
                        view5.setVisibility(View.VISIBLE);
                        ArrayList<BluetoothDevice> arrayList = this.strength.deviceList;
                        // BluetoothDevice equality compares hardware addresses, so a device
                        // reported again adds nothing, though the views above have already been
                        // toggled.
                        if (!CollectionsKt.contains(arrayList, bluetoothDevice)) {
                            Intrinsics.checkNotNull(bluetoothDevice);
                            arrayList.add(bluetoothDevice);
                            // Only the first added device reaches this branch, because the size is
                            // 1 just after that add.
                            if (arrayList.size() == 1) {
                                // prefHelper must be set on the screen before this point. A
                                // missing one throws, and the outer catch logs it, so the row is
                                // never added.
                                if (this.strength.prefHelper == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                                    throw null;
                                }
                                if (!BluetoothStateUtil.isGpsEnabled()) {
                                    if (this.strength.prefHelper == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                                        throw null;
                                    }
                                    if (BluetoothStateUtil.isLocationPermitted()) {
                                        // With GPS off and location permitted, a
                                        // DelayedScreenRunnable with code 12 runs 500 ms later on
                                        // the current thread's Looper.
                                        new Handler().postDelayed(new DelayedScreenRunnable(this.strength, 12), 500L);
                                    }
                                }
                            }
                            BluetoothDeviceItem bluetoothDeviceItem = new BluetoothDeviceItem(bluetoothDevice, rssi);
                            BluetoothListAdapter bluetoothListAdapter = this.strength.deviceAdapter;
                            if (bluetoothListAdapter != null) {
                                bluetoothListAdapter.addItem(bluetoothDeviceItem);
                            }
                            // The count comes from deviceList, so the fourth distinct device
                            // reports 4 even when the adapter is null.
                            this.strength.updateFoundCount(arrayList.size());
                        }
                        Log.d("TAG", "Scanning process: ACTION_FOUND");
                        Log.d("TAG", "Scanning process: ACTION_FOUND");
                    }
                } catch (Exception e) {
                    // Null views, a null device, a missing prefHelper and adapter errors all land
                    // here with their message logged.
                    Log.d("TAG", "Scanning process: Exception " + e.getMessage());
                    Log.d("TAG", "onReceive: ");
                }
                return;
            default:
                try {
                    if (Intrinsics.areEqual("android.bluetooth.device.action.BOND_STATE_CHANGED", intent.getAction())) {
                        int intExtra = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", Integer.MIN_VALUE);
                        int intExtra2 = intent.getIntExtra("android.bluetooth.device.extra.PREVIOUS_BOND_STATE", Integer.MIN_VALUE);
                        // Only a BONDING to BONDED transition shows the toast. A missing extra
                        // falls back to Integer.MIN_VALUE, which matches neither state.
                        if (intExtra == BluetoothDevice.BOND_BONDED && intExtra2 == BluetoothDevice.BOND_BONDING) {
                            String string = this.strength.getString(R.string.paired);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            AnalyticsLogger.showToast(this.strength, string);
                        }
                        // The whole adapter is redrawn on every bond-state broadcast, paired or
                        // not.
                        BluetoothListAdapter discoveryController = this.strength.deviceAdapter;
                        if (discoveryController != null) {
                            discoveryController.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    Log.d("TAG", "onReceive: ");
                }
                return;
        }
    }
}

package compat;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.SignalStrengthDetailActivity;

import app.bluetooth.receivers.DiscoveryStopCoroutine;
import app.bluetooth.receivers.SignalUpdateCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import permissions.PermissionUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Discovery receiver of the signal detail screen (kind 4, the only kind constructed). A result for
 * the screen's device address updates its distance and RSSI through SignalUpdateCoroutine, and a
 * finished discovery is started again while the screen is in front, so the values keep moving.
 */
public final class DeviceScanReceiver extends BroadcastReceiver {
    public final SignalStrengthDetailActivity activity;
    public final int kind;

    public DeviceScanReceiver(SignalStrengthDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= 31 && PermissionUtil.checkPermission(activity, "android.permission.BLUETOOTH_CONNECT") != 0) {
            return;
        }
        String action = intent.getAction();
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device == null || !device.getAddress().equals(activity.getDeviceAddress())) {
                return;
            }
            short rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
            // Same estimate as the signal list: 10^((-69 - rssi) / 20) metres, three decimals.
            double distance = new BigDecimal(Math.pow(10, ((-69) - rssi) / 20.0f)).setScale(3, RoundingMode.HALF_EVEN).doubleValue();
            activity.deviceDistanceInMeter = distance + " m";
            activity.deviceDistanceInRssi = String.valueOf(rssi);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SignalUpdateCoroutine(activity, distance, null));
        } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)
                && activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DiscoveryStopCoroutine(activity, null));
        }
    }
}

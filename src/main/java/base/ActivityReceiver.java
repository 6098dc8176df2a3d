package base;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BluetoothPairedDeviceActivity;

import utils.AnalyticsLogger;

/**
 * Bond-state receiver of the paired devices screen (kind 3, the only kind constructed): bonding (11)
 * to bonded (12) shows the paired toast, and every bond change redraws the list so the pair/unpair
 * labels follow the new state.
 */
public final class ActivityReceiver extends BroadcastReceiver {
    public final BluetoothPairedDeviceActivity activity;
    public final int kind;

    public ActivityReceiver(BluetoothPairedDeviceActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, Integer.MIN_VALUE);
        int previous = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, Integer.MIN_VALUE);
        if (state == BluetoothDevice.BOND_BONDED && previous == BluetoothDevice.BOND_BONDING) {
            AnalyticsLogger.showToast(activity, activity.getString(R.string.paired));
        }
        if (activity.pairedAdapter != null) {
            activity.pairedAdapter.notifyDataSetChanged();
        }
    }
}

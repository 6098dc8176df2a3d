/*
 * Checks the signal-strength list. Each distinct address found gets one row, and a repeat address
 * is ignored. A row shows the distance 10^((-69 - rssi) / 20) in metres and a bar icon chosen from
 * the RSSI. Tapping a row opens the detail screen with that row's name, address, distance text,
 * RSSI text and distance value as extras. The refresh dialog empties the list and restarts
 * discovery off the main thread. When discovery fails to start while GPS is off, a GPS prompt is
 * posted back to the main thread.
 */
package com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities;

import static com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BtBroadcasts.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Distance 10^((-69 - rssi) / 20) m and bars per device; a row opens the detail screen with its values. */
@RunWith(RobolectricTestRunner.class)
public class SignalStrengthTest {

    /**
     * Identifies which bar icon a row shows by the drawable resource it was created from.
     */
    private static int bars(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.iv_signal_id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsDistanceAndBarsThenOpensDetail() {
        BluetoothSignalStrength activity = start(BluetoothSignalStrength.class, new Intent(app(), BluetoothSignalStrength.class));
        BluetoothDevice phone = device("00:11:22:33:44:21", "Phone");
        action(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        // RSSI -69 gives 10^0 = 1.0 m, four bars.
        found(phone, -69);
        // -75 gives 10^0.3 ≈ 1.995 m, three bars.
        found(device("00:11:22:33:44:22", "Speaker"), -75);
        // -89 gives 10^1 = 10.0 m, one bar.
        found(device("00:11:22:33:44:23", "Car"), -89);
        // This repeat of the phone's address is dropped, so the first row keeps -69 and 1.0 m.
        found(device("00:11:22:33:44:21", "Phone"), -70); // repeat
        action(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);

        RecyclerView list = activity.findViewById(R.id.rv_strength_blt_id);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("3 devices found", text(activity, R.id.tv_device_find_counter_id));
        assertEquals("1.0 m", text(row(list, 0), R.id.tv_distance_id));
        assertEquals(R.drawable.icon_signal_4, bars(row(list, 0)));
        assertEquals("1.995 m", text(row(list, 1), R.id.tv_distance_id));
        assertEquals(R.drawable.icon_signal_3, bars(row(list, 1)));
        assertEquals("10.0 m", text(row(list, 2), R.id.tv_distance_id));
        assertEquals(R.drawable.icon_signal_1, bars(row(list, 2)));

        row(list, 1).performClick(); // interstitial, then the detail screen
        runPending();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignalStrengthDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Speaker", detail.getStringExtra("deviceName"));
        assertEquals("00:11:22:33:44:22", detail.getStringExtra("deviceAddress"));
        assertEquals("1.995 m", detail.getStringExtra("deviceDistanceInMeter"));
        assertEquals("-75", detail.getStringExtra("deviceDistanceInRssi"));
        // The exact double is passed as well as the formatted text, so the detail screen can set
        // its gauge without parsing the string.
        assertEquals(1.995, detail.getDoubleExtra("deviceDistanceValue", 0), 1e-9);
    }

    @Test
    public void refreshClearsTheListAndScansAgain() throws InterruptedException {
        BluetoothSignalStrength activity = start(BluetoothSignalStrength.class, new Intent(app(), BluetoothSignalStrength.class));
        found(device("00:11:22:33:44:21", "Phone"), -69);
        // Stopped first so that isDiscovering at the end shows the refresh restarted discovery.
        activity.getBluetoothAdapter().cancelDiscovery();
        activity.findViewById(R.id.iv_right_icon_id).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes_id).performClick(); // interstitial, then the rescan
        runPending();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_strength_blt_id)).getAdapter().getItemCount());
        // The counter goes back to an empty string, as it shows before any result arrives.
        assertEquals("", text(activity, R.id.tv_device_find_counter_id));
        // Discovery is started on another thread, so this polls up to 50 times at 20 ms, about one
        // second, before checking.
        for (int i = 0; i < 50 && !activity.getBluetoothAdapter().isDiscovering(); i++) Thread.sleep(20); // started off the main thread
        assertTrue(activity.getBluetoothAdapter().isDiscovering());
    }

    @Test
    public void aFailedDiscoveryStartPromptsForGps() throws InterruptedException {
        // GPS is off, so a failed discovery start leads to the prompt.
        shadowOf(app().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        BluetoothSignalStrength activity = start(BluetoothSignalStrength.class, new Intent(app(), BluetoothSignalStrength.class));
        // Keeps the dialog shown so far, so the loop can wait for a newer one.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.setBluetoothAdapter(null); // no adapter: discovery does not start
        activity.startScanInBackground(); // off the main thread; the prompt comes back to it
        // Each pass sleeps to let the background thread finish, then runs what it posted to the
        // main looper. The loop stops once a new dialog appears or after about one second.
        for (int i = 0; i < 50 && ShadowDialog.getLatestDialog() == before; i++) {
            Thread.sleep(20);
            runPending();
        }
        assertEquals("Please enable GPS to scan your nearby Bluetooth devices",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}

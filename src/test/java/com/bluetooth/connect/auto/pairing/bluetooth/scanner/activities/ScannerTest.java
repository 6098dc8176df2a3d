/*
 * Checks the discovery screen. Discovery-started and discovery-finished broadcasts drive the
 * status text ("Scanning…", then "Completed"). Each found report adds a row unless its address is
 * already listed, and the counter shows the row count. The Pair button calls createBond, and a
 * later bond broadcast relabels the row. The refresh dialog clears the list and restarts
 * discovery. With GPS off, the first result schedules a prompt whose positive button opens
 * location settings, and resuming from there clears the list and scans again.
 */
package com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities;

import static com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BtBroadcasts.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Discovery results on the scanner screen, pairing from a row, refresh, GPS prompt. */
@RunWith(RobolectricTestRunner.class)
public class ScannerTest {
    /**
     * JUnit builds a new instance per test, so these devices and their shadow bond state are fresh
     * in each test.
     */
    private final BluetoothDevice speaker = device("00:11:22:33:44:01", "Speaker");
    /**
     * A null name is shown as "Unknown" in its row.
     */
    private final BluetoothDevice nameless = device("00:11:22:33:44:02", null);

    /**
     * Reports three results for two addresses and returns after discovery finishes. The repeat for
     * 00:11:22:33:44:01 arrives at -58 dBm.
     */
    private BluetoothScannerActivity scanTwoDevices() {
        BluetoothScannerActivity activity = start(BluetoothScannerActivity.class, new Intent(app(), BluetoothScannerActivity.class));
        action(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        assertEquals("Scanning…", text(activity, R.id.tv_scanning_id));
        found(speaker, -60);
        found(nameless, -75);
        found(device("00:11:22:33:44:01", "Speaker"), -58); // the same device reported again
        action(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        return activity;
    }

    @Test
    public void listsEachFoundDeviceOnce() {
        BluetoothScannerActivity activity = scanTwoDevices();
        RecyclerView list = activity.findViewById(R.id.rv_scan_blt_id);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("Speaker", text(first, R.id.tv_blt_name_id));
        assertEquals("00:11:22:33:44:01", text(first, R.id.tv_blt_adr_id));
        // The row keeps -60, not the later -58. A repeat address is dropped rather than updating
        // the existing row.
        assertEquals("-60 dBm", text(first, R.id.tv_dbm_id));
        assertEquals("Pair", text(first, R.id.btn_pair));
        View second = row(list, 1);
        assertEquals("Unknown", text(second, R.id.tv_blt_name_id));
        assertEquals("-75 dBm", text(second, R.id.tv_dbm_id));
        // The counter counts distinct rows: three reports give 2.
        assertEquals("2 devices found", text(activity, R.id.tv_device_find_counter_id));
        assertEquals("Completed", text(activity, R.id.tv_scanning_id));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_device_found_id).getVisibility());
    }

    @Test
    public void emptyDiscoveryShowsEmptyText() {
        BluetoothScannerActivity activity = start(BluetoothScannerActivity.class, new Intent(app(), BluetoothScannerActivity.class));
        action(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        action(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_device_found_id).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_scan_blt_id).getVisibility());
        // With zero results the counter is left as an empty string rather than "0 devices found".
        assertEquals("", text(activity, R.id.tv_device_find_counter_id));
    }

    @Test
    public void pairCreatesBondAndBondBroadcastToastsAndRefreshes() {
        BluetoothScannerActivity activity = scanTwoDevices();
        RecyclerView list = activity.findViewById(R.id.rv_scan_blt_id);
        // Makes createBond succeed on the shadow device, so the click moves the speaker to bonded.
        shadowOf(speaker).setCreatedBond(true);
        row(list, 0).findViewById(R.id.btn_pair).performClick();
        assertEquals("Pairing…", ShadowToast.getTextOfLatestToast());
        assertEquals(BluetoothDevice.BOND_BONDED, speaker.getBondState()); // createBond reached the device
        bond(speaker, BluetoothDevice.BOND_BONDED, BluetoothDevice.BOND_BONDING);
        assertEquals("Paired", ShadowToast.getTextOfLatestToast());
        assertEquals("Unpair", text(row(list, 0), R.id.btn_pair));
    }

    @Test
    public void refreshDialogClearsListAndScansAgain() {
        BluetoothScannerActivity activity = scanTwoDevices();
        // Discovery is stopped first so that isDiscovering below proves the refresh restarted it.
        activity.getBluetoothAdapter().cancelDiscovery();
        activity.findViewById(R.id.iv_right_icon_id).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_yes_id).performClick();
        // Runs the work the Yes button posted to the main looper.
        runPending();
        assertFalse(dialog.isShowing());
        assertTrue(activity.getBluetoothAdapter().isDiscovering());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_scan_blt_id)).getAdapter().getItemCount());
        assertEquals(0, activity.deviceList.size());
        found(speaker, -60);
        // The counter uses the plural for every count, so one device reads "1 devices found".
        assertEquals("1 devices found", text(activity, R.id.tv_device_find_counter_id));
    }

    @Test
    public void gpsOffPromptsAfterFirstResultAndRescansOnReturn() {
        grantBluetooth();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // GPS off plus granted permissions is the case in which a result schedules the location
        // prompt.
        shadowOf(app().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // The controller is kept so the test can pause and resume the same activity later.
        ActivityController<BluetoothScannerActivity> controller = Robolectric.buildActivity(BluetoothScannerActivity.class).setup();
        BluetoothScannerActivity activity = controller.get();
        found(speaker, -60);
        runPending(); // the GPS prompt is posted 500 ms after the first result
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please enable GPS to scan your nearby Bluetooth devices",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button posts its work, which is why runPending is needed before the
        // settings intent appears.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runPending();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(app().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Stopped here so the resume below is what restarts discovery.
        activity.getBluetoothAdapter().cancelDiscovery();
        controller.pause().resume(); // back from the location settings
        // On return with GPS now on, the earlier result is discarded before the new scan.
        assertEquals(0, activity.deviceList.size());
        assertTrue(activity.getBluetoothAdapter().isDiscovering());
    }
}

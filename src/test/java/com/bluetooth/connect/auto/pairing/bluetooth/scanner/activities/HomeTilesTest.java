/*
 * Robolectric checks of the home screen. Each test runs with ads switched off and a Bluetooth
 * adapter that starts enabled. A test builds MainActivity, clicks a view, and reads the intent
 * that the shadow activity queued. With permission granted, each tile starts its own screen. With
 * the adapter off, the app first requests Bluetooth enable, and the tapped tile's screen opens
 * only after an OK result. With BLUETOOTH_SCAN denied, a click shows a dialog, and its Allow
 * button opens the app-details settings page.
 */
package com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities;

import static com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BtBroadcasts.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import util.BluetoothStateUtil;

/** The Bluetooth button and the home tiles open their screens when allowed, the permission dialog when blocked. */
@RunWith(RobolectricTestRunner.class)
public class HomeTilesTest {
    /**
     * Holds the system adapter taken in setUp. Tests flip its enabled state through its shadow to
     * steer which path MainActivity takes.
     */
    private BluetoothAdapter adapter;

    /**
     * Runs before every test, so each test starts with ads off and Bluetooth on.
     */
    @Before
    public void setUp() {
        // The returned instance is ignored. The call is made for its effect, before the static
        // sharedPreferences field is read on the next line.
        BluetoothStateUtil.getInstance(app());
        BluetoothStateUtil.sharedPreferences.edit().putBoolean("getIsShowAd", false).commit();
        adapter = ((BluetoothManager) app().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // With the adapter on, the home label reads "connected" and tile clicks go straight to
        // their screens rather than asking to enable Bluetooth.
        shadowOf(adapter).setEnabled(true);
    }

    /**
     * setup() drives the activity through create, start and resume, so views exist and click
     * listeners are attached before it is returned.
     */
    private MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns from the queue. Calling this once per
     * click therefore pairs each tile with its own intent. If the click started nothing, the
     * chained getComponent throws and the test fails.
     */
    private String opened(Activity activity, int tile) {
        activity.findViewById(tile).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tilesOpenTheirScreensWhenPermitted() {
        grantBluetooth();
        MainActivity activity = home();
        assertEquals(activity.getString(R.string.connected), text(activity, R.id.tv_tap_to_con_id));
        assertEquals(BluetoothScannerActivity.class.getName(), opened(activity, R.id.cl_blt_scan_devices_id));
        assertEquals(BluetoothPairedDeviceActivity.class.getName(), opened(activity, R.id.cl_blt_paired_devices_id));
        assertEquals(BluetoothSignalStrength.class.getName(), opened(activity, R.id.cl_signal_strength_id));
        assertEquals(BluetoothMouseActivity.class.getName(), opened(activity, R.id.cl_blt_mouse_id));
        assertEquals(BluetoothTetheringActivity.class.getName(), opened(activity, R.id.cl_blt_tethring_id));
        assertEquals(DeviceInfoActivity.class.getName(), opened(activity, R.id.cl_device_info_id));
        assertEquals(SettingsActivity.class.getName(), opened(activity, R.id.iv_right_icon_id));
        // Opening the home screen has stored the first-install flag as false. The default true
        // passed here would only be returned if nothing had been written.
        assertFalse(BluetoothStateUtil.sharedPreferences.getBoolean("setIsFirstTimeAppInstalled1212", true));
        // Back on the home screen finishes the activity rather than going to another screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bluetoothButtonOpensSettingsWhenOnAndTheScannerOnceEnabled() {
        grantBluetooth();
        MainActivity activity = home();
        activity.findViewById(R.id.iv_btl_enable_id).performClick(); // on, API 33+: system Bluetooth settings
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // The adapter is turned off after the activity is built. The label click therefore takes
        // the request-enable path, started with startActivityForResult.
        shadowOf(adapter).setEnabled(false);
        activity.findViewById(R.id.tv_tap_to_con_id).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());
        // Feeding RESULT_OK back for that same request is what makes the scanner screen start
        // next.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(BluetoothScannerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bluetoothOffAsksToEnableThenOpensTheTappedTile() {
        grantBluetooth();
        // The adapter is disabled before home() so the label is first drawn as tap_to_connect
        // rather than connected.
        shadowOf(adapter).setEnabled(false);
        MainActivity activity = home();
        assertEquals(activity.getString(R.string.tap_to_connect), text(activity, R.id.tv_tap_to_con_id));
        activity.findViewById(R.id.cl_blt_mouse_id).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(BluetoothMouseActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void blockedPermissionShowsDialogWhoseAllowOpensAppSettings() {
        shadowOf(app()).denyPermissions(Manifest.permission.BLUETOOTH_SCAN);
        MainActivity activity = home();
        // Startup may already have queued intents, so they are cleared. The null check below then
        // concerns only the tile click.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.cl_signal_strength_id).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Allow both dismisses the dialog and starts the app-details settings page, addressed by a
        // package: URI built from this app's package name.
        dialog.findViewById(R.id.btn_allow_id).performClick();
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getData().toString());

        activity.findViewById(R.id.cl_blt_scan_devices_id).performClick();
        // A second blocked tile shows a fresh dialog. Deny closes it and starts nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_deny_id).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

/*
 * Drives the mouse screen end to end under Robolectric, with a shadowed HID device proxy. setUp
 * grants Bluetooth permissions, turns ads off, enables the adapter, installs a HID proxy, hands
 * bindService a real HidService binder and starts the screen. Tests inject a device with find, tap
 * its row's button and play the host's side through the callback the shadow captured at
 * registration. The shadow's static lists record connects and reports for the assertions and are
 * cleared in setUp, because static state outlives each test.
 */
package com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHidDevice;
import android.bluetooth.BluetoothHidDeviceAppQosSettings;
import android.bluetooth.BluetoothHidDeviceAppSdpSettings;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.hidservice.HidService;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import state.ConnectionStateHolder;
import util.BluetoothStateUtil;

/** The mouse screen finds a device, connects it through the HID proxy and sends clicks. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BluetoothMouseActivityTest.ShadowHidDevice.class)
public class BluetoothMouseActivityTest {
    /** The HID_DEVICE proxy's Bluetooth stack: registration succeeds; connects and reports are recorded. */
    @Implements(BluetoothHidDevice.class)
    public static class ShadowHidDevice {
        /**
         * Callback from the latest registerApp; tests call it to act as the host answering a
         * connection.
         */
        static BluetoothHidDevice.Callback callback;
        /**
         * Devices passed to connect, in call order.
         */
        static final List<BluetoothDevice> connects = new ArrayList<>();
        /**
         * Report payloads passed to sendReport, in call order; the report id is not kept.
         */
        static final List<byte[]> reports = new ArrayList<>();

        @Implementation
        protected boolean registerApp(BluetoothHidDeviceAppSdpSettings sdp, BluetoothHidDeviceAppQosSettings in,
                BluetoothHidDeviceAppQosSettings out, Executor executor, BluetoothHidDevice.Callback cb) {
            callback = cb;
            // Reports the app as registered at once, through the executor the caller supplied.
            executor.execute(() -> cb.onAppStatusChanged(null, true));
            return true;
        }

        @Implementation
        protected boolean connect(BluetoothDevice device) {
            connects.add(device);
            return true;
        }

        @Implementation
        protected boolean sendReport(BluetoothDevice device, int id, byte[] data) {
            reports.add(data);
            return true;
        }

        @Implementation
        protected boolean unregisterApp() {
            return true;
        }
    }

    private Application app;
    private BluetoothAdapter adapter;
    private ActivityController<BluetoothMouseActivity> controller;
    private BluetoothMouseActivity activity;
    /**
     * The connection the activity bound during setUp, kept so that its unbinds can be counted.
     */
    private ServiceConnection hidConnection;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        // Without this, the static lists would carry entries over from earlier tests.
        ShadowHidDevice.connects.clear();
        ShadowHidDevice.reports.clear();
        ConnectionStateHolder.connectionState.setValue(null); // app statics outlive a test
        app = RuntimeEnvironment.getApplication();
        // Granted before the activity starts, so setup meets no missing permission.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothStateUtil.getInstance(app);
        // Writes the getIsShowAd flag as false; getInstance is called first, before the static
        // sharedPreferences is used.
        BluetoothStateUtil.sharedPreferences.edit().putBoolean("getIsShowAd", false).commit();
        adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        // Gives the activity a HID_DEVICE proxy whose stack calls land in ShadowHidDevice.
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HID_DEVICE, newHidProxy());
        // bindService hands the activity the binder of a created HidService.
        HidService service = Robolectric.buildService(HidService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, HidService.class), service.onBind(null));
        // setup runs create, start and resume; the bound connection read next comes from this
        // step.
        controller = Robolectric.buildActivity(BluetoothMouseActivity.class).setup();
        activity = controller.get();
        // The first connection bound on the application, taken as the activity's HID connection.
        hidConnection = shadowOf(app).getBoundServiceConnections().get(0);
        idle();
        list = activity.findViewById(R.id.rv_mouse_blt_id);
    }

    /** A real BluetoothHidDevice (its stack calls go to ShadowHidDevice), built with whichever constructor this SDK has. */
    private BluetoothHidDevice newHidProxy() throws Exception {
        // Takes whichever constructor is declared first and fills its parameters by type.
        Constructor<?> ctor = BluetoothHidDevice.class.getDeclaredConstructors()[0];
        Object[] args = new Object[ctor.getParameterTypes().length];
        for (int i = 0; i < args.length; i++) {
            Class<?> type = ctor.getParameterTypes()[i];
            // Context gets the app, BluetoothAdapter gets the adapter and anything else gets null,
            // so a (Context, ServiceListener) constructor would receive (app, null).
            args[i] = type == Context.class ? app : type == BluetoothAdapter.class ? adapter : null;
        }
        // setAccessible allows calling a constructor that is not public.
        ctor.setAccessible(true);
        return (BluetoothHidDevice) ctor.newInstance(args);
    }

    private static void idle() {
        // Runs every task already due on the main looper, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Makes a remote device named Laptop with the given bond state and announces it by an
     * ACTION_FOUND broadcast at RSSI -50. It then lays the list out at 1080 by 1920 so that its
     * rows get view holders.
     */
    private BluetoothDevice find(String address, int bondState) {
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName("Laptop");
        shadowOf(device).setBondState(bondState);
        // RSSI is put as a short extra, the way a real adapter sends it.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra(BluetoothDevice.EXTRA_RSSI, (short) -50));
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return device;
    }

    private Button connectButton(int position) {
        // Only valid after find has laid out the list; before that, no view holder exists at
        // position.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btn_pair);
    }

    /** Leaves the screen; the HID service's connection was unbound once since its last bind and discovery broadcasts have no receiver. */
    private void leaveAndAssertUnboundOnce() {
        // Takes the screen through pause, stop and destroy before the unbind and receiver checks.
        controller.pause().stop().destroy();
        assertEquals(1, Collections.frequency(shadowOf(app).getUnboundServiceConnections(), hidConnection));
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(BluetoothDevice.ACTION_FOUND)));
    }

    @Test
    public void connectsABondedDeviceAndSendsALeftClick() throws Exception {
        // The device is bonded, so tapping Connect goes straight to a HID connect.
        BluetoothDevice device = find("00:11:22:33:44:55", BluetoothDevice.BOND_BONDED);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Laptop", ((TextView) row.findViewById(R.id.tv_blt_name_id)).getText().toString());
        assertEquals("Connect", connectButton(0).getText().toString());

        // The first tap makes a connect request, and the screen marks a connection as in progress.
        connectButton(0).performClick();
        assertEquals(device, ShadowHidDevice.connects.get(0));
        assertTrue(activity.connectionInProgress);

        // The host accepts: the pad replaces the list.
        ShadowHidDevice.callback.onConnectionStateChanged(device, BluetoothProfile.STATE_CONNECTED);
        // Delivers whatever the callback posted to the main thread before the views are checked.
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_mouse_id).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertFalse(activity.connectionInProgress);

        // A left click sends two reports: a press, then a release.
        activity.findViewById(R.id.tv_mouse_left_id).performClick();
        assertEquals(2, ShadowHidDevice.reports.size());
        // Byte 0 carries the button bits, with 1 for the left button; the release report is all
        // zeros.
        assertArrayEquals(new byte[] {1, 0, 0, 0}, ShadowHidDevice.reports.get(0));
        assertArrayEquals(new byte[] {0, 0, 0, 0}, ShadowHidDevice.reports.get(1));

        // A drag on the pad sends the movement since the touch point.
        View pad = activity.findViewById(R.id.tv_cursor_id);
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The drag goes from (10,10) to (15,30), so dx = 15 - 10 = 5 and dy = 30 - 10 = 20, sent
        // in bytes 1 and 2 with no button pressed.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 15, 30, 0));
        assertArrayEquals(new byte[] {0, 5, 20, 0}, ShadowHidDevice.reports.get(2));

        // A trip to location settings stops the screen (unbinding the service); back, it binds again and the device connects.
        controller.pause().stop().restart().start().resume();
        // Lets the work posted on restart run before a new proxy is set.
        idle();
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HID_DEVICE, newHidProxy()); // onPause closed the old one
        // Cleared so that indices 0 and 1 below refer to the new click's reports.
        ShadowHidDevice.reports.clear();
        // The row laid out by find is used again; no new discovery broadcast is sent.
        connectButton(0).performClick();
        idle();
        // The callback captured by the latest registerApp answers for the rebound screen.
        ShadowHidDevice.callback.onConnectionStateChanged(device, BluetoothProfile.STATE_CONNECTED);
        idle();
        activity.findViewById(R.id.tv_mouse_left_id).performClick();
        assertArrayEquals(new byte[] {1, 0, 0, 0}, ShadowHidDevice.reports.get(0));
        assertArrayEquals(new byte[] {0, 0, 0, 0}, ShadowHidDevice.reports.get(1));
        leaveAndAssertUnboundOnce();
    }

    @Test
    public void pairsAnUnbondedDeviceThenConnectsItAndShowsARefusal() {
        // The device is not bonded, so the first tap must pair it instead of connecting.
        BluetoothDevice device = find("00:11:22:33:44:66", BluetoothDevice.BOND_NONE);
        // Lets the shadowed createBond report success.
        shadowOf(device).setCreatedBond(true);
        connectButton(0).performClick(); // not bonded: pair first, remember the device
        assertEquals(device, activity.pendingDevice);
        assertTrue(ShadowHidDevice.connects.isEmpty());

        // The broadcast a finished pairing sends: this device going from BONDING to BONDED.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED)
                .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_BONDING));
        idle();
        // Once bonding is done, the remembered device is connected without another tap.
        assertEquals(device, ShadowHidDevice.connects.get(0));

        ShadowHidDevice.callback.onConnectionStateChanged(device, BluetoothProfile.STATE_DISCONNECTED); // the host refuses
        idle();
        // A disconnect in answer to the attempt shows this toast, clears the in-progress flag and
        // keeps the list shown.
        assertEquals("Unable to connect this device", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.connectionInProgress);
        assertEquals(View.VISIBLE, list.getVisibility());
        leaveAndAssertUnboundOnce();
    }

    @Test
    public void secondConnectWhileOneIsInProgressIsRefused() {
        find("00:11:22:33:44:55", BluetoothDevice.BOND_BONDED);
        connectButton(0).performClick();
        // A second tap while the first connect is still pending.
        connectButton(0).performClick();
        // Only the first tap reached connect.
        assertEquals(1, ShadowHidDevice.connects.size());
    }

    @Test
    public void refreshClearsTheListAndScansAgain() {
        find("00:11:22:33:44:55", BluetoothDevice.BOND_NONE);
        // Discovery is stopped first, so the isDiscovering check at the end proves the refresh
        // started a new scan.
        adapter.cancelDiscovery();
        // The refresh icon opens a confirmation dialog.
        activity.findViewById(R.id.iv_right_icon_id).performClick();
        idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Confirming closes the dialog, empties the list adapter and the activity's devices, and
        // restarts discovery.
        dialog.findViewById(R.id.btn_yes_id).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(activity.devices.isEmpty());
        assertTrue(adapter.isDiscovering());
    }
}

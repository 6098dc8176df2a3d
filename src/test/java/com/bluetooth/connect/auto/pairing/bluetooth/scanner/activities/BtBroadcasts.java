/*
 * Static helpers shared by the activity tests. They grant permissions, start an activity and idle,
 * send Bluetooth broadcasts with the extras a real adapter attaches, and lay out a list to read a
 * row. Every send idles the main looper afterwards, so the receivers have run by the time a helper
 * returns.
 */
package com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBluetoothDevice;

/** Test helper: Bluetooth broadcasts shaped as a real adapter sends them, and row lookups. */
final class BtBroadcasts {
    private BtBroadcasts() {}

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Grants only connect and scan; location is not granted here.
     */
    static void grantBluetooth() {
        shadowOf(app()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
    }

    /**
     * Permissions are granted before setup runs, and main-looper work posted during setup is
     * drained before returning.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        grantBluetooth();
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Runs the main looper 5 s on: delayed prompts, the interstitial (loading dialog, ad, dismissal) and its callback. */
    static void runPending() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    static BluetoothDevice device(String address, String name) {
        // A device made by the shadow for this address, not one obtained from an adapter.
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        return device;
    }

    static void send(Intent intent) {
        app().sendBroadcast(intent);
        // Idles so that the receivers finish handling the broadcast before the helper returns.
        shadowOf(getMainLooper()).idle();
    }

    static void action(String action) {
        send(new Intent(action));
    }

    /**
     * rssi is narrowed to short because EXTRA_RSSI travels as a short; a value outside
     * -32768..32767 would wrap.
     */
    static void found(BluetoothDevice device, int rssi) {
        send(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_RSSI, (short) rssi));
    }

    /**
     * state and previous are BluetoothDevice BOND_* values; for example, BOND_BONDED after
     * BOND_BONDING marks a finished pairing.
     */
    static void bond(BluetoothDevice device, int state, int previous) {
        send(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, state)
                .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, previous));
    }

    /** Lays the list out and returns the row at position. */
    static View row(RecyclerView list, int position) {
        // A RecyclerView creates view holders only during layout, so it is first measured and laid
        // out at a fixed 1080 by 1920; a row beyond that height has no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads, by id, a TextView inside parent and returns its text as a string.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

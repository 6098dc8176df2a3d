/*
 * Checks the paired-devices list. The activity takes its rows from the pairedDevices
 * parcelable-list extra. Each row shows name and address plus a button whose label follows the
 * device's bond state. Unpair removes the bond on the device. A bond-state broadcast then relabels
 * the row, and a change to bonded also shows a "Paired" toast. With no extra, the empty text
 * replaces the list.
 */
package com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities;

import static com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BtBroadcasts.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The bonded devices handed in are listed; unpair and the bond broadcast refresh the rows. */
@RunWith(RobolectricTestRunner.class)
public class PairedDevicesTest {

    @Test
    public void listsBondedDevicesAndFollowsBondChanges() {
        BluetoothDevice car = device("00:11:22:33:44:0A", "Car kit");
        BluetoothDevice watch = device("00:11:22:33:44:0B", "Watch");
        // Both devices start bonded, which is why both rows first read Unpair.
        shadowOf(car).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(watch).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(car).setCreatedBond(true);
        // The list order follows the order in this extra, so row 0 is the car kit and row 1 the
        // watch.
        Intent intent = new Intent(app(), BluetoothPairedDeviceActivity.class)
                .putParcelableArrayListExtra("pairedDevices", new ArrayList<>(Arrays.asList(car, watch)));
        BluetoothPairedDeviceActivity activity = start(BluetoothPairedDeviceActivity.class, intent);
        RecyclerView list = activity.findViewById(R.id.rv_pair_blt_id);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Car kit", text(row(list, 0), R.id.tv_blt_name_id));
        assertEquals("00:11:22:33:44:0B", text(row(list, 1), R.id.tv_blt_adr_id));
        assertEquals("Unpair", text(row(list, 0), R.id.btn_pair));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_device_found_id).getVisibility());

        row(list, 0).findViewById(R.id.btn_pair).performClick(); // unpair: removeBond reaches the device
        assertEquals(BluetoothDevice.BOND_NONE, car.getBondState());
        // The broadcast carries the new state then the previous one. Going from bonded to none
        // turns the label into Pair.
        bond(car, BluetoothDevice.BOND_NONE, BluetoothDevice.BOND_BONDED);
        assertEquals("Pair", text(row(list, 0), R.id.btn_pair));

        // The shadow is set back to bonded first, because the row label is read from the device
        // when the broadcast arrives.
        shadowOf(car).setBondState(BluetoothDevice.BOND_BONDED);
        // Bonding to bonded is the transition that shows the "Paired" toast.
        bond(car, BluetoothDevice.BOND_BONDED, BluetoothDevice.BOND_BONDING);
        assertEquals("Paired", ShadowToast.getTextOfLatestToast());
        assertEquals("Unpair", text(row(list, 0), R.id.btn_pair));
    }

    @Test
    public void noBondedDevicesShowsEmptyText() {
        // No pairedDevices extra is supplied, which the activity treats as zero devices.
        BluetoothPairedDeviceActivity activity = start(BluetoothPairedDeviceActivity.class,
                new Intent(app(), BluetoothPairedDeviceActivity.class));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_device_found_id).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_pair_blt_id).getVisibility());
    }
}

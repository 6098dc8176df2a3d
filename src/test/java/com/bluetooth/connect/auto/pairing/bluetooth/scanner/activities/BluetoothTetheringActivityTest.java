/*
 * Starts the Bluetooth tethering screen and checks its toolbar title. Tapping the tethering row
 * must start the system settings' TetherSettings component, and the back icon must finish the
 * activity.
 */
package com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.widget.TextView;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tethering row opens the system tether settings; the back icon closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothTetheringActivityTest {
    @Test
    public void rowOpensTetherSettings() {
        BluetoothTetheringActivity activity = Robolectric.buildActivity(BluetoothTetheringActivity.class).setup().get();
        assertEquals("Bluetooth Tethering", ((TextView) activity.findViewById(R.id.tv_toolbar_txt_id)).getText().toString());
        activity.findViewById(R.id.cl_blt_tethring_layout_id).performClick();
        // Only the component is compared; the started intent's action and extras are not checked.
        assertEquals(new ComponentName("com.android.settings", "com.android.settings.TetherSettings"),
                shadowOf(activity).getNextStartedActivity().getComponent());
        activity.findViewById(R.id.iv_left_icon_id).performClick();
        // isFinishing is true once finish has been called, even before the activity is destroyed.
        assertTrue(activity.isFinishing());
    }
}

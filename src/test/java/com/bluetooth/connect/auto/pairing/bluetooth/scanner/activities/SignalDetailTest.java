/*
 * Checks the distance screen for one device. The intent extras fill in the title, distance text,
 * RSSI text and an initial gauge speed. A later found report with the same address replaces those
 * values, and other addresses are ignored. Found it shows a rating dialog. Two stars thank the
 * user, five stars open the store page, and both close the dialog. With the premium flag set, the
 * first click shows a dialog without a rating bar, and the next click shows the rating dialog,
 * whose Not now closes it.
 */
package com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities;

import static com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BtBroadcasts.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RatingBar;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;
import com.github.anastr.speedviewlib.PointerSpeedometer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import util.BluetoothStateUtil;

/** The detail screen shows the chosen device, follows new results for it; paywall, found/rating dialog. */
@RunWith(RobolectricTestRunner.class)
public class SignalDetailTest {
    /**
     * Found reports are matched against this address to decide whether they update the screen.
     */
    private static final String ADDRESS = "00:11:22:33:44:22";

    /**
     * The extras describe RSSI -75. With 10^((-69 - rssi) / 20), that is 10^(6/20) ≈ 1.995 m, so
     * the values agree with what the list screen sends.
     */
    private SignalStrengthDetailActivity open() {
        Intent intent = new Intent(app(), SignalStrengthDetailActivity.class)
                .putExtra("deviceName", "Speaker").putExtra("deviceAddress", ADDRESS)
                .putExtra("deviceDistanceInMeter", "1.995 m").putExtra("deviceDistanceInRssi", "-75")
                .putExtra("deviceType", "Speaker").putExtra("deviceDistanceValue", 1.995);
        return start(SignalStrengthDetailActivity.class, intent);
    }

    @Test
    public void showsDeviceAndMovesWithNewRssi() {
        SignalStrengthDetailActivity activity = open();
        PointerSpeedometer gauge = activity.findViewById(R.id.speedometer);
        assertEquals("Distance of Speaker", text(activity, R.id.tv_toolbar_txt_id));
        assertEquals("1.995 m away from you", text(activity, R.id.tv_meter_away_id));
        assertEquals("-75", text(activity, R.id.tv_rssi_id));
        // The gauge starts at 7.9 for a distance of 1.995 m.
        assertEquals(7.9f, gauge.getSpeed(), 0.001f);

        found(device("00:11:22:33:44:99", "Other"), -40); // another device changes nothing
        assertEquals("-75", text(activity, R.id.tv_rssi_id));

        // RSSI -89 gives 10^((-69 + 89) / 20) = 10^1, so the text becomes 10.0 m and the gauge
        // drops to 3.5.
        found(device(ADDRESS, "Speaker"), -89);
        assertEquals("10.0 m away from you", text(activity, R.id.tv_meter_away_id));
        assertEquals("-89", text(activity, R.id.tv_rssi_id));
        assertEquals(3.5f, gauge.getSpeed(), 0.001f);
    }

    /**
     * Setting the rating is enough to trigger the dialog's response. The test presses no separate
     * submit button.
     */
    private Dialog rate(SignalStrengthDetailActivity activity, float stars) {
        activity.findViewById(R.id.btn_found_it_id).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rating_bar_id)).setRating(stars);
        return dialog;
    }

    @Test
    public void lowRatingThanksAndHighRatingOpensStore() {
        SignalStrengthDetailActivity activity = open();
        // Two stars show the thank-you toast and close the dialog without opening anything.
        Dialog dialog = rate(activity, 2f);
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // Five stars open this package's store page through ACTION_VIEW.
        dialog = rate(activity, 5f);
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
    }

    @Test
    public void offerOnShowsPaywallFirstThenFoundDialogWithNotNow() {
        SignalStrengthDetailActivity activity = open();
        // The flag is set after the screen opens, so it only affects the Found it click.
        BluetoothStateUtil.sharedPreferences.edit().putBoolean("getIsPremiumIconShow", true).commit();
        activity.findViewById(R.id.btn_found_it_id).performClick();
        Dialog paywall = ShadowDialog.getLatestDialog();
        // The paywall is told apart from the rating dialog by its lack of a rating bar.
        assertNull(paywall.findViewById(R.id.rating_bar_id));
        paywall.dismiss();

        // With the flag still set, the second click shows the rating dialog rather than the
        // paywall again.
        activity.findViewById(R.id.btn_found_it_id).performClick();
        Dialog found = ShadowDialog.getLatestDialog();
        found.findViewById(R.id.btn_cancel).performClick(); // Not now
        assertFalse(found.isShowing());
    }
}

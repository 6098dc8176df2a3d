/*
 * Exercises MainActivity's rating, exit-dialog and in-app update handlers by calling the listener
 * objects directly on a set-up activity. The rating test checks that a high rating opens the store
 * page, that the exit listener closes the permission dialog, and that a low rating thanks the user
 * and finishes the screen. The update test swaps in Play Core's FakeAppUpdateManager and feeds its
 * update info through TaskResultForwarder into AppUpdateListener.
 */
package com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities;

import static com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BtBroadcasts.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import app.bluetooth.receivers.AppUpdateListener;
import app.bluetooth.receivers.ExitDialogClickListener;
import app.bluetooth.receivers.RatingChangeListener;
import app.bluetooth.receivers.TaskResultForwarder;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The exit and rating handlers and the in-app update listener act on MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class HomeHandlersTest {
    private MainActivity home() {
        // Bluetooth permissions are granted before setup.
        grantBluetooth();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void exitAndRatingHandlers() {
        MainActivity activity = home();
        new RatingChangeListener(activity).onRatingChanged(null, 5f, true);
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        // A plain dialog is shown as permissionDialog so that its closing can be checked.
        activity.permissionDialog = new Dialog(activity);
        activity.permissionDialog.show();
        new ExitDialogClickListener(activity, 1).onClick(null); // not now: dialog closes, screen stays
        assertFalse(activity.permissionDialog.isShowing() || activity.isFinishing());
        // Two stars show a thank-you toast and finish the screen.
        new RatingChangeListener(activity).onRatingChanged(null, 2f, true);
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateListenerStartsImmediateFlowWhenAvailable() {
        MainActivity activity = home();
        FakeAppUpdateManager fake = new FakeAppUpdateManager(activity);
        // Replaces the activity's update manager, so the fake's state decides the outcome.
        activity.appUpdateManager = fake;
        fake.setUpdateNotAvailable();
        // With no update available, the immediate flow stays hidden.
        new TaskResultForwarder(0, new AppUpdateListener(activity, 0)).onSuccess(fake.getAppUpdateInfo().getResult());
        assertFalse(fake.isImmediateFlowVisible());
        // Version code 2 becomes available, and the same call now opens the immediate flow.
        fake.setUpdateAvailable(2);
        new TaskResultForwarder(0, new AppUpdateListener(activity, 0)).onSuccess(fake.getAppUpdateInfo().getResult());
        assertTrue(fake.isImmediateFlowVisible());
    }
}

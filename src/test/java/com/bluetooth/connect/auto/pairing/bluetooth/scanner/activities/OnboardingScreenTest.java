/*
 * Checks the three-page tutorial. Opened from splash, Skip is hidden, and Next advances the
 * ViewPager one page per click. On the last page Next reads get_started and opens MainActivity
 * with isFromSplash set, finishing this screen. Opened without the flag, Skip finishes the screen
 * without starting another.
 */
package com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities;

import static com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BtBroadcasts.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.BluetoothStateUtil;

/** Next walks the three pages and the last one reaches MainActivity; Skip from Settings returns. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingScreenTest {
    @Test
    public void fromSplashLastPageOpensHome() {
        OnBoardingWelcomeActivity activity = start(OnBoardingWelcomeActivity.class,
                new Intent(app(), OnBoardingWelcomeActivity.class).putExtra("isFromSplash", true));
        // The splash path hides Skip, so the tutorial can only be left through Next.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_skip_tutorial).getVisibility());
        View next = activity.findViewById(R.id.tv_next_id);

        // The first click moves to page index 1. Its title is tutorial2_title, so titles are not
        // numbered by page index.
        next.performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(activity.getString(R.string.tutorial2_title), text(activity, R.id.tv_tutorial_txt_id));
        next.performClick();
        assertEquals(activity.getString(R.string.tutorial4_desc), text(activity, R.id.tv_tutorial_desc_id));
        assertEquals(activity.getString(R.string.get_started), text(activity, R.id.tv_next_id));
        // After two clicks the last page is shown but nothing has started yet; only the third
        // click leaves.
        assertNull(shadowOf(activity).getNextStartedActivity());

        next.performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("isFromSplash", false));
        // The tutorial finishes itself so Back from home does not return to it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fromSettingsSkipReturns() {
        BluetoothStateUtil.getInstance(app());
        // The settings path needs the ad flag off so that Skip finishes at once.
        BluetoothStateUtil.sharedPreferences.edit().putBoolean("getIsShowAd", false).commit();
        OnBoardingWelcomeActivity activity = start(OnBoardingWelcomeActivity.class,
                new Intent(app(), OnBoardingWelcomeActivity.class));
        // Skip finishes the screen without queuing an intent, which returns the user to whatever
        // started it.
        activity.findViewById(R.id.tv_skip_tutorial).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}

/*
 * Checks the language picker. Tapping a row moves the tick to it, and Apply stores the chosen code
 * and changes the default Locale. When the screen was opened with isFromSplash, Apply goes
 * straight on to onboarding and passes the flag along. Without the flag, choosing the stored
 * language does nothing; another language shows a dialog first, and after the delay MainActivity
 * opens.
 */
package com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities;

import static com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BtBroadcasts.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import util.BluetoothStateUtil;

/** The tapped language is ticked, stored and applied, then the next screen opens. */
@RunWith(RobolectricTestRunner.class)
public class LanguageScreenTest {
    /**
     * Stores the ad flag as false before any screen starts, so Apply leads directly to the next
     * screen.
     */
    @Before
    public void noAds() {
        BluetoothStateUtil.getInstance(app());
        BluetoothStateUtil.sharedPreferences.edit().putBoolean("getIsShowAd", false).commit();
    }

    @Test
    public void fromSplashAppliesTappedLanguageAndOpensOnboarding() {
        // The isFromSplash extra selects the first-run path, in which Apply opens onboarding.
        AppLanguageActivity activity = start(AppLanguageActivity.class,
                new Intent(app(), AppLanguageActivity.class).putExtra("isFromSplash", true));
        RecyclerView list = activity.findViewById(R.id.rv_languages_id);
        // The list holds 14 languages, and row indexes below depend on that order: 2 is English, 3
        // is French and 12 is Spanish.
        assertEquals(14, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.iv_select_lang_id).getVisibility()); // stored "en"

        row(list, 3).performClick(); // French
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.iv_select_lang_id).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.iv_select_lang_id).getVisibility());
        activity.findViewById(R.id.btn_apply).performClick();

        assertEquals("fr", BluetoothStateUtil.sharedPreferences.getString("setAppLanguageCode1212", null));
        // Apply changes the JVM default locale as well as the stored code.
        assertEquals("fr", Locale.getDefault().getLanguage());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnBoardingWelcomeActivity.class.getName(), next.getComponent().getClassName());
        // The splash flag is carried on to onboarding, which uses it to decide where its last page
        // leads.
        assertTrue(next.getBooleanExtra("isFromSplash", false));
    }

    @Test
    public void fromSettingsWaitsThenOpensHomeAndIgnoresStoredLanguage() {
        // German is stored before the screen starts. This shows which row the screen pre-selects
        // does not follow the stored code, since Apply with no tap below does nothing.
        BluetoothStateUtil.sharedPreferences.edit().putString("setAppLanguageCode1212", "de").commit();
        AppLanguageActivity activity = start(AppLanguageActivity.class, new Intent(app(), AppLanguageActivity.class));
        RecyclerView list = activity.findViewById(R.id.rv_languages_id);

        activity.findViewById(R.id.btn_apply).performClick(); // the stored one: nothing happens
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());

        row(list, 12).performClick(); // Spanish
        activity.findViewById(R.id.btn_apply).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Advancing the main looper by 1200 ms runs the delayed step, which dismisses the dialog,
        // stores "es" and starts MainActivity.
        ShadowLooper.idleMainLooper(1200, java.util.concurrent.TimeUnit.MILLISECONDS);

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("es", BluetoothStateUtil.sharedPreferences.getString("setAppLanguageCode1212", null));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

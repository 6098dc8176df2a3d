/*
 * Checks the settings screen. Each item starts its screen or an intent with a fixed target: a
 * store search, the privacy-policy URL, a share chooser, the store page for this package, or a
 * "Gmail app not found" toast when no mail app can take the request. The themes item adds a
 * DialogFragment. Choosing dark there and applying stores themeHint 2, switches AppCompat to night
 * mode, and closes the dialog.
 */
package com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities;

import static com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BtBroadcasts.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import util.BluetoothStateUtil;

/** Each settings item fires its screen or intent; the theme dialog stores and applies the theme. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    /**
     * Built fresh for each test in setUp, so queued intents do not carry over between tests.
     */
    private SettingsActivity activity;

    @Before
    public void setUp() {
        BluetoothStateUtil.getInstance(app());
        BluetoothStateUtil.sharedPreferences.edit().putBoolean("getIsShowAd", false).commit();
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * The default night mode is static in AppCompatDelegate. Without this reset, the dark mode set
     * by the theme test would carry into later tests in the same process.
     */
    @After
    public void resetNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /**
     * Returns the intent the click queued, or null if the click started nothing.
     */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void itemsFireTheirScreensAndIntents() {
        assertEquals(activity.getString(R.string.settings), text(activity, R.id.tv_toolbar_txt_id));
        assertEquals(AppLanguageActivity.class.getName(), click(R.id.tv_languages_id).getComponent().getClassName());
        assertEquals(OnBoardingWelcomeActivity.class.getName(), click(R.id.tv_how_to_use_id).getComponent().getClassName());
        assertEquals("market://search?q=pub:Sample Studio", click(R.id.tv_more_app_id).getDataString());
        assertEquals(activity.getString(R.string.privacy_policy_url), click(R.id.tv_privacy_policy_id).getDataString());
        Intent share = click(R.id.tv_share_app_id);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the send intent under EXTRA_INTENT. Its text carries a store link
        // ending in this app's package id.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .contains("details?id=" + activity.getPackageName()));
        assertEquals("market://details?id=" + activity.getPackageName(), click(R.id.tv_rate_us_id).getDataString());
        // Robolectric resolves no activity for the mail intent, so nothing starts and only the
        // toast shows.
        assertEquals(null, click(R.id.tv_customer_id)); // no Gmail installed
        assertEquals("Gmail app not found", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.iv_left_icon_id).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void themeDialogStoresAndAppliesChosenTheme() {
        activity.findViewById(R.id.tv_themes_id).performClick();
        // Showing a DialogFragment is asynchronous. Running pending transactions adds it before it
        // is looked up by its empty tag.
        activity.getSupportFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        // With no stored theme, the system-default option is checked.
        assertTrue(((RadioButton) dialog.getView().findViewById(R.id.system_default)).isChecked());

        ((RadioButton) dialog.getView().findViewById(R.id.dark_radio)).setChecked(true);
        dialog.getView().findViewById(R.id.btn_apply_id).performClick();

        // Dark is stored as themeHint 2; the default of 0 is returned only if nothing was written.
        assertEquals(2, BluetoothStateUtil.sharedPreferences.getInt("themeHint", 0));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Passes if the fragment was removed or its dialog is no longer showing.
        assertFalse(dialog.isAdded() && dialog.getDialog().isShowing());
    }
}

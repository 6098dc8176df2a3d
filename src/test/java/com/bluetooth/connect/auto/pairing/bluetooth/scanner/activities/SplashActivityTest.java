/*
 * Runs SplashActivity under Robolectric and moves the main looper by hand, because the button
 * reveal, the timeout and the navigation all happen in posted or delayed work. Each test builds a
 * fresh activity, lets pending tasks run, then checks views, stored preference values or the
 * intent the activity started. InterstitialManager keeps a static instance shared by the activity
 * and the tests, so it is cleared around every test to stop a loading flag or a loaded ad carrying
 * over.
 */
package com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.ads.interstitial.InterstitialManager;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import util.BluetoothStateUtil;

/** Splash start, Remote Config defaults, start button (ad load or timeout), "Let's start" navigation. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Before
    @After
    public void reset() {
        InterstitialManager.instance = null;
    }

    @Test
    public void adLoadRevealsStartButtonAndDefaultsReachPreferences() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idle() runs only tasks already due and does not move the clock, so the checks below hold
        // only if the ad answers without any delay.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, splash.letsStartButton.getVisibility());
        assertEquals(View.GONE, splash.loadingProgressBar.getVisibility());
        assertNotNull(InterstitialManager.getInstance().interstitialAd);
        // Each fallback differs from the asserted value, so a pass proves the activity wrote the
        // key rather than the key being absent.
        SharedPreferences prefs = BluetoothStateUtil.sharedPreferences;
        assertTrue(prefs.getBoolean("getIsShowAd", false));
        assertEquals(2, prefs.getInt("setCounter", 0));
        assertEquals(2, prefs.getInt("firebaseActCounter12", 0));
        assertTrue(prefs.getBoolean("isSplashAdShow12", false));
        assertTrue(prefs.getBoolean("getIsNativeAdShow", false));
        assertTrue(prefs.getBoolean("getIsPremiumIconShow", false));
    }

    @Test
    public void timeoutRevealsStartButtonWhenTheAdNeverAnswers() {
        // With the manager marked as loading before the activity starts, no load result arrives
        // and only the timeout can reveal the button.
        InterstitialManager.getInstance().loading = true; // a load that never answers
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(13, TimeUnit.SECONDS);
        assertEquals(View.GONE, splash.letsStartButton.getVisibility());
        // The button is hidden at 13 seconds and shown at 14, so the timeout falls after 13
        // seconds and no later than 14.
        shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, splash.letsStartButton.getVisibility());
        assertEquals(View.GONE, splash.loadingProgressBar.getVisibility());
    }

    @Test
    public void letsStartOpensLanguageScreenOnFirstRun() {
        // No first-run flag has been stored in this test, so the click takes the first-run path.
        Intent next = clickLetsStart();
        assertEquals(AppLanguageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFromSplash", false));
    }

    @Test
    public void letsStartOpensMainLater() {
        // getInstance sets up the static preferences before any activity exists, and commit()
        // writes synchronously, so the flag is in place when the splash reads it on the click.
        BluetoothStateUtil.getInstance(RuntimeEnvironment.getApplication());
        BluetoothStateUtil.sharedPreferences.edit().putBoolean("setIsFirstTimeAppInstalled1212", false).commit();
        assertEquals(MainActivity.class.getName(), clickLetsStart().getComponent().getClassName());
    }

    @Test
    public void privacyLinkOpensPrivacyPolicy() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.tv_privacy_policy_id_splash).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(splash.getString(R.string.privacy_policy_url), next.getDataString());
    }

    /**
     * Builds a fresh splash, lets the ad load finish, clicks the start button and advances one
     * second before reading the started intent; any state the click depends on must be stored
     * before this is called.
     */
    private Intent clickLetsStart() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        splash.letsStartButton.performClick();
        shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS); // "loading ad" dialog, then the ad shows and closes
        // The splash finishes itself when it hands over to the next screen.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }
}

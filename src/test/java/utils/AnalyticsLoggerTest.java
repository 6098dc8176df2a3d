/*
 * Checks the intents that the static AnalyticsLogger helpers start from a plain Robolectric
 * Activity. These are a VIEW intent to the privacy policy address from resources, the store app's
 * details page for this package, and the web store page when the store app intent cannot be
 * resolved. Each test reads the intent Robolectric recorded instead of starting anything.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsLoggerTest {

    @Test
    public void privacyPolicyOpensTheAddressInABrowser() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AnalyticsLogger.openPrivacyPolicy(activity);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(R.string.privacy_policy_url), intent.getDataString());
        assertEquals("https", intent.getData().getScheme());
    }

    @Test
    public void rateOpensThePlayStoreApp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric records started intents without checking whether anything can handle them,
        // so the market intent is what comes back here.
        AnalyticsLogger.rateApp(activity);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
    }

    @Test
    public void rateFallsBackToTheWebStoreWithoutAStoreApp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String web = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Only the web address resolves, to a made-up browser. checkActivities(true) makes
        // starting an unresolved intent throw, so the market intent fails and the helper must fall
        // back to the web page.
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(activity.getApplication()).checkActivities(true);

        AnalyticsLogger.openPlayStoreForRating(activity);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
    }
}

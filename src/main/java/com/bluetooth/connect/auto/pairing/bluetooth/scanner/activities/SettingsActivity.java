/*
 * Settings screen where every row tap lands in one onClick that switches on the view id. onCreate
 * registers this activity as the listener for nine views, titles the shared toolbar, hides its
 * right icon and attaches the back callback. Some rows open a theme dialog or other screens behind
 * an interstitial, passing callback code 0 or 1. Others start outside intents for mail, the store,
 * sharing, the privacy policy or rating. The left toolbar icon closes the screen through the same
 * callback that handles the system back press.
 */
package com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.theme.dialog.ThemeDialogFragment;
import app.ads.interstitial.InterstitialManager;
import app.bluetooth.receivers.SettingsPermissionCallback;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;

import util.BluetoothStateUtil;

import utils.AnalyticsLogger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class SettingsActivity extends AppCompatActivity implements View.OnClickListener {

    public BluetoothStateUtil prefHelper;
    public final ScreenBackCallback backPressedCallback = new ScreenBackCallback(this, 11);

    @Override
    public void onClick(View view) {
        // A null view is ignored instead of failing on getId.
        if (view == null) return;
        int id = view.getId();
        if (id == R.id.tv_themes_id) {
            // Shown under an empty fragment tag.
            new ThemeDialogFragment().show(getSupportFragmentManager(), "");
        } else if (id == R.id.tv_customer_id){
            String email = "support@samplestudio.example";
            String subject = "I have an issue with Bluetooth Pair 1.0.22";
            String body = "";

            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("text/plain");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            emailIntent.putExtra(Intent.EXTRA_TEXT, body);

            // Pinning the intent to one package and querying first means a device without that app
            // gets a toast instead of an ActivityNotFoundException from startActivity.
            PackageManager pm = getPackageManager();
            emailIntent.setPackage("com.google.android.gm");
            List<ResolveInfo> gmailApps = pm.queryIntentActivities(emailIntent, 0);
            Intrinsics.checkNotNullExpressionValue(gmailApps, "queryIntentActivities(...)");

            if (!gmailApps.isEmpty()) {
                startActivity(emailIntent);
            } else {
                AnalyticsLogger.showToast(this, "Gmail app not found");
            }
        } else if (id == R.id.tv_languages_id) InterstitialManager.getInstance().showInterstitial(this, new SettingsPermissionCallback(this, 0), true);
        else if (id == R.id.tv_how_to_use_id) InterstitialManager.getInstance().showInterstitial(this, new SettingsPermissionCallback(this, 1), true);
        else if (id == R.id.tv_more_app_id) {
            // Tries the market scheme first; if no app handles it, the catch opens the same
            // developer listing as an https URL.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "market://search?q=pub:Sample Studio")));
            } catch(ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://play.google.com/store/apps/developer?id=Sample Studio")));
            }
        }
        else if (id == R.id.tv_privacy_policy_id) AnalyticsLogger.openPrivacyPolicy(this);
        else if (id == R.id.tv_share_app_id){
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Bluetooth Scanner");
                // The store link embeds this app's own package name, so it points at whichever
                // build is running; trimIndent drops the blank first and last lines.
                String shareMessage = StringsKt.trimIndent("\n            \nHere is the best bluetooth scanner app\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName() + "\n            \n            \n            ");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                // The chooser lets the user pick a share target on each tap, even if a default is
                // set.
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            } catch (Exception e) {
            }
        }
        else if (id == R.id.tv_rate_us_id) AnalyticsLogger.rateApp(this);
        else if (id == R.id.iv_left_icon_id)  backPressedCallback.closeScreen();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        BluetoothStateUtil pref = BluetoothStateUtil.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(pref, "getInstance(...)");
        prefHelper = pref;
        getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);

        findViewById(R.id.tv_themes_id).setOnClickListener(this);
        findViewById(R.id.tv_languages_id).setOnClickListener(this);
        findViewById(R.id.tv_how_to_use_id).setOnClickListener(this);
        findViewById(R.id.tv_more_app_id).setOnClickListener(this);
        findViewById(R.id.tv_privacy_policy_id).setOnClickListener(this);
        findViewById(R.id.tv_share_app_id).setOnClickListener(this);
        findViewById(R.id.tv_rate_us_id).setOnClickListener(this);
        findViewById(R.id.tv_customer_id).setOnClickListener(this);
        findViewById(R.id.iv_left_icon_id).setOnClickListener(this);

        ((TextView)findViewById(R.id.tv_toolbar_txt_id)).setText(getString(R.string.settings));
        // The shared toolbar's right icon has no action here, so it is hidden.
        findViewById(R.id.iv_right_icon_id).setVisibility(View.GONE);
    }
}

/*
 * Runs a three-page horizontal onboarding pager with a dots indicator, then leaves either through
 * an interstitial ad or straight into MainActivity. onCreate reads whether the screen was opened
 * from splash, binds the views, routes both buttons to onClick and attaches a page-change listener
 * to the pager. While the next button's label equals the "next" string, each tap moves the pager
 * one page; any other label, or a tap on skip, hands control to showAdOrProceed. A splash launch
 * hides skip, and its exit also raises a stored onboarding counter by three.
 */
package com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.ads.interstitial.InterstitialManager;
import app.bluetooth.BluetoothListAdapter;
import app.bluetooth.receivers.OnboardingPermissionCallback;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import pages.OnboardingPageListener;

import util.BluetoothStateUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import utils.AnalyticsLogger;

public final class OnBoardingWelcomeActivity extends AppCompatActivity implements View.OnClickListener {
    public BluetoothListAdapter pagerAdapter;
    public BluetoothStateUtil prefHelper;
    public ViewPager2 viewPager;
    public TextView titleTextView;
    public TextView descTextView;
    public TextView nextButton;
    public TextView skipTextView;
    public DotsIndicator dotsIndicator;
    public boolean fromSplash;
    /**
     * The adapter receives this array, so its length sets the page count, three here.
     */
    public final int[] layoutIds = new int[]{R.layout.layout1, R.layout.layout2,
            R.layout.layout3
    };

    public final int[] titleIds = new int[]{R.string.tutorial1_title, R.string.tutorial2_title,
            R.string.tutorial4_title
    };

    public final int[] descIds = new int[]{R.string.tutorial1_desc, R.string.tutorial2_desc,
            R.string.tutorial4_desc
    };

    public final ScreenBackCallback backPressedCallback = new ScreenBackCallback(this, 10);

    /**
     * Splash launches log an event and bump the counter, then show an interstitial with callback
     * code 0 if the stored flag is on, or else open MainActivity directly; other launches always
     * show an interstitial with code 1, and what follows the ad is up to the callback.
     */
    public final void showAdOrProceed() {
        if (fromSplash) {
            AnalyticsLogger.logEvent(this, "onboard_ad_show");
            int count = prefHelper.getOnboardCount();
            // Example: a stored count of 2 becomes 5.
            prefHelper.setOnboardCount(count + 3);

            // Read straight from the shared static preferences; a missing key counts as off, so
            // the direct path is the default.
            boolean isInterOn = BluetoothStateUtil.sharedPreferences.getBoolean("getIsOnboardInterOn", false);
            if (isInterOn) {
                InterstitialManager.getInstance().showInterstitial(this,
                        new OnboardingPermissionCallback(this, 0), true);
            } else {
                startActivity(new Intent(this, MainActivity.class).putExtra("isFromSplash",
                        true));
                // Finishing takes onboarding off the back stack, so pressing back in MainActivity
                // does not return here.
                finish();
            }
        } else {
            InterstitialManager.getInstance().showInterstitial(this,
                    new OnboardingPermissionCallback(this, 1), true);
        }
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        int id = view.getId();
        if (id == R.id.tv_next_id) {
            int pos = viewPager.getCurrentItem();
            // The visible label decides, not the page index. ViewPager2 clamps setCurrentItem to
            // the last page, so pos + 1 cannot run past the adapter.
            if (Intrinsics.areEqual(nextButton.getText().toString(), getString(R.string.next))) {
                viewPager.setCurrentItem(pos + 1);
            } else {
                showAdOrProceed();
            }
        } else if (id == R.id.tv_skip_tutorial) {
            showAdOrProceed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_onboarding_actviity);
        BluetoothStateUtil pref = BluetoothStateUtil.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(pref, "getInstance(...)");
        prefHelper = pref;
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // A missing extra reads as false, so such launches behave like non-splash ones and
                // keep the skip view.
                fromSplash = extras.getBoolean("isFromSplash");
            }
        }
        // Tying the callback to this activity's lifecycle means it only receives back presses
        // while the activity is started.
        getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);

        View v = findViewById(R.id.vp_tutorial_id);
        Intrinsics.checkNotNullExpressionValue(v, "findViewById(...)");
        viewPager = (ViewPager2) v;
        View v2 = findViewById(R.id.dots_indicator);
        Intrinsics.checkNotNullExpressionValue(v2, "findViewById(...)");
        dotsIndicator = (DotsIndicator) v2;

        View v3 = findViewById(R.id.tv_tutorial_txt_id);
        Intrinsics.checkNotNullExpressionValue(v3, "findViewById(...)");
        titleTextView = (TextView) v3;
        View v4 = findViewById(R.id.tv_tutorial_desc_id);
        Intrinsics.checkNotNullExpressionValue(v4, "findViewById(...)");
        descTextView = (TextView) v4;
        View v5 = findViewById(R.id.tv_next_id);
        Intrinsics.checkNotNullExpressionValue(v5, "findViewById(...)");
        nextButton = (TextView) v5;
        View v6 = findViewById(R.id.tv_skip_tutorial);
        Intrinsics.checkNotNullExpressionValue(v6, "findViewById(...)");
        skipTextView = (TextView) v6;
        skipTextView.setOnClickListener(this);
        // Looks up the same view that nextButton already holds.
        findViewById(R.id.tv_next_id).setOnClickListener(this);
        // When launched from splash, skip is hidden, so the next button is the
        // only way out.
        if (fromSplash) skipTextView.setVisibility(View.GONE);
        pagerAdapter = new BluetoothListAdapter(this, layoutIds);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // DotsIndicator needs the adapter attached first, which is why setAdapter comes before
        // this call.
        dotsIndicator.setViewPager2(viewPager);

        viewPager.registerOnPageChangeCallback(new OnboardingPageListener(this, 1));
    }
}

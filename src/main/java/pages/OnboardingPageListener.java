package pages;

import androidx.viewpager2.widget.ViewPager2;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.OnBoardingWelcomeActivity;

/**
 * Onboarding page change: shows the page's title and text, and on the last page relabels Next so
 * that it ends onboarding.
 */
public final class OnboardingPageListener extends ViewPager2.OnPageChangeCallback {
    public final OnBoardingWelcomeActivity activity;
    public final int kind;

    public OnboardingPageListener(OnBoardingWelcomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onPageSelected(int position) {
        OnBoardingWelcomeActivity activity = this.activity;
        activity.titleTextView.setText(activity.titleIds[position]);
        activity.descTextView.setText(activity.descIds[position]);
        activity.nextButton.setText(position == activity.layoutIds.length - 1 ? R.string.get_started : R.string.next);
    }
}

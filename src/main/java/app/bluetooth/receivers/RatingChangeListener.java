/*
 * Handles a star rating on MainActivity. Three stars or fewer show a thank-you toast and finish
 * the activity, while anything higher opens the Play Store rating page and leaves the activity
 * running.
 */
package app.bluetooth.receivers;

import android.widget.RatingBar;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import utils.AnalyticsLogger;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final MainActivity activity;

    public RatingChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // The threshold is inclusive: 3.0 finishes the activity, and 3.5 opens the store.
        if (f <= 3.0f) {
            AnalyticsLogger.showToast(mainActivity, "Thanks for your feedback");
            mainActivity.finish();
            return;
        }
        AnalyticsLogger.openPlayStoreForRating(mainActivity);
    }
}

/*
 * Handles a star rating picked in an AlertDialog shown by SignalStrengthDetailActivity. A rating
 * of 3 or less only shows a thank-you toast. A higher rating logs an event and opens the Play
 * Store rating page. The dialog is dismissed in both cases.
 */
package app.bluetooth.receivers;

import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.SignalStrengthDetailActivity;

import kotlin.jvm.internal.Intrinsics;
import utils.AnalyticsLogger;

public final class FeedbackRatingListener implements RatingBar.OnRatingBarChangeListener {
    public final SignalStrengthDetailActivity activity;
    public final AlertDialog alertDialog;

    public FeedbackRatingListener(SignalStrengthDetailActivity signalStrengthDetailActivity, AlertDialog alertDialog) {
        this.activity = signalStrengthDetailActivity;
        this.alertDialog = alertDialog;
    }

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
        SignalStrengthDetailActivity signalStrengthDetailActivity = this.activity;
        Intrinsics.checkNotNullParameter(signalStrengthDetailActivity, "this$0");
        AlertDialog alertDialog = this.alertDialog;
        Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        // The boundary is inclusive: 3.0 takes the toast branch, while 3.5 or more logs the event
        // and opens the store. On the store path, dismissal runs after the store is opened.
        if (f <= 3.0f) {
            String string = signalStrengthDetailActivity.getString(R.string.thanks_for_feedback);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            AnalyticsLogger.showToast(signalStrengthDetailActivity, string);
            alertDialog.dismiss();
            return;
        }
        AnalyticsLogger.logEvent(signalStrengthDetailActivity, "rate_from_device_found");
        AnalyticsLogger.openPlayStoreForRating(signalStrengthDetailActivity);
        alertDialog.dismiss();
    }
}

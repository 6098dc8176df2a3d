/*
 * Handles taps on the purchase dialog's text links, choosing its action by the mode fixed at
 * construction.
 */
package app.purchase;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import utils.AnalyticsLogger;

import androidx.appcompat.app.AppCompatActivity;

public final class DialogButtonListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity outerActivity;
    public DialogButtonListener(AppCompatActivity outerActivity, int mode) {

        this.mode = mode;
        this.outerActivity = outerActivity;

    }

    @Override
    public final void onClick(View view) {
        // mode 0 opens the privacy policy, any other mode the Play Store subscriptions page
        switch (this.mode){
            default:
                // Any exception from starting the view intent, such as no activity able to handle
                // it, is swallowed, and the click then does nothing.
                try {
                    outerActivity.startActivity(
                            new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/account/subscriptions")
                            )
                    );
                } catch (Exception e) {

                }
                break;
            case 0:
                // Delegates to AnalyticsLogger with the activity given at construction.
                AnalyticsLogger.openPrivacyPolicy(outerActivity);
                break;
        }
    }
}

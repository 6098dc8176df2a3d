package app.purchase;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.AnalyticsLogger;

import e.m_2;

public final class DialogButtonListener implements View.OnClickListener {
    public final int mode;
    public final m_2 outerActivity;
    public DialogButtonListener(m_2 outerActivity, int mode) {

        this.mode = mode;
        this.outerActivity = outerActivity;

    }

    @Override
    public final void onClick(View view) {
        // mode 0 opens the privacy policy, any other mode the Play Store subscriptions page
        switch (this.mode){
            default:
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
                AnalyticsLogger.openPrivacyPolicy(outerActivity);
                break;
        }
    }
}

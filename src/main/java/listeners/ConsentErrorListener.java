package listeners;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Failure of the consent info update: logged only; the splash timeout still reveals the start button.
 */
public final class ConsentErrorListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;

    public ConsentErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        Log.w("SplashTAG", formError.getErrorCode() + ": " + formError.getMessage());
    }
}

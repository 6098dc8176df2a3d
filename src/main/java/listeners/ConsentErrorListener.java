package listeners;

import android.util.Log;

import x3.g_2;

/**
 * Failure of the consent info update: logged only; the splash timeout still reveals the start button.
 */
public final class ConsentErrorListener implements t7.c_2 {
    public final int kind;

    public ConsentErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(g_2 formError) {
        Log.w("SplashTAG", formError.a + ": " + formError.b);
    }
}

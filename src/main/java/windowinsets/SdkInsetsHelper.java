/*
 * Static wrappers over framework calls that exist only on API 30 and later: queries of SDK
 * extension versions, and construction of objects for window-insets animations. Callers must check
 * the SDK level before calling any of them.
 */
package windowinsets;

import android.graphics.Insets;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.DecelerateInterpolator;

public abstract class SdkInsetsHelper {
    // SDK extension version for API level 30
    public static int getRExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    /**
     * Bounds holds the lower and upper insets between which an insets animation moves.
     */
    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation createAnimation(int typeMask, DecelerateInterpolator decelerateInterpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, decelerateInterpolator, durationMillis);
    }

    public static void noop() {
    }

    /**
     * Sets the insets for every type in the bit mask on the builder; the builder is changed in
     * place and nothing is returned.
     */
    public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }

    // SDK extension version for API level 31
    public static int getSExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }
}

/*
 * Static wrappers around platform calls. One reads the extension version for SDK level R, two
 * build a WindowInsetsAnimation and its Bounds from the given values, and noOp does nothing.
 * WindowInsetsAnimation and SdkExtensions exist only from API 30, so callers must check the
 * platform level first.
 */
package R;

import android.graphics.Insets;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {
    public static int readExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBounds,
        Insets upperBounds) {
        return new WindowInsetsAnimation.Bounds(lowerBounds, upperBounds);
    }

    public static WindowInsetsAnimation createAnimation(int typeMask,
        Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static void noOp() {
    }
}

/*
 * Two static helpers: one shows a toast with the given text and duration, the other converts the
 * screen width from pixels to density-independent pixels.
 */
package util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.Toast;

public final class DisplayToastUtil {
    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    // Screen width in dp, e.g. 1080 px at density 3.0 gives 360.
    public static float getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels / metrics.density;
    }
}

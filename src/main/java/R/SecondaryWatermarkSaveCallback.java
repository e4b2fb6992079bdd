/*
 * Runs after CameraX saves a photo for a xianchangpaipage. It reloads the photo and stamps a
 * snapshot of rootLayout at the bottom-left and the QR image, scaled to a 120dp square, at the
 * bottom-right, each inset by a 5dp margin. The stamped bitmap goes to saveToPhotoDir and then
 * saveBitmap, and a toast confirms the save.
 */
package R;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import util.DisplayToastUtil;

import com.fennofen.xiangchangshui.paizhao.xianchangpaipage;

public final class SecondaryWatermarkSaveCallback implements ImageCapture.OnImageSavedCallback {
    public final xianchangpaipage page;

    public SecondaryWatermarkSaveCallback(xianchangpaipage page) {
        this.page = page;
    }

    /**
     * Capture failures are only logged and the user gets no toast.
     */
    public final void onError(ImageCaptureException imageCaptureException) {
        Log.e("CameraXTest", "拍照失败：" + imageCaptureException.toString());
    }

    public final void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        Uri savedUri = outputFileResults.getSavedUri();
        try {
            // The copy has mutable set to true because a Canvas can only draw into a mutable
            // bitmap, and the decoded image may not be one.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(page.getContentResolver(), savedUri).copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(bitmap);
            // Converts dp to pixels. At density 2.75 the margin is round(13.75) = 14 px.
            int margin = Math.round(page.getResources().getDisplayMetrics().density * 5.0f);
            // Snapshot of the overlay layout, drawn in the bottom-left corner
            page.rootLayout.setDrawingCacheEnabled(true);
            page.rootLayout.buildDrawingCache(true);
            Bitmap overlay = Bitmap.createBitmap(page.rootLayout.getDrawingCache());
            page.rootLayout.setDrawingCacheEnabled(false);
            if (overlay != null) {
                // Top equals photo height minus overlay height minus margin, e.g. 4000 - 300 - 14
                // = 3686, so the overlay's bottom edge sits one margin above the photo's.
                canvas.drawBitmap(overlay, margin, bitmap.getHeight() - overlay.getHeight() - margin, null);
            }
            // QR image scaled to a 120dp square in the bottom-right corner
            Drawable drawable = page.qrImageView.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                Bitmap qrBitmap = ((BitmapDrawable) drawable).getBitmap();
                if (qrBitmap != null) {
                    // At density 3 the size is 360 px and the margin 15. On a 3000x4000 photo the
                    // target Rect is (2625, 3625, 2985, 3985), and the null source rect scales the
                    // whole QR bitmap into it.
                    int size = Math.round(page.getResources().getDisplayMetrics().density * 120.0f);
                    float left = bitmap.getWidth() - size - margin;
                    float top = bitmap.getHeight() - size - margin;
                    canvas.drawBitmap(qrBitmap, null, new Rect((int) left, (int) top, (int) (left + size), (int) (top + size)), null);
                }
            } else {
                Log.w("Watermark", "xianerweiimage drawable is not a BitmapDrawable");
            }
            // Both save calls receive the same stamped bitmap, with saveToPhotoDir first.
            page.saveToPhotoDir(bitmap);
            page.saveBitmap(bitmap);
            DisplayToastUtil.showToast(page, "相片已经存入相册", Toast.LENGTH_SHORT);
        } catch (Exception e) {
            Log.e("CameraXTest", "Error adding watermark: " + e.toString());
        }
    }
}

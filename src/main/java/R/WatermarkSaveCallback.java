/*
 * Runs after CameraX saves a photo for a xianchangpaimorepage. It reloads the photo from the saved
 * Uri and stamps a snapshot of rootLayout at the bottom-left and the QR image at its own pixel
 * size at the bottom-right. It then stores the result with saveBitmap and shows a toast. Unlike
 * the xianchangpaipage callback, the QR is not scaled and there is no saveToPhotoDir step.
 */
package R;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import util.DisplayToastUtil;

import com.fennofen.xiangchangshui.paizhao.xianchangpaimorepage;

public final class WatermarkSaveCallback implements ImageCapture.OnImageSavedCallback {
    public final xianchangpaimorepage page;

    public WatermarkSaveCallback(xianchangpaimorepage page) {
        this.page = page;
    }

    /**
     * Capture failures are only logged, with no toast.
     */
    public final void onError(ImageCaptureException imageCaptureException) {
        Log.e("CameraXTest", imageCaptureException.toString());
    }

    public final void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        Uri savedUri = outputFileResults.getSavedUri();
        // CameraX gives no Uri for some output targets, and in that case nothing is stamped or
        // saved.
        if (savedUri != null) {
            try {
                // Made mutable so the Canvas below can draw into it.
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
                    // Top is the photo height minus the overlay height minus the margin, so the
                    // overlay's bottom edge sits one margin above the photo's.
                    canvas.drawBitmap(overlay, margin, bitmap.getHeight() - overlay.getHeight() - margin, null);
                }
                // QR image drawn in the bottom-right corner
                Drawable drawable = page.qrImageView.getDrawable();
                if (drawable instanceof BitmapDrawable) {
                    Bitmap qrBitmap = ((BitmapDrawable) drawable).getBitmap();
                    if (qrBitmap != null) {
                        int width = qrBitmap.getWidth();
                        Log.d("log yinghuobaseactivity", "watermarkWidth: image" + width);
                        int height = qrBitmap.getHeight();
                        // A 200x200 QR on a 3000x4000 photo with a 14 px margin is drawn unscaled
                        // at (2786, 3786).
                        canvas.drawBitmap(qrBitmap, bitmap.getWidth() - width - margin, bitmap.getHeight() - height - margin, null);
                    }
                } else {
                    Log.w("Watermark", "watermarkImageView drawable is not a BitmapDrawable");
                }
                page.saveBitmap(bitmap);
                DisplayToastUtil.showToast(page, "相片已经存入相册", Toast.LENGTH_SHORT);
            } catch (Exception e) {
                Log.e("CameraXTest", "Error adding watermark: " + e.toString());
            }
        }
    }
}

/*
 * Runs the camera page end to end in Robolectric. It builds the page from a form Intent, checks
 * the overlay labels, decodes the on-screen QR code and confirms that the scan result page accepts
 * it. It then replaces the camera by registering a JPEG at a content Uri and calling the save
 * callback directly. Last, it checks the saved album file for the QR code in the bottom-right
 * corner and marks at the bottom left, one gallery insert, and one thumbnail on the album page.
 */
package com.fennofen.xiangchangshui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.camera.core.ImageCapture;
import androidx.test.core.app.ApplicationProvider;

import com.fennofen.xiangchangshui.paizhao.xianchangpaipage;
import com.fennofen.xiangchangshui.paizhao.xianchangphotodirpage;
import com.fennofen.xiangchangshui.yanzheng.xianchangsaoresultpage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Native graphics give real pixels, JPEG compression and decoding, which the QR decoding and pixel
 * checks rely on; the shadow routes MediaStore bitmap reads to the registered stream.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraTest.SavedPhoto.class)
public class CameraTest {
    // Robolectric hands back a blank 100x100 bitmap here; read the photo the test saved instead.
    @Implements(MediaStore.Images.Media.class)
    public static class SavedPhoto {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws Exception {
            // Decodes whatever the shadow ContentResolver has registered for the Uri.
            return BitmapFactory.decodeStream(resolver.openInputStream(uri));
        }
    }

    /**
     * Reads the ARGB pixels into a luminance source and decodes it; if no QR code is found,
     * QRCodeReader throws and the test fails.
     */
    static String decodeQr(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    static String text(xianchangpaipage page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void photoIsWatermarkedIntoTheAlbumAndGalleryAndItsCodeVerifies() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // With the permission granted, onCreate starts the camera instead of asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // There is no thirdname extra, so the third row is hidden, as checked below.
        Intent form = new Intent().putExtra("zidingyifirsteditorst", "一号楼").putExtra("zidingyiseceditorst", "完成八成")
                .putExtra("zidingyibeizhueditorst", "正常").putExtra("curtime", "2026-12-16 10:00:00")
                .putExtra("curdidian", "北京市东城区天安门").putExtra("curjingwei", "纬度: 39.90  经度: 116.41")
                .putExtra("firname", "项目名称").putExtra("secname", "当前进度").putExtra("dirname", "xiangchanggongcheng");
        xianchangpaipage page = Robolectric.buildActivity(xianchangpaipage.class, form).setup().get();
        assertEquals("项目名称", text(page, R.id.zidingyifirsttext));
        assertEquals("完成八成", text(page, R.id.zidingyiseceditor));
        assertEquals(View.GONE, ((View) page.findViewById(R.id.zidingyithirdtext).getParent()).getVisibility());
        assertTrue(text(page, R.id.xiancurtime).contains("2026-12-16 10:00:00"));
        assertTrue(text(page, R.id.xiancurdidian).contains("北京市东城区天安门"));
        assertEquals("纬度: 39.90  经度: 116.41", text(page, R.id.xiancurjingwei));

        String code = decodeQr(((BitmapDrawable) page.qrImageView.getDrawable()).getBitmap());
        // The 10-character hash depends on the salt and on curtime; changing either, or the hash
        // length, changes this expected text.
        assertEquals("e97f01dcbc=2026-12-16 10:00:00=北京市东城区天安门", code);
        xianchangsaoresultpage result = Robolectric.buildActivity(xianchangsaoresultpage.class,
                new Intent().putExtra("erwei", code)).setup().get();
        // The result page shows the success icon for this code.
        assertEquals(R.drawable.zhengquesaomiao, shadowOf(result.resultIcon.getDrawable()).getCreatedFromResId());

        // The camera is a device: hand the shutter's callback the photo it would have saved.
        Bitmap photo = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        // A plain white photo, so any non-white pixel comes from the watermark.
        photo.eraseColor(Color.WHITE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        Uri saved = Uri.parse("content://media/external/images/media/1");
        shadowOf(app.getContentResolver()).registerInputStream(saved, new ByteArrayInputStream(jpeg.toByteArray()));
        // For this page the callback is SecondaryWatermarkSaveCallback, which reads the photo back
        // through the shadowed getBitmap.
        page.imageSavedCallback().onImageSaved(new ImageCapture.OutputFileResults(saved));

        File[] album = app.getDir("xiangchanggongcheng", Context.MODE_PRIVATE).listFiles();
        assertEquals(1, album.length);
        Bitmap stamped = BitmapFactory.decodeFile(album[0].getPath());
        assertEquals(600, stamped.getWidth());
        // The code is expected at 120 dp with a 5 dp margin; at density 1.0 the crop starts at x
        // 600-120-10=470 and y 800-130=670 and is 130 px square.
        int size = Math.round(app.getResources().getDisplayMetrics().density * 120);
        int margin = Math.round(app.getResources().getDisplayMetrics().density * 5);
        Bitmap corner = Bitmap.createBitmap(stamped, 600 - size - 2 * margin, 800 - size - 2 * margin, size + 2 * margin, size + 2 * margin);
        assertEquals(code, decodeQr(corner));
        // Two pixels inside the bottom-left margin must carry overlay drawing.
        assertNotEquals(Color.WHITE, stamped.getPixel(margin + 2, 800 - margin - 2));
        // The shutter was never pressed, so the single insert is the callback's gallery copy.
        assertEquals(1, shadowOf(app.getContentResolver()).getInsertStatements().size());

        xianchangphotodirpage albumPage = Robolectric.buildActivity(xianchangphotodirpage.class,
                new Intent().putExtra("dirname", "xiangchanggongcheng")).setup().get();
        // The album page lists the same private directory.
        assertEquals(1, albumPage.thumbnailContainer.getChildCount());
    }
}

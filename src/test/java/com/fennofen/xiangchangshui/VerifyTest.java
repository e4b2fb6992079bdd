/*
 * Tests the code-check flow. The scanner page asks for the camera and closes when permission is
 * refused. A decoded code opens exactly one result page carrying the code text. The result page
 * checks the code's fields and shows a success or error icon with the time and place. The helpers
 * result and icon build a result page for a given code text and report which drawable resource its
 * icon came from.
 */
package com.fennofen.xiangchangshui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.fennofen.xiangchangshui.yanzheng.xianchangsaopage;
import com.fennofen.xiangchangshui.yanzheng.xianchangsaoresultpage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VerifyTest {
    static xianchangsaoresultpage result(String erwei) {
        return Robolectric.buildActivity(xianchangsaoresultpage.class, new Intent().putExtra("erwei", erwei)).setup().get();
    }

    static int icon(xianchangsaoresultpage page) {
        // Returns the resource id the icon drawable was inflated from, so the success and error
        // icons can be compared as resource ids.
        return shadowOf(page.resultIcon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void scannerAsksForTheCameraAndClosesWhenRefused() {
        xianchangsaopage page = Robolectric.buildActivity(xianchangsaopage.class).setup().get();
        // The negative button only dismisses the explanation dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // A fresh page is built for the positive path, because the first page's dialog has already
        // been dismissed.
        page = Robolectric.buildActivity(xianchangsaopage.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The request uses code 100 and asks only for CAMERA. A denied result for that code shows
        // a toast and finishes the page.
        var request = shadowOf(page).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        page.onRequestPermissionsResult(100, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("需要摄像头权限才能扫描二维码", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aDecodedCodeOpensOneResultPage() throws Exception {
        // With the camera already granted, setup shows no permission dialog and starts scanning
        // directly.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        xianchangsaopage page = Robolectric.buildActivity(xianchangsaopage.class).setup().get();
        // The decode callback is read from BarcodeView's private field, so a result can be fed in
        // without any camera frames.
        Field field = BarcodeView.class.getDeclaredField("callback");
        field.setAccessible(true);
        BarcodeCallback callback = (BarcodeCallback) field.get(page.barcodeView.getBarcodeView());
        // The code text holds three parts separated by '=': a hash, a time, and a place.
        String text = "e97f01dcbc=2026-12-16 10:00:00=北京市东城区天安门";
        BarcodeResult decoded = new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null);
        // The same result is delivered twice, yet only one intent is started and the queue is then
        // empty, so the second decode is ignored.
        callback.barcodeResult(decoded);
        callback.barcodeResult(decoded);
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(xianchangsaoresultpage.class.getName(), opened.getComponent().getClassName());
        assertEquals(text, opened.getStringExtra("erwei"));
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void resultPageChecksTheHashOfTheTime() {
        // A valid code shows the success icon and splits the time and place into their labelled
        // text fields.
        xianchangsaoresultpage page = result("e97f01dcbc=2026-12-16 10:00:00=北京市东城区天安门");
        assertEquals(R.drawable.zhengquesaomiao, icon(page));
        assertEquals("时间:2026-12-16 10:00:00", page.timeText.getText().toString());
        assertEquals("地点:北京市东城区天安门", page.locationText.getText().toString());

        // The same hash with another time is a forged code.
        assertEquals(R.drawable.cuowusaomiao, icon(result("e97f01dcbc=2026-12-16 10:00:01=北京市东城区天安门")));

        // Text without the '=' parts gives the error icon, and the same message appears both as a
        // toast and in the time field.
        page = result("https://example.org/");
        assertEquals(R.drawable.cuowusaomiao, icon(page));
        assertEquals("您扫描的二维码与本APP无关!", ShadowToast.getTextOfLatestToast());
        assertEquals("您扫描的二维码与本APP无关!", page.timeText.getText().toString());
        page.findViewById(R.id.fanhuianniu).performClick();
        assertTrue(page.isFinishing());
    }
}

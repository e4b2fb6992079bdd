/*
 * Camera page. onCreate fills the overlay labels from the form's Intent extras and draws the QR
 * code, then either starts the camera or asks for camera permission with request code 10; a grant
 * of that request also leads to startCamera. startCamera binds preview, capture and a frame
 * analyzer asynchronously, and imageCapture stays null until that binding succeeds, which is what
 * the shutter branch of onClick checks. The shutter writes into MediaStore and hands the result to
 * imageSavedCallback, which subclasses override to change the watermarking. saveToPhotoDir and
 * saveBitmap write a finished bitmap to the template's private directory and to the gallery.
 */
package com.fennofen.xiangchangshui.paizhao;

import R.FrameAnalyzer;
import R.SecondaryWatermarkSaveCallback;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fennofen.xiangchangshui.R;
import com.fennofen.xiangchangshui.xianbasepage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collections;

/**
 * Camera page. It shows the form's values over the preview with a QR code of hash=time=place,
 * where hash is what xianchangsaoresultpage checks, and the shutter saves the photo with that
 * watermark into the template's directory and the gallery.
 */
public class xianchangpaipage extends xianbasepage {
    public PreviewView previewView;
    public LinearLayout rootLayout;
    public ImageView qrImageView;
    /**
     * Null until the camera is bound; it stays null if permission is denied or binding fails.
     */
    public ImageCapture imageCapture;
    /**
     * The "dirname" extra, naming the private directory that saveToPhotoDir writes into.
     */
    public String dirName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xianchangpaipage);
        previewView = findViewById(R.id.previewview);
        rootLayout = findViewById(R.id.shuiyinview);
        qrImageView = findViewById(R.id.xianerweiimage);
        // This page is the click listener; onClick tells the shutter and back buttons apart by id.
        findViewById(R.id.xianpaizhaobut).setOnClickListener(this);
        findViewById(R.id.fanhui).setOnClickListener(this);

        Intent intent = getIntent();
        // Time and place are kept in locals because they feed both the labels and the QR payload.
        String curtime = intent.getStringExtra("curtime");
        String curdidian = intent.getStringExtra("curdidian");
        dirName = intent.getStringExtra("dirname");
        ((TextView) findViewById(R.id.zidingyifirsttext)).setText(intent.getStringExtra("firname"));
        ((TextView) findViewById(R.id.zidingyifirsteditor)).setText(intent.getStringExtra("zidingyifirsteditorst"));
        ((TextView) findViewById(R.id.zidingyisectext)).setText(intent.getStringExtra("secname"));
        ((TextView) findViewById(R.id.zidingyiseceditor)).setText(intent.getStringExtra("zidingyiseceditorst"));
        // The third row shows only for templates with a third label.
        String thirdName = intent.getStringExtra("thirdname");
        ((View) findViewById(R.id.zidingyithirdtext).getParent()).setVisibility(thirdName == null ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.zidingyithirdtext)).setText(thirdName);
        ((TextView) findViewById(R.id.zidingyithirdeditor)).setText(intent.getStringExtra("zidingyithirdeditorst"));
        ((TextView) findViewById(R.id.xianbeizhu)).setText("备注: " + intent.getStringExtra("zidingyibeizhueditorst"));
        ((TextView) findViewById(R.id.xiancurtime)).setText("时间: " + curtime);
        ((TextView) findViewById(R.id.xiancurdidian)).setText("地点: " + curdidian);
        ((TextView) findViewById(R.id.xiancurjingwei)).setText(intent.getStringExtra("curjingwei"));

        // Any failure here is only logged: the page stays open with no QR image.
        try {
            // The first 10 hex digits of SHA-256 over the salted time, as the result page checks.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(("PLACEHOLDER_SALT:" + curtime).getBytes(StandardCharsets.UTF_8));
            // %064x pads the unsigned digest to all 64 hex digits, so a digest whose first byte is
            // 0x0a starts with 0a rather than a, and the first 10 characters stay aligned.
            String hash = String.format("%064x", new BigInteger(1, digest)).substring(0, 10);
            // The UTF-8 hint lets Chinese place names encode in the 400 by 400 pixel code.
            qrImageView.setImageBitmap(new BarcodeEncoder().encodeBitmap(hash + "=" + curtime + "=" + curdidian,
                    BarcodeFormat.QR_CODE, 400, 400, Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8")));
        } catch (Exception e) {
            Log.e("CameraXTest", "QR code: " + e);
        }

        // Code 10 is the one onRequestPermissionsResult matches.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 10);
        } else {
            startCamera();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one permission is requested, so the first result decides; a denial leaves the
        // camera unstarted.
        if (requestCode == 10 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        }
    }

    public final void startCamera() {
        // The provider arrives asynchronously; the listener runs on the main thread.
        var future = ProcessCameraProvider.getInstance(this);
        future.addListener(() -> {
            try {
                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(previewView.getSurfaceProvider());
                imageCapture = new ImageCapture.Builder().build();
                ImageAnalysis analysis = new ImageAnalysis.Builder().build();
                // FrameAnalyzer(0) only closes each frame.
                analysis.setAnalyzer(ContextCompat.getMainExecutor(this), new FrameAnalyzer(0));
                ProcessCameraProvider provider = future.get();
                // Earlier bindings are cleared so each call binds exactly these three use cases,
                // tied to this page's lifecycle.
                provider.unbindAll();
                provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture, analysis);
            } catch (Exception e) {
                // No usable camera: the page stays open with its overlay.
                Log.e("CameraXTest", "bind failed: " + e);
            }
        }, ContextCompat.getMainExecutor(this));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.fanhui) {
            finish();
        } else if (id == R.id.xianpaizhaobut && imageCapture != null) {
            // The photo goes into the gallery table under galleryEntry's name, and the callback
            // receives its Uri.
            ImageCapture.OutputFileOptions options = new ImageCapture.OutputFileOptions.Builder(getContentResolver(),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, galleryEntry()).build();
            imageCapture.takePicture(options, ContextCompat.getMainExecutor(this), imageSavedCallback());
        }
    }

    /**
     * Hook for the save step; xianchangpaimorepage returns WatermarkSaveCallback instead, and the
     * tests call it directly with a prepared Uri.
     */
    public ImageCapture.OnImageSavedCallback imageSavedCallback() {
        return new SecondaryWatermarkSaveCallback(this);
    }

    /**
     * Each call builds fresh values named IMG_<current millis>.jpg, so every insert gets its own
     * gallery row.
     */
    public static ContentValues galleryEntry() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        return values;
    }

    // A JPEG in the template's private directory, the one its album page lists.
    public final void saveToPhotoDir(Bitmap bitmap) throws IOException {
        // getDir creates the directory if needed; the file is named by the current millis.
        File file = new File(getDir(dirName, MODE_PRIVATE), System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    public final void saveBitmap(Bitmap bitmap) throws IOException {
        // A new gallery row is inserted, and the JPEG, at quality 90, is written through its
        // stream.
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, galleryEntry());
        try (OutputStream out = getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}

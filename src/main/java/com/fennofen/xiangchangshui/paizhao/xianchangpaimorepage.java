package com.fennofen.xiangchangshui.paizhao;

import R.WatermarkSaveCallback;

import androidx.camera.core.ImageCapture;

/**
 * Variant of the camera page whose shutter goes through WatermarkSaveCallback: the QR code is drawn
 * at its own size and the photo is saved to the gallery only.
 */
public class xianchangpaimorepage extends xianchangpaipage {
    @Override
    public ImageCapture.OnImageSavedCallback imageSavedCallback() {
        return new WatermarkSaveCallback(this);
    }
}

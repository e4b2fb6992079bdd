/*
 * Runs a continuous camera barcode scanner. onCreate checks the camera permission. If it is held,
 * startScanner attaches a ScanResultCallback and resumes the view at once. Otherwise a dialog
 * offers two buttons, handled by DismissDialogListener and DialogChoiceListener.
 * onRequestPermissionsResult starts the scanner for request code 100 when access is granted; if
 * not, it shows a toast and closes the screen. onPause, onResume and onDestroy pause and resume
 * the view in step with the activity.
 */
package com.fennofen.xiangchangshui.yanzheng;

import callbacks.DialogChoiceListener;

import R.DismissDialogListener;

import scan.ScanResultCallback;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.fennofen.xiangchangshui.R;
import com.fennofen.xiangchangshui.xianbasepage;

public class xianchangsaopage extends xianbasepage {

  public CompoundBarcodeView barcodeView;
  public int state; // 状态变量
  public static final int IDLE = 0; // 空闲状态

  @SuppressLint("NonConstantResourceId")
  @Override
  public void onClick(View view) {
    int id = view.getId();

    if (id == R.id.fanhuianniu) { // 响应返回按钮点击事件
      finish();
    }

  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_xianchangsao);

    // 为返回按钮添加点击事件监听器
    ImageButton fanhuianniu = findViewById(R.id.fanhuianniu);
    fanhuianniu.setOnClickListener(this);

    // 初始化条形码扫描控件
    barcodeView = findViewById(R.id.barcode_scan_view);
    state = IDLE; // 初始状态为空闲状态

    // 检查是否已经获得摄像头权限
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        != PackageManager.PERMISSION_GRANTED) {

      // 弹出对话框提醒用户授予权限
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle("权限请求");
      builder.setMessage("本应用需要手机摄像头权限，用来扫描识别二维码。");
      builder.setNegativeButton(
          "取消",
          new DismissDialogListener(
              4)); // 拒绝打开摄像头
      builder.setPositiveButton(
          "同意",
          new DialogChoiceListener(
              6, this)); // 同意打开摄像头

      // The scanner is not started on this path; here it starts only when a later result with code
      // 100 reaches onRequestPermissionsResult.
      AlertDialog dialog = builder.create();
      dialog.show();
    } else {
      // 已经获得摄像头权限，可以直接进行扫描操作
      startScanner();
    }

  }

  /**
   * decodeContinuous keeps delivering every decoded code to the callback instead of stopping after
   * the first, and resume opens the camera preview.
   */
  public final void startScanner() {
    // 设置连续扫码回调
    barcodeView.decodeContinuous(new ScanResultCallback(this));
    // 开始扫描
    barcodeView.resume();
  }

  @Override
  public final void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only request code 100 is handled. An empty grantResults, which Android delivers when the
    // request is cancelled, counts as a denial.
    if (requestCode == 100) {
      // 如果权限请求代码匹配
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        // 权限已授予，可以启动相机
        startScanner();
      } else {
        // 权限未授予，提醒用户并关闭页面
        Toast.makeText(this, "需要摄像头权限才能扫描二维码", Toast.LENGTH_SHORT).show();
        finish();
      }
    }
  }

  /**
   * Pausing the view releases the camera while this screen is not in the foreground.
   */
  @Override
  public final void onPause() {
    super.onPause();
    // 在这里停止扫描
    if (barcodeView != null) {
      barcodeView.pause();
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    // 在这里重新开始扫描
    if (barcodeView != null) {
      barcodeView.resume();
    }
  }

  /**
   * Pausing the view again here makes sure the camera is released when the activity is destroyed.
   */
  @Override
  public final void onDestroy() {
    super.onDestroy();
    // 在这里释放相机资源
    if (barcodeView != null) {
      barcodeView.pause();
    }
  }
}

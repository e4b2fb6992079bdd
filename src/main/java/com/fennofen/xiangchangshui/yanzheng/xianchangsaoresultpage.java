/*
 * Shows the result of checking a scanned code passed in the "erwei" intent extra. The text is
 * split at its first two '=' signs into a hash, a time and a location; fewer than three parts
 * shows an error message and icon and stops. Otherwise the SHA-256 of a fixed prefix plus the time
 * is hex-encoded and cut to 10 characters. That string is compared with the given hash to pick the
 * matching or error icon. Time and location are shown either way.
 */
package com.fennofen.xiangchangshui.yanzheng;

import util.DisplayToastUtil;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennofen.xiangchangshui.R;
import com.fennofen.xiangchangshui.xianbasepage;

import java.security.MessageDigest;

public class xianchangsaoresultpage extends xianbasepage {

  public ImageView resultIcon;
  public TextView timeText;
  public TextView locationText;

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

    setContentView(R.layout.activity_xianchangsaoresult);

    adContainer = findViewById(R.id.yinghuokaipingsplash_container);

    timeText = findViewById(R.id.shijiantexts);
    locationText = findViewById(R.id.didiantexts);
    resultIcon = findViewById(R.id.jieguotuplian);

    // 为返回按钮添加点击事件监听器
    ImageButton fanhuianniu = findViewById(R.id.fanhuianniu);
    fanhuianniu.setOnClickListener(this);

    Intent intent = getIntent();
    String data = intent.getStringExtra("erwei");
    // The limit 3 keeps any further '=' in the last part, so "abc=12:00=Room=B" gives
    // ["abc","12:00","Room=B"]; a missing extra becomes three empty strings, which pass the length
    // check but never match a 10-character hash.
    String[] parts = data == null ? new String[] {"", "", ""} : data.split("=", 3);

    if (parts.length < 3) {

      DisplayToastUtil.showToast(this, "您扫描的二维码与本APP无关!", 3);
      timeText.setText("您扫描的二维码与本APP无关!");
      locationText.setText("");
      resultIcon.setImageResource(R.drawable.cuowusaomiao);
      return;
    }

    String hashToCheck = parts[0];
    String jiushijiange = parts[1];
    String shishidizhi = parts[2];
    String originalString = "PLACEHOLDER_SALT:" + jiushijiange;
    String hashed = null;

    try {
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      byte[] hashBytes = digest.digest(originalString.getBytes("UTF-8"));

      StringBuilder hexString = new StringBuilder();
      for (byte b : hashBytes) {
        // Masking with 0xff turns a negative byte into 0 to 255, so -1 prints as "ff", and values
        // below 16 get a leading '0', so every byte adds exactly two characters.
        String hex = Integer.toHexString(0xff & b);
        if (hex.length() == 1) hexString.append('0');
        hexString.append(hex);
      }

      // Keeping 10 hex characters means the first 5 digest bytes; the comparison is
      // case-sensitive, so parts[0] must be those characters in lowercase.
      hashed = hexString.substring(0, 10);
    } catch (Exception e) {
      e.printStackTrace();
    }

    if (hashed.equals(hashToCheck)) {
      resultIcon.setImageResource(R.drawable.zhengquesaomiao);
    } else {
      resultIcon.setImageResource(R.drawable.cuowusaomiao);
    }

    // Time and location are displayed whether or not the hash matched.
    timeText.setText("时间:" + jiushijiange);
    locationText.setText("地点:" + shishidizhi);
  }
}

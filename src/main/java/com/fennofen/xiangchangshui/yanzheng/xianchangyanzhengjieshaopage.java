/*
 * Shows a screen whose scan button opens xianchangsaopage and whose back button closes it.
 * onCreate wires both buttons to this activity's onClick and assigns the inherited adContainer,
 * then starts loading a full-screen ad.
 */
package com.fennofen.xiangchangshui.yanzheng;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.fennofen.xiangchangshui.R;
import com.fennofen.xiangchangshui.xianbasepage;

public class xianchangyanzhengjieshaopage extends xianbasepage {

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.fanhuianniu) { // 响应返回按钮点击事件
            finish();
        }
        // 点击扫描二维码
        else if (id == R.id.qrsm) {
            // The scanner opens on top of this screen, which is not finished, so closing the
            // scanner returns here.
            Intent myjumpintent = new Intent(this, xianchangsaopage.class);
            startActivity(myjumpintent);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_xianchangyanzhjieshao);

        adContainer = findViewById(R.id.yinghuokaipingsplash_container);

        // 为返回按钮添加点击事件监听器
        ImageButton fanhuianniu = findViewById(R.id.fanhuianniu);
        fanhuianniu.setOnClickListener(this);

        // 为扫描按钮添加点击事件监听器
        Button qrsm = findViewById(R.id.qrsm);
        qrsm.setOnClickListener(this);

        // The ad load is started only after the layout, adContainer and both listeners are in
        // place.
        loadFullScreenAd();
    }
}

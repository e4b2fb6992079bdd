/*
 * Runs a menu screen that routes taps to other screens. onCreate inflates the layout and registers
 * this activity as click listener on two buttons and four rows. It then stores the ad container
 * and starts a full-screen ad load. onClick maps each view id to an action. The four rows open
 * xianaboutpage, xianfanpage, wode_xieyiactivity and xianyinsipage. shouyeanniu starts
 * MainActivity, and fanhuianniu_2 closes this screen.
 */
package com.fennofen.xiangchangshui.xianmine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.britedex.myutil.common.wode_xieyiactivity;
import com.fennofen.xiangchangshui.MainActivity;
import com.fennofen.xiangchangshui.R;
import com.fennofen.xiangchangshui.xianbasepage;

public class xianminewopage extends xianbasepage {
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        int id = view.getId();

        // 点击关于
        if (id == R.id.guanyubuju) {
            // Each row starts a new activity on top of this one without finishing it, so going
            // back from there returns here.
            Intent myjumpintent = new Intent(this, xianaboutpage.class);
            startActivity(myjumpintent);

        }
        // 点击意见反馈
        else if (id == R.id.yijianfankuibuju) {
            Intent myjumpintent = new Intent(this, xianfanpage.class);
            startActivity(myjumpintent);

        }
        // 点击用户协议
        else if (id == R.id.yongyouxieyibuju) {
            Intent myjumpintent = new Intent(this, wode_xieyiactivity.class);
            startActivity(myjumpintent);

        }
        // 点击隐私协议
        else if (id == R.id.yinsixieyibuju) {
            Intent myjumpintent = new Intent(this, xianyinsipage.class);
            startActivity(myjumpintent);

        }

        // 点击返回
        else if (id == R.id.shouyeanniu) { // 响应返回按钮点击事件
            // This starts a MainActivity without finishing this page or clearing the stack,
            // whereas fanhuianniu_2 below simply finishes.
            Intent myjumpintent = new Intent(this, MainActivity.class);
            startActivity(myjumpintent);

        }
        // 点击返回（第二个返回按钮）
        else if (id == R.id.fanhuianniu_2) {
            finish();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_xianminewo);

        // 为返回按钮添加点击事件监听器
        ImageButton fanhuianniu = findViewById(R.id.shouyeanniu);
        fanhuianniu.setOnClickListener(this);

        // 为按钮添加点击事件监听器
        ImageButton fanhuianniu_2 = findViewById(R.id.fanhuianniu_2);
        fanhuianniu_2.setOnClickListener(this);

        // adContainer is an inherited field, assigned here so it holds the container view before
        // loadFullScreenAd is called at the end of onCreate.
        adContainer = findViewById(R.id.yinghuokaipingsplash_container);

        // 为关于按钮添加点击事件监听器
        LinearLayout guanyubuju = findViewById(R.id.guanyubuju);
        guanyubuju.setOnClickListener(this);

        // 为隐私协议按钮添加点击事件监听器
        LinearLayout yinsixieyibuju = findViewById(R.id.yinsixieyibuju);
        yinsixieyibuju.setOnClickListener(this);

        // 为用户协议按钮添加点击事件监听器
        LinearLayout yongyouxieyibuju = findViewById(R.id.yongyouxieyibuju);
        yongyouxieyibuju.setOnClickListener(this);

        // 为意见反馈按钮添加点击事件监听器
        LinearLayout yijianfankuibuju = findViewById(R.id.yijianfankuibuju);
        yijianfankuibuju.setOnClickListener(this);

        // The ad load runs last, after every listener is registered.
        loadFullScreenAd();

    }
}

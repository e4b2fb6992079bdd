package com.fennofen.xiangchangshui.chanshan;

import app.ads.AdConfigHolder;
import app.ads.SplashInitCallback;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.fennofen.xiangchangshui.R;
import com.fennofen.xiangchangshui.xianbasepage;

/**
 * Splash ad page. It initializes the ad SDK at most once per process and moves on to xianlogopage
 * once it has been stopped.
 */
public class xiankaipage extends xianbasepage {
    public static xiankaipage instance;
    public TTAdNative adNative;
    public FrameLayout adContainer2;
    public boolean wasStopped = false; // 用于标记 Activity 是否被停止过

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the static field refers to this page for the rest of
        // its setup.
        instance = this; // 保存 Activity 实例
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapingkai);
        adContainer2 = findViewById(R.id.splash_container);

        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION; // 沉浸式模式
        decorView.setSystemUiVisibility(uiOptions);

        // 初始化广告
        if (AdConfigHolder.instance == null) {
            AdConfigHolder.instance = new AdConfigHolder();
        }
        // The flag is set only after init and start, so later pages skip a second SDK
        // initialization and load the splash at once.
        if (!AdConfigHolder.initialized) {
            TTAdSdk.init(this, AdConfigHolder.buildConfig());
            Log.d("log TTAdManagerHolder", "TTAdSdk: doInit" + TTAdSdk.isSdkReady());
            TTAdSdk.start(new SplashInitCallback());
            AdConfigHolder.initialized = true;
        } else {
            new SplashInitCallback().success();
        }
    }


        /**
         * Starts the logo page first, then empties the splash container and finishes, so this page
         * does not stay in the back stack.
         */
        public final void goToLogoPage() { // Helper method to navigate to the logo page
        Intent intent = new Intent(xiankaipage.this, xianlogopage.class);
        startActivity(intent);
        adContainer2.removeAllViews(); // Clear the ad container before finishing
        finish();
    }

    @Override
    public final void onResume() {
        // A page that was stopped (e.g. the user left while the ad showed) goes straight on
        // instead of showing the splash again.
        if (wasStopped) { // Check if wasStopped is true
            // Directly go to xianlogopage if Activity was stopped
            goToLogoPage();
        }
        super.onResume();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Set after super.onStop so that the next onResume knows the page has been left once.
        wasStopped = true; // Set flag indicating Activity was stopped
    }

}

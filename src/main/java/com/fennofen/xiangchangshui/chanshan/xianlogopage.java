/*
 * Shows the logo screen. It starts UMeng analytics with automatic page collection, sets a
 * background and logo image on the inherited layout, then posts a LogoDelayTask to run after 4000
 * ms on the main thread's handler.
 */
package com.fennofen.xiangchangshui.chanshan;

import tasks.LogoDelayTask;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.britedex.myutil.chuanshanjia.applogopage;
import com.fennofen.xiangchangshui.R;

public class xianlogopage extends applogopage {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); // Call super.onCreate

        // Initialize UMeng SDK
        UMConfigure.init(getApplicationContext(), "YOUR_UMENG_APPKEY", Build.MANUFACTURER, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);


        // Set the page background and the logo image
        RelativeLayout relativeLayout = findViewById(R.id.relativeLayout);
        relativeLayout.setBackgroundResource(R.drawable.zzzzzzz8);
        // logoImage and the relativeLayout view come from the parent activity's layout, so both
        // steps rely on super.onCreate having run first.
        logoImage.setImageResource(R.drawable.logo123);

        // Run the delayed task after 4 seconds
        new Handler().postDelayed(new LogoDelayTask(4,this), 4000);

    }
}

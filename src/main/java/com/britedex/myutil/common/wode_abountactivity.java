/*
 * About screen on top of the base activity. onCreate inflates the about layout, binds the back
 * button, container and two text fields, and registers this activity as the back button's
 * listener. Taps on that button therefore arrive in onClick, which closes the screen.
 */
package com.britedex.myutil.common;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennofen.xiangchangshui.R;

public class wode_abountactivity extends yinghuobaseactivity implements View.OnClickListener {
    public ImageButton backButton;
    // 声明用于展示关于信息的 LinearLayout
    public LinearLayout containerLayout;
    public TextView titleText;
    public TextView contentText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wode_abountactivity);
        // 关联返回按钮控件，并设置点击监听器
        backButton = findViewById(R.id.fanhuibut);
        backButton.setOnClickListener(this);
        // 关联展示关于信息的 LinearLayout
        containerLayout = findViewById(R.id.aboutbody);
        titleText =  findViewById(R.id.titletext);
        contentText = findViewById(R.id.contentText);
        TextView textView = findViewById(R.id.aboutfoot);
    }
    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so any other id falls through and
        // nothing happens.
        if (v.getId() == R.id.fanhuibut) {
            // 点击返回按钮，退出当前 Activity，返回上一层
            finish();
        }
    }
}

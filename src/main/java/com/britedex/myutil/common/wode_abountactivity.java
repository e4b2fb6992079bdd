package com.britedex.myutil.common;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * About page. Only the back button reacts to clicks, and it closes the page.
 */
public class wode_abountactivity extends yinghuobaseactivity implements View.OnClickListener {
    public ImageButton backButton;
    // 声明用于展示关于信息的 LinearLayout
    public LinearLayout containerLayout;
    public TextView titleText;
    public TextView contentText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427359);
        // 关联返回按钮控件，并设置点击监听器
        backButton = findViewById(2131230917);
        // This activity is the listener, so onClick must compare against the same id that is bound
        // here.
        backButton.setOnClickListener(this);
        // 关联展示关于信息的 LinearLayout
        containerLayout = findViewById(2131230734);
        titleText =  findViewById(2131231241);
        contentText = findViewById(2131230855);
        TextView textView = findViewById(2131230802);
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == 2131230917) {
            // 点击返回按钮，退出当前 Activity，返回上一层
            finish();
        }
    }
}

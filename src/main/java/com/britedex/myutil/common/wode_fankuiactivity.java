/*
 * Feedback screen. The user types into an edit field; the submit button shows a confirmation toast
 * and empties the field, and the back button closes the activity. After inflation, setupUI walks
 * the layout tree so each view that is not an EditText gets the shared touch listener.
 */
package com.britedex.myutil.common;

import util.DisplayToastUtil;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.fennofen.xiangchangshui.R;

public class wode_fankuiactivity extends yinghuobaseactivity implements View.OnClickListener {
    // 声明反馈输入框
    public EditText feedbackEdit;
    // 声明返回按钮
    public ImageButton backButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wode_fankuiactivity);
        // 关联反馈输入框控件
        feedbackEdit = findViewById(R.id.fankuiedit);
        // 关联返回按钮控件，并设置点击监听器
        backButton = findViewById(R.id.backbut);
        backButton.setOnClickListener(this);
        // 关联提交按钮控件，并设置点击监听器
        Button submitButton = findViewById(R.id.tijiaobut);
        submitButton.setOnClickListener(this);
        // android.R.id.content is the frame that holds the inflated layout, and its first child is
        // that layout's root. Starting the walk there reaches every view of this screen.
        setupUI(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backbut) {
            // 点击返回按钮，退出当前 Activity，返回上一层
            finish();
        } else if (v.getId() == R.id.tijiaobut) {
            // 点击提交按钮，显示反馈成功提示，并清空输入框内容
            DisplayToastUtil.showToast(this, "您的反馈已经发送！", 3);
            feedbackEdit.setText("");
        }
    }
}

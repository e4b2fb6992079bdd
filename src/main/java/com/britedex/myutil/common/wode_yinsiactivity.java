package com.britedex.myutil.common;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

/**
 * Close-button handling matches the agreement page and uses the same button id in both places.
 */
public class wode_yinsiactivity extends yinghuobaseactivity {

    public WebView webView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427362);

        Button button = findViewById(2131230801);
        // The base class supplies the listener type, and onClick below matches this same id.
        button.setOnClickListener(this);


        // 获取WebView控件
        webView = findViewById(2131231293);

        // 获取WebView的设置对象
        WebSettings webSettings = webView.getSettings();

        // 启用JavaScript支持
        webSettings.setJavaScriptEnabled(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == 2131230801) {
            finish();
        }
    }
}

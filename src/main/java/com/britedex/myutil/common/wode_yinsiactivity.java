/*
 * Privacy screen. onCreate binds a close button that finishes the activity, and a WebView that is
 * kept in a public field with JavaScript switched on in its settings.
 */
package com.britedex.myutil.common;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.fennofen.xiangchangshui.R;

public class wode_yinsiactivity extends yinghuobaseactivity {

    public WebView webView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wode_yinsiactivity);

        Button button = findViewById(R.id.closebut);
        // This uses the same listener pattern as the agreement screen: the base class's
        // OnClickListener lets this be passed, and onClick checks the close id.
        button.setOnClickListener(this);


        // 获取WebView控件
        webView = findViewById(R.id.webview);

        // 获取WebView的设置对象
        WebSettings webSettings = webView.getSettings();

        // 启用JavaScript支持
        webSettings.setJavaScriptEnabled(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.closebut) {
            finish();
        }
    }
}

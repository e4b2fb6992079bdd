/*
 * Shows an HTML page bundled in the app's assets in the inherited webView once the parent's
 * onCreate has run.
 */
package com.fennofen.xiangchangshui.xianmine;

import android.os.Bundle;

import com.britedex.myutil.common.wode_yinsiactivity;

public class xianyinsipage extends wode_yinsiactivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView.loadUrl("file:///android_asset/xianyinsi.html");
    }
}

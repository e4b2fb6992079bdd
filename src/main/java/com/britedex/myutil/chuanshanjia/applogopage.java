/*
 * Shows the logo layout on top of the base activity's full-screen, title-less window, then binds
 * the logo image into the public logoImage field so other code can reach it.
 */
package com.britedex.myutil.chuanshanjia;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.britedex.myutil.common.yinghuobaseactivity;
import com.fennofen.xiangchangshui.R;

public class applogopage extends yinghuobaseactivity {
    public ImageView logoImage;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applogopage);

        logoImage = findViewById(R.id.logoimage);

        TextView processTextView = findViewById(R.id.logotext);
    }
}

/*
 * Adjusts an inherited screen after its parent's onCreate has run, relying on that call to have
 * set up the layout and the inherited view fields. The root layout gets an image background. The
 * back button is resized to 50 by 23 dp and given its own image, and the container gets another
 * drawable. The title and body texts receive this page's strings, both in the same color resource.
 */
package com.fennofen.xiangchangshui.xianmine;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.britedex.myutil.common.wode_abountactivity;
import com.britedex.myutil.common.yinghuobaseactivity;
import com.fennofen.xiangchangshui.R;

public class xianaboutpage extends wode_abountactivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout rootLayout = findViewById(R.id.wode_yinsi_parent);
        rootLayout.setBackgroundResource(R.drawable.yuangbeijingimg);

        // 自定义返回按钮宽高
        int buttonWidth = yinghuobaseactivity.dpToPx(50,this); // 按钮宽度，单位 dp
        int buttonHeight = yinghuobaseactivity.dpToPx(23, this); // 按钮高度，单位 dp
        // The existing params object is edited and then set again; setLayoutParams is what makes
        // the view lay itself out at the new size.
        android.view.ViewGroup.LayoutParams layoutParams = backButton.getLayoutParams();
        layoutParams.width = buttonWidth;
        layoutParams.height = buttonHeight;
        backButton.setLayoutParams(layoutParams);

        // 设置返回按钮背景
        backButton.setBackgroundResource(R.drawable.fanhuianniu);

        // 设置布局背景
        containerLayout.setBackgroundResource(R.drawable.baisebeijing);

        // Texts and colors are set after the parent has built the views, so they replace whatever
        // the parent placed there.
        titleText.setText(getString(R.string.yinghuotitleaboutpage));

        contentText.setText(getString(R.string.yinghuocontentaboutpage));

        titleText.setTextColor(ContextCompat.getColor(this, R.color.tuichuhongwhiteview));
        contentText.setTextColor(ContextCompat.getColor(this, R.color.tuichuhongwhiteview));

    }
}

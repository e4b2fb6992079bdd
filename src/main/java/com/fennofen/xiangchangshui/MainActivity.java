/*
 * Home screen. onCreate binds the shoot and verify buttons and two navigation buttons to onClick,
 * which starts the matching activity. It also wires four tab labels and four underline views,
 * shows the first tab, then requests a full-screen ad. Tab state lives in the parallel arrays
 * tabTexts, tabLines and tipTexts, all indexed 0 to 3; selectTab recolors the underlines and swaps
 * the tip text.
 */
package com.fennofen.xiangchangshui;

import app.photodir.PhotoThumbClickListener;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fennofen.xiangchangshui.paizhao.xianchangshuimobanpage;
import com.fennofen.xiangchangshui.xianmine.xianminewopage;
import com.fennofen.xiangchangshui.yanzheng.xianchangyanzhengjieshaopage;

public class MainActivity extends xianbasepage {
    public TextView tipTextView;
    public TextView[] tabTexts;
    public View[] tabLines;
    public static final int defaultTab = 0;
    /**
     * There is one tip per tab, in tab order. Its length has to match tabTexts and tabLines,
     * because selectTab indexes all three with the same value.
     */
    public final String[] tipTexts = {
            "一、时间地点不可更改，不可自我编辑，都是实时获取真实有效。\n二、选择加真实水印标志，即可用本APP验证时间地点的真实性。",
            "为了现场水印照片的真实有效，请同意本APP获取访问手机位置的权限，让本APP自动获取真实地址，生成真实的现场时间地点水印照片。",
            "一、每一张现场水印照片右下角都有一个二维码图片。\n二、用本机首页的验证照片功能，即可扫描出照片二维码验证结果，并根据扫描出的时间地点与照片上的时间地点对比，一致，则为真实，不一致，则为假。\n三、切记：二维码验证为真 且 扫描的时间地点与照片显示的时间地点相同。",
            "现场标志是由现场的时间地点加密而成的二维码数据，只能通过本APP的验证照片功能来验证真伪"
    };

    /**
     * The suppression applies to onClick, which compares ids in an if-else chain rather than a
     * switch on resource ids.
     */
    @SuppressLint("NonConstantResourceId")

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.xianpaibut) {
            Intent intent = new Intent(MainActivity.this, xianchangshuimobanpage.class);
            startActivity(intent);
        } else if (viewId == R.id.yanzhengbut) {
            Intent intent = new Intent(MainActivity.this, xianchangyanzhengjieshaopage.class);
            startActivity(intent);
        } else if (viewId == R.id.navfirbut) {
            // 第一个导航按钮不做处理
        } else if (viewId == R.id.navthirdbut) {
            Intent intent = new Intent(MainActivity.this, xianminewopage.class);
            startActivity(intent);
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.xianpaibut).setOnClickListener(this);
        findViewById(R.id.yanzhengbut).setOnClickListener(this);
        findViewById(R.id.navfirbut).setOnClickListener(this);
        findViewById(R.id.navthirdbut).setOnClickListener(this);

        // adContainer is assigned before loadFullScreenAd runs at the end of onCreate.
        adContainer = findViewById(R.id.framebanner);
        tabTexts = new TextView[]{
                findViewById(R.id.tab1),
                findViewById(R.id.tab2),
                findViewById(R.id.tab3),
                findViewById(R.id.tab4)
        };

        tabLines = new View[]{
                findViewById(R.id.line1),
                findViewById(R.id.line2),
                findViewById(R.id.line3),
                findViewById(R.id.line4)
        };

        tipTextView = findViewById(R.id.contentText);

        for (int i = 0; i < tabTexts.length; i++) {
            // Each tab gets its own listener carrying its index i and a zero.
            tabTexts[i].setOnClickListener(new PhotoThumbClickListener(this, i, 0));
        }

        selectTab(defaultTab);
        loadFullScreenAd();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }
    /**
     * index has to be 0 to 3; any other value throws ArrayIndexOutOfBoundsException at tipTexts.
     * For index 2, line3 takes the lan color, the other three turn light gray, and the third tip
     * is shown.
     */
    public final void selectTab(int index) {
        int selectedColor = ContextCompat.getColor(this, R.color.lan); // 获取主色调

        for (int i = 0; i < tabTexts.length; i++) {
            // 控制线的颜色
            int lineColor = (i == index) ? selectedColor : Color.LTGRAY;

            tabLines[i].setBackgroundColor(lineColor);
        }

        tipTextView.setText(tipTexts[index]);
    }
}

/*
 * Presents a menu of ten photo templates and loads ads on the same screen. Each template button
 * opens one of the two photo-directory pages with preset labels and its own storage directory
 * name. Six buttons open xianchangphotodirpage with two labels, and four open
 * xianchangphotodirmorepage, which also reads a third label. onCreate wires the back button and
 * all ten template buttons to onClick and starts the base class's full-screen ad. It then points
 * the shared ExpressAdManager at this activity's third ad container and requests an express ad.
 */
package com.fennofen.xiangchangshui.paizhao;

import app.ads.ExpressAdManager;

import R.CallbackAdapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.fennofen.xiangchangshui.R;
import com.fennofen.xiangchangshui.xianbasepage;

public class xianchangshuimobanpage extends xianbasepage {

    /**
     * Bound to the ad_container_3 view and given to ExpressAdManager as the place for the express
     * ad; it is separate from the inherited adContainer.
     */
    public FrameLayout adContainer3;

    /**
     * The if/else chain compares view IDs at run time, which works whether or not resource IDs are
     * constants; the annotation silences that lint check.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.contect1) {
            Intent intent = new Intent(this, xianchangphotodirpage.class);
            intent.putExtra("firname", "项目名称");
            intent.putExtra("secname", "当前进度");
            // The dirname extra picks the private directory the photo page reads through getDir,
            // so each template keeps its photos apart; two buttons sharing a name would show the
            // same photos.
            intent.putExtra("dirname", "xiangchanggongcheng");
            startActivity(intent);
        } else if (id == R.id.contect2) {
            Intent intent = new Intent(this, xianchangphotodirpage.class);
            intent.putExtra("firname", "车牌号");
            intent.putExtra("secname", "事由");
            intent.putExtra("dirname", "xianmobancheliang");
            startActivity(intent);
        } else if (id == R.id.contect3) {
            // Like contect5, contect6 and contect7, this template has a third label, so it goes to
            // the page that reads the thirdname extra.
            Intent intent = new Intent(this, xianchangphotodirmorepage.class);
            intent.putExtra("firname", "公司部门");
            intent.putExtra("secname", "姓名");

            intent.putExtra("thirdname", "工作内容");
            intent.putExtra("dirname", "xianmobandaka");
            startActivity(intent);
        } else if (id == R.id.contect4) {
            Intent intent = new Intent(this, xianchangphotodirpage.class);
            intent.putExtra("firname", "当前心情");
            intent.putExtra("secname", "景点印象");
            intent.putExtra("dirname", "xianmobanluyou");
            startActivity(intent);
        } else if (id == R.id.contect5) {
            Intent intent = new Intent(this, xianchangphotodirmorepage.class);
            intent.putExtra("firname", "会议内容");
            intent.putExtra("secname", "记录人");
            intent.putExtra("thirdname", "参会人");
            intent.putExtra("dirname", "xianmobanhuiyi");
            startActivity(intent);
        } else if (id == R.id.contect6) {
            Intent intent = new Intent(this, xianchangphotodirmorepage.class);
            intent.putExtra("firname", "故障描述");
            intent.putExtra("secname", "责任人");
            intent.putExtra("thirdname", "检查人");
            intent.putExtra("dirname", "xianmobanguzhang");
            startActivity(intent);
        } else if (id == R.id.contect7) {
            Intent intent = new Intent(this, xianchangphotodirmorepage.class);
            intent.putExtra("firname", "检查内容");
            intent.putExtra("secname", "检查人");
            intent.putExtra("thirdname", "责任人");
            intent.putExtra("dirname", "xianmobanwuye");
            startActivity(intent);
        } else if (id == R.id.contect8) {
            Intent intent = new Intent(this, xianchangphotodirpage.class);
            intent.putExtra("firname", "装修进度");
            intent.putExtra("secname", "责任人");
            intent.putExtra("dirname", "xianmobanzhuangxiu");
            startActivity(intent);
        } else if (id == R.id.contect9) {
            Intent intent = new Intent(this, xianchangphotodirpage.class);
            intent.putExtra("firname", "工作内容");
            intent.putExtra("secname", "责任人");
            intent.putExtra("dirname", "xianmobanjiazheng");
            startActivity(intent);
        } else if (id == R.id.contect10) {
            Intent intent = new Intent(this, xianchangphotodirpage.class);
            intent.putExtra("firname", "货物");
            intent.putExtra("secname", "车辆");
            intent.putExtra("dirname", "xianmobanwuliu");
            startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pageshuixianchangshuimoban);
        ImageButton backImageButton = findViewById(R.id.back);

        backImageButton.setOnClickListener(this);
        // adContainer is an inherited field, filled here from this page's layout.
        adContainer = findViewById(R.id.ad_container);

        ImageButton contect1 = findViewById(R.id.contect1);
        contect1.setOnClickListener(this);
        ImageButton contect2 = findViewById(R.id.contect2);
        contect2.setOnClickListener(this);
        ImageButton contect3 = findViewById(R.id.contect3);
        contect3.setOnClickListener(this);
        ImageButton contect4 = findViewById(R.id.contect4);
        contect4.setOnClickListener(this);
        ImageButton contect5 = findViewById(R.id.contect5);
        contect5.setOnClickListener(this);
        ImageButton contect6 = findViewById(R.id.contect6);
        contect6.setOnClickListener(this);
        ImageButton contect7 = findViewById(R.id.contect7);
        contect7.setOnClickListener(this);
        ImageButton contect8 = findViewById(R.id.contect8);
        contect8.setOnClickListener(this);
        ImageButton contect9 = findViewById(R.id.contect9);
        contect9.setOnClickListener(this);
        ImageButton contect10 = findViewById(R.id.contect10);
        contect10.setOnClickListener(this);

        adContainer3 = findViewById(R.id.ad_container_3);

        loadFullScreenAd();

        //广告id
        String[] adCodeIds = {"YOUR_AD_CODE_ID"};
        // 初始化广告（单例）
        if (ExpressAdManager.instance == null) {
            // A manager is built only while the static instance is null; loaded is set false for
            // that new object alone, so a reused manager keeps its current loaded value.
            ExpressAdManager manager = new ExpressAdManager();
            manager.loaded = false;
            ExpressAdManager.instance = manager;
        }
        ExpressAdManager adManager = ExpressAdManager.instance;
        // Two separate adapters with identical arguments, 0 and this activity, go into the
        // manager's two holder fields.
        CallbackAdapter loadCallback = new CallbackAdapter(0, this);
        CallbackAdapter closeCallback = new CallbackAdapter(0, this);
        // Because the manager is shared, each onCreate overwrites its context, container and
        // holders, so it follows the most recently created menu page; createAdNative must come
        // after this line because it reads adManager.context.
        adManager.context = this;
        adManager.container = adContainer3;
        adManager.primaryHolder = loadCallback;
        adManager.secondaryHolder = closeCallback;
        adManager.adNative = TTAdSdk.getAdManager().createAdNative(adManager.context);
        // adCodeIds[0] is passed on its own along with 0 and the whole array; with a single entry
        // both name the same id.
        adManager.loadExpressAd(adCodeIds[0], 0, adCodeIds);
    }
}

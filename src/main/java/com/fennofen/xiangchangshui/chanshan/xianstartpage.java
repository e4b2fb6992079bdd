/*
 * Runs the app's first screen. On a first launch it shows a non-cancelable consent dialog with
 * clickable user-agreement and privacy-policy links; otherwise it schedules a StartPageDelayTask
 * after 2000 ms. checkAdAndNavigate chooses between the splash-ad page and the logo page using a
 * per-day count and a minimum interval kept in AppPrefs, plus the "guan" flag. When the splash
 * page is skipped, it initializes the ad SDK itself, sharing the static AdConfigHolder.initialized
 * flag with the splash page so the SDK is set up only once per process. The back key is swallowed
 * on this screen.
 */
package com.fennofen.xiangchangshui.chanshan;

import callbacks.StartPageDelayTask;
import callbacks.DialogChoiceListener;

import storage.AppPrefs;

import app.ads.AdConfigHolder;
import app.ads.AdSdkInitLogger;
import app.ads.ConsentDialogListener;
import app.ads.PolicyClickableSpan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.fennofen.xiangchangshui.R;
import com.fennofen.xiangchangshui.xianbasepage;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class xianstartpage extends xianbasepage {
    /**
     * Passed to the first PolicyClickableSpan, while the second span gets 1, so the two links
     * differ only in this argument.
     */
    public static final int DEFAULT_STATE = 0;

    /**
     * 触发广告请求
     */
    public final void checkAdAndNavigate() {
        AppPrefs appPrefs = AppPrefs.get(this);
        String serverDay = appPrefs.prefs.getString(splashAdDayKey, "2024-10-26"); // 上次广告展示的日期，默认值为"2024-10-26"
        int adCount = appPrefs.prefs.getInt(splashAdCountKey, 0); // 今日已展示的广告次数
        String lastDisplayTime = appPrefs.prefs.getString(splashAdTimeKey, "2024-10-26 00:00:00"); // 上次展示的时间
        // currentDay uses yyyy-MM-dd, the same form that is stored under splashAdDayKey, so the
        // plain string compare below is enough to detect a change of day.
        String currentDay = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")); // 当前日期
        String currentTime = currentTimeString(); // 当前时间

        boolean showAd = true; // 广告标志

        // 判断是否是新的一天
        if (serverDay.equals(currentDay)) { // 如果是同一天，检查广告次数
            // isTimeExceeded gets the interval plus the stored and current time strings; a false
            // result blocks the splash even when the daily count still has room.
            boolean intervalPassed = isTimeExceeded(splashAdIntervalSeconds, lastDisplayTime, currentTime);
            // The day's first page is counted as 1 and counts up to splashAdLimit pass, so the day
            // allows splashAdLimit + 1 splash pages, each at least splashAdIntervalSeconds after
            // the previous one.
            if (adCount > splashAdLimit || !intervalPassed) { // 如果超过最大次数
                showAd = false; // 不显示广告
            } else {
                // Worked example with splashAdLimit 2: stored counts 1 and 2 pass and become 2 and
                // 3; at 3 the test adCount > 2 blocks further splashes until the date changes.
                adCount++; // 增加展示次数
                appPrefs.putInt(adCount, splashAdCountKey); // 保存广告次数
                appPrefs.putString(splashAdTimeKey, currentTime); // 更新展示时间为当前时间

            }
        } else {
            // 新的一天，重置广告计数（计入本次展示）并更新展示日期和时间
            adCount = 1;
            // The interval is not checked on this branch, so the first launch of a day goes to the
            // splash page even if the previous splash was shown moments before midnight.
            appPrefs.putInt(adCount, splashAdCountKey); // 保存广告次数
            appPrefs.putString(splashAdDayKey, currentDay);
            appPrefs.putString(splashAdTimeKey, currentTime);
        }

        // A true "guan" value sends the user to the logo page even when the count and interval
        // would allow a splash.
        boolean status = AppPrefs.get(this).prefs.getBoolean("guan", false);
        if (showAd && !status) {
            Intent intent = new Intent(xianstartpage.this, xiankaipage.class);
            startActivity(intent);
        } else {
            if (AdConfigHolder.instance == null) {
                AdConfigHolder.instance = new AdConfigHolder();
            }
            // The splash page normally initializes the SDK, and this branch skips that page, so
            // the SDK is started here with AdSdkInitLogger as the start callback; the shared flag
            // then prevents a second init.
            if (!AdConfigHolder.initialized) {
                TTAdSdk.init(this, AdConfigHolder.buildConfig());
                Log.d("log TTAdManagerHolder", "initwioutkai TTAdSdk:" + TTAdSdk.isSdkReady());
                TTAdSdk.start(new AdSdkInitLogger());
                AdConfigHolder.initialized = true;
            }
            // 如果不需要展示开屏广告，直接进入
            Intent intent = new Intent(this, xianlogopage.class);
            startActivity(intent);
        }
    }
    /**
     * 在Activity生命周期的onCreate方法中调用，用于展示协议弹窗或跳转到应用的主页面。
     *
     * @param savedInstanceState 保存的Activity实例状态，通常用于恢复Activity的状态信息。
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); // 调用父类的onCreate方法

        // First-launch state lives in its own preferences file, separate from AppPrefs; the
        // ConsentDialogListener receives this same instance.
        SharedPreferences sharedPreferences = getSharedPreferences("NB_FIRST_START", MODE_PRIVATE); // 创建用于存储首次启动状态的SharedPreferences实例。
        boolean isFirstStart = sharedPreferences.getBoolean("FIRST_START", true); // 读取首次启动状态，默认为true。

        // 如果是首次启动，显示用户协议和隐私政策的弹窗。
        if (isFirstStart) {
            // 创建AlertDialog.Builder实例。
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            //创建弹窗Title
            TextView tv = new TextView(this);
            tv.setText(Html.fromHtml("<font color='" + "#FFBD49F2" + "'>用户协议和隐私政策</font>"));
            tv.setPadding(0, 30, 0, 15);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(18);
            tv.setTextColor(Color.BLACK);

            //创建弹窗主要内容
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            spannable.append("欢迎您下载使用APP，根据个人信息安全规范的要求，尊重并保护用户的个人隐私安全，请您在使用前仔细阅读");

            //用户协议
            SpannableString clickSpan = new SpannableString("《用户协议》");
            // Each span covers the whole bracketed title, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text
            // appended afterwards from picking up the click or the color.
            clickSpan.setSpan(new PolicyClickableSpan(this, this, DEFAULT_STATE),0,clickSpan.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan linkForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#008b8b"));
            clickSpan.setSpan(linkForegroundColorSpan,0,clickSpan.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.append(clickSpan);
            spannable.append("与");

            //隐私政策
            SpannableString clickSpan1 = new SpannableString("《隐私政策》");
            clickSpan1.setSpan(new PolicyClickableSpan(this, this,1),0,clickSpan1.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan linkForegroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#008b8b"));
            clickSpan1.setSpan(linkForegroundColorSpan1,0,clickSpan1.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.append(clickSpan1);
            spannable.append("条款，同意后开启我们的服务。");

            //创建弹窗的信息TextView
            TextView tv2 = new TextView(this);
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan
            // objects, so the two links would not respond.
            tv2.setMovementMethod(LinkMovementMethod.getInstance());
            tv2.setText(spannable);
            // A white highlight hides the tap highlight against the white dialog background.
            tv2.setHighlightColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            tv2.setPadding(40, 0, 40, 0);
            tv2.setTextSize(16);
            tv2.setLineSpacing(8, 1);
            tv2.setTextColor(Color.parseColor("#5C5C5C"));

            // 創建圓角彈出框
            GradientDrawable dialogBackground = new GradientDrawable();
            dialogBackground.setShape(GradientDrawable.RECTANGLE);
            dialogBackground.setCornerRadius(30); // 圓角半徑
            dialogBackground.setColor(Color.WHITE); // 彈出框背景顏色
            // 設置對話框標題、內容、是否可取消等屬性，並添加確定和不同意按鈕的點擊事件監聽器。
            builder.setCustomTitle(tv)
                    .setView(tv2)
                    .setCancelable(false)
                    .setPositiveButton("同意", new ConsentDialogListener(xianstartpage.this, sharedPreferences)) // 同意按鈕的監聽器。
                    .setNeutralButton("不同意", new DialogChoiceListener(1, xianstartpage.this)); // 不同意按鈕的監聽器。

            Dialog dialog = builder.create();// 創建AlertDialog實例
            // The window exists once create() has run, so the rounded drawable can replace its
            // background before show().
            Window window = dialog.getWindow();//設置圓角就靠這
            // 將圓角背景設置到對話框窗口上
            window.setBackgroundDrawable(dialogBackground);
            dialog.show(); // 顯示對話框。
        } else {
            // 如果不是首次啟動，將首次啟動狀態標記為false，並延時進入應用的主頁面。
            sharedPreferences.edit().putBoolean("FIRST_START", false).apply();
            // The delay task receives this activity and the value 2; what runs after 2000 ms is
            // decided by StartPageDelayTask.
            new Handler().postDelayed(new StartPageDelayTask(2, this), 2000);
        }
    }


    // 處理物理返回鍵
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for every back press keeps the user from leaving this screen with the
        // back key; all other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回 true 表示物理返回键事件已被处理，系统不会再将其传递给父 Activity
            // 过滤返回鍵的點擊
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Base activity for the app's pages. onCreate inflates activity_main and passes its root view to
 * setupUI, onStart may load a banner into adContainer, and loadFullScreenAd may load a full-screen
 * video. Each ad path first checks a per-day count and a minimum interval stored in AppPrefs under
 * keys from the parent class. It then reuses a process-wide manager singleton whose context is
 * pointed at the current activity before loading.
 */
package com.fennofen.xiangchangshui;

import storage.AppPrefs;

import util.DisplayToastUtil;
import app.ads.BannerAdLoadListener;
import app.ads.BannerAdManager;
import app.ads.FullScreenAdLoadListener;
import app.ads.FullScreenAdManager;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.britedex.myutil.common.yinghuobaseactivity;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class xianbasepage extends yinghuobaseactivity {
    public final void loadFullScreenAd() {
        AppPrefs appPrefs = AppPrefs.get(this);
        String lastDay = appPrefs.prefs.getString(this.fullAdDayKey, "2024/11/02");
        int adCount = appPrefs.prefs.getInt(this.fullAdCountKey, 0);
        String lastTime = appPrefs.prefs.getString(this.fullAdTimeKey, "2024-11-02 00:00:00");
        // This day string uses slashes, unlike the banner and splash checks; only fullAdDayKey
        // stores it, so comparisons stay consistent.
        String today = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd"));
        String time = currentTimeString();
        boolean showAd = true;
        if (lastDay.equals(today)) {
            boolean intervalPassed = isTimeExceeded(this.fullAdIntervalSeconds, lastTime, time);
            // On the same day the ad is allowed when the stored count is at most fullAdLimit and
            // the interval has passed, and only the display time is rewritten.
            if (!(adCount > this.fullAdLimit || !intervalPassed)) {
                appPrefs.putString(this.fullAdTimeKey, time);
            } else {
                showAd = false;
            }
        } else {
            // New day: the count is reset and the day and time recorded, with no interval check.
            appPrefs.putInt(0, this.fullAdCountKey);
            appPrefs.putString(this.fullAdDayKey, today);
            appPrefs.putString(this.fullAdTimeKey, time);
        }
        Log.d("log yinghuobaseactivity", "bannerstatus resu: " + showAd);
        // A true "guan" value suppresses the full-screen ad even when the checks above allow it.
        boolean adsOff = AppPrefs.get(this).prefs.getBoolean("guan", false);
        if (showAd && !adsOff) {
            if (FullScreenAdManager.instance == null) {
                FullScreenAdManager fullScreenAdManager = new FullScreenAdManager();
                fullScreenAdManager.loaded = false;
                FullScreenAdManager.instance = fullScreenAdManager;
            }
            FullScreenAdManager manager = FullScreenAdManager.instance;
            // The manager is a static singleton that outlives any one activity, so its context and
            // ad loader are rebound to this activity on every call.
            manager.context = this;
            manager.adNative = TTAdSdk.getAdManager().createAdNative(manager.context);
            AdSlot adSlot = new AdSlot.Builder().setCodeId("YOUR_FULLSCREEN_CODE_ID").setSupportDeepLink(true)
                    .setAdLoadType(TTAdLoadType.PRELOAD).build();
            // The listener gets both the manager and this activity; the ad is requested with the
            // PRELOAD load type under a fixed code id.
            manager.adNative.loadFullScreenVideoAd(adSlot, new FullScreenAdLoadListener(manager, this));
        }
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // setupUI receives the first child of the content frame, which is the root of
        // activity_main; subclasses that call setContentView again replace that root.
        setupUI(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }

    @Override // android.app.Activity
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to a page runs the banner cap check again.
        AppPrefs appPrefs = AppPrefs.get(this);
        String lastDay = appPrefs.prefs.getString(this.bannerAdDayKey, "2024-11-01");
        int adCount = appPrefs.prefs.getInt(this.bannerAdCountKey, 0);
        String lastTime = appPrefs.prefs.getString(this.bannerAdTimeKey, "2024-11-01 00:00:00");
        String today = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        String time = currentTimeString();
        boolean showAd = true;
        if (lastDay.equals(today)) {
            boolean intervalPassed = isTimeExceeded(this.bannerAdIntervalSeconds, lastTime, time);
            // The day's first banner is counted as 1 and counts up to bannerAdLimit pass. With a
            // limit of 3, four banners fit in one day, each at least bannerAdIntervalSeconds apart.
            if (adCount <= this.bannerAdLimit && intervalPassed) {
                appPrefs.putInt(adCount + 1, this.bannerAdCountKey);
                appPrefs.putString(this.bannerAdTimeKey, time);
            } else {
                showAd = false;
            }
        } else {
            appPrefs.putInt(1, this.bannerAdCountKey);
            appPrefs.putString(this.bannerAdDayKey, today);
            appPrefs.putString(this.bannerAdTimeKey, time);
        }
        FrameLayout frameLayout = this.adContainer;
        // Pages without an adContainer stop here, but the prefs have already been written by then.
        if (frameLayout == null || !showAd) {
            return;
        }
        if (BannerAdManager.instance == null) {
            BannerAdManager bannerAdManager = new BannerAdManager();
            bannerAdManager.loaded = false;
            BannerAdManager.instance = bannerAdManager;
        }
        BannerAdManager manager = BannerAdManager.instance;
        Log.d("log BannerActivity", "Init");
        manager.context = this;
        manager.container = frameLayout;
        manager.adNative = TTAdSdk.getAdManager().createAdNative(this);
        // Banner is sized to the screen width with a 300:45 aspect ratio
        int width = (int) DisplayToastUtil.getScreenWidthDp(manager.context);
        // Example: a 360 dp wide screen gives 360 * 45 / 300 = 54 dp. Integer division truncates,
        // and the width itself is cast to int from the dp value.
        int height = width * 45 / 300;
        AdSlot adSlot = new AdSlot.Builder().setCodeId("YOUR_BANNER_CODE_ID").setSupportDeepLink(true).setAdCount(1)
                .setExpressViewAcceptedSize(width, height).setAdLoadType(TTAdLoadType.PRELOAD).build();
        manager.adNative.loadBannerExpressAd(adSlot, new BannerAdLoadListener(manager));
    }
}

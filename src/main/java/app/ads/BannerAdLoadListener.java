/*
 * Receives the result of a banner express ad request for a BannerAdManager. On error it empties
 * the container. On success it takes the first ad, sets a slide interval, and attaches
 * interaction, dislike and, for interaction type 4, download listeners, then starts rendering; the
 * render result arrives in BannerAdInteractionListener. The dislike callback casts manager.context
 * to Activity, so the context must be one.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;


public final class BannerAdLoadListener implements TTAdNative.NativeExpressAdListener {

    public final BannerAdManager manager;

    public BannerAdLoadListener(BannerAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onError(int code, String message) {
        Log.d("log BannerActivity", "onError: " + code + ", " + message);
        // Emptying the container on error removes any banner shown earlier.
        manager.container.removeAllViews();
    }

    @Override
    public final void onNativeExpressAdLoad(List list) {
        // An empty list or a null first entry ends here without rendering.
        if (list == null || list.size() == 0 || list.get(0) == null) {
            return;
        }
        // Only the first ad is used; any further entries in the list are ignored.
        TTNativeExpressAd ttNativeExpressAd = (TTNativeExpressAd) list.get(0);
        // 30 * 1000 ms gives 30 seconds between slides.
        ttNativeExpressAd.setSlideIntervalTime(30 * 1000);

        // 绑定
        ttNativeExpressAd.setExpressInteractionListener(new BannerAdInteractionListener(manager));

        // 绑定dislike
        ttNativeExpressAd.setDislikeCallback((Activity) manager.context, new BannerDislikeListener(manager));
        if (ttNativeExpressAd.getInteractionType() == 4) {
            ttNativeExpressAd.setDownloadListener(new AppDownloadListener());
        }

        // 开始渲染广告
        ttNativeExpressAd.render();
        Log.d("log BannerActivity", "load success!");
    }


}

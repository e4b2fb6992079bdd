/*
 * Handles a banner express ad's interaction callbacks for a BannerAdManager. Clicks, shows and
 * render failures are only logged; a successful render swaps the rendered view into the manager's
 * container.
 */
package app.ads;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public final class BannerAdInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final BannerAdManager manager;

    public BannerAdInteractionListener(BannerAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdClicked(View view, int type) {
        Log.d("log BannerActivity", "广告被点击");
    }

    @Override
    public final void onAdShow(View view, int type) {
        Log.d("log BannerActivity", "广告展示");
    }

    @Override
    public final void onRenderFail(View view, String msg, int code) {
        Log.d("log BannerActivity", " code:" + code);
    }

    @Override
    public final void onRenderSuccess(View view, float width, float height) {
        Log.e("ExpressView", "render suc:" + System.currentTimeMillis());
        Log.d("log BannerActivity", " 渲染成功");
        // Clearing first leaves the container holding only the newly rendered ad view, instead of
        // stacking it on an earlier one.
        manager.container.removeAllViews();
        manager.container.addView(view);
    }
}

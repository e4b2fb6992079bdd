/*
 * Reacts to a banner ad's dislike menu. Opening the menu shows a toast, and choosing a reason
 * toasts that reason and empties the banner container. Cancelling only logs.
 */
package app.ads;

import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdDislike;

import util.DisplayToastUtil;

public final class BannerDislikeListener implements TTAdDislike.DislikeInteractionCallback{

    public final BannerAdManager manager;

    public BannerDislikeListener(BannerAdManager manager) {
        this.manager = manager;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onShow() {
        // The toast uses manager.context, so the manager's context must be set before the dislike
        // menu can open.
        DisplayToastUtil.showToast(manager.context, "bindDislike setDislikeCallback onShow", Toast.LENGTH_SHORT);
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onSelected(int paramInt, String info, boolean enforce) {
        DisplayToastUtil.showToast(manager.context, "点击 " + info, Toast.LENGTH_SHORT);
        // 用户选择不喜欢原因后，移除广告展示
        manager.container.removeAllViews();
    }

    @Override
    public final void onCancel() {
        Log.d("log BannerActivity", "点击取消");
    }
}

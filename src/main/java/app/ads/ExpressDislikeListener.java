/*
 * Handles an express ad's dislike menu. Only choosing a reason acts: it hides the page container
 * reached through secondaryHolder, when that is set, and empties the manager's container. Show and
 * cancel do nothing.
 */
package app.ads;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.fennofen.xiangchangshui.paizhao.xianchangshuimobanpage;

import R.CallbackAdapter;

public final class ExpressDislikeListener implements TTAdDislike.DislikeInteractionCallback {
    public final ExpressAdManager manager;

    public ExpressDislikeListener(ExpressAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onSelected(int position, String value, boolean enforce) {
        CallbackAdapter holder = manager.secondaryHolder;
        // When a holder is set, its target must be an xianchangshuimobanpage, or the cast throws.
        if(holder  != null) {
            ((xianchangshuimobanpage) (holder.target)).adContainer3.setVisibility(View.GONE);
        }
        manager.container.removeAllViews();
    }

    @Override
    public final void onCancel() {
    }
}

/*
 * Handles an express ad's interaction callbacks for an ExpressAdManager. Only a successful render
 * acts; the other callbacks are empty. On success it shows the page container reached through
 * primaryHolder, when that is set, and then swaps the rendered view into the manager's container.
 */
package app.ads;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.fennofen.xiangchangshui.paizhao.xianchangshuimobanpage;

import R.CallbackAdapter;

public final class ExpressAdInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener{
   
   public final ExpressAdManager manager;

   public ExpressAdInteractionListener(ExpressAdManager manager) {
      this.manager = manager;
   }
   
   @Override
   public final void onAdClicked(View view, int type) {
   }
   
   @Override
   public final void onAdShow(View view, int type) {
   }
   
   @Override
   public final void onRenderFail(View view, String msg, int code) {
   }
   
   @Override
   public final void onRenderSuccess(View view, float width, float height) {
      // If present, holder.target must be a xianchangshuimobanpage. Its adContainer3 is made
      // visible before the ad is placed.
      CallbackAdapter holder = manager.primaryHolder;
      if(holder  != null) {
         ((xianchangshuimobanpage)(holder.target)).adContainer3.setVisibility(View.VISIBLE);
      }

      // Clearing first keeps only the new ad view in the container, so an earlier ad is not
      // stacked beneath it.
      manager.container.removeAllViews();
      manager.container.addView(view);
   }
   
}

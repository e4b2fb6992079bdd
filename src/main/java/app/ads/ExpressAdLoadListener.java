/*
 * Receives the result of one express ad request made by ExpressAdManager.loadExpressAd and carries
 * that request's retry state: the index into slotIds that was tried and the prime rit. An empty
 * result triggers a new request at the next index while retryCount is below 2. A non-empty result
 * stores the first ad on the manager, attaches listeners and renders it. Errors only clear the
 * container.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;


public final class ExpressAdLoadListener implements TTAdNative.NativeExpressAdListener {

   public final ExpressAdManager manager;
   /**
    * The index that loadExpressAd passed for this request; it doubles as the count of attempts
    * made.
    */
   public final int retryCount;
   public final String[] slotIds;
   public final String slotId;


   public ExpressAdLoadListener(ExpressAdManager manager, int retryCount,String[] slotIds,String primeRit) {
      this.manager = manager;
      this.retryCount = retryCount;
      this.slotIds = slotIds;
      this.slotId = primeRit;
   }

   @Override
   public final void onError(int code, String message) {

      try {
         // The catch keeps a null or failing container from throwing out of the callback; the
         // problem is only logged.
         manager.container.removeAllViews();
      } catch (Exception exc) {
         Log.d("Stream", "loadExpressAd: Exception:" + exc.toString());
      }
   }

   @Override
   public final void onNativeExpressAdLoad(List list) {
      if (list == null || list.size() == 0) {
         // retry with the next code id, at most twice
		 int nextIndex = retryCount + 1;
         // For example, starting at index 0, retries request index 1 and then 2, and at retryCount
         // 2 the empty result is dropped with nothing rendered. slotIds must have an entry at
         // nextIndex.
         if (retryCount < 2) {
            manager.loadExpressAd(slotId, nextIndex, slotIds);
            return;
         }
      }else{
         manager.expressAd = (TTNativeExpressAd) list.get(0);
         /**
          * 设置广告交互监听回调
          */
         TTNativeExpressAd ttNativeExpressAd = manager.expressAd;
         ttNativeExpressAd.setExpressInteractionListener(new ExpressAdInteractionListener(manager));
         // manager.context must be an Activity for the dislike callback.
         ttNativeExpressAd.setDislikeCallback((Activity) manager.context, new ExpressDislikeListener(manager));
         if (ttNativeExpressAd.getInteractionType() == 4) {
            ttNativeExpressAd.setDownloadListener(new AppDownloadListener());
         }

         manager.expressAd.render();
      }
   }
   
   
}

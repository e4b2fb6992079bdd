/*
 * Holds the shared state for express ads and issues requests through loadExpressAd. That state is
 * the container, the loaded ad, the loader, the Context, and two CallbackAdapter holders that the
 * listeners read. Each request builds a one-ad slot from codeIds[index] and hands over an
 * ExpressAdLoadListener, which may call back here with the next index.
 */
package app.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import util.DisplayToastUtil;
import R.CallbackAdapter;

public final class ExpressAdManager {
   public FrameLayout container;
   public TTNativeExpressAd expressAd;
   public TTAdNative adNative;
   public Context context;
   public boolean loaded;
   /**
    * primaryHolder is read on render success and secondaryHolder on a dislike selection; either
    * may be null.
    */
   public CallbackAdapter primaryHolder;
   public CallbackAdapter secondaryHolder;
   
   public static ExpressAdManager instance;
   
   public final void loadExpressAd(String primeRit, int index,String[] codeIds) {

      try{
         // Any ad already shown is cleared before the new request. The catch logs a null or
         // failing container instead of stopping the load.
         this.container.removeAllViews();
      }catch(Exception exc){
         Log.d("Stream", "loadExpressAd: Exception:"+exc.toString());
      }

      float expressViewWidth = DisplayToastUtil.getScreenWidthDp(context);
      float expressViewHeight = 0;

      AdSlot adSlot = new AdSlot.Builder()
              .setCodeId(codeIds[index])
              .setSupportDeepLink(true)
              .setAdCount(1)
              .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
              .setAdLoadType(TTAdLoadType.PRELOAD)
              .setPrimeRit(primeRit)
              .build();
      // The listener keeps index, codeIds and primeRit so that a retry can call this method again
      // with index + 1.
      adNative.loadNativeExpressAd(adSlot, new ExpressAdLoadListener(this,index,codeIds,primeRit));
   }
}

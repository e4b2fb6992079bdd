/*
 * Receives the splash ad request made by SplashInitCallback and decides whether the page shows the
 * ad or moves on. Load and render failures go straight to the logo page. A rendered ad is placed
 * in adContainer2 if the view and the container exist and the activity is not finishing; otherwise
 * the logo page opens. A non-null ad then gets an interaction listener, whose close callback also
 * leads to the logo page.
 */
package app.ads;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.fennofen.xiangchangshui.chanshan.xiankaipage;

public final class SplashLoadListener implements TTAdNative.CSJSplashAdListener{
   
   
   public final xiankaipage activity;
   
   public SplashLoadListener(xiankaipage activity) {
      this.activity = activity;
   }
   
   @Override
   public final void onSplashRenderSuccess(CSJSplashAd ad) {
      Log.d("log kaipage", "onSplashRenderSuccess \u5f00\u5c4f\u5e7f\u544a\u6e32\u67d3\u6210\u529f");
      
      if (ad == null) {
         return;
      }
      //获取SplashView
      View view = ad.getSplashView();
      xiankaipage activity = this.activity;
      // When the activity is already finishing, the view is not added to a closing page; that
      // case, like a null view or container, falls back to goToLogoPage.
      if (view != null && activity.adContainer2 != null && !activity.isFinishing()) {
         activity.adContainer2.removeAllViews();
         //把SplashView添加到ViewTree中
         activity.adContainer2.addView(view);
      } else {
         activity.goToLogoPage();
      }
      //设置SplashView的交互监听器
      ad.setSplashAdListener(new SplashAdInteractionListener(this));
      //设置下载状态回调
      if (ad.getInteractionType() == 4) {
         AppDownloadListener listener = new AppDownloadListener();
         // Resetting downloadStarted means the first active-download update for this ad is logged
         // once.
         listener.downloadStarted = false;
         ad.setDownloadListener(listener);
      }
   }
   
   @Override
   public final void onSplashLoadFail(CSJAdError error) {
      Log.d("log kaipage", "onSplashLoadFail\u5f00\u5c4f\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25:" + error.getCode() + error.getMsg());
      activity.goToLogoPage();
   }
   
   @Override
   public final void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
      Log.d("log kaipage", "onSplashRenderFail \u5f00\u5c4f\u5e7f\u544a\u6e32\u67d3\u5931\u8d25:" + error.getCode() + error.getMsg());
      activity.goToLogoPage();
   }
   
   @Override
   public final void onSplashLoadSuccess(CSJSplashAd p0) {
      // A load success is only logged; the view is placed when the render succeeds.
      Log.d("log kaipage", "onSplashLoadSuccess\u5f00\u5c4f\u5e7f\u544a\u52a0\u8f7d\u6210\u529f");
   }
   
   
}

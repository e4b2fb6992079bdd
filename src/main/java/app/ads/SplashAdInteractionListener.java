/*
 * Handles the callbacks of a shown splash ad. Closing it sends the owning splash page on to the
 * logo page through goToLogoPage; click and show only log.
 */
package app.ads;

import android.util.Log;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public final class SplashAdInteractionListener implements CSJSplashAd.SplashAdListener{
   public final SplashLoadListener owner;
   public SplashAdInteractionListener(SplashLoadListener owner){
      this.owner = owner;
   }
   
   @Override
   public final void onSplashAdClose(CSJSplashAd ad, int closeType) {
      Log.d("log kaipage", "onAdClicked \u5f00\u5c4f\u5e7f\u544a\u5173\u95ed");
      // owner.activity is the page that SplashLoadListener was built with, so closing the ad
      // navigates from that page.
      owner.activity.goToLogoPage();
   }
   
   @Override
   public final void onSplashAdClick(CSJSplashAd ad) {
      Log.d("log kaipage", "onAdClicked \u5f00\u5c4f\u5e7f\u544a\u70b9\u51fb");
   }
   
   @Override
   public final void onSplashAdShow(CSJSplashAd ad) {
      Log.d("log kaipage", "onAdShow \u5f00\u5c4f\u5e7f\u544a\u5c55\u793a");
   }
}

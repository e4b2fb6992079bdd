/*
 * Drives a full-screen video ad from load to show for a FullScreenAdManager. A loaded ad is stored
 * on the manager and given interaction and download listeners. The ad is shown only once its video
 * is cached, with the manager's context cast to Activity. Errors and the no-argument cache
 * callback only log.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.fennofen.xiangchangshui.xianbasepage;


public final class FullScreenAdLoadListener implements TTAdNative.FullScreenVideoAdListener{
   public final FullScreenAdManager manager;
   public final Context context;

   public FullScreenAdLoadListener(FullScreenAdManager manager,xianbasepage context) {
      this.manager = manager;
      // This context goes only to FullScreenAdInteractionListener for the show counter; the show
      // itself uses manager.context.
      this.context = context;
   }

   @Override
   public final void onError(int code, String msg) {
      Log.e("log InsertScreen", "Callback --> onError: " + code + ", " + String.valueOf(msg));
   }

   @Override
   public final void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
      Log.e("log InsertScreen", "Callback --> onFullScreenVideoAdLoad");
      manager.fullScreenAd = ad;
      manager.fullScreenAd.setFullScreenVideoAdInteractionListener(new FullScreenAdInteractionListener(this));
      // 设置下载监听
      ad.setDownloadListener(new AppDownloadListener());
   }

   @Override
   public final void onFullScreenVideoCached() {
      Log.d("log InsertScreen", " onFullScreenVideoCached");
   }

   @Override
   public final void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
      Log.d("log InsertScreen", "Callback --> onFullScreenVideoCached");

      // Showing here, rather than in onFullScreenVideoAdLoad, waits until the video is cached;
      // manager.context must be an Activity.
      ad.showFullScreenVideoAd((Activity) manager.context, TTAdConstant.RitScenes.GAME_GIFT_BONUS,null);
   }
   
}

/*
 * Tracks a full-screen video ad's lifecycle for FullScreenAdLoadListener. Each show increments a
 * persisted fulladcount counter in AppPrefs through the owner's context. The bar-click, close,
 * complete and skip callbacks only log.
 */
package app.ads;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import storage.AppPrefs;

public final class FullScreenAdInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener{
   public final FullScreenAdLoadListener owner;
   public FullScreenAdInteractionListener(FullScreenAdLoadListener owner) {
      this.owner = owner;
   }

   @Override
   public final void onAdShow() {
      AppPrefs sp = AppPrefs.get(owner.context);
      int count = sp.prefs.getInt("fulladcount", 0);
      Log.d("log InsertScreen", "adbfullcout:" + count);
      // putInt takes the value first and the key second. The count reads as 0 when the key is
      // absent, so the first show stores 1 and the next stores 2.
      sp.putInt(count + 1, "fulladcount");
   }

   @Override
   public final void onAdVideoBarClick() {
      Log.d("log InsertScreen", "Callback --> FullVideoAd bar click");
   }

   @Override
   public final void onAdClose() {
      Log.d("log InsertScreen", "Callback --> FullVideoAd close");
   }

   @Override
   public final void onVideoComplete() {
      Log.d("log InsertScreen", "Callback --> FullVideoAd complete");
   }
   
   @Override
   public final void onSkippedVideo() {
      Log.d("log InsertScreen", "Callback --> FullVideoAd skipped");
   }
   
}

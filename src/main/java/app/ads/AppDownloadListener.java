/*
 * Logs the download and install progress of an app promoted by an ad, all under one tag. Active
 * progress is logged only once per listener instance, tracked by downloadStarted. Pause, failure,
 * finish and install are logged on every call, and idle is ignored.
 */
package app.ads;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public final class AppDownloadListener implements TTAppDownloadListener {
   /**
    * Starts false and is set on the first onDownloadActive call; this class never resets it, so
    * later progress updates stay silent. SplashLoadListener sets it to false explicitly.
    */
   public boolean downloadStarted;
   
   @Override
   public final void onIdle() {
   }
   
   @Override
   public final void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
      if (!downloadStarted) {
         downloadStarted = true;
         Log.d("log kaipage", "onDownloadActive \u4e0b\u8f7d\u4e2d...");
      }
   }
   
   @Override
   public final void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
      Log.d("log kaipage", "onDownloadPaused \u4e0b\u8f7d\u6682\u505c...");
   }
   
   @Override
   public final void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
      Log.d("log kaipage", "onDownloadFailed \u4e0b\u8f7d\u5931\u8d25...");
   }
   
   @Override
   public final void onDownloadFinished(long totalBytes, String fileName, String appName) {
      Log.d("log kaipage", "onDownloadFinished \u4e0b\u8f7d\u5b8c\u6210...");
   }
   
   @Override
   public final void onInstalled(String fileName, String appName) {
      Log.d("log kaipage", "onInstalled \u5b89\u88c5\u5b8c\u6210...");
   }
}

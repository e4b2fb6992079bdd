/*
 * Continues startup after the ad SDK initializes, working on the static xiankaipage.instance. A
 * failure opens the logo page and finishes the splash page. A success measures the screen, builds
 * a splash ad slot and requests the ad with a 3000 ms timeout, passing the results to
 * SplashLoadListener.
 */
package app.ads;

import android.content.Intent;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.fennofen.xiangchangshui.chanshan.xiankaipage;
import com.fennofen.xiangchangshui.chanshan.xianlogopage;

public final class SplashInitCallback implements TTAdSdk.Callback{
   
   
   @Override
   public final void fail(int code, String msg) {
      Log.i("log TTAdManagerHolder", "doInit fail:  code = " + code + " msg = " + msg);
      // xiankaipage.instance must already be set, because both branches dereference it.
      xiankaipage activity = xiankaipage.instance;
      activity.startActivity(new Intent(activity, xianlogopage.class));
      activity.finish();
   }
   
   @Override
   public final void success() {
      Log.d("log TTAdManagerHolder", " doInit TTAdSdk:success");
      xiankaipage activity = xiankaipage.instance;
      float scaleFactor = activity.getResources().getDisplayMetrics().density;
      // Guards the divisions below against a zero or negative density by falling back to 1.
      if(scaleFactor <= 0){
         scaleFactor = 1;
      }
      // Converts the width to dp without truncating it: for example, 1080 px at density 3.0 gives
      // 0.5 + 360 = 360.5.
      float expressViewWidth = 0.5F + (activity.getResources().getDisplayMetrics().widthPixels/scaleFactor);
      int width = activity.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
      float screenHeight = activity.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
      int resourceId = activity.getApplicationContext().getResources().getIdentifier("status_bar_height","dimen","android");

      // screen height including the status bar
      screenHeight = (int)(screenHeight + (resourceId > 0 ? activity.getApplicationContext().getResources().getDimensionPixelSize(resourceId) : 0));

      scaleFactor = activity.getResources().getDisplayMetrics().density;
      if(scaleFactor <= 0){
         scaleFactor = 1;
      }
      // Adding 0.5 and then truncating rounds to the nearest dp. For example, 2400 px plus an 80
      // px status bar is 2480 px; at density 3.0 that is 826.67 + 0.5, kept as 827.
      float expressViewHeight = 0.5F + (screenHeight/scaleFactor);
      expressViewHeight =(int)(expressViewHeight);
      Log.d("log kaipage","loadSplashAd: width" + width + " - " + (int) screenHeight);
      AdSlot adSlot = new AdSlot.Builder()
              .setCodeId("YOUR_SPLASH_CODE_ID")
              .setImageAcceptedSize(width, (int)screenHeight)
              .setExpressViewAcceptedSize(expressViewWidth,expressViewHeight)
              .setAdLoadType(TTAdLoadType.LOAD)
              .build();

      // The ad loader is taken only once the SDK is initialized.
      activity.adNative = TTAdSdk.getAdManager().createAdNative(activity);
      // 3000 is the load timeout in milliseconds; the results go to a SplashLoadListener bound to
      // this page.
      activity.adNative.loadSplashAd(adSlot, new SplashLoadListener(activity) ,3000);
   }
}

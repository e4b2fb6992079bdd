/*
 * Receives the ad SDK's initialization result and only logs it: a failure at info level with its
 * code and message, a success at debug level.
 */
package app.ads;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class AdSdkInitLogger implements TTAdSdk.Callback{
   
   
   @Override
   public final void fail(int code, String msg) {
      Log.i("log TTAdManagerHolder", "initwioutkai fail:  code = " + code + " msg = " + msg);
   }
   
   @Override
   public final void success() {
      Log.d("log TTAdManagerHolder", "initwioutkai TTAdSdk:success");
   }
}

/*
 * Builds the ad SDK's configuration in one static call: it attaches an AdCustomController and sets
 * the title-bar theme, notifications, direct-download network type and single-process mode.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTAdConfig;

public final class AdConfigHolder {
   public static boolean initialized;
   
   public static TTAdConfig buildConfig() {
      return new TTAdConfig.Builder().appId("YOUR_APP_ID").appName("现场拍照水印相机").customController(new AdCustomController()).titleBarTheme(1).allowShowNotify(true).directDownloadNetworkType(4).supportMultiProcess(false).build();
   }

   public static AdConfigHolder instance;

}

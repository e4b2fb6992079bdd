/*
 * Holds shared full-screen ad state: the loaded ad that FullScreenAdLoadListener fills in, and the
 * Context it casts to Activity to show the ad.
 */
package app.ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public final class FullScreenAdManager {

   
   public TTFullScreenVideoAd fullScreenAd;
   public TTAdNative adNative;
   public boolean loaded;
   public Context context;
   
   public static FullScreenAdManager instance;
   
}

/*
 * Holds the shared state that the banner listeners read: the container that ads render into and
 * the Context, which BannerAdLoadListener casts to Activity.
 */
package app.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;

public final class BannerAdManager {
   
   public FrameLayout container;
   public TTAdNative adNative;
   public boolean loaded;
   public Context context;
   
   public static BannerAdManager instance;
}

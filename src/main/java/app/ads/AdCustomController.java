/*
 * Customizes the ad SDK by overriding its alist hook so that it always returns false.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTCustomController;

public final class AdCustomController extends TTCustomController {
   
   @Override
   public final boolean alist(){
      return false;
   }
   
}

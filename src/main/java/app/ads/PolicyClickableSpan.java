/*
 * Makes a span of start-page text clickable. A click sets the guan flag in AppPrefs and then opens
 * one of two pages, chosen by mode.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.britedex.myutil.common.wode_xieyiactivity;
import com.fennofen.xiangchangshui.chanshan.xianstartpage;
import com.fennofen.xiangchangshui.xianmine.xianyinsipage;

import storage.AppPrefs;

public final class PolicyClickableSpan extends ClickableSpan{
   public final int mode;
   public final xianstartpage activity;
   public final Context context;
   
   public PolicyClickableSpan(xianstartpage activity,Context context,int mode) {
      super();
      this.mode = mode;
      this.activity = activity;
      // context is used only to reach AppPrefs; both Intents are built from activity.
      this.context = context;
   }
   
   @Override
   public final void onClick(View v){
      // Mode 0 opens wode_xieyiactivity, and every other value, such as 1, opens xianyinsipage.
      // Both branches store guan = true first.
      switch (mode) {
         
         case 0:
            
   
            AppPrefs.get(context).prefs.edit().putBoolean("guan", true).apply();
            activity.startActivity(new Intent(activity, wode_xieyiactivity.class));
            break;
         default:
   
   
            AppPrefs.get(context).prefs.edit().putBoolean("guan", true).apply();
            activity.startActivity(new Intent(activity, xianyinsipage.class));
            break;
      }
   }

}

package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.style.ClickableSpan;
import android.view.View;

import com.britedex.myutil.common.wode_xieyiactivity;
import com.fennofen.xiangchangshui.chanshan.xianstartpage;
import com.fennofen.xiangchangshui.xianmine.xianyinsipage;

import storage.AppPrefs;

/**
 * Mode 0 opens wode_xieyiactivity and any other mode opens xianyinsipage. Both set "guan" to true
 * first.
 */
public final class PolicyClickableSpan extends ClickableSpan{
   public final int mode;
   public final xianstartpage activity;
   public final Context context;
   
   public PolicyClickableSpan(xianstartpage activity,Context context,int mode) {
      super();
      this.mode = mode;
      this.activity = activity;
      this.context = context;
   }
   
   @Override
   public final void onClick(View v){
      switch (mode) {
         
         case 0:
            
   
            AppPrefs sp = AppPrefs.get(context);
            SharedPreferences prefs = (SharedPreferences) sp.prefs;
            SharedPreferences.Editor editor = prefs.edit();
            // apply() updates the in-memory value at once, so "guan" already reads true when the
            // next page starts.
            editor.putBoolean("guan", true);
            editor.apply();
            Intent intent = new Intent(activity, wode_xieyiactivity.class);
            activity.startActivity(intent);
            break;
         default:
   
   
            AppPrefs sp1 = AppPrefs.get(context);
            SharedPreferences prefs1 = (SharedPreferences) sp1.prefs;
            SharedPreferences.Editor editor1 = prefs1.edit();
            editor1.putBoolean("guan", true);
            editor1.apply();
            Intent intent1 = new Intent(activity, xianyinsipage.class);
            activity.startActivity(intent1);
            break;
      }
   }

}

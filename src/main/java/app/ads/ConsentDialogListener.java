/*
 * Handles a click in the start page's dialog: it records that the first start is over, then lets
 * the start page check for an ad and navigate before it finishes.
 */
package app.ads;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.fennofen.xiangchangshui.chanshan.xianstartpage;

public final class ConsentDialogListener implements DialogInterface.OnClickListener {
   public final xianstartpage activity;
   public final SharedPreferences prefs;
   
   public ConsentDialogListener(xianstartpage activity,SharedPreferences prefs) {
      this.activity = activity;
      this.prefs = prefs;
   }
   
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // apply() writes asynchronously, so saving the flag does not block the click handler.
      prefs.edit().putBoolean("FIRST_START", false).apply();
      
      activity.checkAdAndNavigate();
	  activity.finish();
   }

}

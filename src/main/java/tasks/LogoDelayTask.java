package tasks;

import android.content.Intent;

import com.fennofen.xiangchangshui.MainActivity;
import com.fennofen.xiangchangshui.chanshan.xianlogopage;

/**
 * Runs after the logo pause: opens the main page and closes the logo page.
 */
public final class LogoDelayTask implements Runnable {
    public final int type;
    public final xianlogopage activity;

    public LogoDelayTask(int type, xianlogopage activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}

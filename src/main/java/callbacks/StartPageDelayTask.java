package callbacks;

import com.fennofen.xiangchangshui.chanshan.xianstartpage;

/**
 * Runs after the start delay on a later start and goes on as the consent button does.
 */
public final class StartPageDelayTask implements Runnable {
    public final int type;
    public final xianstartpage activity;

    public StartPageDelayTask(int type, xianstartpage activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.checkAdAndNavigate();
        activity.finish();
    }
}

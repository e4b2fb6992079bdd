/*
 * Looks up the address for a longitude/latitude pair on whatever thread runs it, then posts the
 * resulting DizhiResponseModel to the owning page's UI thread through a FetchResultUpdater.
 * LocationUpdateListener builds it with the page as owner, the formatted longitude as first and
 * latitude as second, and queues it on that page's executor. Type 0 posts updater type 1 to a
 * xianchangcontectsetmorepage, and type 1 posts updater type 2 to a xianchangcontectsetpage.
 */
package R;

import M.FetchResultUpdater;

import android.util.Log;

import com.fennofen.xiangchangshui.model.ApiClient;
import com.fennofen.xiangchangshui.model.DizhiResponseModel;
import com.fennofen.xiangchangshui.paizhao.xianchangcontectsetmorepage;
import com.fennofen.xiangchangshui.paizhao.xianchangcontectsetpage;

/**
 * Looks up the address for a GPS fix off the UI thread. Type 0 expects a
 * xianchangcontectsetmorepage as owner, any other type a xianchangcontectsetpage.
 */
public final class AddressLookupTask implements Runnable {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int type;

    public AddressLookupTask(Object owner, Object first, Object second, int i) {
        this.type = i;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    // Runs the task selected by type with the stored arguments
    public final void run() {
        // Only 0 and 1 are handled; any other type falls out of the switch and the task ends
        // without a lookup.
        switch (type) {
            case 0: {
                String longitude = (String) first;
                String latitude = (String) second;
                xianchangcontectsetmorepage morePage = (xianchangcontectsetmorepage) owner;
                ApiClient client = new ApiClient();
                try {
                    // The lookup runs on the current thread, and only the UI update is sent on to
                    // the main thread.
                    DizhiResponseModel model = client.fetchjingweiData(longitude, latitude, "YOUR_API_KEY");
                    morePage.runOnUiThread(new FetchResultUpdater(1, morePage, model));
                } catch (Exception e) {
                    Log.d("log mian", "e: " + e);
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                String longitude = (String) first;
                String latitude = (String) second;
                xianchangcontectsetpage setPage = (xianchangcontectsetpage) owner;
                ApiClient client = new ApiClient();
                try {
                    DizhiResponseModel model = client.fetchjingweiData(longitude, latitude, "YOUR_API_KEY");
                    setPage.runOnUiThread(new FetchResultUpdater(2, setPage, model));
                } catch (Exception e) {
                    Log.d("log mian", "e: " + e);
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}

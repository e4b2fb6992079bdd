package R;

import M.FetchResultUpdater;

import android.util.Log;

import androidx.camera.core.ImageProcessor;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.InternalImageProcessor;
import androidx.camera.core.processing.ShaderProvider;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.fennofen.xiangchangshui.model.ApiClient;
import com.fennofen.xiangchangshui.model.DizhiResponseModel;
import com.fennofen.xiangchangshui.paizhao.xianchangcontectsetmorepage;
import com.fennofen.xiangchangshui.paizhao.xianchangcontectsetpage;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Runs one of several tasks picked by type, casting owner, first and second to what that case
 * needs. A mismatched combination throws ClassCastException when run. Any type outside 0 to 5
 * takes the AudioSource case.
 */
public final class SwitchRunnable implements Runnable {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int type;

    public SwitchRunnable(Object owner, Object first, Object second, int i) {
        this.type = i;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    // Runs the task selected by type with the stored arguments
    public final void run() {
        int i = this.type;
        Object second = this.second;
        Object first = this.first;
        Object owner = this.owner;
        switch (i) {
            case 0: {
                // The caller passes longitude as first and latitude as second, so swapping the
                // constructor arguments swaps them in the request.
                String longitude = (String) first;
                String latitude = (String) second;
                xianchangcontectsetmorepage morePage = (xianchangcontectsetmorepage) owner;
                ApiClient client = new ApiClient();
                try {
                    // This runs on the executor thread; only the result is posted to the UI
                    // thread.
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
                    // Uses updater code 2 for this page, where case 0 uses 1.
                    setPage.runOnUiThread(new FetchResultUpdater(2, setPage, model));
                } catch (Exception e) {
                    Log.d("log mian", "e: " + e);
                    e.printStackTrace();
                }
                return;
            }
            case 2:
                // Cases 2 to 6 only forward to static helpers, with first and second cast as
                // shown.
                DefaultSurfaceProcessor.a((DefaultSurfaceProcessor) owner, (ShaderProvider) first, (CallbackToFutureAdapter.Completer) second);
                return;
            case 3:
                DefaultSurfaceProcessor.l((DefaultSurfaceProcessor) owner, (Runnable) first, (Runnable) second);
                return;
            case 4:
                InternalImageProcessor.b((InternalImageProcessor) owner, (ImageProcessor.Request) first, (CallbackToFutureAdapter.Completer) second);
                return;
            case 5:
                SurfaceProcessorNode.a((SurfaceProcessorNode) owner, (SurfaceEdge) first, (Map.Entry) second);
                return;
            default:
                AudioSource.b((AudioSource) owner, (Executor) first, (AudioSource.AudioSourceCallback) second);
                return;
        }
    }
}

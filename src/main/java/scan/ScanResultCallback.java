package scan;

import android.content.Intent;

import com.fennofen.xiangchangshui.yanzheng.xianchangsaopage;
import com.fennofen.xiangchangshui.yanzheng.xianchangsaoresultpage;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

/**
 * Called for every decoded frame; only the first one, while the page is IDLE, opens the result
 * page with the text as "erwei".
 */
public final class ScanResultCallback implements BarcodeCallback {
    public final xianchangsaopage page;

    public ScanResultCallback(xianchangsaopage page) {
        this.page = page;
    }

    @Override
    public final void barcodeResult(BarcodeResult result) {
        if (page.state != xianchangsaopage.IDLE || result.getText() == null) {
            return;
        }
        page.state = xianchangsaopage.IDLE + 1;
        Intent intent = new Intent(page, xianchangsaoresultpage.class);
        intent.putExtra("erwei", result.getText());
        page.startActivity(intent);
        page.finish();
    }
}

/*
 * Writes the formatted address from a geocoder reply into the page that asked for it, setting both
 * its placeName field and its location label. AddressLookupTask builds it on the executor thread
 * and posts it with runOnUiThread, passing 1 for the multi-field page and 2 for the other, which
 * falls to the default branch.
 */
package M;

import com.fennofen.xiangchangshui.model.DizhiResponseModel;
import com.fennofen.xiangchangshui.paizhao.xianchangcontectsetmorepage;
import com.fennofen.xiangchangshui.paizhao.xianchangcontectsetpage;
import com.fennofen.xiangchangshui.xianbasepage;

/**
 * Runs on the UI thread with the geocoder's reply. Type 1 expects a xianchangcontectsetmorepage,
 * any other type a xianchangcontectsetpage. A reply without a result changes nothing.
 */
public final class FetchResultUpdater implements Runnable {
    public final int type;
    public final xianbasepage page;
    public final DizhiResponseModel model;

    public FetchResultUpdater(int type, xianbasepage page, DizhiResponseModel model) {
        this.type = type;
        this.page = page;
        this.model = model;
    }

    @Override
    public final void run() {
        if (model == null || model.getResult() == null) {
            return;
        }
        String address = model.getResult().getFormattedAddress();
        // A type that does not match the page's class makes the cast throw ClassCastException.
        switch (type) {
            case 1: {
                xianchangcontectsetmorepage morePage = (xianchangcontectsetmorepage) page;
                morePage.placeName = address;
                morePage.locationLabel.setText(address);
                return;
            }
            default: {
                xianchangcontectsetpage setPage = (xianchangcontectsetpage) page;
                setPage.placeName = address;
                setPage.locationLabel.setText(address);
                return;
            }
        }
    }
}

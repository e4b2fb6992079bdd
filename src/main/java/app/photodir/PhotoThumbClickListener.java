/*
 * Handles a click on one indexed item and casts the page it holds to the type that its mode
 * expects. On the main page it selects the tab at index. On either photo page it fetches the
 * bitmaps through loadBitmaps and shows the one at index in that page's preview image, doing
 * nothing when index is past the end.
 */
package app.photodir;

import android.graphics.Bitmap;
import android.view.View;

import com.fennofen.xiangchangshui.MainActivity;
import com.fennofen.xiangchangshui.paizhao.xianchangphotodirmorepage;
import com.fennofen.xiangchangshui.paizhao.xianchangphotodirpage;
import com.fennofen.xiangchangshui.xianbasepage;

import java.util.ArrayList;

// mode 0: select a tab on the main page; mode 1: preview on the multi-photo page; otherwise preview on the photo dir page
public final class PhotoThumbClickListener implements android.view.View.OnClickListener{

    public final int mode;
    public final xianbasepage page;
    public final int index;

    public PhotoThumbClickListener(xianbasepage page,int index,int mode) {
        this.mode = mode;
        this.page = page;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // In mode 0, page must be a MainActivity, or the cast throws a ClassCastException.
                MainActivity mainPage = (MainActivity) page;
                mainPage.selectTab(index);
                break;
            case 1:
                xianchangphotodirmorepage morePage = (xianchangphotodirmorepage) page;
                // The list is fetched through loadBitmaps on each click, not kept by this
                // listener.
                ArrayList<Bitmap> bitmaps = morePage.loadBitmaps();
                // For example, index 3 with 3 bitmaps fails this check and leaves the preview
                // unchanged.
                if (index < bitmaps.size()) {
                    morePage.previewImage.setImageBitmap(bitmaps.get(index));
                }
                break;
            default:
				// In any mode other than 0 or 1, page must be an xianchangphotodirpage, or the
				// cast throws.
				xianchangphotodirpage dirPage = (xianchangphotodirpage) page;
                ArrayList<Bitmap> dirBitmaps = dirPage.loadBitmaps();
				if(index < dirBitmaps.size()){
					dirPage.previewImage.setImageBitmap(dirBitmaps.get(index));
				}
				break;
        }
    }
}

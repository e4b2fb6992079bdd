/*
 * Handles the confirm button of the delete-photo dialog from PhotoLongClickListener. It deletes
 * the file at position in the page's private directory dirName, then redraws the grid with
 * showPhotos. Type 0 acts on a xianchangphotodirmorepage and every other type on a
 * xianchangphotodirpage, with the same steps in both branches. One position indexes both the
 * page's loadBitmaps list and the listFiles array, so the two must list photos in the same order
 * for the right file to go.
 */
package R;

import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Context;
import android.util.Log;

import util.DisplayToastUtil;

import com.fennofen.xiangchangshui.paizhao.xianchangphotodirmorepage;
import com.fennofen.xiangchangshui.paizhao.xianchangphotodirpage;
import com.fennofen.xiangchangshui.xianbasepage;

import java.io.File;

public final class DeletePhotoConfirmListener implements DialogInterface.OnClickListener {
    public final xianbasepage page;
    public final int position;
    public final int type;

    public DeletePhotoConfirmListener(xianbasepage page, int position, int type) {
        this.type = type;
        this.page = page;
        this.position = position;
    }

    // Deletes the photo file at position and refreshes the list
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (type) {
            case 0: {
                xianchangphotodirmorepage morePage = (xianchangphotodirmorepage) page;
                // Skips a stale position. With 5 bitmaps, position 5 or higher deletes nothing and
                // gives no feedback.
                if (position < morePage.loadBitmaps().size()) {
                    // getDir creates the directory if it is missing, and listFiles returns null
                    // when it cannot be read, hence the null check next.
                    File[] files = new ContextWrapper(morePage.getApplicationContext())
                            .getDir(morePage.dirName, Context.MODE_PRIVATE).listFiles();
                    if (files != null && position < files.length) {
                        File file = files[position];
                        // On success the grid is rebuilt, so later photos move down one position.
                        // On failure nothing is refreshed and the path is logged.
                        if (file.delete()) {
                            DisplayToastUtil.showToast(morePage, "图片删除成功", 3);
                            morePage.showPhotos();
                        } else {
                            DisplayToastUtil.showToast(morePage, "图片删除失败", 3);
                            Log.e("log xianchangphotodirmorepage",
                                    "Failed to delete file: " + file.getAbsolutePath());
                        }
                    }
                }
                return;
            }
            default: {
                xianchangphotodirpage dirPage = (xianchangphotodirpage) page;
                // Same bounds checks as the type 0 branch, applied to the xianchangphotodirpage.
                if (position < dirPage.loadBitmaps().size()) {
                    File[] files = new ContextWrapper(dirPage.getApplicationContext())
                            .getDir(dirPage.dirName, Context.MODE_PRIVATE).listFiles();
                    if (files != null && position < files.length) {
                        File file = files[position];
                        // A successful delete shifts positions just as above. A failed one leaves
                        // the list unchanged and logs the path.
                        if (file.delete()) {
                            DisplayToastUtil.showToast(dirPage, "图片删除成功", 3);
                            dirPage.showPhotos();
                        } else {
                            DisplayToastUtil.showToast(dirPage, "图片删除失败", 3);
                            Log.e("log xianchangphotodirpage", "Failed to delete file: " + file.getAbsolutePath());
                        }
                    }
                }
                return;
            }
        }
    }
}

/*
 * Long-pressing a photo shows a confirm dialog. Its positive button gets a
 * DeletePhotoConfirmListener with the same page and position. The negative button has no listener,
 * so it only closes the dialog. Type 0 targets a xianchangphotodirmorepage and passes delete type
 * 0. Others target a xianchangphotodirpage and pass 1, which DeletePhotoConfirmListener's default
 * branch handles.
 */
package R;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fennofen.xiangchangshui.paizhao.xianchangphotodirmorepage;
import com.fennofen.xiangchangshui.paizhao.xianchangphotodirpage;
import com.fennofen.xiangchangshui.xianbasepage;

public final class PhotoLongClickListener implements View.OnLongClickListener {
    public final int position;
    public final xianbasepage page;
    public final int type;

    public PhotoLongClickListener(xianbasepage page, int position, int type) {
        this.type = type;
        this.page = page;
        this.position = position;
    }

    // Asks for confirmation before deleting the photo at position
    public final boolean onLongClick(View view) {
        switch (type) {
            case 0: {
                xianchangphotodirmorepage morePage = (xianchangphotodirmorepage) page;
                new AlertDialog.Builder(morePage).setTitle("删除图片")
                        .setMessage("确定要删除这张图片吗？")
                        .setPositiveButton("删除", new DeletePhotoConfirmListener(morePage, position, 0))
                        .setNegativeButton("取消", null).show();
                // Returning true consumes the long press, so a plain click is not also delivered.
                return true;
            }
            default: {
                xianchangphotodirpage dirPage = (xianchangphotodirpage) page;
                new AlertDialog.Builder(dirPage).setTitle("删除图片")
                        .setMessage("确定要删除这张图片吗？")
                        .setPositiveButton("删除", new DeletePhotoConfirmListener(dirPage, position, 1))
                        .setNegativeButton("取消", null).show();
                // Also consumes the long press after showing the dialog.
                return true;
            }
        }
    }
}

package callbacks;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.fennofen.xiangchangshui.xianbasepage;

/**
 * Type 1: 不同意 on the consent dialog leaves the app. Type 6: 同意 on the scanner's dialog asks
 * for the camera with request code 100, which xianchangsaopage checks.
 */
public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final int type;
    public final xianbasepage page;

    public DialogChoiceListener(int type, xianbasepage page) {
        this.type = type;
        this.page = page;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 6:
                ActivityCompat.requestPermissions(page, new String[]{Manifest.permission.CAMERA}, 100);
                return;
            default:
                dialog.dismiss();
                page.finishAffinity();
                return;
        }
    }
}

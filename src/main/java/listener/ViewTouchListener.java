package listener;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Set by setupUI on every view but an EditText: a touch there hides the soft keyboard.
 */
public final class ViewTouchListener implements View.OnTouchListener {
    public final Activity activity;

    public ViewTouchListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        imm.hideSoftInputFromWindow((focus != null ? focus : view).getWindowToken(), 0);
        // Not consumed, so the view still gets its click.
        return false;
    }
}

package R;

import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;

/**
 * One class for several library callbacks, and the target must fit the method called.
 * attachCompleter uses types 1 to 5 with AudioSource as the default. getInterpolation needs a
 * String, onCommitContent a View and perform a BottomSheetDragHandleView. run(Canvas) uses
 * MaskableFrameLayout for type 10 and NavigationView otherwise. A mismatch throws
 * ClassCastException.
 */
public final class CallbackAdapter implements CallbackToFutureAdapter.Resolver, Interpolator, InputConnectionCompat.OnCommitContentListener, AccessibilityViewCommand, CanvasCompat.CanvasOperation {
    public final Object target;
    public final int type;

    public CallbackAdapter(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    /**
     * The returned object serves only as the future's debug label.
     */
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int i = this.type;
        Object target = this.target;
        switch (i) {
            case 1:
                return WaitForRepeatingRequestStart.b((WaitForRepeatingRequestStart) target, completer);
            case 2:
                return CameraRepository.b((CameraRepository) target, completer);
            case 3:
                return DeferrableSurface.a((DeferrableSurface) target, completer);
            case 4:
                return LiveDataObservable.a((LiveDataObservable) target, completer);
            case 5:
                return Futures.a((f.a_2) target, completer);
            // Type 0 and any value above 5 land here.
            default:
                return AudioSource.a((AudioSource) target, completer);
        }
    }

    /**
     * Type is ignored, and the target must be a String.
     */
    public final float getInterpolation(float f) {
        return Transition.d((String) this.target, f);
    }

    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        return InputConnectionCompat.a((View) this.target, inputContentInfoCompat, i, bundle);
    }

    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.target, view, commandArguments);
    }

    public final void run(Canvas canvas) {
        // Only type 10 differs; any other type treats the target as a NavigationView.
        switch (this.type) {
            case 10:
                MaskableFrameLayout.b((MaskableFrameLayout) this.target, canvas);
                return;
            default:
                NavigationView.a((NavigationView) this.target, canvas);
                return;
        }
    }
}

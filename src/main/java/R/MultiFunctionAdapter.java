package R;

import android.text.Editable;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.util.Supplier;

import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * One class serves several single-method interfaces. Type matters only in analyze and
 * getInterpolation, and the other methods ignore it.
 */
public final class MultiFunctionAdapter implements ImageAnalysis.Analyzer, Supplier, Interpolator, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter {
    public final int type;

    @Override
    public final void analyze(ImageProxy imageProxy) {
        switch (this.type) {
            case 0:
                // The rotation is read and discarded. The frame must be closed every time, or
                // ImageAnalysis stops delivering new frames.
                imageProxy.getImageInfo().getRotationDegrees();
                imageProxy.close();
                return;
            default:
                imageProxy.getImageInfo().getRotationDegrees();
                imageProxy.close();
                return;
        }
    }

    @Override
    public final float getInterpolation(float f) {
        // Types 3 to 8 each pick a curve. Any other type, including 0 to 2, uses Transition.b.
        switch (this.type) {
            case 3:
                return Transition.a(f);
            case 4:
                return Transition.h(f);
            case 5:
                return Transition.f(f);
            case 6:
                return Transition.e(f);
            case 7:
                return Transition.c(f);
            case 8:
                return Transition.g(f);
            default:
                return Transition.b(f);
        }
    }

    @Override
    public final Object get() {
        // Each call returns a new processor.
        return new DefaultSurfaceProcessor();
    }

    @Override
    public final CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.a(cornerSize);
    }

    public MultiFunctionAdapter(int i) {
        this.type = i;
    }

    public final int countLength(Editable editable) {
        return TextInputLayout.a(editable);
    }
}

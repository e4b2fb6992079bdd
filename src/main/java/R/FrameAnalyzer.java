package R;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

/**
 * The camera page's frame analyzer.
 */
public final class FrameAnalyzer implements ImageAnalysis.Analyzer {
    public final int type;

    @Override
    public final void analyze(ImageProxy imageProxy) {
        switch (this.type) {
            case 0:
                // The frame must be closed every time, or ImageAnalysis stops delivering new
                // frames.
                imageProxy.close();
                return;
            default:
                imageProxy.close();
                return;
        }
    }

    public FrameAnalyzer(int i) {
        this.type = i;
    }
}

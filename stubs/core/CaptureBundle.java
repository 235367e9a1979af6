// Stand-in for CameraX CaptureBundle: the capture stages of one still capture.
package core;

import java.util.List;

public class CaptureBundle {
    public final List captureStages;

    public CaptureBundle(List captureStages) {
        this.captureStages = captureStages;
    }
}

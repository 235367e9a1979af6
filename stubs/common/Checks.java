// Stand-in for AndroidX Preconditions.checkState and CameraX CaptureBundles.singleDefaultCaptureBundle.
package common;

import core.CaptureBundle;
import impl.CaptureStage;

import java.util.List;

public final class Checks {
    /**
     * Message comes first here, unlike Preconditions.checkState(boolean, message).
     */
    public static void checkState(String message, boolean condition) {
        if (!condition) throw new IllegalStateException(message);
    }

    public static CaptureBundle singleStageBundle() {
        return new CaptureBundle(List.of(new CaptureStage()));
    }
}

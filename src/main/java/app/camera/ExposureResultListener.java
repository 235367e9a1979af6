package app.camera;

import android.hardware.camera2.CaptureRequest;

import completion.FutureCompleter;

import java.util.Map;

/**
 * Capture-result listener of an exposure request: completes it with the index once a result (the settings map
 * that CameraControlManager.updateSessionConfig hands back) carries that AE compensation.
 */
public class ExposureResultListener {
    public final int exposureIndex;
    public final FutureCompleter completer;

    public ExposureResultListener(int exposureIndex, FutureCompleter completer) {
        this.exposureIndex = exposureIndex;
        this.completer = completer;
    }

    /** True when done, so the listener is removed. */
    public boolean onCaptureResult(Map<CaptureRequest.Key<?>, Object> result) {
        if (!Integer.valueOf(exposureIndex).equals(result.get(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION))) return false;
        completer.set(exposureIndex);
        return true;
    }
}

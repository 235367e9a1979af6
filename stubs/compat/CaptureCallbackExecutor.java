// Stand-in for CameraX CaptureCallbackExecutorWrapper: the wrapped capture callback.
package compat;

import android.hardware.camera2.CameraCaptureSession;

public class CaptureCallbackExecutor {
    public final CameraCaptureSession.CaptureCallback callback;

    public CaptureCallbackExecutor(CameraCaptureSession.CaptureCallback callback) {
        this.callback = callback;
    }
}

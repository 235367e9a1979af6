// Stand-in for CameraX CameraCaptureSessionCompat StateCallbackExecutorWrapper: the wrapped session callback.
package compat;

import android.hardware.camera2.CameraCaptureSession;

public class SessionStateCallbackExecutor {
    public final CameraCaptureSession.StateCallback callback;

    public SessionStateCallbackExecutor(CameraCaptureSession.StateCallback callback) {
        this.callback = callback;
    }
}

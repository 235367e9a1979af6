// Stand-in for CameraX CameraDeviceCompat StateCallbackExecutorWrapper: the wrapped device callback.
package compat;

import android.hardware.camera2.CameraDevice;

public class DeviceStateCallbackExecutor {
    public final CameraDevice.StateCallback callback;

    public DeviceStateCallbackExecutor(CameraDevice.StateCallback callback) {
        this.callback = callback;
    }
}

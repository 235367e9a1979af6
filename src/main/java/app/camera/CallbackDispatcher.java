/*
 * Packs a target, an int code and one argument into a Runnable so the call can be posted to an
 * executor; kind selects what run does. Kind 0 starts an exposure compensation change. Kind 1
 * forwards an aborted capture sequence and kind 2 a device error to the wrapped camera2 callbacks.
 * Kind 3 delivers code and argument through a relay's sink; any other kind delivers them to the
 * target directly.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

import common.Checks;
import compat.CaptureCallbackExecutor;
import compat.DeviceStateCallbackExecutor;
import completion.FutureCompleter;
import events.EventRelay;
import events.EventSink;

import java.io.Serializable;

// Delivers an int code with one argument to a target; kind selects the target type.
public final class CallbackDispatcher implements Runnable {
    public final int kind;
    public final Object target;
    public final int code;
    public final Object argument;

    /**
     * Both constructors fill the same four fields; they differ only in parameter order and in the
     * argument's static type.
     */
    public CallbackDispatcher(Object target, int code, Serializable argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.argument = argument;
    }

    public CallbackDispatcher(Object target, Object argument, int code, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.code = code;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int selector = this.kind;
        Object arg = this.argument;
        int value = this.code;
        Object receiver = this.target;
        switch (selector) {
            case 0:
                ExposureController exposureController = (ExposureController) receiver;
                FutureCompleter completer = (FutureCompleter) arg;
                // When the controller is inactive, the exposure index is reset to 0 under its lock
                // and the completer fails without changing the session.
                if (!exposureController.active) {
                    ExposureInfo exposureInfo = exposureController.exposureInfo;
                    synchronized (exposureInfo.lock) {
                        exposureInfo.exposureIndex = 0;
                    }
                    Completers.failWith("Camera is not active.", completer);
                    return;
                }
                // clearRunningTask runs before the checks, which then require that no completer or
                // listener is left from an earlier request.
                exposureController.clearRunningTask();
                Checks.checkState("mRunningCompleter should be null when starting set a new exposure compensation value", exposureController.runningCompleter == null);
                Checks.checkState("mRunningCaptureResultListener should be null when starting set a new exposure compensation value", exposureController.runningCaptureResultListener == null);
                ExposureResultListener listener = new ExposureResultListener(value, completer);
                exposureController.runningCaptureResultListener = listener;
                exposureController.runningCompleter = completer;
                CameraControlManager cameraControl = exposureController.cameraControl;
                // The listener holds the code as the target value plus the completer. It is
                // registered before the session config update that applies the change.
                cameraControl.addCaptureResultListener(listener);
                cameraControl.updateSessionConfig();
                return;
            case 1:
                ((CaptureCallbackExecutor) receiver).callback.onCaptureSequenceAborted((CameraCaptureSession) arg, value);
                return;
            case 2:
                ((DeviceStateCallbackExecutor) receiver).callback.onError((CameraDevice) arg, value);
                return;
            case 3:
                ((EventRelay) receiver).sink.deliver(value, arg);
                return;
            default:
                ((EventSink) receiver).deliver(value, arg);
                return;
        }
    }
}

// Stand-in for a CameraX CameraCaptureCallback registered with the camera control.
package impl;

public abstract class SessionCaptureCallback extends core.CaptureCallbackBase {
}

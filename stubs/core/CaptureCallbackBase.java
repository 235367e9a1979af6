// Stand-in for CameraX CameraCaptureCallback.
package core;

public abstract class CaptureCallbackBase {
}

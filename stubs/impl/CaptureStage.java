// Stand-in for CameraX CaptureStage: the capture config of one stage.
package impl;

public class CaptureStage {
    public final CaptureSettings settings = new CaptureSettings();
}

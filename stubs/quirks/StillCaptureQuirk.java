// Stand-in for a CameraX still-capture device quirk.
package quirks;

public interface StillCaptureQuirk {
}

// Stand-in for CameraX DeferrableSurface.
package core;

public class CaptureSurface {
}

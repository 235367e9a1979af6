// Stand-in for CameraX ZoomState.
package core;

public interface ZoomInfo {
    float getZoomRatio();

    float getMaxZoomRatio();

    float getMinZoomRatio();
}

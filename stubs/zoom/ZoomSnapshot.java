// Stand-in for CameraX ImmutableZoomState: a fixed copy of a zoom state.
package zoom;

import core.ZoomInfo;

public final class ZoomSnapshot implements ZoomInfo {
    public final float zoomRatio, maxZoomRatio, minZoomRatio;

    ZoomSnapshot(float zoomRatio, float maxZoomRatio, float minZoomRatio) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
    }

    /**
     * Copies three ratios only; ImmutableZoomState also copies linear zoom.
     */
    public static ZoomSnapshot of(ZoomInfo state) {
        return new ZoomSnapshot(state.getZoomRatio(), state.getMaxZoomRatio(), state.getMinZoomRatio());
    }

    @Override
    public float getZoomRatio() {
        return zoomRatio;
    }

    @Override
    public float getMaxZoomRatio() {
        return maxZoomRatio;
    }

    @Override
    public float getMinZoomRatio() {
        return minZoomRatio;
    }
}

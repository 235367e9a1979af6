/*
 * Holds a camera's current zoom ratio between bounds fixed at construction and exposes all three
 * as ZoomInfo. setZoomRatio is the only checked way to change the ratio: it throws
 * IllegalArgumentException for a value outside the range and keeps the previous ratio.
 */
package app.camera;

import core.ZoomInfo;

/**
 * Current zoom ratio of a camera within its range.
 */
public class MutableZoomState implements ZoomInfo {
    public final float maxZoomRatio;
    public final float minZoomRatio;
    /**
     * Starts at 1.0 without a range check; only values that pass through setZoomRatio are checked.
     */
    public float zoomRatio = 1.0f;

    public MutableZoomState(float maxZoomRatio, float minZoomRatio) {
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
    }

    public void setZoomRatio(float ratio) {
        // Both ends are inclusive: with min 1.0 and max 8.0, 8.0 is stored and 8.01 throws.
        if (ratio > maxZoomRatio || ratio < minZoomRatio) {
            throw new IllegalArgumentException("Requested zoomRatio " + ratio + " is not within valid range [" + minZoomRatio + " , " + maxZoomRatio + "]");
        }
        zoomRatio = ratio;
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

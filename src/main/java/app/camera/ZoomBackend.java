/*
 * Tracks the zoom ratio asked of the camera and completes its request when a capture result
 * reports that exact ratio. The range comes from CONTROL_ZOOM_RATIO_RANGE, else 1 to
 * SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, else 1 to 1. setZoomRatio and onCaptureResult are
 * synchronized because they share ratio and pending; at most one request is pending, and a newer
 * one fails the older.
 */
package app.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.util.Range;

import compat.CharacteristicsCompat;
import completion.FutureCompleter;

import java.util.Map;

/**
 * Zoom-ratio backend: the range from CONTROL_ZOOM_RATIO_RANGE (else 1 to the max digital zoom); a request
 * completes when a capture result carries its ratio.
 */
public class ZoomBackend {
    public final float minZoom;
    public final float maxZoom;
    public float ratio = 1.0f;
    public FutureCompleter pending;

    public ZoomBackend(CharacteristicsCompat characteristics) {
        Range<Float> range = characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
        Float maxDigital = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        // Example: a range of [0.5, 10] gives min 0.5 and max 10; no range with max digital zoom 4
        // gives [1, 4].
        minZoom = range != null ? range.getLower() : 1.0f;
        maxZoom = range != null ? range.getUpper() : maxDigital != null ? maxDigital : 1.0f;
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    public float getMinZoom() {
        return minZoom;
    }

    public synchronized void setZoomRatio(float ratio, FutureCompleter completer) {
        this.ratio = ratio;
        // The older request fails here because onCaptureResult only compares results against the
        // newest ratio.
        if (pending != null) Completers.failWith("There is a new zoomRatio being set", pending);
        pending = completer;
    }

    public synchronized void onCaptureResult(Map<CaptureRequest.Key<?>, Object> result) {
        // Float.equals needs the exact value; a result whose CONTROL_ZOOM_RATIO is missing or
        // differs leaves the request pending.
        if (pending != null && Float.valueOf(ratio).equals(result.get(CaptureRequest.CONTROL_ZOOM_RATIO))) {
            pending.set(null);
            pending = null;
        }
    }
}

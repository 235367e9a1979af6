package app.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

import compat.CharacteristicsCompat;

/**
 * Exposure state of a camera: the compensation index and the AE compensation range of its characteristics.
 */
public class ExposureInfo {
    public final Object lock = new Object();
    public final CharacteristicsCompat characteristics;
    public int exposureIndex;

    public ExposureInfo(CharacteristicsCompat characteristics) {
        this.characteristics = characteristics;
    }

    public Range<Integer> getRange() {
        return characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
    }

    /** [0, 0] (or none) means the camera has no exposure compensation. */
    public boolean isSupported() {
        Range<Integer> range = getRange();
        return range != null && (range.getLower() != 0 || range.getUpper() != 0);
    }
}

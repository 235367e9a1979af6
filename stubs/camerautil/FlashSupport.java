// Stand-in for CameraX's flash check: the characteristics say the camera has a flash unit.
package camerautil;

import android.hardware.camera2.CameraCharacteristics;

import compat.CharacteristicsCompat;

public final class FlashSupport {
    public static boolean isSupported(Object characteristics) {
        return Boolean.TRUE.equals(((CharacteristicsCompat) characteristics).get(CameraCharacteristics.FLASH_INFO_AVAILABLE));
    }
}

/*
 * Registers a fake back-facing camera with Robolectric's camera manager, so the app's camera code
 * finds a device with the given zoom, exposure range and flash.
 */
package com.beautifulessentials.magnifier;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Range;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/** The host's camera device: a back camera in Robolectric's CameraManager. */
public final class TestCamera {
    public static CameraCharacteristics add(float maxZoom, int aeMin, int aeMax, boolean flash) {
        CameraCharacteristics chars = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(chars);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadow.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, new Range<>(aeMin, aeMax));
        // maxZoom sets both the zoom ratio range and the max digital zoom; for example, 8f gives a
        // range of 1× to 8×.
        shadow.set(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE, new Range<>(1f, maxZoom));
        shadow.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, maxZoom);
        shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash);
        // Each call registers the camera under id "0".
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera("0", chars);
        return chars;
    }
}

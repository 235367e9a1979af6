package app.camera;

import androidx.lifecycle.c0_2;

/**
 * Zoom-ratio observer (DispatchRunnable kind 21): each value sets the camera control's zoom ratio.
 * CallbackAdapter also keeps one (kind 8, no target) as a processing reader's listener, which nothing calls.
 */
public class SwitchingCallback implements c0_2 {
    public final Object target;

    public SwitchingCallback(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void a(Object value) {
        ((CameraControlManager) target).setZoomRatio((Float) value);
    }
}

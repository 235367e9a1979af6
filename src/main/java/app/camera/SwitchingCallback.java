package app.camera;

import androidx.lifecycle.Observer;

/**
 * Zoom-ratio observer (DispatchRunnable kind 21): each value sets the camera control's zoom ratio.
 * CallbackAdapter also keeps one (kind 8, no target) as a processing reader's listener, which nothing calls.
 */
public class SwitchingCallback implements Observer {
    public final Object target;

    public SwitchingCallback(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        ((CameraControlManager) target).setZoomRatio((Float) value);
    }
}

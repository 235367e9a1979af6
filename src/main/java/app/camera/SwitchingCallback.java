// Callback whose kind picks the role: 21 = zoom-ratio observer that sets the camera control's zoom, 8 = image-reader listener.
package app.camera;

import androidx.lifecycle.c0_2;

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

package app.camera;

import compat.CharacteristicsCompat;
import zoom.ZoomSnapshot;

/**
 * Camera info of a bound camera: its characteristics and a zoom state that follows the linked control's.
 */
public class CameraInfoManager {
    public final Object lock = new Object();
    public final CharacteristicsCompat characteristics;
    public final CharacteristicsCompat details;
    public CameraControlManager cameraControl;
    public RedirectableLiveData zoomStateData;

    /** Starts with the default zoom state of the characteristics, then follows the control, if one is given. */
    public CameraInfoManager(CharacteristicsCompat characteristics, CameraControlManager cameraControl) {
        this.characteristics = characteristics;
        details = characteristics;
        ZoomBackend backend = ZoomController.createBackend(characteristics);
        zoomStateData = new RedirectableLiveData(ZoomSnapshot.of(new MutableZoomState(backend.getMaxZoom(), backend.getMinZoom())));
        if (cameraControl != null) link(cameraControl);
    }

    public void link(CameraControlManager control) {
        synchronized (lock) {
            cameraControl = control;
            zoomStateData.redirectTo(control.zoomController.zoomStateData);
        }
    }
}

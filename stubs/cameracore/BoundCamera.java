// Stand-in for CameraX Camera: a bound camera's control (a = getControl) and info (b = getInfo).
package cameracore;

import app.camera.CameraControlManager;
import app.camera.CameraInfoManager;
import compat.CharacteristicsCompat;

import java.util.concurrent.Executor;

public class BoundCamera {
    public final CameraControlManager control;
    public final CameraInfoManager info;

    public BoundCamera(CharacteristicsCompat characteristics, Executor executor) {
        // Makes its own control and info; unlike CameraX, no camera device opens.
        control = new CameraControlManager(characteristics, executor);
        info = new CameraInfoManager(characteristics, control);
    }

    public CameraControlManager a() {
        return control;
    }

    public CameraControlManager getControl() {
        return control;
    }

    public CameraInfoManager b() {
        return info;
    }

    public CameraInfoManager getInfo() {
        return info;
    }
}

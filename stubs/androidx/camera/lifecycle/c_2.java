// Stand-in for CameraX ProcessCameraProvider (obfuscated c_2): f = the instance, a = lock, b = CameraX init future, c = shutdown future, d = the CameraX; a = bindToLifecycle, b = unbindAll.
package androidx.camera.lifecycle;

import android.hardware.camera2.CameraCharacteristics;

import androidx.lifecycle.LifecycleOwner;

import async.ListenableResult;
import cameracore.BoundCamera;
import compat.CharacteristicsCompat;
import concurrent.PendingFuture;
import core.CameraXInstance;
import core.LensSelector;
import core.PreviewUseCase;

public class c_2 {
    public static final c_2 f = new c_2();
    public final Object a = new Object();
    public PendingFuture b;
    public final ListenableResult c;
    public CameraXInstance d;
    public BoundCamera camera;

    c_2() {
        PendingFuture shutdown = new PendingFuture();
        shutdown.set(null);
        c = shutdown;
    }

    /** Binds to the first camera of the selector's lens facing; its control is active until unbound. */
    public BoundCamera a(LifecycleOwner owner, LensSelector selector, PreviewUseCase... useCases) {
        for (CharacteristicsCompat characteristics : d.cameras) {
            if (Integer.valueOf(selector.lensFacing).equals(characteristics.get(CameraCharacteristics.LENS_FACING))) {
                return camera = new BoundCamera(characteristics, d.cameraExecutor);
            }
        }
        throw new IllegalArgumentException("Provided camera selector unable to resolve a camera for the given use case");
    }

    public void b() {
        if (camera != null) camera.control.setActive(false);
        camera = null;
    }
}

/*
 * Switches a bound camera's torch. enableTorch fails at once when the characteristics report no
 * flash unit; otherwise it wraps a TorchCommand in a future. The active and enabled flags are the
 * state TorchTask reads and writes when the switch runs.
 */
package app.camera;

import async.ListenableResult;
import cameracore.FutureAdapter;
import camerautil.FlashSupport;
import compat.CharacteristicsCompat;
import futures.FailedFuture;

import java.util.concurrent.Executor;

/**
 * Torch of a bound camera: only with a flash unit; the switch runs on the executor (TorchCommand, TorchTask).
 */
public class TorchController {
    /**
     * Read by TorchTask; while false, each switch request fails with "Camera is not active."
     */
    public boolean active = true;
    /**
     * Set by TorchTask just before it calls updateSessionConfig, so the new session settings can
     * see it.
     */
    public boolean enabled;
    public final boolean hasFlashUnit;
    public final CameraControlManager cameraControl;
    public final Executor executor;

    public TorchController(CameraControlManager cameraControl, CharacteristicsCompat characteristics, Executor executor) {
        this.cameraControl = cameraControl;
        this.executor = executor;
        // Fixed once here, so a camera without a flash gets a failed future from every enableTorch
        // call.
        hasFlashUnit = FlashSupport.isSupported(characteristics);
    }

    public ListenableResult enableTorch(boolean enable) {
        if (!hasFlashUnit) return new FailedFuture(new IllegalStateException("No flash unit"));
        return FutureAdapter.getFuture(new TorchCommand(this, enable));
    }
}

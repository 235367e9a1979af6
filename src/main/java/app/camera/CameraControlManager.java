package app.camera;

import android.hardware.camera2.CaptureRequest;

import async.ListenableResult;
import compat.CharacteristicsCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Camera control of a bound camera: zoom, exposure and torch over one set of request settings. Capture sessions
 * are not rebuilt: updateSessionConfig() keeps the current request settings in `settings` (CONTROL_ZOOM_RATIO,
 * CONTROL_AE_EXPOSURE_COMPENSATION, FLASH_MODE) and hands a copy of that map back as the capture result, as a
 * device would, to the zoom backend and the capture-result listeners.
 */
public class CameraControlManager {
    public final CaptureCallbackRelay captureCallbacks = new CaptureCallbackRelay();
    public final ZoomController zoomController;
    public final ExposureController exposureController;
    public final TorchController torchController;
    public final Map<CaptureRequest.Key<?>, Object> settings = new HashMap<>();
    public final List<ExposureResultListener> resultListeners = new ArrayList<>();

    public CameraControlManager(CharacteristicsCompat characteristics, Executor executor) {
        zoomController = new ZoomController(this, characteristics, executor);
        exposureController = new ExposureController(this, characteristics, executor);
        torchController = new TorchController(this, characteristics, executor);
    }

    /** The camera opens (true) or closes (false); an inactive camera refuses requests. */
    public void setActive(boolean active) {
        zoomController.active = active;
        exposureController.active = active;
        torchController.active = active;
    }

    public ListenableResult setZoomRatio(float ratio) {
        return zoomController.setZoomRatio(ratio);
    }

    public ListenableResult setExposureIndex(int index) {
        return exposureController.setExposureIndex(index);
    }

    public ListenableResult enableTorch(boolean enable) {
        return torchController.enableTorch(enable);
    }

    public synchronized void addCaptureResultListener(ExposureResultListener listener) {
        resultListeners.add(listener);
    }

    public synchronized void removeCaptureResultListener(ExposureResultListener listener) {
        resultListeners.remove(listener);
    }

    public void updateSessionConfig() {
        Map<CaptureRequest.Key<?>, Object> result;
        List<ExposureResultListener> listeners;
        synchronized (this) {
            settings.put(CaptureRequest.CONTROL_ZOOM_RATIO, zoomController.zoomBackend.ratio);
            synchronized (exposureController.exposureInfo.lock) {
                settings.put(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, exposureController.exposureInfo.exposureIndex);
            }
            settings.put(CaptureRequest.FLASH_MODE, torchController.enabled ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
            result = new HashMap<>(settings);
            listeners = new ArrayList<>(resultListeners);
        }
        zoomController.zoomBackend.onCaptureResult(result);
        for (ExposureResultListener listener : listeners) {
            if (listener.onCaptureResult(result)) removeCaptureResultListener(listener);
        }
    }
}

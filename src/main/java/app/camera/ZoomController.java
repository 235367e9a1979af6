package app.camera;

import android.os.Handler;
import android.os.Looper;

import async.ListenableResult;
import cameracore.FutureAdapter;
import compat.CharacteristicsCompat;
import core.ZoomInfo;
import futures.FailedFuture;
import impl.LiveSource;
import zoom.ZoomSnapshot;

import java.util.concurrent.Executor;

/**
 * Zoom of a bound camera: checks a requested ratio against the range, publishes the zoom state, hands the ratio
 * to the backend.
 */
public class ZoomController {
    public boolean active = true;
    public final CameraControlManager cameraControl;
    public final Executor executor;
    public final ZoomBackend zoomBackend;
    public final MutableZoomState zoomState;
    public final LiveSource zoomStateData;

    public ZoomController(CameraControlManager cameraControl, CharacteristicsCompat characteristics, Executor executor) {
        this.cameraControl = cameraControl;
        this.executor = executor;
        zoomBackend = createBackend(characteristics);
        zoomState = new MutableZoomState(zoomBackend.getMaxZoom(), zoomBackend.getMinZoom());
        zoomStateData = new LiveSource(ZoomSnapshot.of(zoomState));
    }

    public static ZoomBackend createBackend(CharacteristicsCompat characteristics) {
        return new ZoomBackend(characteristics);
    }

    /** Fails at once for a ratio out of range; else the request runs on the executor (CallbackAdapter kind 1). */
    public ListenableResult setZoomRatio(float ratio) {
        ZoomInfo state;
        synchronized (zoomState) {
            try {
                zoomState.setZoomRatio(ratio);
            } catch (IllegalArgumentException e) {
                return new FailedFuture(e);
            }
            state = ZoomSnapshot.of(zoomState);
        }
        publishZoomState(state);
        return FutureAdapter.getFuture(new CallbackAdapter(this, 1, state));
    }

    public void publishZoomState(ZoomInfo state) {
        onMain(() -> zoomStateData.setValue(state));
    }

    /** Live data is set on the main thread. */
    static void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) action.run();
        else new Handler(Looper.getMainLooper()).post(action);
    }
}

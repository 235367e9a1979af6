/*
 * Exposure requests pass through here: setExposureIndex rejects cameras without compensation and
 * out-of-range indices with failed futures, stores the accepted index in exposureInfo, and returns
 * a future whose completer goes to the dispatcher. The manager's updateSessionConfig reads that
 * stored index under the same lock. clearRunningTask drops the in-flight request.
 */
package app.camera;

import android.util.Range;

import async.ListenableResult;
import cameracore.FutureAdapter;
import compat.CharacteristicsCompat;
import completion.FutureCompleter;
import futures.FailedFuture;

import java.util.concurrent.Executor;

/**
 * Exposure compensation of a bound camera: checks the index against the AE range, then the request runs on the
 * executor (CallbackDispatcher kind 0) and completes when a capture result carries the index.
 */
public class ExposureController {
    public boolean active = true;
    public final CameraControlManager cameraControl;
    public final ExposureInfo exposureInfo;
    public final Executor executor;
    /**
     * Completer and listener of the request in flight; clearRunningTask resets both to null.
     */
    public FutureCompleter runningCompleter;
    public ExposureResultListener runningCaptureResultListener;

    public ExposureController(CameraControlManager cameraControl, CharacteristicsCompat characteristics, Executor executor) {
        this.cameraControl = cameraControl;
        this.executor = executor;
        exposureInfo = new ExposureInfo(characteristics);
    }

    public ListenableResult setExposureIndex(int index) {
        Range<Integer> range = exposureInfo.getRange();
        if (!exposureInfo.isSupported()) {
            return new FailedFuture(new IllegalArgumentException("ExposureCompensation is not supported"));
        }
        // The bounds are inclusive: with [-12, 12], 12 passes and 13 fails.
        if (!range.contains(index)) {
            return new FailedFuture(new IllegalArgumentException("Requested ExposureCompensation " + index + " is not within valid range [" + range.getLower() + ".." + range.getUpper() + "]"));
        }
        synchronized (exposureInfo.lock) {
            exposureInfo.exposureIndex = index;
        }
        return FutureAdapter.getFuture(completer -> {
            executor.execute(new CallbackDispatcher(this, completer, index, 0));
            return "setExposureCompensationIndex[" + index + "]";
        });
    }

    /** A request still running is cancelled and its listener removed. */
    public void clearRunningTask() {
        // The earlier caller's future fails with a CameraStateException before the reference is
        // dropped.
        if (runningCompleter != null) {
            Completers.failWith("Cancelled by another setExposureCompensationIndex()", runningCompleter);
            runningCompleter = null;
        }
        if (runningCaptureResultListener != null) {
            cameraControl.removeCaptureResultListener(runningCaptureResultListener);
            runningCaptureResultListener = null;
        }
    }
}

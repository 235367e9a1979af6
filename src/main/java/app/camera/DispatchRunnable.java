/*
 * Bundles up to three objects with a kind so that varied deferred work can be handed to an
 * executor as one Runnable. run casts first, second and third by kind. The actions are: register a
 * session capture callback with its executor, apply or reject a zoom request, forward a
 * surface-prepared event, swap a LiveData source, load emoji font metadata, set up the magnifier
 * camera, chain a task returned by a callable, or handle an intent. Where a case receives a
 * completer, a TaskSource or a loader callback, its outcome or failure is reported there.
 */
package app.camera;

import android.content.Intent;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.util.Log;
import android.util.Range;
import android.view.Surface;

import app.magnifier.MagnifierFragment;
import app.magnifier.StateObserver;

import async.ListenableResult;

import com.google.android.gms.internal.measurement.l4_2;
import com.google.android.gms.internal.measurement.r4_2;

import compat.CharacteristicsCompat;
import compat.SessionStateCallbackExecutor;
import compat.SurfacePreparedCallbacks;
import completion.FutureCompleter;
import core.LensSelector;
import core.PreviewUseCase;
import core.ZoomInfo;
import emoji.EmojiConfigFactory;
import errors.CameraStateException;
import impl.LiveSource;
import impl.SessionCaptureCallback;
import intents.IntentTaskService;
import tasks.PendingTask;
import tasks.TaskSource;
import work.TaskExecutors;
import work.TaskForwarder;
import zoom.ZoomSnapshot;

import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

// Runs one of several deferred actions; kind selects the action and how first, second and third are read.
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CameraControlManager cameraControl = (CameraControlManager) this.first;
                Executor executor = (Executor) this.second;
                SessionCaptureCallback callback = (SessionCaptureCallback) this.third;
                // The executor is stored keyed by callback, so registering the same callback again
                // keeps one set entry and replaces its executor.
                CaptureCallbackRelay callbackSet = cameraControl.captureCallbacks;
                ((Set) callbackSet.callbacks).add(callback);
                ((Map) callbackSet.executors).put(callback, executor);
                return;
            case 1:
                ZoomController zoomController = (ZoomController) this.first;
                FutureCompleter completer = (FutureCompleter) this.second;
                ZoomInfo requestedZoom = (ZoomInfo) this.third;
                if (!zoomController.active) {
                    // Camera is inactive: reset the published zoom to 1.0 and fail the request.
                    ZoomSnapshot resetState;
                    synchronized (zoomController.zoomState) {
                        zoomController.zoomState.setZoomRatio(1.0f);
                        resetState = ZoomSnapshot.of(zoomController.zoomState);
                    }
                    zoomController.publishZoomState(resetState);
                    completer.setException(new CameraStateException("Camera is not active."));
                    return;
                }
                // The requested state is published first; the backend then gets the ratio and the
                // completer that it settles.
                zoomController.publishZoomState(requestedZoom);
                zoomController.zoomBackend.setZoomRatio(requestedZoom.getZoomRatio(), completer);
                // updateSessionConfig runs after setZoomRatio, so it sees the ratio already given
                // to the backend.
                zoomController.cameraControl.updateSessionConfig();
                return;
            case 2:
                SessionStateCallbackExecutor sessionCallbacks = (SessionStateCallbackExecutor) this.first;
                SurfacePreparedCallbacks.onSurfacePrepared(sessionCallbacks.callback, (CameraCaptureSession) this.second, (Surface) this.third);
                return;
            case 3:
                l4_2 liveDataOwner = (l4_2) this.first;
                LiveSource previousSource = (LiveSource) this.second;
                LiveSource nextSource = (LiveSource) this.third;
                // A null previous source means nothing is removed; the next source is added in
                // both cases.
                if (previousSource != null) {
                    ((androidx.lifecycle.MediatorLiveData) liveDataOwner.K).removeSource(previousSource);
                }
                ((androidx.lifecycle.MediatorLiveData) liveDataOwner.K).addSource(nextSource);
                return;
            case 4:
                r4_2 fontLoader = (r4_2) this.first;
                androidx.camera.extensions.internal.sessionprocessor.c_2 loaderCallback = (androidx.camera.extensions.internal.sessionprocessor.c_2) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                fontLoader.getClass();
                // Any failure, including the RuntimeException for a missing config, goes to the
                // loader callback, and the pool is then shut down.
                try {
                    androidx.emoji2.text.f_2 config = EmojiConfigFactory.create(fontLoader.J);
                    if (config != null) {
                        androidx.emoji2.text.q_2 metadataLoader = (androidx.emoji2.text.q_2) config.a;
                        synchronized (metadataLoader.M) {
                            // The pool is stored under the loader's lock before loading begins,
                            // and the same pool is handed to the load callback.
                            metadataLoader.O = threadPoolExecutor;
                        }
                        config.a.a(new androidx.emoji2.text.k_2(loaderCallback, threadPoolExecutor));
                        return;
                    }
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable th) {
                    loaderCallback.d(th);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 5:
                // Binds the camera to the fragment and seeds the view model from the camera's zoom and exposure state.
                final MagnifierFragment magnifierFragment = (MagnifierFragment) this.first;
                Future future = (ListenableResult) this.second;
                final PreviewUseCase preview = (PreviewUseCase) this.third;
                try {
                    // get() blocks until the provider future completes, so this case must run on a
                    // thread that may wait. An ExecutionException or an interrupt logs and abandons
                    // setup.
                    magnifierFragment.cameraProvider = (androidx.camera.lifecycle.c_2) future.get();
                } catch (ExecutionException e) {
                    Log.e("MagnifierFragment", "setUpCamera: ", e);
                    return;
                } catch (InterruptedException e2) {
                    Log.e("MagnifierFragment", "setUpCamera: ", e2);
                    Thread.currentThread().interrupt();
                    return;
                }
                magnifierFragment.cameraProvider.b();
                magnifierFragment.cameraControl = magnifierFragment.cameraProvider.a(magnifierFragment, LensSelector.DEFAULT_LENS, preview);
                androidx.lifecycle.MutableLiveData zoomRatioData = magnifierFragment.viewModel.zoom;
                androidx.fragment.app.FragmentViewLifecycleOwner viewOwner = magnifierFragment.getViewLifecycleOwner();
                CameraControlManager control = magnifierFragment.cameraControl.a();
                Objects.requireNonNull(control);
                // Zoom values from the view model reach the camera control through
                // SwitchingCallback kind 21. Flashlight and exposure use StateObserver kinds 3 and
                // 4, all tied to the view lifecycle.
                zoomRatioData.observe(viewOwner, new SwitchingCallback(21, control));
                magnifierFragment.viewModel.flashlightEnabled.observe(magnifierFragment.getViewLifecycleOwner(), new StateObserver(magnifierFragment, 3));
                magnifierFragment.viewModel.exposure.observe(magnifierFragment.getViewLifecycleOwner(), new StateObserver(magnifierFragment, 4));
                CameraInfoManager info = magnifierFragment.cameraControl.b();
                androidx.lifecycle.MutableLiveData zoomStateData;
                // Without an attached control, a zoom state at ratio 1.0, bounded by the backend's
                // min and max, is built once and cached. With a control attached, cached data
                // wins, else the control's live zoom state is used.
                synchronized (info.lock) {
                    CameraControlManager attached = info.cameraControl;
                    if (attached == null) {
                        if (info.zoomStateData == null) {
                            ZoomBackend backend = ZoomController.createBackend(info.characteristics);
                            float maxZoom = backend.getMaxZoom();
                            float minZoom = backend.getMinZoom();
                            MutableZoomState initialState = new MutableZoomState(maxZoom, minZoom);
                            initialState.setZoomRatio(1.0f);
                            ZoomSnapshot snapshot = ZoomSnapshot.of(initialState);
                            info.zoomStateData = new RedirectableLiveData(snapshot);
                        }
                        zoomStateData = info.zoomStateData;
                    } else {
                        zoomStateData = info.zoomStateData;
                        if (zoomStateData == null) {
                            zoomStateData = (androidx.lifecycle.MediatorLiveData) attached.zoomController.zoomStateData;
                        }
                    }
                }
                ZoomInfo zoomInfo = (ZoomInfo) zoomStateData.getValue();
                // Max, min and current zoom in the view model are seeded from that state's current
                // value.
                magnifierFragment.viewModel.maxZoom.setValue(zoomInfo.getMaxZoomRatio());
                magnifierFragment.viewModel.minZoom.setValue(zoomInfo.getMinZoomRatio());
                magnifierFragment.viewModel.zoom.setValue(zoomInfo.getZoomRatio());
                CameraInfoManager exposureSource = magnifierFragment.cameraControl.b();
                ExposureInfo exposureInfo;
                synchronized (exposureSource.lock) {
                    CameraControlManager attachedControl = exposureSource.cameraControl;
                    if (attachedControl == null) {
                        // Without an attached control, a new ExposureInfo is built from the
                        // characteristics; otherwise the control's own instance is read.
                        exposureInfo = new ExposureInfo(exposureSource.characteristics);
                    } else {
                        exposureInfo = (ExposureInfo) attachedControl.exposureController.exposureInfo;
                    }
                }
                Range range = (Range) ((CharacteristicsCompat) exposureInfo.characteristics).get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
                // The integer compensation bounds become floats, e.g. [-12, 12] becomes [-12.0,
                // 12.0].
                magnifierFragment.viewModel.exposureRange.setValue(new Range<>(Float.valueOf(((Integer) range.getLower()).floatValue()), Float.valueOf(((Integer) range.getUpper()).floatValue())));
                // With no compensation, exposure is marked unsupported. The options panel is
                // switched off only when effectsSupported currently holds FALSE.
                if (((Integer) range.getLower()).intValue() == 0 && ((Integer) range.getUpper()).intValue() == 0) {
                    magnifierFragment.viewModel.exposureSupported.setValue(Boolean.FALSE);
                    if (Boolean.FALSE.equals(magnifierFragment.viewModel.effectsSupported.getValue())) {
                        magnifierFragment.setShowOptionsEnabled(false, false);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                Callable callable = (Callable) this.first;
                Executor taskExecutor = (Executor) this.second;
                TaskSource taskSource = (TaskSource) this.third;
                ExecutorService executorService = TaskExecutors.BACKGROUND;
                // The callable runs on the current thread, and its task reports to taskSource on
                // taskExecutor through TaskForwarder kind 1. An exception from call(), or the
                // NullPointerException from a null task, fails taskSource instead.
                try {
                    ((PendingTask) callable.call()).addOnCompleteListener(taskExecutor, new TaskForwarder(1, taskSource));
                } catch (Exception e3) {
                    taskSource.task.setException(e3);
                }
                return;
            default:
                IntentTaskService service = (IntentTaskService) this.first;
                Intent intent = (Intent) this.second;
                TaskSource completion = (TaskSource) this.third;
                int serviceId = IntentTaskService.DEFAULT_ID;
                service.getClass();
                // The finally block sets a null result whether handleIntent returns or throws; an
                // exception still leaves run after that.
                try {
                    service.handleIntent(intent);
                    return;
                } finally {
                    completion.setResult(null);
                }
        }
    }
}

/*
 * Lets one class, holding two captured objects and an integer kind, act as a future resolver, a
 * LiveData observer, a guarded database section, a deferred handler and a task continuation.
 * attachCompleter switches on kind to hand the supplied completer to a camera operation:
 * still-capture callbacks, zoom, CameraX init, picture taking, surface sizing, provider init or
 * surface provision. It returns a label naming that operation. execute switches on kind between
 * deleting events by id and recording drop counts. handle, onChanged and then ignore kind and read
 * first and second as fixed types. Every method casts first and second, so a kind paired with the
 * wrong objects throws ClassCastException.
 */
package app.camera;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.SystemClock;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.magnifier.MagnifierFragment;

import async.ListenableResult;

import callbacks.CompleterConsumer;

import com.google.android.gms.internal.measurement.l4_2;

import common.Checks;
import common.DeferredValue;
import common.JobBase;
import compat.InitRunnable;
import completion.CancellationFuture;
import completion.FutureCompleter;
import completion.FutureResolver;
import core.CameraXInstance;
import core.CaptureBundle;
import core.CaptureConfigBuilder;
import core.CaptureGuard;
import core.CaptureSurface;
import core.FutureCanceller;
import core.ImageCaptureUseCase;
import core.ProcessingReader;
import core.ZoomInfo;
import coroutines.CompletionForwarder;
import deferred.DeferredHandler;
import deferred.DeferredProvider;
import dispatch.FutureCallbackSwitch;
import executors.InlineExecutor;
import futures.FailedFuture;
import futures.FunctionAdapter;
import futures.FutureChain;
import futures.FutureOps;
import impl.CaptureSettings;
import impl.CaptureStage;
import impl.OptionKey;
import impl.TagBundle;
import intents.RequestDeduplicator;
import kotlinsupport.NullChecks;
import metrics.DropReason;
import persistence.EventDatabase;
import quirks.QuirkRegistry;
import quirks.StillCaptureQuirk;
import runner.SwitchAction;
import surface.SizeSurfaceFuture;
import sync.GuardedSection;
import tasks.PendingTask;
import tasks.TaskContinuation;
import upload.EventUploader;
import util.CameraUtils;
import view.TextureViewRenderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

// Adapts one pair of captured values to several callback interfaces; kind selects the behaviour.
public final class CallbackAdapter implements FutureResolver, androidx.lifecycle.Observer, GuardedSection, DeferredHandler, TaskContinuation {
    /**
     * Read only by attachCompleter and execute; a value no case matches runs the default branch of
     * that switch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackAdapter(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // deferred.DeferredHandler
    public final void handle(DeferredProvider provider) {
        // The same provider goes to first and then to second, so the first handler always runs
        // before the second.
        DeferredHandler firstHandler = (DeferredHandler) this.first;
        DeferredHandler secondHandler = (DeferredHandler) this.second;
        firstHandler.handle(provider);
        secondHandler.handle(provider);
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        MagnifierFragment magnifierFragment = (MagnifierFragment) this.first;
        View view = (ConstraintLayout) this.second;
        Boolean bool = (Boolean) obj;
        // Alpha animates to 1 for TRUE and to 0 for FALSE or null. VISIBLE is set in every case, so
        // the view stays visible even when faded out. Touch follows the same flag.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "alpha", Boolean.TRUE.equals(bool) ? 1.0f : 0.0f);
        view.setVisibility(View.VISIBLE);
        ofFloat.start();
        magnifierFragment.touchEnabled = Boolean.TRUE.equals(bool);
    }

    @Override // completion.FutureResolver
    public final Object attachCompleter(FutureCompleter completer) {
        // Each case links the completer to asynchronous work and returns at once with a label
        // string; the default case returns second itself as that label.
        switch (this.kind) {
            case 0:
                final StillCaptureSubmitter submitter = (StillCaptureSubmitter) this.first;
                CaptureConfigBuilder builder = (CaptureConfigBuilder) this.second;
                // getClass() throws NullPointerException if submitter is null, before the relay
                // captures it.
                submitter.getClass();
                // This case only registers a relay holding both submitter and completer on the
                // builder; nothing here settles the completer.
                builder.addCaptureCallback(new CaptureCallbackRelay(submitter, completer));
                return "submitStillCapture";
            case 1:
                final ZoomController zoomController = (ZoomController) this.first;
                final ZoomInfo zoomInfo = (ZoomInfo) this.second;
                ((Executor) zoomController.executor).execute(new DispatchRunnable(zoomController, completer, zoomInfo, 1));
                return "setZoomRatio";
            case 3:
                final CameraXInstance cameraX = (CameraXInstance) this.first;
                final Context context = (Context) this.second;
                Executor cameraExecutor = cameraX.cameraExecutor;
                // The timestamp is taken on the calling thread before posting, so the init task
                // receives the request time rather than the time it starts.
                final long elapsedRealtime = SystemClock.elapsedRealtime();
                cameraExecutor.execute(new InitRunnable(cameraX, context, cameraExecutor, completer, elapsedRealtime, 1));
                return "CameraX initInternal";
            case 4:
                final ImageCaptureUseCase imageCapture = (ImageCaptureUseCase) this.first;
                androidx.activity.g_2.y(this.second);
                // The listener on the pending capture future runs on the main executor and is
                // attached before the state reset and before any request is built.
                imageCapture.pendingCaptureFuture.addListener(new SwitchAction(2, completer), CameraUtils.mainExecutor());
                imageCapture.resetCaptureState();
                CameraUtils.debug("ImageCapture", "issueTakePicture");
                ArrayList requests = new ArrayList<>();
                ListenableResult captureFuture;
                // Builds one capture request per stage; an invalid bundle yields a failed future instead.
                submit: {
                    CaptureBundle bundle;
                    String tagKey;
                    // With a processing reader, a bundle may have several stages, up to
                    // maxCaptureStages, but more than one needs a captureProcessor; without a
                    // reader only a single stage passes.
                    if (imageCapture.processingReader != null) {
                        bundle = imageCapture.resolveCaptureBundle(Checks.singleStageBundle());
                        List stages = bundle.captureStages;
                        if (stages == null) {
                            IllegalArgumentException error = new IllegalArgumentException("ImageCapture has CaptureBundle with null capture stages");
                            captureFuture = new FailedFuture(error);
                            break submit;
                        }
                        // Example: three stages with no captureProcessor fail here even when
                        // maxCaptureStages is 4.
                        if (imageCapture.captureProcessor == null && stages.size() > 1) {
                            IllegalArgumentException error = new IllegalArgumentException("No CaptureProcessor can be found to process the images captured for multiple CaptureStages.");
                            captureFuture = new FailedFuture(error);
                            break submit;
                        }
                        // Example: with maxCaptureStages 2, a bundle of 3 stages ends in a failed
                        // future without anything being submitted.
                        if (stages.size() > imageCapture.maxCaptureStages) {
                            IllegalArgumentException error = new IllegalArgumentException("ImageCapture has CaptureStages > Max CaptureStage size");
                            captureFuture = new FailedFuture(error);
                            break submit;
                        }
                        imageCapture.processingReader.setCaptureBundle(bundle);
                        ProcessingReader reader = imageCapture.processingReader;
                        InlineExecutor listenerExecutor = CameraUtils.directExecutor();
                        SwitchingCallback readerListener = new SwitchingCallback(8, null);
                        // The executor and the listener are set together under the reader's lock,
                        // so code reading them under that lock sees a matching pair.
                        synchronized (reader.lock) {
                            reader.listenerExecutor = listenerExecutor;
                            reader.listener = readerListener;
                        }
                        // This key is later written into each stage's tag bundle; the branch
                        // without a reader sets it to null, so no tag is added there.
                        tagKey = imageCapture.processingReader.tagBundleKey;
                    } else {
                        bundle = imageCapture.resolveCaptureBundle(Checks.singleStageBundle());
                        List singleStages = bundle.captureStages;
                        if (singleStages == null) {
                            IllegalArgumentException error = new IllegalArgumentException("ImageCapture has CaptureBundle with null capture stages");
                            captureFuture = new FailedFuture(error);
                            break submit;
                        }
                        if (singleStages.size() > 1) {
                            IllegalArgumentException error = new IllegalArgumentException("ImageCapture have no CaptureProcess set with CaptureBundle size > 1.");
                            captureFuture = new FailedFuture(error);
                            break submit;
                        }
                        tagKey = null;
                    }
                    // Each stage gets the template and options from captureSettings, the session
                    // callbacks and the capture surface, then JPEG quality when it applies, then
                    // the stage's own options and the metadata callback.
                    for (CaptureStage stage : (List<CaptureStage>) bundle.captureStages) {
                        CaptureConfigBuilder stageBuilder = new CaptureConfigBuilder();
                        CaptureSettings settings = imageCapture.captureSettings;
                        stageBuilder.templateType = settings.templateType;
                        stageBuilder.addOptions(settings.options);
                        stageBuilder.addAllCaptureCallbacks((List) Collections.unmodifiableList(imageCapture.sessionConfig.captureCallbacks));
                        CaptureSurface stageSurface = imageCapture.captureSurface;
                        ((Set) stageBuilder.surfaces).add(stageSurface);
                        // 256 is ImageFormat.JPEG. Only JPEG input writes the quality option, and
                        // it reads this.second as a CaptureRequest, so for kind 4 second must be
                        // one.
                        if (imageCapture.useCaseConfig.getInputFormat() == 256) {
                            ImageCaptureUseCase.DEFAULT_CONFIG.getClass();
                            if ((StillCaptureQuirk) QuirkRegistry.INSTANCE.find(StillCaptureQuirk.class) != null) {
                                OptionKey qualityOption = CaptureSettings.QUALITY_OPTION;
                                stageBuilder.options.put(qualityOption, ((ImageCaptureUseCase.CaptureRequest) this.second).jpegQuality);
                            }
                            OptionKey qualityOption = CaptureSettings.QUALITY_OPTION;
                            stageBuilder.options.put(qualityOption, ((ImageCaptureUseCase.CaptureRequest) this.second).jpegQuality);
                        }
                        stageBuilder.addOptions(stage.settings.options);
                        if (tagKey != null) {
                            // Every stage is tagged with the value 0 under the reader's key.
                            Integer tagValue = 0;
                            ((TagBundle) stageBuilder.tagBundle).tags.put(tagKey, tagValue);
                        }
                        stageBuilder.addCaptureCallback(imageCapture.metadataCallback);
                        requests.add(stageBuilder.build());
                    }
                    CaptureGuard.check();
                    // All stage requests go to camera control in one call, together with the use
                    // case's captureMode and flashType.
                    ListenableResult submitted = imageCapture.getCameraControl().submitStillCaptureRequests(requests, imageCapture.captureMode, imageCapture.flashType);
                    IndexedFunction resultMapper = new IndexedFunction(7);
                    InlineExecutor mapExecutor = CameraUtils.directExecutor();
                    // The submission result is mapped by IndexedFunction kind 7 on a direct
                    // executor. A failed check above skips this, leaving captureFuture already
                    // failed.
                    captureFuture = FutureOps.transform(submitted, new FunctionAdapter(resultMapper), mapExecutor);
                }
                // Both the failed-future path and the submitted path reach this line, so the
                // callback on sequentialExecutor sees every outcome.
                FutureOps.addCallback(captureFuture, new l4_2(imageCapture, 11, completer), imageCapture.sequentialExecutor);
                FutureCanceller canceller = new FutureCanceller(captureFuture, 0);
                InlineExecutor cancelExecutor = CameraUtils.directExecutor();
                CancellationFuture cancellation = completer.cancellationFuture;
                // When the completer has a cancellation future, cancelling it triggers the
                // FutureCanceller wrapping captureFuture; otherwise no cancellation link is made.
                if (cancellation != null) {
                    cancellation.addListener(canceller, cancelExecutor);
                }
                return "takePictureInternal";
            case 5:
                SizeSurfaceFuture sizeFuture = (SizeSurfaceFuture) this.first;
                Size size = (Size) this.second;
                // Only the completer is stored; the future's holder settles it later. The label
                // reads, for example, "SettableFuture size: 640x480 hashCode: 12345".
                sizeFuture.completer = completer;
                return "SettableFuture size: " + size + " hashCode: " + sizeFuture.hashCode();
            case 6:
                androidx.camera.lifecycle.c_2 provider = (androidx.camera.lifecycle.c_2) this.first;
                CameraXInstance cameraXInstance = (CameraXInstance) this.second;
                synchronized (provider.a) {
                    FutureChain chain = FutureChain.from(provider.c);
                    SwitchAction initFunction = new SwitchAction(2, cameraXInstance);
                    InlineExecutor chainExecutor = CameraUtils.directExecutor();
                    chain.getClass();
                    FutureOps.addCallback(FutureOps.transform(chain, initFunction, chainExecutor), new FutureCallbackSwitch(provider, completer, cameraXInstance, 9), CameraUtils.directExecutor());
                    return "ProcessCameraProvider-initializeCameraX";
                }
            case 7:
                TextureViewRenderer renderer = (TextureViewRenderer) this.first;
                Surface surface = (Surface) this.second;
                renderer.getClass();
                CameraUtils.debug("TextureViewImpl", "Surface set on Preview.");
                // CompleterConsumer kind 3 wraps the completer as the result listener of
                // provideSurface, run on a direct executor.
                renderer.surfaceRequest.provideSurface(surface, CameraUtils.directExecutor(), new CompleterConsumer(3, completer));
                return "provideSurface[request=" + renderer.surfaceRequest + " surface=" + surface + "]";
            default:
                DeferredValue deferredValue = (DeferredValue) this.first;
                // A null deferred value fails here, with the parameter name in the message.
                NullChecks.checkParameter(deferredValue, "$this_asListenableFuture");
                CompletionForwarder forwarder = new CompletionForwarder(completer, 0, deferredValue);
                ((JobBase) deferredValue).onCompletion(forwarder);
                return this.second;
        }
    }

    @Override // sync.GuardedSection
    public final Object execute() {
        switch (this.kind) {
            case 10:
                EventUploader uploader = (EventUploader) this.first;
                Iterable ids = (Iterable) this.second;
                EventDatabase eventStore = (EventDatabase) uploader.eventStore;
                eventStore.getClass();
                // An empty collection issues no DELETE at all, so no statement is built with an
                // empty id list.
                if (ids.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + EventDatabase.toIdList(ids);
                    eventStore.getDatabase().compileStatement(sql).execute();
                }
                return null;
            default:
                EventUploader metricsUploader = (EventUploader) this.first;
                Map counts = (Map) this.second;
                metricsUploader.getClass();
                // Records each entry's count as dropped with an invalid payload.
                for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
                    // The Integer count is widened to long; a null map value throws
                    // NullPointerException while unboxing.
                    long count = ((Integer) entry.getValue()).intValue();
                    DropReason reason = DropReason.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    EventDatabase metricsStore = (EventDatabase) metricsUploader.metricsStore;
                    metricsStore.getClass();
                    // Each entry gets its own runInTransaction call, carrying that entry's count,
                    // its key and the invalid-payload reason.
                    metricsStore.runInTransaction(new DropCountUpdate(count, key, reason));
                }
                return null;
        }
    }

    @Override // tasks.TaskContinuation
    public final Object then(PendingTask task) {
        RequestDeduplicator deduplicator = (RequestDeduplicator) this.first;
        String key = (String) this.second;
        // The removal synchronizes on the deduplicator itself. The task is returned unchanged, so
        // the continuation passes the same task on.
        synchronized (deduplicator) {
            deduplicator.pendingRequests.remove(key);
        }
        return task;
    }
}

// Stand-in for CameraX ImageCapture (the app takes no pictures, so nothing makes one).
package core;

import android.graphics.ImageFormat;

import async.ListenableResult;
import impl.CaptureSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class ImageCaptureUseCase {
    public static final UseCaseConfig DEFAULT_CONFIG = () -> ImageFormat.JPEG;
    public int captureMode, flashType, maxCaptureStages;
    public Object captureProcessor;
    public CaptureSettings captureSettings;
    public CaptureSurface captureSurface;
    public CaptureCallbackBase metadataCallback;
    public ListenableResult pendingCaptureFuture;
    public ProcessingReader processingReader;
    public Executor sequentialExecutor;
    public SessionConfig sessionConfig;
    public UseCaseConfig useCaseConfig;

    public abstract CaptureControl getCameraControl();

    public abstract void resetCaptureState();

    public abstract CaptureBundle resolveCaptureBundle(CaptureBundle fallback);

    public interface CaptureControl {
        ListenableResult submitStillCaptureRequests(List requests, int captureMode, int flashType);
    }

    public static class SessionConfig {
        public final List captureCallbacks = new ArrayList();
    }

    /** One takePicture call: the JPEG quality that its capture requests carry. */
    public static class CaptureRequest {
        public int jpegQuality;
    }

    public interface UseCaseConfig {
        int getInputFormat();
    }
}

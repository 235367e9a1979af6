/*
 * Checks the rules CameraControlManager applies to camera requests, using characteristics from
 * TestCamera with zoom up to 8x, exposure compensation -12 to 12 and an optional flash.
 * Out-of-range or unsupported requests fail with fixed messages, and an inactive camera refuses
 * requests and resets its settings. With a queued executor, an exposure request is superseded by a
 * later one. A JPEG capture request passes its quality into the capture settings. The helpers turn
 * each future into a failure message or null, so assertions compare plain strings.
 */
package app.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.util.Range;

import async.ListenableResult;
import cameracore.FutureAdapter;
import compat.CharacteristicsCompat;
import concurrent.PendingFuture;
import core.CaptureBundle;
import core.ImageCaptureUseCase;
import core.ZoomInfo;
import impl.CaptureSettings;

import com.beautifulessentials.magnifier.TestCamera;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class CameraRulesTest {
    /**
     * The arguments give max zoom 8, a compensation range of -12..12 and the flash choice, which
     * the range messages in the first test reflect.
     */
    static CharacteristicsCompat camera(boolean flash) {
        return new CharacteristicsCompat(TestCamera.add(8f, -12, 12, flash));
    }

    /**
     * Returns null if get() completes and otherwise the message of the cause wrapped in
     * ExecutionException, so a refused request reads as its error text.
     */
    static String failure(ListenableResult future) throws InterruptedException {
        try {
            future.get();
            return null;
        } catch (ExecutionException e) {
            return e.getCause().getMessage();
        }
    }

    /**
     * The zoom state value is untyped, so it is cast to ZoomInfo to read the ratio.
     */
    static float ratio(Object state) {
        return ((ZoomInfo) state).getZoomRatio();
    }

    @Test
    public void requestsOutsideTheCamerasRangesFail() throws Exception {
        // Runnable::run executes camera work inline, so each returned future is already settled
        // when failure() reads it.
        CameraControlManager control = new CameraControlManager(camera(false), Runnable::run);
        // 9 exceeds the max of 8, and the message shows the range with its lower end of 1.0.
        assertEquals("Requested zoomRatio 9.0 is not within valid range [1.0 , 8.0]", failure(control.setZoomRatio(9f)));
        assertEquals("Requested ExposureCompensation 13 is not within valid range [-12..12]", failure(control.setExposureIndex(13)));
        // camera(false) has no flash unit, so the torch request is refused before it reaches the
        // settings.
        assertEquals("No flash unit", failure(control.enableTorch(true)));
        // Both range ends are accepted, and the accepted zoom of 8 lands in the request settings.
        assertNull(failure(control.setZoomRatio(8f)));
        assertNull(failure(control.setExposureIndex(-12)));
        assertEquals(8f, control.settings.get(CaptureRequest.CONTROL_ZOOM_RATIO));
        // The refused torch request left the flash mode off.
        assertEquals(CaptureRequest.FLASH_MODE_OFF, control.settings.get(CaptureRequest.FLASH_MODE));

        // A compensation range of [0, 0] counts as unsupported, so even index 0 fails.
        CameraCharacteristics fixed = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(fixed).set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, new Range<>(0, 0));
        CameraControlManager noCompensation = new CameraControlManager(new CharacteristicsCompat(fixed), Runnable::run);
        assertEquals("ExposureCompensation is not supported", failure(noCompensation.setExposureIndex(0)));
    }

    @Test
    public void inactiveCameraFailsRequestsAndResets() throws Exception {
        // This camera has a flash, so the torch refusal below comes from inactivity rather than
        // from a missing flash unit.
        CameraControlManager control = new CameraControlManager(camera(true), Runnable::run);
        control.setZoomRatio(3f);
        // After deactivation, each refused request also leaves its setting at the reset value:
        // zoom 1, exposure index 0 and flash off.
        control.setActive(false);
        assertEquals("Camera is not active.", failure(control.setZoomRatio(2f)));
        assertEquals(1f, ratio(control.zoomController.zoomStateData.getValue()), 0);
        assertEquals("Camera is not active.", failure(control.setExposureIndex(2)));
        assertEquals(0, control.exposureController.exposureInfo.exposureIndex);
        assertEquals("Camera is not active.", failure(control.enableTorch(true)));
        assertEquals(CaptureRequest.FLASH_MODE_OFF, control.settings.get(CaptureRequest.FLASH_MODE));
    }

    @Test
    public void exposureCompletesOnlyWhenTheResultCarriesIt() throws Exception {
        List<Runnable> cameraThread = new ArrayList<>();
        // Tasks go into cameraThread instead of running, so the test decides when each request
        // reaches the camera.
        CameraControlManager control = new CameraControlManager(camera(true), cameraThread::add);
        ListenableResult first = control.setExposureIndex(2), second = control.setExposureIndex(5);
        // Running only the first request's task does not complete its future.
        cameraThread.get(0).run();
        assertFalse(first.isDone());
        // Running the second task fails the first request with the cancellation message and
        // completes the second with 5, and no result listener stays registered.
        cameraThread.get(1).run();
        assertEquals("Cancelled by another setExposureCompensationIndex()", failure(first));
        assertEquals(5, second.get());
        assertTrue(control.resultListeners.isEmpty());
    }

    @Test
    public void jpegCaptureRequestsCarryTheQuality() {
        List<Object> sent = new ArrayList<>();
        // This use case's camera control records every request list it receives and returns a new
        // PendingFuture.
        ImageCaptureUseCase capture = new ImageCaptureUseCase() {
            public CaptureControl getCameraControl() {
                return (requests, mode, flash) -> {
                    sent.addAll(requests);
                    return new PendingFuture();
                };
            }

            public void resetCaptureState() {
            }

            public CaptureBundle resolveCaptureBundle(CaptureBundle fallback) {
                return fallback;
            }
        };
        // No camera is bound, so the fields the capture path reads are set directly, and the
        // sequential executor runs inline so requests are sent before the assertion.
        capture.pendingCaptureFuture = new PendingFuture();
        capture.captureSettings = new CaptureSettings();
        capture.sessionConfig = new ImageCaptureUseCase.SessionConfig();
        capture.useCaseConfig = ImageCaptureUseCase.DEFAULT_CONFIG;
        capture.sequentialExecutor = Runnable::run;
        ImageCaptureUseCase.CaptureRequest request = new ImageCaptureUseCase.CaptureRequest();
        request.jpegQuality = 90;
        // The capture runs with the argument 4 and a request at quality 90, and the first
        // CaptureSettings sent must hold 90 under its quality option.
        FutureAdapter.getFuture(new CallbackAdapter(capture, 4, request));
        assertEquals(90, ((CaptureSettings) sent.get(0)).options.get(CaptureSettings.QUALITY_OPTION));
    }
}

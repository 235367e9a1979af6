// Stand-in for CameraX's init task: reads every camera of the CameraManager; none fails the init (one attempt, no retries).
package compat;

import android.content.Context;
import android.hardware.camera2.CameraManager;

import completion.FutureCompleter;
import core.CameraXInstance;

import java.util.concurrent.Executor;

public class InitRunnable implements Runnable {
    public final CameraXInstance cameraX;
    public final Context context;
    public final FutureCompleter completer;

    /**
     * The executor, start time and attempt number are dropped; CameraX uses them to schedule
     * retries.
     */
    public InitRunnable(CameraXInstance cameraX, Context context, Executor executor, FutureCompleter completer, long startTime, int attempt) {
        this.cameraX = cameraX;
        this.context = context;
        this.completer = completer;
    }

    @Override
    public void run() {
        try {
            CameraManager manager = context.getSystemService(CameraManager.class);
            for (String id : manager.getCameraIdList()) {
                cameraX.cameras.add(new CharacteristicsCompat(manager.getCameraCharacteristics(id)));
            }
            if (cameraX.cameras.isEmpty()) throw new IllegalStateException("No camera available");
            completer.set(null);
        } catch (Exception e) {
            completer.setException(e);
        }
    }
}

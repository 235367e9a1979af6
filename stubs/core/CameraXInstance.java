// Stand-in for CameraX's CameraX: its init (CallbackAdapter kind 3, InitRunnable) starts at construction and finds the cameras on the camera executor.
package core;

import android.content.Context;

import app.camera.CallbackAdapter;
import cameracore.FutureAdapter;
import compat.CharacteristicsCompat;
import concurrent.PendingFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class CameraXInstance {
    public final Executor cameraExecutor = util.CameraUtils.mainExecutor();
    public final List<CharacteristicsCompat> cameras = new ArrayList<>();
    public final PendingFuture initFuture;

    public CameraXInstance(Context context) {
        initFuture = FutureAdapter.getFuture(new CallbackAdapter(this, 3, context));
    }
}

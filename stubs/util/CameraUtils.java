// Stand-in for CameraX Logger and CameraXExecutors: debug log, main-thread and direct executors.
package util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import executors.InlineExecutor;

import java.util.concurrent.Executor;

public final class CameraUtils {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static InlineExecutor directExecutor() {
        return InlineExecutor.INSTANCE;
    }

    public static Executor mainExecutor() {
        return new Handler(Looper.getMainLooper())::post;
    }
}

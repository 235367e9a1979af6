// Stand-in for AndroidX ContextCompat.getMainExecutor: posts tasks to the context's main thread.
package compat;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.Executor;

public final class ExecutorCompat {
    public static Executor getMainExecutor(Context context) {
        return new Handler(context.getMainLooper())::post;
    }
}

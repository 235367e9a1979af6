// Stand-in for CameraX Threads.checkMainThread.
package core;

import android.os.Looper;

public final class CaptureGuard {
    public static void check() {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException("Not in application's main thread");
    }
}

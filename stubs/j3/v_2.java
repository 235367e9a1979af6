// Stand-in for the Play services call-telemetry listener: logs a finished call's method key and duration.
package j3;

import android.os.SystemClock;
import android.util.Log;

public class v_2 implements c4.d_2 {
    public final int methodKey;
    public final long startElapsed;

    public v_2(e_2 manager, int methodKey, a_2 key, long startWall, long startElapsed) {
        this.methodKey = methodKey;
        this.startElapsed = startElapsed;
    }

    @Override
    public void d(c4.i_2 task) {
        Log.d("GoogleApiManager", "method " + methodKey + " done in " + (SystemClock.elapsedRealtime() - startElapsed) + " ms, ok " + task.g());
    }
}

// Stand-in for emoji2's loader callback (obfuscated k_2): hands a failure on, then shuts the loading executor down.
package androidx.emoji2.text;

import androidx.camera.extensions.internal.sessionprocessor.c_2;

import java.util.concurrent.ThreadPoolExecutor;

public class k_2 implements c_2 {
    public final c_2 callback;
    public final ThreadPoolExecutor executor;

    public k_2(c_2 callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void d(Throwable error) {
        try {
            callback.d(error);
        } finally {
            executor.shutdown();
        }
    }
}

// Stand-in for the Play services task: completes once with a result or an exception and then runs its listeners on their executors.
package c4;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class p_2 extends tasks.PendingTask {
    public final List<Runnable> listeners = new ArrayList<>();
    boolean done;
    Object result;
    Exception error;

    @Override
    public synchronized boolean g() {
        return done && error == null;
    }

    @Override
    public synchronized Object e() {
        // Failure throws IllegalStateException, not Play services' RuntimeExecutionException; an
        // unfinished task gives null rather than throwing.
        if (error != null)
            throw new IllegalStateException(error);
        return result;
    }

    @Override
    public synchronized Exception d() {
        return error;
    }

    /** Adds a listener that runs on the main thread. */
    public p_2 i(d_2 listener) {
        return j(new Handler(Looper.getMainLooper())::post, listener);
    }

    public p_2 j(Executor executor, d_2 listener) {
        Runnable call = () -> executor.execute(() -> listener.d(this));
        synchronized (this) {
            if (!done) {
                listeners.add(call);
                return this;
            }
        }
        call.run();
        return this;
    }

    @Override
    public p_2 addOnCompleteListener(Executor executor, d_2 listener) {
        return j(executor, listener);
    }

    public void setResult(Object value) {
        complete(value, null);
    }

    public void setException(Exception e) {
        complete(null, e);
    }

    void complete(Object value, Exception e) {
        synchronized (this) {
            // A second completion is dropped; TaskCompletionSource.setResult throws instead.
            if (done)
                return;
            done = true;
            result = value;
            error = e;
        }
        for (Runnable call : listeners)
            call.run();
        listeners.clear();
    }
}

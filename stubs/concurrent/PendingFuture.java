// Stand-in for AndroidX ResolvableFuture (CallbackToFutureAdapter's future): set once with a value, an error or a cancel.
package concurrent;

import async.ListenableResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class PendingFuture implements ListenableResult {
    private Object value;
    private Throwable error;
    private boolean done, cancelled;
    private final List<Runnable> listeners = new ArrayList<>();

    public boolean set(Object value) {
        return finish(value, null, false);
    }

    public boolean setException(Throwable error) {
        return finish(null, error, false);
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        return finish(null, new CancellationException(), true);
    }

    /** Takes the outcome of a finished future. */
    public void setFrom(Future<?> source) {
        try {
            set(source.get());
        } catch (CancellationException e) {
            cancel(false);
        } catch (ExecutionException e) {
            setException(e.getCause());
        } catch (Throwable t) {
            setException(t);
        }
    }

    private boolean finish(Object v, Throwable t, boolean c) {
        List<Runnable> run;
        synchronized (this) {
            if (done) return false;
            value = v;
            error = t;
            cancelled = c;
            done = true;
            notifyAll();
            run = new ArrayList<>(listeners);
            listeners.clear();
        }
        // A listener or executor that throws here skips the listeners after it and escapes to
        // whoever called set, setException or cancel, whereas the AndroidX future catches and logs
        // such a RuntimeException and goes on.
        for (Runnable r : run) r.run();
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        Runnable task = () -> executor.execute(listener);
        synchronized (this) {
            if (!done) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (!done) wait();
        if (cancelled) throw (CancellationException) error;
        if (error != null) throw new ExecutionException(error);
        return value;
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (!done) {
            long left = end - System.nanoTime();
            if (left <= 0) throw new TimeoutException();
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return get();
    }
}

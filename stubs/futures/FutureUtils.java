// Stand-in for CameraX Futures: transform and addCallback.
package futures;

import async.ListenableResult;
import executors.InlineExecutor;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public class FutureUtils {
    /** The future of fn applied (on executor) to input's value; input's failure passes through. */
    public static ChainedFuture transform(ListenableResult input, AsyncFunction fn, Executor executor) {
        ChainedFuture out = new ChainedFuture();
        input.addListener(() -> {
            try {
                ListenableResult next = fn.apply(input.get());
                next.addListener(() -> out.setFrom(next), InlineExecutor.INSTANCE);
            } catch (ExecutionException e) {
                out.setException(e.getCause());
            } catch (Throwable t) {
                // A cancelled input fails out instead of cancelling it, and cancelling out never
                // reaches input, whereas CameraX's transform passes cancellation both ways.
                out.setException(t);
            }
        }, executor);
        return out;
    }

    public static void addCallback(ListenableResult future, FutureCallback callback, Executor executor) {
        future.addListener(() -> {
            try {
                callback.onSuccess(future.get());
            } catch (ExecutionException e) {
                callback.onFailure(e.getCause());
            } catch (Throwable t) {
                callback.onFailure(t);
            }
        }, executor);
    }
}

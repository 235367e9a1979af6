// Stand-in for AndroidX CallbackToFutureAdapter.Completer: completes the future that FutureAdapter.getFuture returned.
package completion;

import concurrent.PendingFuture;

public class FutureCompleter {
    public final PendingFuture future = new PendingFuture();
    public final CancellationFuture cancellationFuture = new CancellationFuture();

    public boolean set(Object value) {
        return future.set(value);
    }

    public boolean setException(Throwable error) {
        return future.setException(error);
    }
}

// Stand-in for AndroidX CallbackToFutureAdapter: a future that the resolver's completer completes.
package cameracore;

import completion.FutureCompleter;
import completion.FutureResolver;
import concurrent.PendingFuture;
import executors.InlineExecutor;

public final class FutureAdapter {
    public static PendingFuture getFuture(FutureResolver resolver) {
        FutureCompleter completer = new FutureCompleter();
        PendingFuture future = completer.future;
        future.addListener(() -> {
            if (future.isCancelled()) completer.cancellationFuture.set(null);
        }, InlineExecutor.INSTANCE);
        try {
            // The tag this returns is dropped, unlike AndroidX, which keeps it as the completer's
            // and future's description.
            resolver.attachCompleter(completer);
        } catch (RuntimeException e) {
            completer.setException(e);
        }
        return future;
    }
}

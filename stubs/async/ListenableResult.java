// Stand-in for Guava/AndroidX ListenableFuture: a Future that runs listeners once it is done.
package async;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableResult extends Future<Object> {
    void addListener(Runnable listener, Executor executor);
}

// Stand-in for CameraX Futures.immediateFailedFuture: a future failed from the start.
package futures;

public class FailedFuture extends concurrent.PendingFuture {
    public FailedFuture(Throwable error) {
        setException(error);
    }
}

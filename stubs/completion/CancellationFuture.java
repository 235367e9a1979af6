// Stand-in for CallbackToFutureAdapter.Completer's cancellation future: done when the adapted future is cancelled.
package completion;

public class CancellationFuture extends concurrent.PendingFuture {
}

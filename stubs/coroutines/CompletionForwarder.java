// Stand-in for the completion handler of AndroidX Deferred.asListenableFuture (kind 0): what a JobBase runs when done.
package coroutines;

public class CompletionForwarder {
    public CompletionForwarder(Object completer, int kind, Object deferred) {
    }
}

// Stand-in for AndroidX CallbackToFutureAdapter.Resolver: gets the completer, returns a tag naming the operation.
package completion;

public interface FutureResolver {
    Object attachCompleter(FutureCompleter completer);
}

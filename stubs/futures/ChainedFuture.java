// Stand-in for the ListenableFuture that Futures.transform returns.
package futures;

public class ChainedFuture extends concurrent.PendingFuture {
}

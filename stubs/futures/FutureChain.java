// Stand-in for CameraX FutureChain: a chainable future that follows another one.
package futures;

import async.ListenableResult;
import executors.InlineExecutor;

public class FutureChain extends ChainedFuture {
    public static FutureChain from(ListenableResult future) {
        FutureChain chain = new FutureChain();
        future.addListener(() -> chain.setFrom(future), InlineExecutor.INSTANCE);
        return chain;
    }
}

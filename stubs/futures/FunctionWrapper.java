// Stand-in for CameraX Futures' Function-to-AsyncFunction adapter: the mapped value as a finished future.
package futures;

import async.ListenableResult;
import concurrent.PendingFuture;

public class FunctionWrapper implements AsyncFunction {
    public final Function function;

    public FunctionWrapper(Function function) {
        this.function = function;
    }

    @Override
    public ListenableResult apply(Object input) {
        PendingFuture result = new PendingFuture();
        result.set(function.apply(input));
        return result;
    }
}

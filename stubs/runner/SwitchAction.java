// Stand-in for two CameraX lambdas (kind 2 in both): as a Runnable it completes the completer; as an AsyncFunction it gives the CameraX's init future.
package runner;

import async.ListenableResult;
import completion.FutureCompleter;
import core.CameraXInstance;
import futures.AsyncFunction;

public class SwitchAction implements Runnable, AsyncFunction {
    public final Object target;

    public SwitchAction(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        ((FutureCompleter) target).set(null);
    }

    @Override
    public ListenableResult apply(Object input) {
        return ((CameraXInstance) target).initFuture;
    }
}

// Stand-in for a CameraX lambda (kind 0): cancels the future.
package core;

import async.ListenableResult;

public class FutureCanceller implements Runnable {
    public final ListenableResult future;

    public FutureCanceller(ListenableResult future, int kind) {
        this.future = future;
    }

    @Override
    public void run() {
        future.cancel(true);
    }
}

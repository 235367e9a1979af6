package app.camera;

import completion.FutureCompleter;

/**
 * Switches the torch in the session settings and completes the request; an inactive camera fails it.
 */
public class TorchTask implements Runnable {
    public final TorchController controller;
    public final FutureCompleter completer;
    public final boolean enable;

    public TorchTask(TorchController controller, FutureCompleter completer, boolean enable) {
        this.controller = controller;
        this.completer = completer;
        this.enable = enable;
    }

    @Override
    public void run() {
        if (!controller.active) {
            Completers.failWith("Camera is not active.", completer);
            return;
        }
        controller.enabled = enable;
        controller.cameraControl.updateSessionConfig();
        completer.set(null);
    }
}

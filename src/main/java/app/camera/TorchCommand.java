/*
 * Defers a torch switch: attachCompleter posts a TorchTask with the controller, completer and flag
 * to the controller's executor and returns a label such as "enableTorch: true".
 */
package app.camera;

import completion.FutureCompleter;
import completion.FutureResolver;

public final class TorchCommand implements FutureResolver {
    public final TorchController controller;
    public final boolean enable;

    public TorchCommand(TorchController controller, boolean enable) {
        this.controller = controller;
        this.enable = enable;
    }

    @Override // completion.FutureResolver
    public final Object attachCompleter(FutureCompleter completer) {
        TorchController torchController = this.controller;
        // getClass() throws NullPointerException for a null controller before anything is posted.
        torchController.getClass();
        boolean enabled = this.enable;
        torchController.executor.execute(new TorchTask(torchController, completer, enabled));
        return "enableTorch: " + enabled;
    }
}

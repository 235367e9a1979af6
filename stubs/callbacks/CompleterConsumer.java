// Stand-in for a CameraX lambda (kind 3): completes the completer with the value it gets.
package callbacks;

import completion.FutureCompleter;

import java.util.function.Consumer;

public class CompleterConsumer implements Consumer<Object> {
    public final FutureCompleter completer;

    public CompleterConsumer(int kind, Object completer) {
        this.completer = (FutureCompleter) completer;
    }

    @Override
    public void accept(Object result) {
        completer.set(result);
    }
}

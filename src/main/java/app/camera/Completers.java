// Fails a request's completer with a camera-state error.
package app.camera;

import completion.FutureCompleter;
import errors.CameraStateException;

public final class Completers {
    public static void failWith(String message, FutureCompleter completer) {
        completer.setException(new CameraStateException(message));
    }
}

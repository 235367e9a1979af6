package app.camera;

import completion.FutureCompleter;
import errors.CameraStateException;

/**
 * Fails a request's completer with a camera-state error.
 */
public final class Completers {
    public static void failWith(String message, FutureCompleter completer) {
        completer.setException(new CameraStateException(message));
    }
}

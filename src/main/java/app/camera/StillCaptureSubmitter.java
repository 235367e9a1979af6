package app.camera;

/**
 * The still-capture side of CallbackAdapter kind 0 ("submitStillCapture"), which pairs it with the
 * capture's completer in a CaptureCallbackRelay. It holds no state of its own.
 */
public final class StillCaptureSubmitter {
}

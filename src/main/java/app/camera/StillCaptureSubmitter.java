package app.camera;

// Submits a still capture; CallbackAdapter kind 0 gives its request a callback for the capture's completer.
public final class StillCaptureSubmitter {
}

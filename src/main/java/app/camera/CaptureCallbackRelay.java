package app.camera;

import completion.FutureCompleter;
import core.CaptureCallbackBase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Capture callback of the camera control: the session callbacks with their executors, or one still capture's
 * completer.
 */
public class CaptureCallbackRelay extends CaptureCallbackBase {
    public final Set<Object> callbacks = new HashSet<>();
    public final Map<Object, Object> executors = new HashMap<>();
    public final StillCaptureSubmitter submitter;
    public final FutureCompleter completer;

    public CaptureCallbackRelay() {
        this(null, null);
    }

    public CaptureCallbackRelay(StillCaptureSubmitter submitter, FutureCompleter completer) {
        this.submitter = submitter;
        this.completer = completer;
    }
}

// Stand-in for CameraX ProcessingImageReader.
package core;

import java.util.concurrent.Executor;

public class ProcessingReader {
    public final Object lock = new Object();
    public Executor listenerExecutor;
    public Object listener;
    public String tagBundleKey;
    public CaptureBundle captureBundle;

    public void setCaptureBundle(CaptureBundle bundle) {
        // Only stores the bundle; CameraX also rebuilds the tag bundle key and capture ids under
        // the lock.
        captureBundle = bundle;
    }
}

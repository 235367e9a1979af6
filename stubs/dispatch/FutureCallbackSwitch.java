// Stand-in for ProcessCameraProvider's init callback (kind 9): on success the provider gets the CameraX and the completer its value.
package dispatch;

import androidx.camera.lifecycle.c_2;

import completion.FutureCompleter;
import core.CameraXInstance;
import futures.FutureCallback;

public class FutureCallbackSwitch implements FutureCallback {
    public final c_2 provider;
    public final FutureCompleter completer;
    public final CameraXInstance cameraX;

    public FutureCallbackSwitch(Object provider, Object completer, Object cameraX, int kind) {
        this.provider = (c_2) provider;
        this.completer = (FutureCompleter) completer;
        this.cameraX = (CameraXInstance) cameraX;
    }

    @Override
    public void onSuccess(Object result) {
        provider.d = cameraX;
        completer.set(cameraX);
    }

    @Override
    public void onFailure(Throwable error) {
        completer.setException(error);
    }
}

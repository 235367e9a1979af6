// Stand-in for CameraX TextureViewImplementation: its surface request.
package view;

import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class TextureViewRenderer {
    public SurfaceRequest surfaceRequest;

    // Stand-in for CameraX SurfaceRequest.
    public static class SurfaceRequest {
        public Surface surface;

        public void provideSurface(Surface surface, Executor executor, Consumer<Object> resultListener) {
            this.surface = surface;
        }
    }
}

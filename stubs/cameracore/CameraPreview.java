// Stand-in for CameraX Preview: keeps the surface provider its frames would go to (there are no camera frames here).
package cameracore;

public class CameraPreview extends core.PreviewUseCase {
    public Object surfaceProvider;

    public void setSurfaceProvider(Object surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }
}

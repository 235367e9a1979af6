// Stand-in for CameraX Preview.Builder (kind 2, the plain preview, is the only one the app builds).
package cameracore;

public class PreviewBuilder {
    public PreviewBuilder(int kind) {
    }

    public CameraPreview build() {
        return new CameraPreview();
    }
}

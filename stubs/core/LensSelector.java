// Stand-in for CameraX CameraSelector: picks cameras by lens facing; DEFAULT_LENS is the back camera.
package core;

import android.hardware.camera2.CameraMetadata;

public class LensSelector {
    public static final LensSelector DEFAULT_LENS = new LensSelector(CameraMetadata.LENS_FACING_BACK);
    public final int lensFacing;

    public LensSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}

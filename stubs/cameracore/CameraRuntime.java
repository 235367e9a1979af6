// Stand-in for CameraX's CameraX under the name the fragment creates it by.
package cameracore;

import android.content.Context;

public class CameraRuntime extends core.CameraXInstance {
    public CameraRuntime(Context context) {
        super(context);
    }
}

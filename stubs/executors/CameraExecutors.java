// Stand-in for CameraXExecutors: the default executor is the direct one.
package executors;

public final class CameraExecutors {
    public static camerautil.CameraExecutor defaultExecutor() {
        return InlineExecutor.INSTANCE;
    }
}

// Stand-in for CameraX's executor type (CameraXExecutors).
package camerautil;

public interface CameraExecutor extends java.util.concurrent.Executor {
}

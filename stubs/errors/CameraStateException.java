// Stand-in for CameraX CameraControl.OperationCanceledException.
package errors;

public class CameraStateException extends Exception {
    public CameraStateException(String message) {
        super(message);
    }
}

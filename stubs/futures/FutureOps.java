// Stand-in for CameraX Futures (same as FutureUtils).
package futures;

public class FutureOps extends FutureUtils {
}

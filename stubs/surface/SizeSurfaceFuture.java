// Stand-in for a CameraX settable size future: the completer that completes it.
package surface;

public class SizeSurfaceFuture {
    public completion.FutureCompleter completer;
}

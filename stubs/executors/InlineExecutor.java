// Stand-in for CameraX DirectExecutor: runs each task at once on the calling thread.
package executors;

public final class InlineExecutor implements camerautil.CameraExecutor {
    public static final InlineExecutor INSTANCE = new InlineExecutor();

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}

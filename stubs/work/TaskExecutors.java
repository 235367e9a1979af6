// Stand-in for the Play services task executors: the background executor.
package work;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutors {
    public static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();
}

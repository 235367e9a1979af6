// Stand-in for the Play services task Continuation.
package tasks;

public interface TaskContinuation {
    Object then(PendingTask task);
}

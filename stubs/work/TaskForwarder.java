// Stand-in for a Play services completion listener: forwards a finished task's result or exception into a TaskSource.
package work;

import c4.i_2;

import tasks.TaskSource;

public class TaskForwarder implements c4.d_2 {
    public final TaskSource target;

    public TaskForwarder(int kind, TaskSource target) {
        this.target = target;
    }

    @Override
    public void d(i_2 task) {
        if (task.g())
            target.setResult(task.e());
        else
            target.task.setException(task.d());
    }
}

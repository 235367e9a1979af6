// Stand-in for the Play services Tasks helper: y = a task already finished with the given result.
package t4;

import c4.p_2;

public final class j_2 {
    public static p_2 y(Object result) {
        p_2 task = new p_2();
        task.setResult(result);
        return task;
    }
}

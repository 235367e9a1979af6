// Stand-in for the Play services Task under its second name (one task API with c4; c4.p_2 implements it).
package tasks;

import java.util.concurrent.Executor;

public abstract class PendingTask extends c4.i_2 {
    public abstract PendingTask addOnCompleteListener(Executor executor, c4.d_2 listener);
}

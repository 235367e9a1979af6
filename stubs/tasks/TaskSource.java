// Stand-in for the Play services TaskCompletionSource under its second name (one thing with c4.j_2; task = a).
package tasks;

public class TaskSource extends c4.j_2 {
    public final c4.p_2 task = a;

    public void setResult(Object value) {
        a.setResult(value);
    }
}

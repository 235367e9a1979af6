// Stand-in for the Play services TaskCompletionSource: a = its task.
package c4;

public class j_2 {
    public final p_2 a = new p_2();
}

// Stand-in for a merged Play services type: an analytics connector listener, the handle the bridge returns (kind 26: bridge, origin), and the Play review manager (L: its handler).
package t2;

public class l_2 {
    public final Object L;
    public final String K;
    public final int J;

    public l_2(Object L, String K, int J) {
        this.L = L;
        this.K = K;
        this.J = J;
    }
}

// Stand-in for the Play services task API call and its builder: b = features, c = resolve missing features, d = method key, e = what runs the call.
package j3;

public class j_2 {
    public h3.d_2[] b;
    public boolean c;
    public int d;
    public Object e;

    public j_2() {
    }

    public j_2(j_2 builder, h3.d_2[] features, boolean autoResolve, int methodKey) {
        b = features;
        c = autoResolve;
        d = methodKey;
        e = builder.e;
    }
}

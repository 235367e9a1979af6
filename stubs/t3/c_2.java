// Stand-in for the Play services telemetry features: a = the client telemetry feature.
package t3;

public final class c_2 {
    public static final h3.d_2 a = new h3.d_2();
}

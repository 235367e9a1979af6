// Stand-in for the Play services root telemetry config manager: b = its instance.
package k3;

public final class l_2 {
    static final l_2 INSTANCE = new l_2();

    public static l_2 b() {
        return INSTANCE;
    }
}

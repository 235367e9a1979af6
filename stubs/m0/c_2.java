// Stand-in for ConstraintLayout's solver ArrayRow: sum of coefficient * variable + constant = 0.
package m0;

import java.util.LinkedHashMap;

public class c_2 {
    public float constant;
    public final RowVariables d = new RowVariables();

    public static class RowVariables extends LinkedHashMap<g_2, Float> {
        public void e(g_2 variable, float coefficient) {
            put(variable, coefficient);
        }
    }
}

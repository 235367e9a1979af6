// Stand-in for ConstraintLayout's solver ArrayRow: sum of coefficient * variable + constant = 0.
package androidx.constraintlayout.core;

import java.util.LinkedHashMap;

public class ArrayRow {
    public float constant;
    public final RowVariables d = new RowVariables();

    public static class RowVariables extends LinkedHashMap<SolverVariable, Float> {
        public void e(SolverVariable variable, float coefficient) {
            put(variable, coefficient);
        }
    }
}

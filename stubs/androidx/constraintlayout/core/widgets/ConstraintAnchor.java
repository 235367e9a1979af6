// Stand-in for ConstraintLayout's ConstraintAnchor: margin, solver variable and a final value.
package androidx.constraintlayout.core.widgets;

import androidx.constraintlayout.core.SolverVariable;

public class ConstraintAnchor {
    public boolean c;
    public int g;
    public SolverVariable i;
    public int finalValue;

    public int d() {
        return finalValue;
    }

    public void l(int v) {
        finalValue = v;
        c = true;
    }
}

// Stand-in for ConstraintLayout's solver LinearSystem: solves the equalities it is given, records the inequalities.
package androidx.constraintlayout.core;

import androidx.constraintlayout.core.widgets.ConstraintAnchor;

import java.util.ArrayList;
import java.util.Map;

public class LinearSystem {
    public final ArrayList<ArrayRow> rows = new ArrayList<>();
    public final ArrayList<ArrayRow> inequalities = new ArrayList<>();
    final ArrayList<SolverVariable> variables = new ArrayList<>();

    // The anchor's variable, made anew (unknown) for this system
    public SolverVariable createObjectVariable(Object anchor) {
        ConstraintAnchor a = (ConstraintAnchor) anchor;
        if (a.mSolverVariable == null) {
            a.mSolverVariable = new SolverVariable();
        }
        if (!variables.contains(a.mSolverVariable)) {
            a.mSolverVariable.known = false;
            variables.add(a.mSolverVariable);
        }
        return a.mSolverVariable;
    }

    public ArrayRow createRow() {
        return new ArrayRow();
    }

    public void addConstraint(ArrayRow row) {
        rows.add(row);
        solve();
    }

    // variable = value
    public void addEquality(SolverVariable v, int value) {
        ArrayRow row = createRow();
        row.d.e(v, 1);
        row.constant = -value;
        addConstraint(row);
    }

    // a = b + margin
    public void addEquality(SolverVariable a, SolverVariable b, int margin, int strength) {
        // strength is ignored, so every equality is held exactly; the library instead weighs
        // weaker constraints against each other.
        addConstraint(difference(a, b, margin));
    }

    // a >= b + margin, recorded as the row a - b - margin
    public void f(SolverVariable a, SolverVariable b, int margin, int strength) {
        // Only stored: the row never enters solve(), so, unlike in the library's solver, no value
        // is held to this bound.
        inequalities.add(difference(a, b, margin));
    }

    public static int getObjectVariableValue(Object anchor) {
        SolverVariable v = ((ConstraintAnchor) anchor).mSolverVariable;
        return v == null ? 0 : Math.round(v.value);
    }

    ArrayRow difference(SolverVariable a, SolverVariable b, int margin) {
        ArrayRow row = createRow();
        row.d.e(a, 1);
        row.d.e(b, -1);
        row.constant = -margin;
        return row;
    }

    // Solves every row with one unknown left until none is
    void solve() {
        for (boolean again = true; again; ) {
            again = false;
            for (ArrayRow row : rows) {
                SolverVariable unknown = null;
                int count = 0;
                float sum = row.constant;
                for (Map.Entry<SolverVariable, Float> t : row.d.entrySet()) {
                    if (t.getKey().known) {
                        sum += t.getValue() * t.getKey().value;
                    } else {
                        unknown = t.getKey();
                        count++;
                    }
                }
                if (count == 1 && row.d.get(unknown) != 0) {
                    unknown.value = -sum / row.d.get(unknown);
                    unknown.known = true;
                    again = true;
                }
            }
        }
    }
}

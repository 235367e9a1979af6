// Stand-in for ConstraintLayout's ConstraintAnchor: margin, solver variable and a final value.
package androidx.constraintlayout.core.widgets;

import androidx.constraintlayout.core.SolverVariable;

public class ConstraintAnchor {
    public boolean mHasFinalValue;
    public int mMargin;
    public SolverVariable mSolverVariable;
    public int mFinalValue;

    public int getFinalValue() {
        return mFinalValue;
    }

    public void setFinalValue(int v) {
        mFinalValue = v;
        mHasFinalValue = true;
    }
}

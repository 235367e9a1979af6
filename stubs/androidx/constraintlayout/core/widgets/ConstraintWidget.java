// Stand-in for ConstraintLayout's ConstraintWidget: anchors, bounds, sizes and the solver calls on them.
package androidx.constraintlayout.core.widgets;

import androidx.constraintlayout.core.Cache;
import androidx.constraintlayout.core.LinearSystem;

import java.util.ArrayList;
import java.util.Arrays;

public class ConstraintWidget {
    // left, top, right, bottom, baseline anchors
    public ConstraintAnchor mLeft = new ConstraintAnchor(), mTop = new ConstraintAnchor(), mRight = new ConstraintAnchor(), mBottom = new ConstraintAnchor(), mBaseline = new ConstraintAnchor();
    public ConstraintAnchor[] Q = {mLeft, mRight, mTop, mBottom, mBaseline};
    public ArrayList R = new ArrayList(Arrays.asList(Q));
    public ConstraintWidget T;
    // x, y, width, height, baseline distance, min width, min height, visibility
    public int Y, Z, U, V, a0, b0, c0, g0;
    // horizontal and vertical resolution
    public int o = -1, p = -1;
    // dimension behaviours as ordinal + 1 (1 fixed, 2 wrap content, 4 match parent)
    public int[] p0_3 = {1, 1};

    public boolean B() {
        return mLeft.mHasFinalValue && mRight.mHasFinalValue;
    }

    public boolean C() {
        return mTop.mHasFinalValue && mBottom.mHasFinalValue;
    }

    // Anchor by type as ordinal + 1: 2 left, 3 top, 4 right, 5 bottom, 6 baseline
    public ConstraintAnchor j(int type) {
        switch (type) {
            case 2: return mLeft;
            case 3: return mTop;
            case 4: return mRight;
            case 5: return mBottom;
            case 6: return mBaseline;
            default: return null;
        }
    }

    public boolean d() {
        return g0 != 8;
    }

    public void D() {
        T = null;
        Y = Z = U = V = 0;
    }

    // Drops the anchors' solver variables; the cache is only passed on
    public void G(Cache cache) {
        for (Object a : R) {
            ((ConstraintAnchor) a).mSolverVariable = null;
        }
    }

    public void M(int h) {
        V = h;
    }

    public void P(int w) {
        U = w;
    }

    // Adds the widget's bounds as fixed positions
    public void c(LinearSystem s, boolean optimize) {
        s.d(s.k(mLeft), Y);
        s.d(s.k(mRight), Y + U);
        s.d(s.k(mTop), Z);
        s.d(s.k(mBottom), Z + V);
    }

    // Reads the bounds back from the solved anchors
    public void R(LinearSystem s, boolean optimize) {
        Y = LinearSystem.n(mLeft);
        Z = LinearSystem.n(mTop);
        U = LinearSystem.n(mRight) - Y;
        V = LinearSystem.n(mBottom) - Z;
    }

    public int l() {
        return V;
    }

    public int r() {
        return U;
    }
}

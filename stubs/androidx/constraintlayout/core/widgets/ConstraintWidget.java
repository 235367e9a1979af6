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
    public int Y, Z, mWidth, mHeight, mBaselineDistance, mMinWidth, mMinHeight, mVisibility;
    public static final int GONE = 8;
    // horizontal and vertical resolution
    public int o = -1, p = -1;
    // dimension behaviours as ordinal + 1 (1 fixed, 2 wrap content, 4 match parent)
    public int[] p0_3 = {1, 1};

    public boolean isResolvedHorizontally() {
        return mLeft.mHasFinalValue && mRight.mHasFinalValue;
    }

    public boolean isResolvedVertically() {
        return mTop.mHasFinalValue && mBottom.mHasFinalValue;
    }

    // Anchor by type as ordinal + 1: 2 left, 3 top, 4 right, 5 bottom, 6 baseline
    public ConstraintAnchor getAnchor(int type) {
        switch (type) {
            case 2: return mLeft;
            case 3: return mTop;
            case 4: return mRight;
            case 5: return mBottom;
            case 6: return mBaseline;
            default: return null;
        }
    }

    public boolean allowedInBarrier() {
        return mVisibility != GONE;
    }

    public void reset() {
        T = null;
        Y = Z = mWidth = mHeight = 0;
    }

    // Drops the anchors' solver variables; the cache is only passed on
    public void resetSolverVariables(Cache cache) {
        for (Object a : R) {
            ((ConstraintAnchor) a).mSolverVariable = null;
        }
    }

    public void setHeight(int h) {
        mHeight = h;
    }

    public void setWidth(int w) {
        mWidth = w;
    }

    // Adds the widget's bounds as fixed positions
    public void addToSolver(LinearSystem s, boolean optimize) {
        s.addEquality(s.createObjectVariable(mLeft), Y);
        s.addEquality(s.createObjectVariable(mRight), Y + mWidth);
        s.addEquality(s.createObjectVariable(mTop), Z);
        s.addEquality(s.createObjectVariable(mBottom), Z + mHeight);
    }

    // Reads the bounds back from the solved anchors
    public void updateFromSolver(LinearSystem s, boolean optimize) {
        Y = LinearSystem.getObjectVariableValue(mLeft);
        Z = LinearSystem.getObjectVariableValue(mTop);
        mWidth = LinearSystem.getObjectVariableValue(mRight) - Y;
        mHeight = LinearSystem.getObjectVariableValue(mBottom) - Z;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getWidth() {
        return mWidth;
    }
}

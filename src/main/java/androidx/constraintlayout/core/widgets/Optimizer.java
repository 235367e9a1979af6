/*
 * Pins a widget's edges straight into the LinearSystem when its own behaviour code on an axis is 4
 * and its container's code on that axis is not 2, working out each edge from the widget's margins
 * and the container's size. Each axis is checked on its own, horizontal first. For an axis that
 * passes, the widget's position and size fields are written at once, with the size raised to the
 * widget's minimum.
 */
package androidx.constraintlayout.core.widgets;

import androidx.constraintlayout.core.LinearSystem;

public abstract class Optimizer {
    public static final boolean[] a = new boolean[3];

    /**
     * True only when every bit of flag is also set in val: val 5 with flag 4 gives true, but flag
     * 6 gives false because 5 & 6 is 4; a flag of 0 always gives true.
     */
    public static final boolean b(int val, int flag) {
        return (val & flag) == flag;
    }

    /**
     * Fixes the bounds of a widget that fills its constraints inside a parent
     * that does not wrap its content on that axis
     */
    public static void checkMatchParent(ConstraintWidgetContainer container, LinearSystem system,
                                        ConstraintWidget widget) {
        // Both are reset to -1 first, so an axis that fails its check keeps -1 and only a pinned
        // axis ends at 2.
        widget.o = -1;
        widget.p = -1;
        final int[] widgetDimensionBehaviours = widget.p0_3;
        if (container.p0_3[0] != 2 && widgetDimensionBehaviours[0] == 4) {
            final int left = widget.mLeft.mMargin;
            // The end edge is the parent's width minus the end margin: 1000 with mRight.mMargin = 16
            // gives 984.
            final int right = container.getWidth() - widget.mRight.mMargin;
            widget.mLeft.mSolverVariable = system.createObjectVariable(widget.mLeft);
            widget.mRight.mSolverVariable = system.createObjectVariable(widget.mRight);
            // Both edges are fixed to constants rather than tied to the container's variables, so
            // they count from the container's own origin.
            system.addEquality(widget.mLeft.mSolverVariable, left);
            system.addEquality(widget.mRight.mSolverVariable, right);
            widget.o = 2;
            widget.Y = left;
            int dimension = right - left;
            widget.mWidth = dimension;
            final int minWidth = widget.mMinWidth;
            // Only mWidth is raised: with left 16, right 20 and mMinWidth 10, the width becomes 10
            // while the right edge's equality stays at 20.
            if (dimension < minWidth) {
                widget.mWidth = minWidth;
            }
        }
        if (container.p0_3[1] != 2 && widgetDimensionBehaviours[1] == 4) {
            final int top = widget.mTop.mMargin;
            final int bottom = container.getHeight() - widget.mBottom.mMargin;
            widget.mTop.mSolverVariable = system.createObjectVariable(widget.mTop);
            widget.mBottom.mSolverVariable = system.createObjectVariable(widget.mBottom);
            system.addEquality(widget.mTop.mSolverVariable, top);
            system.addEquality(widget.mBottom.mSolverVariable, bottom);
            // mBaseline is fixed at top + mBaselineDistance only if that is positive or mVisibility is GONE.
            if (widget.mBaselineDistance > 0 || widget.mVisibility == ConstraintWidget.GONE) {
                widget.mBaseline.mSolverVariable = system.createObjectVariable(widget.mBaseline);
                system.addEquality(widget.mBaseline.mSolverVariable, top + widget.mBaselineDistance);
            }
            widget.p = 2;
            widget.Z = top;
            int dimension = bottom - top;
            widget.mHeight = dimension;
            final int minHeight = widget.mMinHeight;
            if (dimension < minHeight) {
                // As on the horizontal axis, the bottom edge's equality keeps its value when the
                // height is raised to mMinHeight.
                widget.mHeight = minHeight;
            }
        }
    }
}

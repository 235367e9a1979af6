package androidx.constraintlayout.core.widgets;

import androidx.constraintlayout.core.LinearSystem;

public abstract class Optimizer {
    public static final boolean[] a = new boolean[3];

    /**
     * This is true only when every bit of flag is set in val, and always true for flag 0: b(6, 2)
     * is true, b(6, 3) is false.
     */
    public static final boolean b(int val, int flag) {
        return (val & flag) == flag;
    }

    /**
     * Fixes the bounds of a widget that fills its constraints inside a parent
     * that does not wrap its content on that axis
     */
    public static void a(ConstraintWidgetContainer container, LinearSystem system,
                         ConstraintWidget widget) {
        // Both are reset, so o and p stay set only for the axes fixed below.
        widget.o = -1;
        widget.p = -1;
        final int[] widgetDimensionBehaviours = widget.p0_3;
        if (container.p0_3[0] != 2 && widgetDimensionBehaviours[0] == 4) {
            final int left = widget.I.g;
            // The end edge is the parent's r() minus the end margin: r() = 1000 with K.g = 16
            // gives 984.
            final int right = container.r() - widget.K.g;
            widget.I.i = system.k(widget.I);
            widget.K.i = system.k(widget.K);
            system.d(widget.I.i, left);
            system.d(widget.K.i, right);
            widget.o = 2;
            widget.Y = left;
            int dimension = right - left;
            widget.U = dimension;
            final int minWidth = widget.b0;
            // Only the stored size is raised to the minimum; the anchors keep the computed
            // positions.
            if (dimension < minWidth) {
                widget.U = minWidth;
            }
        }
        if (container.p0_3[1] != 2 && widgetDimensionBehaviours[1] == 4) {
            final int top = widget.J.g;
            final int bottom = container.l() - widget.L.g;
            widget.J.i = system.k(widget.J);
            widget.L.i = system.k(widget.L);
            system.d(widget.J.i, top);
            system.d(widget.L.i, bottom);
            // The M anchor is fixed at top + a0 only when a0 is positive or g0 equals 8.
            if (widget.a0 > 0 || widget.g0 == 8) {
                widget.M.i = system.k(widget.M);
                system.d(widget.M.i, top + widget.a0);
            }
            widget.p = 2;
            widget.Z = top;
            int dimension = bottom - top;
            widget.V = dimension;
            final int minHeight = widget.c0;
            if (dimension < minHeight) {
                widget.V = minHeight;
            }
        }
    }
}

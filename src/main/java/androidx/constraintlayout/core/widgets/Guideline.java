package androidx.constraintlayout.core.widgets;

import androidx.constraintlayout.core.ArrayRow;
import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.SolverVariable;

/**
 * Utility Guideline Widget
 */
public final class Guideline extends ConstraintWidget {

    // Position as a fraction of the parent, -1 when unused
    public float q0 = -1.0F;
    // Offset from the parent's begin side, -1 when unused
    public int r0 = -1;
    // Offset from the parent's end side, -1 when unused
    public int s0 = -1;
    // The single anchor the guideline exposes
    public ConstraintAnchor t0 = mTop;
    // Set once the position was given directly through S()
    public boolean v0;

    // 1 for a vertical guideline, 0 for a horizontal one
    public int u0;


    /**
     * The guideline has a single anchor: R holds only t0 and every Q slot points at it, so any
     * anchor lookup through Q resolves to t0.
     */
    public Guideline() {
        this.u0 = 0;
        R.clear();
        R.add(t0);
        final int ac = Q.length;
        for (int i = 0; i < ac; i++) {
            Q[i] = t0;
        }
    }

    /**
     * Whether the position was set directly
     */
    @Override
    public final boolean isResolvedHorizontally() {
        return v0;
    }

    /**
     * Whether the position was set directly
     */
    @Override
    public final boolean isResolvedVertically() {
        return v0;
    }

    /**
     * Returns the guideline anchor for anchor types on its axis.
     * Types are passed as ordinal + 1.
     */
    @Override
    public final ConstraintAnchor getAnchor(int type) {
        if (type == 0) {
            // A type of 0 has no ordinal; throwing null raises a NullPointerException.
            throw null;
        }
        // After the shift, 1 and 3 give t0 only when vertical, 2 and 4 only when horizontal; every
        // other type gets null.
        switch (type - 1) {
            case 1:
            case 3: {
                if (this.u0 == 1) {
                    return t0;
                }
                return null;
            }
            case 2:
            case 4: {
                if (this.u0 == 0) {
                    return t0;
                }
                return null;
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public final boolean allowedInBarrier() {
        return true;
    }

    /**
     * Copies the solved position into the widget's bounds
     */
    @Override
    public final void updateFromSolver(LinearSystem system, boolean optimize) {
        // Without a parent there is nothing to size against, so the bounds stay as they were.
        if (T == null) {
            return;
        }
        int x = LinearSystem.getObjectVariableValue(t0);
        // Vertical takes the solved value as Y, the parent's height through setHeight, 0 through setWidth;
        // horizontal swaps these roles.
        if (u0 == 1) {
            this.Y = x;
            this.Z = 0;
            setHeight(T.getHeight());
            setWidth(0);
        } else {
            this.Y = 0;
            this.Z = x;
            setWidth(T.getWidth());
            setHeight(0);
        }
    }


    /**
     * Sets the position directly and marks it as set
     */
    public final void S(int offset) {
        // Setting v0 makes the next addToSolver() pin the guideline at this value instead of using r0,
        // s0 or q0.
        t0.setFinalValue(offset);
        v0 = true;
    }


    /**
     * set the orientation of the guideline (1 vertical, 0 horizontal)
     *
     * @param o the guideline orientation
     */
    public final void setOrientation(int o) {
        // The same orientation returns early, so R and Q keep the current anchor.
        if (u0 == o) {
            return;
        }
        u0 = o;
        // R and Q are rebuilt around the new anchor so neither keeps the anchor of the old
        // orientation.
        R.clear();
        if (this.u0 == 1) {
            this.t0 = this.mLeft;
        } else {
            this.t0 = this.mTop;
        }
        R.add(t0);
        final int ac = Q.length;
        for (int i = 0; i < ac; i++) {
            Q[i] = t0;
        }
    }

    /**
     * Add the guideline constraints to the solver
     *
     * @param system   solver
     * @param optimize optimization flag
     */
    @Override
    public final void addToSolver(LinearSystem system, boolean optimize) {
        // A parent that is not a ConstraintWidgetContainer throws ClassCastException here.
        ConstraintWidgetContainer widgetContainer = (ConstraintWidgetContainer) T;
        if (widgetContainer == null) {
            return;
        }
        ConstraintAnchor begin = widgetContainer.getAnchor(2);
        ConstraintAnchor end = widgetContainer.getAnchor(4);

        // This checks the parent's p0_3 entry for the guideline's own axis against 2: index 0 when
        // vertical, index 1 when horizontal.
        boolean parentWrapContent = T != null && T.p0_3[0] == 2;

        if (u0 == 0) {
            begin = widgetContainer.getAnchor(3);
            end = widgetContainer.getAnchor(5);
            parentWrapContent = T != null && T.p0_3[1] == 2;
        }
        // A directly set position wins over r0, s0 and q0; among those three, r0 wins over s0 and
        // s0 over q0.
        if (v0 && t0.mHasFinalValue) {
            final SolverVariable guidelineVariable = system.createObjectVariable(t0);
            system.addEquality(guidelineVariable, t0.getFinalValue());
            if (r0 != -1) {
                if (parentWrapContent) {
                    final SolverVariable parentRight = system.createObjectVariable(end);
                    system.f(parentRight, guidelineVariable, 0, 5);
                }
            } else if (s0 != -1) {
                if (parentWrapContent) {
                    final SolverVariable parentRight = system.createObjectVariable(end);
                    system.f(guidelineVariable, system.createObjectVariable(begin), 0, 5);
                    system.f(parentRight, guidelineVariable, 0, 5);
                }
            }
            // This is cleared, so the direct position applies to one pass only; later passes fall
            // back to r0, s0 or q0 unless S() is called again.
            v0 = false;
        } else if (r0 != -1) {
            final SolverVariable guidelineVariable = system.createObjectVariable(t0);
            final SolverVariable parentLeft = system.createObjectVariable(begin);
            system.addEquality(guidelineVariable, parentLeft, r0, 8);
            if (parentWrapContent) {
                final SolverVariable parentRight = system.createObjectVariable(end);
                system.f(parentRight, guidelineVariable, 0, 5);
            }
        } else if (s0 != -1) {
            final SolverVariable guidelineVariable = system.createObjectVariable(t0);
            final SolverVariable parentRight = system.createObjectVariable(end);
            // s0 counts back from the end side, so it is negated: with s0 = 20 and the end at 800,
            // the guideline sits at 780.
            system.addEquality(guidelineVariable, parentRight, -s0, 8);
            if (parentWrapContent) {
                final SolverVariable parentLeft = system.createObjectVariable(begin);
                system.f(guidelineVariable, parentLeft, 0, 5);
                system.f(parentRight, guidelineVariable, 0, 5);
            }
        } else if (q0 != -1) {
            final SolverVariable guidelineVariable = system.createObjectVariable(t0);
            final SolverVariable parentRight = system.createObjectVariable(end);
            final float percent = q0;
            // The row is q0 * end - guideline = 0, so guideline = q0 * end; q0 = 0.25 with the end
            // at 800 gives 200.
            ArrayRow row = system.createRow();
            row.d.e(guidelineVariable, -1);
            row.d.e(parentRight, percent);
            system.addConstraint(row);
        }
    }
}

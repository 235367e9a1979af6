// Stand-in for ConstraintLayout's ConstraintWidgetContainer: holds children and lays them out in one solver pass.
package androidx.constraintlayout.core.widgets;

import androidx.constraintlayout.core.LinearSystem;

public class ConstraintWidgetContainer extends WidgetContainer {
    @Override
    public void layout() {
        LinearSystem s = new LinearSystem();
        addToSolver(s, false);
        for (Object w : q0) {
            ((ConstraintWidget) w).addToSolver(s, false);
        }
        for (Object w : q0) {
            ((ConstraintWidget) w).updateFromSolver(s, false);
        }
    }
}

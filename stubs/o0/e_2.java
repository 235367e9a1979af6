// Stand-in for ConstraintLayout's ConstraintWidgetContainer: holds children and lays them out in one solver pass.
package o0;

import androidx.constraintlayout.core.LinearSystem;

public class e_2 extends l_2 {
    @Override
    public void S() {
        LinearSystem s = new LinearSystem();
        c(s, false);
        for (Object w : q0) {
            ((d_2) w).c(s, false);
        }
        for (Object w : q0) {
            ((d_2) w).R(s, false);
        }
    }
}

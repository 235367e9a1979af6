package androidx.constraintlayout.core.widgets;

import java.util.ArrayList;

import androidx.constraintlayout.core.widgets.analyzer.Grouping;
import androidx.constraintlayout.core.widgets.analyzer.WidgetGroup;

/**
 * Defines a base class for widgets that refer to a group of other widgets
 *
 */
public abstract class HelperWidget extends ConstraintWidget implements Helper {
    public ConstraintWidget[] q0 = new ConstraintWidget[4];
    public int r0 = 0;

    /**
     * Adds the referenced widgets to the given group, then hands each of them on
     *
     * @param group the group we are filling
     */
    public final void S(int type, WidgetGroup group, ArrayList list) {
        // All referenced widgets join the group before any is handed on, and the contains check
        // keeps duplicates out; only the first r0 slots of q0 are read.
        for (int j = 0; j < r0; j++) {
            ConstraintWidget widget = q0[j];
            ArrayList members = group.a;
            if (!members.contains(widget)) {
                members.add(widget);
            }
        }
        for (int j = 0; j < r0; j++) {
            Grouping.h(q0[j], type, list, group);
        }
    }

    @Override
    public void a() {}
}

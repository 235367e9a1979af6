package androidx.constraintlayout.core.widgets;

import java.util.ArrayList;

import androidx.constraintlayout.core.widgets.analyzer.Grouping;
import androidx.constraintlayout.core.widgets.analyzer.WidgetGroup;

/**
 * Defines a base class for widgets that refer to a group of other widgets
 *
 */
public abstract class HelperWidget extends ConstraintWidget implements Helper {
    public ConstraintWidget[] mWidgets = new ConstraintWidget[4];
    public int r0 = 0;

    /**
     * Adds the referenced widgets to the given group, then hands each of them on
     *
     * @param group the group we are filling
     */
    public final void addDependents(int orientation, WidgetGroup group, ArrayList list) {
        // All referenced widgets join the group before any is handed on, and the contains check
        // keeps duplicates out; only the first r0 slots of mWidgets are read.
        for (int j = 0; j < r0; j++) {
            ConstraintWidget widget = mWidgets[j];
            ArrayList members = group.widgets;
            if (!members.contains(widget)) {
                members.add(widget);
            }
        }
        for (int j = 0; j < r0; j++) {
            Grouping.findDependents(mWidgets[j], orientation, list, group);
        }
    }

    @Override
    public void a() {}
}

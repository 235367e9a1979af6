// Stand-in for ConstraintLayout's Grouping.findDependents: puts a widget into a group (a new one in list when none is given).
package x;

import java.util.ArrayList;

public class f_2 {
    public static Object h(o0.d_2 widget, int orientation, ArrayList list, p0.o_2 group) {
        if (group == null) {
            group = new p0.o_2();
            list.add(group);
        }
        if (!group.a.contains(widget)) {
            group.a.add(widget);
        }
        return group;
    }
}

// Stand-in for ConstraintLayout's WidgetGroup: the widgets of one group.
package p0;

import java.util.ArrayList;

public class o_2 {
    public ArrayList a = new ArrayList();
}

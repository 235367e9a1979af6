// Stand-in for ConstraintLayout's WidgetGroup: the widgets of one group.
package androidx.constraintlayout.core.widgets.analyzer;

import java.util.ArrayList;

public class WidgetGroup {
    public ArrayList widgets = new ArrayList();
}

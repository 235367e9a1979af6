/*
 * Tests of the constraint solver on widget trees built by hand: guideline positions by fraction
 * and by begin or end offset, the optimizer on a widget that fills a fixed parent, a helper adding
 * referenced widgets to a group, and solver variables across layout and reset. parent and guide
 * build the tree so each test sets every input itself.
 */
package androidx.constraintlayout.core.widgets;

import static org.junit.Assert.*;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.analyzer.WidgetGroup;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class LayoutSolverTest {
    /**
     * Only width and height are set; each test adds its own children.
     */
    static ConstraintWidgetContainer parent(int w, int h) {
        ConstraintWidgetContainer p = new ConstraintWidgetContainer();
        p.mWidth = w;
        p.mHeight = h;
        return p;
    }

    /**
     * Sets the orientation first, then links the guideline to p both ways before any layout runs.
     */
    static Guideline guide(ConstraintWidgetContainer p, int orientation) {
        Guideline g = new Guideline();
        g.setOrientation(orientation);
        g.T = p;
        p.q0.add(g);
        return g;
    }

    @Test
    public void layoutPlacesGuidelineAtPercent() {
        ConstraintWidgetContainer p = parent(800, 600);
        Guideline g = guide(p, 1);
        g.q0 = 0.25f;
        p.layout();
        // With orientation 1 and 0.25, the expected 200 is 0.25 × 800, spanning the full 600
        // height with zero width.
        assertEquals(200, g.Y);
        assertEquals(600, g.getHeight());
        assertEquals(0, g.getWidth());
    }

    @Test
    public void guidelineBeginEndDirectAndHorizontal() {
        ConstraintWidgetContainer p = parent(800, 600);
        Guideline begin = guide(p, 1), end = guide(p, 1), h = guide(p, 0);
        begin.r0 = 40;
        end.s0 = 20;
        h.q0 = 0.5f;
        begin.S(100);
        // S(100) before the first layout makes it report 100 instead of the offset 40; end lands
        // at 800 - 20 = 780, and the orientation-0 guideline at half of 600 = 300, 800 wide.
        p.layout();
        assertEquals(100, begin.Y);
        assertEquals(780, end.Y);
        assertEquals(300, h.Z);
        assertEquals(800, h.getWidth());
        // After a second layout the offset 40 shows again, so the value given to S holds for one
        // layout only.
        p.layout();
        assertEquals(40, begin.Y);

        // With p0_3[0] set to 2 on the parent, adding the begin guideline to a fresh LinearSystem
        // is expected to create exactly one inequality.
        p.p0_3[0] = 2;
        LinearSystem s = new LinearSystem();
        begin.addToSolver(s, false);
        assertEquals(1, s.inequalities.size());
    }

    @Test
    public void optimizerFixesFillingWidgetInFixedParent() {
        ConstraintWidgetContainer p = parent(1000, 500);
        ConstraintWidget w = new ConstraintWidget();
        w.p0_3 = new int[] {4, 4};
        w.mLeft.mMargin = 10;
        w.mRight.mMargin = 16;
        w.mTop.mMargin = 5;
        w.mBottom.mMargin = 5;
        // The minimum width 2000 exceeds the 1000-wide parent and the test expects it kept; GONE
        // visibility does not stop the placement either.
        w.mMinWidth = 2000;
        w.mVisibility = ConstraintWidget.GONE;
        LinearSystem s = new LinearSystem();
        Optimizer.checkMatchParent(p, s, w);
        // Expected numbers: left 10 from its margin, right 1000 - 16 = 984 even though the width
        // stays 2000, top 5, height 500 - 5 - 5 = 490, bottom 500 - 5 = 495.
        assertEquals(10, w.Y);
        assertEquals(2000, w.mWidth);
        assertEquals(984, LinearSystem.getObjectVariableValue(w.mRight));
        assertEquals(2, w.o);
        assertEquals(5, w.Z);
        assertEquals(490, w.mHeight);
        assertEquals(495, LinearSystem.getObjectVariableValue(w.mBottom));
        assertEquals(5, LinearSystem.getObjectVariableValue(w.mBaseline));

        // With the parent's p0_3 set to {2, 2}, the same kind of widget is left untouched: the
        // test expects -1 in o and p and width 0.
        p.p0_3 = new int[] {2, 2};
        ConstraintWidget v = new ConstraintWidget();
        v.p0_3 = new int[] {4, 4};
        Optimizer.checkMatchParent(p, new LinearSystem(), v);
        assertEquals(-1, v.o);
        assertEquals(-1, v.p);
        assertEquals(0, v.mWidth);
    }

    @Test
    public void helperAddsReferencedWidgetsOnce() {
        HelperWidget helper = new HelperWidget() {};
        ConstraintWidget a = new ConstraintWidget(), b = new ConstraintWidget();
        // a is listed twice; with count 3 the group ends as [b, a], so a widget already in the
        // group or seen before is not added again.
        helper.mWidgets = new ConstraintWidget[] {a, b, a};
        helper.r0 = 3;
        WidgetGroup group = new WidgetGroup();
        group.widgets.add(b);
        ArrayList list = new ArrayList();
        helper.addDependents(0, group, list);
        assertEquals(Arrays.asList(b, a), group.widgets);
    }

    @Test
    public void containerHandsCacheOnAndClearsOnReset() {
        ConstraintWidgetContainer p = parent(800, 600);
        p.reset();  // a new container, no children yet
        ConstraintWidget child = new ConstraintWidget();
        child.T = p;
        p.q0.add(child);
        p.layout();
        // Layout gives the child's left anchor a solver variable; resetSolverVariables(null)
        // clears it, and reset empties the child list.
        assertNotNull(child.mLeft.mSolverVariable);
        p.resetSolverVariables(null);
        assertNull(child.mLeft.mSolverVariable);
        p.reset();
        assertTrue(p.q0.isEmpty());
    }
}

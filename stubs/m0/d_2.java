// Stand-in for ConstraintLayout's solver LinearSystem: solves the equalities it is given, records the inequalities.
package m0;

import java.util.ArrayList;
import java.util.Map;

public class d_2 {
    public final ArrayList<c_2> rows = new ArrayList<>();
    public final ArrayList<c_2> inequalities = new ArrayList<>();
    final ArrayList<g_2> variables = new ArrayList<>();

    // The anchor's variable, made anew (unknown) for this system
    public g_2 k(Object anchor) {
        o0.c_2 a = (o0.c_2) anchor;
        if (a.i == null) {
            a.i = new g_2();
        }
        if (!variables.contains(a.i)) {
            a.i.known = false;
            variables.add(a.i);
        }
        return a.i;
    }

    public c_2 l() {
        return new c_2();
    }

    public void c(c_2 row) {
        rows.add(row);
        solve();
    }

    // variable = value
    public void d(g_2 v, int value) {
        c_2 row = l();
        row.d.e(v, 1);
        row.constant = -value;
        c(row);
    }

    // a = b + margin
    public void e(g_2 a, g_2 b, int margin, int strength) {
        c(difference(a, b, margin));
    }

    // a >= b + margin, recorded as the row a - b - margin
    public void f(g_2 a, g_2 b, int margin, int strength) {
        inequalities.add(difference(a, b, margin));
    }

    public static int n(Object anchor) {
        g_2 v = ((o0.c_2) anchor).i;
        return v == null ? 0 : Math.round(v.value);
    }

    c_2 difference(g_2 a, g_2 b, int margin) {
        c_2 row = l();
        row.d.e(a, 1);
        row.d.e(b, -1);
        row.constant = -margin;
        return row;
    }

    // Solves every row with one unknown left until none is
    void solve() {
        for (boolean again = true; again; ) {
            again = false;
            for (c_2 row : rows) {
                g_2 unknown = null;
                int count = 0;
                float sum = row.constant;
                for (Map.Entry<g_2, Float> t : row.d.entrySet()) {
                    if (t.getKey().known) {
                        sum += t.getValue() * t.getKey().value;
                    } else {
                        unknown = t.getKey();
                        count++;
                    }
                }
                if (count == 1 && row.d.get(unknown) != 0) {
                    unknown.value = -sum / row.d.get(unknown);
                    unknown.known = true;
                    again = true;
                }
            }
        }
    }
}

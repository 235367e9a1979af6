// Stand-in for ConstraintLayout's ConstraintWidget: anchors, bounds, sizes and the solver calls on them.
package androidx.constraintlayout.core.widgets;

import androidx.constraintlayout.core.Cache;
import androidx.constraintlayout.core.LinearSystem;

import java.util.ArrayList;
import java.util.Arrays;

public class ConstraintWidget {
    // left, top, right, bottom, baseline anchors
    public ConstraintAnchor I = new ConstraintAnchor(), J = new ConstraintAnchor(), K = new ConstraintAnchor(), L = new ConstraintAnchor(), M = new ConstraintAnchor();
    public ConstraintAnchor[] Q = {I, K, J, L, M};
    public ArrayList R = new ArrayList(Arrays.asList(Q));
    public ConstraintWidget T;
    // x, y, width, height, baseline distance, min width, min height, visibility
    public int Y, Z, U, V, a0, b0, c0, g0;
    // horizontal and vertical resolution
    public int o = -1, p = -1;
    // dimension behaviours as ordinal + 1 (1 fixed, 2 wrap content, 4 match parent)
    public int[] p0_3 = {1, 1};

    public boolean B() {
        return I.c && K.c;
    }

    public boolean C() {
        return J.c && L.c;
    }

    // Anchor by type as ordinal + 1: 2 left, 3 top, 4 right, 5 bottom, 6 baseline
    public ConstraintAnchor j(int type) {
        switch (type) {
            case 2: return I;
            case 3: return J;
            case 4: return K;
            case 5: return L;
            case 6: return M;
            default: return null;
        }
    }

    public boolean d() {
        return g0 != 8;
    }

    public void D() {
        T = null;
        Y = Z = U = V = 0;
    }

    // Drops the anchors' solver variables; the cache is only passed on
    public void G(Cache cache) {
        for (Object a : R) {
            ((ConstraintAnchor) a).i = null;
        }
    }

    public void M(int h) {
        V = h;
    }

    public void P(int w) {
        U = w;
    }

    // Adds the widget's bounds as fixed positions
    public void c(LinearSystem s, boolean optimize) {
        s.d(s.k(I), Y);
        s.d(s.k(K), Y + U);
        s.d(s.k(J), Z);
        s.d(s.k(L), Z + V);
    }

    // Reads the bounds back from the solved anchors
    public void R(LinearSystem s, boolean optimize) {
        Y = LinearSystem.n(I);
        Z = LinearSystem.n(J);
        U = LinearSystem.n(K) - Y;
        V = LinearSystem.n(L) - Z;
    }

    public int l() {
        return V;
    }

    public int r() {
        return U;
    }
}

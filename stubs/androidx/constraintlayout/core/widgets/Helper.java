// Stand-in for ConstraintLayout's Helper interface.
package androidx.constraintlayout.core.widgets;

public interface Helper {
    void a();
}

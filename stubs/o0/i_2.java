// Stand-in for ConstraintLayout's Helper interface.
package o0;

public interface i_2 {
    void a();
}

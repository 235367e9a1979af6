// Stand-in for ConstraintLayout's solver SolverVariable: a value once the system has solved it.
package androidx.constraintlayout.core;

public class SolverVariable {
    public float value;
    public boolean known;
}

// Stand-in for ConstraintLayout's solver SolverVariable: a value once the system has solved it.
package m0;

public class g_2 {
    public float value;
    public boolean known;
}

// Stand-in for the Play services Task: g = isSuccessful, e = getResult, d = getException.
package c4;

public abstract class i_2 {
    public abstract boolean g();

    public abstract Object e();

    public abstract Exception d();
}

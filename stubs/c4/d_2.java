// Stand-in for the Play services task completion listener (OnCompleteListener).
package c4;

public interface d_2 {
    void d(i_2 task);
}

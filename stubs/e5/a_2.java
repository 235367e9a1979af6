// Stand-in for the Play review ReviewInfo.
package e5;

public abstract class a_2 {
}

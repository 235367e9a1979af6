// Stand-in for a Play services callback marker interface (no methods).
package j6;

public interface a_2 {
}

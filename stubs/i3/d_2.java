// Stand-in for the Play services GoogleApi settings (defaults only).
package i3;

public class d_2 {
}

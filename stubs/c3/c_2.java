// Stand-in for the Play services API client key: the manager keeps one client per key.
package c3;

public class c_2 {
}

// Stand-in for the Play services Feature: a named API feature and its version.
package h3;

public class d_2 {
    public final String name;
    public final long version;

    public d_2(String name, long version) {
        this.name = name;
        this.version = version;
    }
}

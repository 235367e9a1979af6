// Stand-in for CameraX Config.Option: a named option.
package impl;

public class OptionKey {
    public final String id;

    public OptionKey(String id) {
        this.id = id;
    }
}

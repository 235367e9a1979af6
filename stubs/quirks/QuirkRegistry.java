// Stand-in for CameraX DeviceQuirks: this host's camera has no quirks.
package quirks;

public class QuirkRegistry {
    public static final QuirkRegistry INSTANCE = new QuirkRegistry();

    public Object find(Class<?> quirk) {
        return null;
    }
}

// Stand-in for a tap detector: the time of the last tap and whether this tap repeats it.
package input;

public abstract class TapHandler {
    public long lastTapTime;
    public boolean repeatTap;

    public abstract void onTap();
}

// Stand-in for BottomSheetDialog's sheet callback: a hidden sheet cancels its dialog.
package sheet;

public class SheetStateCallback {
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public final SheetDialog dialog;

    public SheetStateCallback(SheetDialog dialog) {
        this.dialog = dialog;
    }

    public void onStateChanged(int state) {
        if (state == STATE_HIDDEN) dialog.cancel();
    }
}

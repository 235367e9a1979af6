// Stand-in for Material BottomSheetDialog: a dialog at the bottom of the window whose sheet state can hide it.
package sheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

public class SheetDialog extends Dialog {
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public boolean edgeToEdgeEnabled;
    public SheetStateCallback sheetCallback;
    public final Behavior behavior = new Behavior();

    public SheetDialog(Context context, int theme) {
        super(context, theme);
    }

    public Behavior getBehavior() {
        return behavior;
    }

    @Override
    public void show() {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        super.show();
    }

    /** Stand-in for BottomSheetBehavior: the sheet state, reported to the dialog's callback. */
    public class Behavior {
        public int state = SheetStateCallback.STATE_COLLAPSED;

        public void setState(int state) {
            this.state = state;
            if (sheetCallback != null) sheetCallback.onStateChanged(state);
        }
    }
}

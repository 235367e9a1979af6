/*
 * Reacts to checkbox toggles by mode. Modes 0 and 1 log an event when switched on and write the
 * new state into the view model's flashlight or freeze value. Mode 2 slides the action buttons
 * down and opens the options sheet, and any other mode forwards the change to a chip. Observers of
 * the view model, not this class, apply the change to the camera and views.
 */
package app.magnifier;

import android.animation.ObjectAnimator;
import android.util.TypedValue;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import analytics.EventLogger;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    /**
     * Holds a MagnifierFragment for modes 0 to 2 and a Chip for any other mode; onCheckedChanged
     * casts it according to the mode.
     */
    public final Object target;

    public CheckedChangeListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton it, boolean isChecked) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0: {
                MagnifierFragment fragment = (MagnifierFragment) obj;
                if (isChecked) {
                    EventLogger.logEvent("ENABLE_FLASHLIGHT", null);
                }
                // Written whether checked or not, so unchecking also reaches the observers; only
                // the enable is logged.
                fragment.viewModel.flashlightEnabled.setValue(isChecked);
                return;
            }
            case 1: {
                MagnifierFragment fragment = (MagnifierFragment) obj;
                if (isChecked) {
                    EventLogger.logEvent("ENABLE_FREEZE", null);
                }
                fragment.viewModel.freezeEnabled.setValue(isChecked);
                return;
            }
            case 2: {
                MagnifierFragment fragment = (MagnifierFragment) obj;
                if (isChecked) {
                    EventLogger.logEvent("SHOW_SLIDERS", null);
                    // Moves the action buttons 64 dp down, converted to whole pixels for the
                    // screen density; for example, 64 dp at a density of 2.75 gives 176 px.
                    // OptionsDismissListener animates them back to 0.
                    ObjectAnimator.ofFloat(
                            fragment.actionButtonsLayout,
                            "translationY",
                            (float) ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, fragment.getResources().getDisplayMetrics()))).start();
                    fragment.optionsDialog.show();
                    return;
                }
                // Unchecking does nothing here; the sheet's dismiss listener unchecks the box
                // itself.
                return;
            }
            default: {
                Chip chip = (Chip) obj;
                // The event is passed on, with the same button and state, only when the chip holds
                // a listener; otherwise it is dropped.
                CompoundButton.OnCheckedChangeListener listener = chip.R;
                if (listener != null) {
                    listener.onCheckedChanged(it, isChecked);
                    return;
                }
                return;
            }
        }
    }
}

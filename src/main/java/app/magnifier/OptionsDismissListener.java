/*
 * Restores the main screen when the options sheet closes: it unchecks the show-options box and
 * animates the action buttons back to a translation of 0, undoing the 64 dp slide made when the
 * box was checked.
 */
package app.magnifier;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;

public final class OptionsDismissListener implements DialogInterface.OnDismissListener {
    public final MagnifierFragment fragment;

    public OptionsDismissListener(MagnifierFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        MagnifierFragment fragment = this.fragment;
        // Unchecking fires CheckedChangeListener mode 2, which does nothing on false, so this does
        // not reopen the sheet.
        fragment.showOptionsCheckBox.setChecked(false);
        ObjectAnimator.ofFloat(fragment.actionButtonsLayout, "translationY", 0.0f).start();
    }
}

/*
 * Handles the two button taps on the magnifier screen, chosen by the mode given at construction.
 * Mode 0 slides the options screen in over the magnifier, and any other mode opens the system's
 * app details settings page for this package.
 */
package app.magnifier;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.beautifulessentials.magnifier.R;

import analytics.EventLogger;
import app.onboarding.OptionsFragment;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final MagnifierFragment fragment;

    public ActionClickListener(MagnifierFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int i = this.mode;
        Fragment fragment = this.fragment;
        // bindViews wires mode 0 to the hamburger button and mode 1 to the permission button; any
        // value other than 0 takes the settings branch.
        switch (i) {
            case 0:
                EventLogger.logEvent("OPEN_OPTIONS", null);
                FragmentManager fm = fragment.getParentFragmentManager();
                BackStackRecord transaction = new BackStackRecord(fm);
                // Adding to the back stack lets Back pop this transaction, which plays the pop
                // animations set below and brings the magnifier back.
                transaction.addToBackStack();
                transaction.mEnterAnim = R.anim.enter_from_right;
                transaction.mExitAnim = R.anim.exit_to_left;
                transaction.mPopEnterAnim = R.anim.enter_from_left;
                transaction.mPopExitAnim = R.anim.exit_to_right;
                transaction.doAddOp(R.id.fragment_container, new OptionsFragment(), null, BackStackRecord.OP_REPLACE);
                transaction.commitInternal(false);
                return;
            default:
                Context context = fragment.requireContext();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package URI tells the settings screen which app's details page to open.
                Uri fromParts = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(fromParts);
                context.startActivity(intent);
                return;
        }
    }
}

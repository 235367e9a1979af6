// Stand-in for AndroidX ActivityResultLauncher as a fragment registers it: asks the fragment's activity for permissions, hands the answer to the callback.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import contracts.PermissionsContract;

public class ActivityResultLauncher<I> {
    public final Fragment fragment;
    public final ActivityResultContract<I, ?> contract;
    public final ActivityResultCallback callback;

    public ActivityResultLauncher(Fragment fragment, ActivityResultContract<I, ?> contract, ActivityResultCallback<?> callback) {
        this.fragment = fragment;
        this.contract = contract;
        this.callback = callback;
    }

    public void launch(I input) {
        FragmentActivity activity = fragment.requireActivity();
        Intent request = contract.createIntent(activity, input);
        activity.requestPermissions(request.getStringArrayExtra(PermissionsContract.EXTRA_PERMISSIONS), activity.register(this));
    }

    /** The activity's permission answer, turned into the contract's result. */
    @SuppressWarnings("unchecked")
    public void dispatch(String[] permissions, int[] grantResults) {
        Intent answer = new Intent()
                .putExtra(PermissionsContract.EXTRA_PERMISSIONS, permissions)
                .putExtra(PermissionsContract.EXTRA_PERMISSION_GRANT_RESULTS, grantResults);
        callback.onActivityResult(contract.parseResult(Activity.RESULT_OK, answer));
    }
}

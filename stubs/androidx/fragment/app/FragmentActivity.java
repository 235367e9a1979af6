// Stand-in for AndroidX FragmentActivity: hosts a FragmentManager, sends back to its back stack and permission answers to the launchers.
package androidx.fragment.app;

import android.app.Activity;

import androidx.activity.result.ActivityResultLauncher;

import java.util.HashMap;
import java.util.Map;

public class FragmentActivity extends Activity {
    public final FragmentManager fragments = new FragmentManager(this);
    public final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher();
    public final Map<Integer, ActivityResultLauncher<?>> requests = new HashMap<>();
    public int nextRequestCode;

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    /** Keeps the launcher for the request code it is given. */
    public int register(ActivityResultLauncher<?> launcher) {
        requests.put(++nextRequestCode, launcher);
        return nextRequestCode;
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.execPendingActions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.setResumed(true);
    }

    @Override
    protected void onPause() {
        // Fragments get no onPause call here, unlike AndroidX, which dispatches pause to each
        // resumed fragment; only the flag is cleared.
        fragments.resumed = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        fragments.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (!fragments.popBackStack()) super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ActivityResultLauncher<?> launcher = requests.remove(requestCode);
        if (launcher != null) launcher.dispatch(permissions, grantResults);
        else super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public class OnBackPressedDispatcher {
        /**
         * This dispatcher holds no callbacks, unlike AndroidX, where added OnBackPressedCallbacks
         * run before the activity's own back handling.
         */
        public void onBackPressed() {
            FragmentActivity.this.onBackPressed();
        }
    }
}

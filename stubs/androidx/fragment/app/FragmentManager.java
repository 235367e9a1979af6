// Stand-in for AndroidX FragmentManager: one container's fragment, replace transactions, a back stack, and the lifecycle calls in order.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
    public final FragmentActivity activity;
    public final ArrayList<BackStackRecord> backStack = new ArrayList<>();
    public final ArrayList<BackStackRecord> pending = new ArrayList<>();
    public Fragment current;
    public int currentContainer;
    public boolean resumed;

    public FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    void enqueue(BackStackRecord record) {
        pending.add(record);
        if (pending.size() == 1) new Handler(Looper.getMainLooper()).post(this::execPendingActions);
    }

    public void execPendingActions() {
        while (!pending.isEmpty()) {
            BackStackRecord record = pending.remove(0);
            record.removed = current;
            if (current != null) remove(current, !record.addToBackStack);
            show(record.fragment, record.containerId);
            if (record.addToBackStack) backStack.add(record);
        }
    }

    /** Undoes the last back stack record; false when there is none. */
    public boolean popBackStack() {
        execPendingActions();
        if (backStack.isEmpty()) return false;
        BackStackRecord record = backStack.remove(backStack.size() - 1);
        remove(record.fragment, true);
        if (record.removed != null) show(record.removed, record.containerId);
        else current = null;
        return true;
    }

    void show(Fragment fragment, int containerId) {
        ViewGroup container = activity.findViewById(containerId);
        fragment.host = activity;
        fragment.manager = this;
        current = fragment;
        currentContainer = containerId;
        // Only onCreate, onCreateView, onViewCreated and onResume reach the fragment; AndroidX
        // also calls onAttach and onStart.
        if (!fragment.created) {
            fragment.mCalled = false;
            fragment.onCreate(null);
            check(fragment, "onCreate");
            fragment.created = true;
        }
        if (fragment.mLayoutInflater == null) fragment.mLayoutInflater = fragment.onGetLayoutInflater(null);
        View view = fragment.onCreateView(fragment.mLayoutInflater, container);
        fragment.view = view;
        fragment.viewOwner = new FragmentViewLifecycleOwner();
        if (view != null) {
            container.addView(view);
            fragment.onViewCreated(view);
        }
        fragment.viewOwner.start();
        if (resumed) resume(fragment);
    }

    void remove(Fragment fragment, boolean destroy) {
        if (fragment.view != null) {
            ((ViewGroup) activity.findViewById(currentContainer)).removeView(fragment.view);
            fragment.mCalled = false;
            fragment.onDestroyView();
            check(fragment, "onDestroyView");
        }
        if (fragment.viewOwner != null) fragment.viewOwner.destroy();
        fragment.view = null;
        fragment.viewOwner = null;
        // Destroying calls no onDestroy or onDetach here, unlike AndroidX; the flags and view
        // models are reset directly.
        if (destroy) {
            fragment.created = false;
            fragment.viewModels.clear();
            fragment.host = null;
            fragment.manager = null;
        }
        if (current == fragment) current = null;
    }

    void resume(Fragment fragment) {
        fragment.mCalled = false;
        fragment.onResume();
        check(fragment, "onResume");
    }

    void setResumed(boolean resumed) {
        this.resumed = resumed;
        if (resumed && current != null) resume(current);
    }

    void destroy() {
        pending.clear();
        if (current != null) remove(current, true);
    }

    static void check(Fragment fragment, String callback) {
        // AndroidX throws SuperNotCalledException here, not IllegalStateException.
        if (!fragment.mCalled) throw new IllegalStateException("Fragment " + fragment + " did not call through to super." + callback + "()");
    }
}

// Stand-in for AndroidX BackStackRecord (a FragmentTransaction): replace, back stack and commit; the animations are kept, not played.
package androidx.fragment.app;

public class BackStackRecord {
    public static final int OP_REPLACE = 2;
    public final FragmentManager manager;
    public int mEnterAnim, mExitAnim, mPopEnterAnim, mPopExitAnim;
    public boolean addToBackStack;
    public int containerId;
    public Fragment fragment;
    /** The fragment this record took out of the container; back shows it again. */
    public Fragment removed;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    public void addToBackStack() {
        addToBackStack = true;
    }

    public void doAddOp(int containerId, Fragment fragment, String tag, int op) {
        if (op != OP_REPLACE) throw new IllegalArgumentException("only replace (2) is supported: " + op);
        this.containerId = containerId;
        this.fragment = fragment;
    }

    /** Commits: runs on the main thread's next turn (or at the activity's start). */
    public void commitInternal(boolean allowStateLoss) {
        manager.enqueue(this);
    }
}

// Stand-in for a Play review completion listener; kind 0: the review flow of the activity finished.
package b5;

import android.util.Log;

public class i_2 implements c4.d_2 {
    public final Object owner;

    public i_2(int kind, Object owner) {
        this.owner = owner;
    }

    @Override
    public void d(c4.i_2 task) {
        Log.d("ReviewUtils", "launchReviewFlow: finished for " + owner.getClass().getSimpleName());
    }
}

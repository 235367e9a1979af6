/*
 * Handles a finished task in one of two ways, chosen by kind. For kind 0, wrapper is an Activity
 * and payload an l_2; after a successful task the result is read as an e5.b_2, and unless its K
 * flag is set, PlayCoreDialogWrapperActivity is started with J, the window's UI flags and a result
 * receiver tied to a c4.j_2 completion. The task from j_2.y(null), or else the completion's task,
 * then gets a b5.i_2 for the activity attached. For any other kind, the intent in payload is
 * passed to the g_2 held in wrapper.
 */
package app.moreapps;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import c4.d_2;
import c4.i_2;
import c4.p_2;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import s6.g_2;

import t2.l_2;

import t4.j_2;

public final class ReviewCallback implements d_2 {
    public final int kind;
    public final ContextWrapper wrapper;

    public final Object payload;

    public ReviewCallback(
            final ContextWrapper wrapper, final Object payload, final int kind) {
        this.kind = kind;
        this.wrapper = wrapper;
        this.payload = payload;
    }

    @Override
    public final void d(final i_2 task) {
        // Any kind other than 0 goes to the default branch; each kind expects its own types in
        // wrapper and payload, and a mismatch fails in the casts.
        switch (this.kind) {
            case 0: {
                // Starts the review flow once the request succeeded
                Activity activity = (Activity) this.wrapper;
                l_2 reviewManager = (l_2) this.payload;
                if (task.g()) {
                    Log.d("ReviewUtils", "requestReviewFlow: request successful");
                    e5.a_2 result = (e5.a_2) task.e();
                    e5.b_2 reviewInfo = (e5.b_2) result;
                    p_2 flow;
                    if (reviewInfo.K) {
                        flow = j_2.y(null);
                    } else {
                        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                        intent.putExtra("confirmation_intent", reviewInfo.J);
                        intent.putExtra("window_flags",
                                activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                        c4.j_2 completion = new c4.j_2();
                        // The receiver posts through the Handler held in the manager's L field and
                        // completes the task that becomes flow below.
                        intent.putExtra("result_receiver", new e5.c_2((Handler) reviewManager.L, completion));
                        activity.startActivity(intent);
                        flow = completion.a;
                    }
                    flow.i(new b5.i_2(0, activity));
                } else {
                    // A failed request is only logged, so no review screen is started.
                    Log.e("ReviewUtils", "requestReviewFlow: ", task.d());
                }
                return;
            }
            default: {
                // Hands the intent on to the activity
                g_2 activity = (g_2) this.wrapper;
                Intent intent = (Intent) this.payload;
                int ignored = g_2.O;
                activity.a(intent);
                return;
            }
        }
    }
}

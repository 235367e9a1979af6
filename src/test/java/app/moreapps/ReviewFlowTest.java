/*
 * Tests the in-app review callback. review() passes a request's task to ReviewCallback with a
 * main-looper handler and idles the looper. finished() searches the ReviewUtils log for
 * "launchReviewFlow: finished". request() completes a task with a confirmation PendingIntent and a
 * no-dialog flag. With a dialog, the dialog wrapper activity starts with the confirmation intent,
 * window flags and a result receiver, and the flow finishes only after that activity runs. Without
 * one it finishes at once, and a failed task logs its exception and never finishes.
 */
package app.moreapps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.util.Log;

import c4.j_2;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import e5.b_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import t2.l_2;

@RunWith(RobolectricTestRunner.class)
public class ReviewFlowTest {
    static void review(Activity activity, j_2 request) {
        // Idling afterwards runs the work posted to the main handler before the caller asserts.
        new ReviewCallback(activity, new l_2(new Handler(Looper.getMainLooper()), null, 0), 0).d(request.a);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean finished() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ReviewUtils"))
            if (item.msg.startsWith("launchReviewFlow: finished"))
                return true;
        return false;
    }

    static j_2 request(Activity activity, boolean noDialog) {
        j_2 request = new j_2();
        // PendingIntent needs an explicit mutability flag on Android 12 and later.
        PendingIntent confirm = PendingIntent.getActivity(activity, 0, new Intent("review"), PendingIntent.FLAG_IMMUTABLE);
        request.a.setResult(new b_2(confirm, noDialog));
        return request;
    }

    @Test
    public void reviewStartsTheDialogAndFinishesWhenItReports() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        j_2 request = request(activity, false);
        review(activity, request);

        Intent dialog = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), dialog.getComponent().getClassName());
        // The dialog carries the very PendingIntent set as the task's result.
        assertSame(((b_2) request.a.e()).J, dialog.getParcelableExtra("confirmation_intent"));
        assertTrue(dialog.hasExtra("window_flags"));
        assertTrue(dialog.getParcelableExtra("result_receiver") instanceof ResultReceiver);
        assertFalse(finished());

        // Creating the wrapper activity from the started intent and idling completes the flow,
        // which logs finished.
        Robolectric.buildActivity(PlayCoreDialogWrapperActivity.class, dialog).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(finished());
    }

    @Test
    public void noDialogPathAndFailedRequest() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        review(activity, request(activity, true));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(finished());

        // Clearing the log keeps the earlier finished entry from satisfying the check on the
        // failed request.
        ShadowLog.clear();
        j_2 failed = new j_2();
        failed.a.setException(new IllegalStateException("no store"));
        review(activity, failed);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(finished());
        // The first ReviewUtils entry is the error, carrying the task's exception.
        ShadowLog.LogItem error = ShadowLog.getLogsForTag("ReviewUtils").get(0);
        assertEquals(Log.ERROR, error.type);
        assertEquals("no store", error.throwable.getMessage());
    }
}

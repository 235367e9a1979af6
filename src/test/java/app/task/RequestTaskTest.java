/*
 * Checks that sendRequest returns a task whose g() stays false until the main looper runs its
 * queued work, and that the request is then recorded once under the config's key.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import c4.p_2;

import k3.o_2;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestTaskTest {
    @Test
    public void sendRequestCompletesOnceTheManagerRanTheCall() {
        RequestTask api = new RequestTask(RuntimeEnvironment.getApplication(), RequestTask.sConfig, new i3.d_2());
        o_2 request = new o_2();
        p_2 task = api.sendRequest(request);
        assertFalse(task.g());
        assertTrue(task.listeners.isEmpty());  // no method key: no telemetry listener

        // Runs the work that sendRequest posted to the main thread; only after this does g() turn
        // true.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(task.g());
        assertEquals(List.of(request), api.h.clients.get((c3.c_2) RequestTask.sConfig.b));
    }
}

/*
 * Robolectric tests for AnalyticsBridge: a welcome-screen skip reaching the measurement log, which
 * origin and name combinations get logged, and one listener per connector origin. logged turns the
 * recorded events into origin:name strings so tests compare plain lists.
 */
package app.analytics;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.datastore.preferences.protobuf.q1_2;

import com.beautifulessentials.magnifier.MagnifierMainActivity;
import com.beautifulessentials.magnifier.R;
import com.google.android.gms.internal.measurement.e1_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import t2.l_2;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    static List<String> logged(AnalyticsBridge bridge) {
        // Collects origin:name for each recorded event in order.
        List<String> names = new ArrayList<>();
        for (com.google.android.gms.internal.measurement.q1_2 e : ((e1_2) bridge.appMeasurement.K).events)
            names.add(e.origin + ":" + e.name);
        return names;
    }

    static AnalyticsBridge bridge() {
        // A fresh bridge per test, apart from the AnalyticsBridge.instance that the activity sets,
        // so events from one test do not mix into another.
        return new AnalyticsBridge(new q1_2(0, new e1_2(RuntimeEnvironment.getApplication())));
    }

    @Test
    public void welcomeSkipReachesTheMeasurementLog() {
        MagnifierMainActivity a = Robolectric.buildActivity(MagnifierMainActivity.class).setup().get();
        // Runs the work the activity posted to the main looper during setup before the click.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.skip_button).performClick();
        assertTrue(logged(AnalyticsBridge.instance).contains("app:WELCOME_SKIP"));
    }

    @Test
    public void filtersAndTheClxEngagementMark() {
        AnalyticsBridge b = bridge();
        // Nothing is logged for a hyphenated name under app, for origin auto, or for _ae under
        // app: the expected list is empty.
        b.logEvent("app", "BAD-NAME", new Bundle());
        b.logEvent("auto", "GOOD", new Bundle());
        b.logEvent("app", "_ae", new Bundle());
        assertEquals(List.of(), logged(b));

        Bundle clx = new Bundle();
        // _ae is logged under clx and fiam; only the clx event gets the long param _r = 1, and the
        // fiam event has no _r.
        b.logEvent("clx", "_ae", clx);
        b.logEvent("fiam", "_ae", new Bundle());
        assertEquals(List.of("clx:_ae", "fiam:_ae"), logged(b));
        List<com.google.android.gms.internal.measurement.q1_2> events = ((e1_2) b.appMeasurement.K).events;
        assertEquals(1L, events.get(0).params.getLong("_r"));
        assertFalse(events.get(1).params.containsKey("_r"));
    }

    @Test
    public void oneListenerPerConnectorOrigin() {
        AnalyticsBridge b = bridge();
        l_2 listener = new l_2(null, null, 0);
        l_2 fiam = b.registerListener(listener, "fiam");
        assertNotNull(fiam);
        assertEquals("fiam", fiam.K);
        assertSame(b, fiam.L);
        // Only fiam and clx accept a listener, once each: a second fiam, auto, an unknown origin
        // and an empty one return null, leaving two entries.
        assertNull(b.registerListener(listener, "fiam"));
        assertNotNull(b.registerListener(listener, "clx"));
        assertNull(b.registerListener(listener, "auto"));
        assertNull(b.registerListener(listener, "other"));
        assertNull(b.registerListener(listener, ""));
        assertTrue(b.listeners.get("fiam") instanceof s6.s_2);
        assertTrue(b.listeners.get("clx") instanceof d.c_2);
        assertEquals(2, b.listeners.size());
    }
}

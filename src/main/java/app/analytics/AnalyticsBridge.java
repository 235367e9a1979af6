/*
 * Forwards analytics events to the service held by appMeasurement, and keeps at most one connector
 * listener per origin. logEvent drops an event when its type is in the exclusion set or either
 * validation check fails; otherwise it posts the event to the service. registerListener wraps a
 * caller's listener in a connector chosen by origin and stores it in the concurrent listeners map.
 * It returns a handle built from this bridge and the origin only when a connector was stored.
 */
package app.analytics;

import android.os.Bundle;

import androidx.datastore.preferences.protobuf.q1_2;

import com.google.android.gms.internal.measurement.e1_2;

import java.util.concurrent.ConcurrentHashMap;

import s6.s_2;

import t2.l_2;

public final class AnalyticsBridge implements EventSink {
    public static volatile AnalyticsBridge instance;
    public final q1_2 appMeasurement;
    public final ConcurrentHashMap<String, Object> listeners;

    public AnalyticsBridge(q1_2 appMeasurement) {
        m4.a_2.l(appMeasurement);
        this.appMeasurement = appMeasurement;
        this.listeners = new ConcurrentHashMap<>();
    }

    public final void logEvent(String eventType, String eventName, Bundle parameters) {
        // Events are dropped for excluded types or invalid names and parameters
        if (!n5.a_2.c.contains(eventType)) {
            if (n5.a_2.a(eventName, parameters)) {
                if (n5.a_2.b(eventType, eventName, parameters)) {

                    // For this one type and name pair the caller's Bundle is changed in place
                    // before it is posted.
                    if ("clx".equals(eventType) && "_ae".equals(eventName)) {
                        parameters.putLong("_r", 1L);
                    }

                    e1_2 mService = (e1_2) this.appMeasurement.K;
                    // The event is wrapped in a task and handed to the service rather than sent
                    // inline.
                    mService.b(new com.google.android.gms.internal.measurement.q1_2(mService, eventType, eventName, parameters, true));
                }
            }
        }
    }

    public final l_2 registerListener(l_2 listener, String origin) {
        Object connectorListener;

        if (!n5.a_2.c.contains(origin)) {

            // An origin that already has a non-null connector gets null, so a second registration
            // never replaces the first.
            if (!origin.isEmpty() && this.listeners.containsKey(origin) && this.listeners.get(origin) != null) {
                return null;
            }
            // Only two origins produce a connector; any other origin, including an empty one,
            // returns null and leaves the map unchanged.
            if ("fiam".equals(origin)) {
                connectorListener = new s_2(this.appMeasurement, listener);
            } else {
                if ("clx".equals(origin)) {
                    connectorListener = new d.c_2(this.appMeasurement, listener);
                } else {
                    connectorListener = null;
                }

            }
            if (connectorListener != null) {
                this.listeners.put(origin, connectorListener);
                return new l_2(this, origin, 26);
            }

        }
        return null;
    }
}

package app.analytics;

import android.os.Bundle;

import t2.l_2;

/** What AnalyticsBridge offers: events from an origin, and one connector listener per origin. */
public interface EventSink {
    void logEvent(String origin, String name, Bundle params);

    l_2 registerListener(l_2 listener, String origin);
}

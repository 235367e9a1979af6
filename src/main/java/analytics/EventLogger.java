package analytics;

import android.os.Bundle;

import app.analytics.AnalyticsBridge;

/**
 * The analytics facade every screen calls; events go to AnalyticsBridge as origin "app".
 */
public final class EventLogger {
    public static void logEvent(String name, Bundle params) {
        if (AnalyticsBridge.instance != null)
            AnalyticsBridge.instance.logEvent("app", name, params != null ? params : new Bundle());
    }
}

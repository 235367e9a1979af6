/*
 * Turns name/value varargs into a Bundle and logs it under the event name through
 * EventLogger.logEvent.
 */
package r3;

import android.os.Bundle;

import analytics.EventLogger;

/**
 * Logs an analytics event with key/value pairs through EventLogger.
 */
public final class g_2 {
    public static void g(String name, Object... pairs) {
        Bundle params = new Bundle();
        // Walks the pairs two at a time; a trailing key without a value is skipped, and null pairs
        // give an empty Bundle.
        for (int i = 0; pairs != null && i + 1 < pairs.length; i += 2) {
            // Numbers become longs, so 2.7 is logged as 2; anything else is stored as its string,
            // a null value as "null".
            if (pairs[i + 1] instanceof Number n)
                params.putLong((String) pairs[i], n.longValue());
            else
                params.putString((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        EventLogger.logEvent(name, params);
    }
}

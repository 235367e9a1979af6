// Null check of this app's merged callbacks.
package androidx.activity;

import java.util.Objects;

public final class g_2 {
    public static void y(Object value) {
        Objects.requireNonNull(value);
    }
}

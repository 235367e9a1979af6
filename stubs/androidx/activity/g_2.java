// Stand-in for a Kotlin null-check helper under an obfuscated name (y = checkNotNull).
package androidx.activity;

import java.util.Objects;

public final class g_2 {
    public static void y(Object value) {
        Objects.requireNonNull(value);
    }
}

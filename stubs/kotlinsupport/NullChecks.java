// Stand-in for kotlin Intrinsics.checkNotNullParameter.
package kotlinsupport;

public final class NullChecks {
    public static void checkParameter(Object value, String name) {
        // Kotlin's message also names the calling class and method, but this one names only the
        // parameter.
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
}

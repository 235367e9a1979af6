/*
 * A single shared instance of a callback that adds no members of its own.
 */
package app.analytics;

public final class NoOpCallback implements j6.a_2 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();
}

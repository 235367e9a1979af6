// Stand-in for AndroidX Observer under its obfuscated name (a = onChanged).
package androidx.lifecycle;

public interface c0_2 {
    void a(Object value);
}

// Stand-in for AndroidX Observer: the same observer type as c0_2 (a hands on to onChanged).
package androidx.lifecycle;

public interface Observer extends c0_2 {
    void onChanged(Object value);

    @Override
    default void a(Object value) {
        onChanged(value);
    }
}

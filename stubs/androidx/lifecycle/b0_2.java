// Stand-in for AndroidX MediatorLiveData (obfuscated b0_2): f = addSource, i = removeSource; a source's values become this one's.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class b0_2 extends y_2 {
    public final Map<y_2, c0_2> sources = new HashMap<>();

    public b0_2(Object value) {
        super(value);
    }

    public void f(y_2 source) {
        if (sources.containsKey(source)) return;
        c0_2 forward = this::j;
        sources.put(source, forward);
        source.e(LifecycleOwner.FOREVER, forward);
    }

    public void i(y_2 source) {
        c0_2 forward = sources.remove(source);
        if (forward != null) source.removeObserver(forward);
    }
}

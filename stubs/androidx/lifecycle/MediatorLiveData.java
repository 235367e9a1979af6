// Stand-in for AndroidX MediatorLiveData: a source's values become this one's.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class MediatorLiveData extends MutableLiveData {
    public final Map<MutableLiveData, Observer> sources = new HashMap<>();

    public MediatorLiveData(Object value) {
        super(value);
    }

    public void addSource(MutableLiveData source) {
        if (sources.containsKey(source)) return;
        Observer forward = this::setValue;
        sources.put(source, forward);
        // Observes at once; AndroidX waits until this mediator is active.
        source.observe(LifecycleOwner.FOREVER, forward);
    }

    public void removeSource(MutableLiveData source) {
        Observer forward = sources.remove(source);
        if (forward != null) source.removeObserver(forward);
    }
}

// Stand-in for AndroidX MutableLiveData (obfuscated y_2): e = observe, d = getValue, j = setValue.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class y_2 {
    public Object value;
    public int version = -1;
    /** observer -> {owner, last version it saw} */
    public final Map<c0_2, Object[]> observers = new LinkedHashMap<>();

    public y_2() {
    }

    public y_2(Object value) {
        this.value = value;
        version = 0;
    }

    public Object d() {
        return value;
    }

    public void j(Object value) {
        this.value = value;
        version++;
        for (c0_2 observer : new ArrayList<>(observers.keySet())) notify(observer);
    }

    /** Observes while owner is started; a destroyed owner's observer is dropped. */
    public void e(LifecycleOwner owner, c0_2 observer) {
        if (owner.isDestroyed() || observers.containsKey(observer)) return;
        observers.put(observer, new Object[]{owner, -1});
        owner.addObserved(this, observer);
        notify(observer);
    }

    /** Hands the value to observer if its owner is started and it has not seen this version. */
    public void notify(c0_2 observer) {
        Object[] entry = observers.get(observer);
        if (entry == null || !((LifecycleOwner) entry[0]).isStarted() || (int) entry[1] >= version) return;
        entry[1] = version;
        observer.a(value);
    }

    public void removeObserver(c0_2 observer) {
        observers.remove(observer);
    }
}

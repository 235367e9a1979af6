// Stand-in for AndroidX MutableLiveData.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class MutableLiveData {
    public Object value;
    public int version = -1;
    /** observer -> {owner, last version it saw} */
    public final Map<Observer, Object[]> observers = new LinkedHashMap<>();

    public MutableLiveData() {
    }

    public MutableLiveData(Object value) {
        this.value = value;
        version = 0;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
        version++;
        for (Observer observer : new ArrayList<>(observers.keySet())) notify(observer);
    }

    /** Observes while owner is started; a destroyed owner's observer is dropped. */
    public void observe(LifecycleOwner owner, Observer observer) {
        if (owner.isDestroyed() || observers.containsKey(observer)) return;
        observers.put(observer, new Object[]{owner, -1});
        owner.addObserved(this, observer);
        notify(observer);
    }

    /** Hands the value to observer if its owner is started and it has not seen this version. */
    public void notify(Observer observer) {
        Object[] entry = observers.get(observer);
        if (entry == null || !((LifecycleOwner) entry[0]).isStarted() || (int) entry[1] >= version) return;
        entry[1] = version;
        observer.onChanged(value);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }
}

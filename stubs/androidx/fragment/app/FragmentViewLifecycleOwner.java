// Stand-in for AndroidX FragmentViewLifecycleOwner: started once the view is created, destroyed (observers dropped) when it goes.
package androidx.fragment.app;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

public class FragmentViewLifecycleOwner implements LifecycleOwner {
    /**
     * Only started and destroyed are tracked; AndroidX keeps full Lifecycle states, including
     * created and resumed.
     */
    public boolean started;
    public boolean destroyed;
    public final List<Object[]> observed = new ArrayList<>();

    @Override
    public boolean isStarted() {
        return started;
    }

    @Override
    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public void addObserved(MutableLiveData data, Observer observer) {
        observed.add(new Object[]{data, observer});
    }

    public void start() {
        started = true;
        for (Object[] pair : new ArrayList<>(observed)) ((MutableLiveData) pair[0]).notify((Observer) pair[1]);
    }

    public void destroy() {
        started = false;
        destroyed = true;
        for (Object[] pair : observed) ((MutableLiveData) pair[0]).removeObserver((Observer) pair[1]);
        observed.clear();
    }
}

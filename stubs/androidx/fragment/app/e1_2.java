// Stand-in for AndroidX FragmentViewLifecycleOwner: started once the view is created, destroyed (observers dropped) when it goes.
package androidx.fragment.app;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.y_2;

import java.util.ArrayList;
import java.util.List;

public class e1_2 implements LifecycleOwner {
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
    public void addObserved(y_2 data, c0_2 observer) {
        observed.add(new Object[]{data, observer});
    }

    public void start() {
        started = true;
        for (Object[] pair : new ArrayList<>(observed)) ((y_2) pair[0]).notify((c0_2) pair[1]);
    }

    public void destroy() {
        started = false;
        destroyed = true;
        for (Object[] pair : observed) ((y_2) pair[0]).removeObserver((c0_2) pair[1]);
        observed.clear();
    }
}

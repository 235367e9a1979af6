package app.camera;

import androidx.lifecycle.MediatorLiveData;

import com.google.android.gms.internal.measurement.l4_2;

import impl.LiveSource;

/**
 * Live data that starts with a value and then follows another source (DispatchRunnable kind 3 swaps the source).
 */
public class RedirectableLiveData extends MediatorLiveData {
    public LiveSource source;

    public RedirectableLiveData(Object initialValue) {
        super(initialValue);
    }

    public void redirectTo(LiveSource next) {
        ZoomController.onMain(new DispatchRunnable(new l4_2(null, 0, this), source, next, 3));
        source = next;
    }

    /** The source's value, even while nobody observes this one. */
    @Override
    public Object getValue() {
        return source == null ? super.getValue() : source.getValue();
    }
}

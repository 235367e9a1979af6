// Stand-in for the CameraX zoom-state LiveData that a RedirectableLiveData follows (a MediatorLiveData, as the code casts it).
package impl;

public class LiveSource extends androidx.lifecycle.MediatorLiveData {
    public LiveSource(Object value) {
        super(value);
    }
}

// Stand-in for AndroidX LifecycleOwner: what LiveData asks of an owner (started? destroyed? keep my observer).
package androidx.lifecycle;

public interface LifecycleOwner {
    /** An owner that is always started: observeForever. */
    LifecycleOwner FOREVER = new LifecycleOwner() {
    };

    default boolean isStarted() {
        return true;
    }

    default boolean isDestroyed() {
        return false;
    }

    default void addObserved(MutableLiveData data, Observer observer) {
    }
}

// Stand-in for AndroidX ViewModelStoreOwner: keeps view models by class.
package androidx.lifecycle;

import java.util.Map;

public interface ViewModelStoreOwner {
    Map<Class<?>, Object> getViewModelStore();
}

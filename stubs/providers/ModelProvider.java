// Stand-in for AndroidX ViewModelProvider: one view model per class in the owner's store, made with its no-arg constructor.
package providers;

import androidx.lifecycle.ViewModelStoreOwner;

import java.util.Map;

public class ModelProvider {
    public final Map<Class<?>, Object> store;

    public ModelProvider(ViewModelStoreOwner owner) {
        store = owner.getViewModelStore();
    }

    public Object get(Class<?> modelClass) {
        Object model = store.get(modelClass);
        if (model == null) {
            try {
                model = modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
            store.put(modelClass, model);
        }
        return model;
    }
}

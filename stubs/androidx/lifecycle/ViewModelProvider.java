// Stand-in for androidx.lifecycle.ViewModelProvider: gives the owner's view model of a class,
// made by the factory (by default through its (Application) or no-argument constructor, with the
// activity's application) the first time.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

public class ViewModelProvider {
    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    private final ViewModelStore store;
    private final Factory factory;

    public ViewModelProvider(ViewModelStoreOwner owner) {
        this(owner, null);
    }

    public ViewModelProvider(ViewModelStoreOwner owner, Factory factory) {
        this.store = owner.getViewModelStore();
        Application application = owner instanceof Activity ? ((Activity) owner).getApplication()
                : owner instanceof Fragment ? ((Fragment) owner).requireActivity().getApplication() : null;
        this.factory = factory != null ? factory : new Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                try {
                    if (AndroidViewModel.class.isAssignableFrom(modelClass)) {
                        return modelClass.getConstructor(Application.class).newInstance(application);
                    }
                    return modelClass.getConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }
        };
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T get(Class<T> modelClass) {
        // Keys by getName alone, so local and anonymous classes are accepted here, while the real
        // get throws IllegalArgumentException for them because they have no canonical name.
        String key = modelClass.getName();
        ViewModel viewModel = store.map.get(key);
        if (!modelClass.isInstance(viewModel)) {
            viewModel = factory.create(modelClass);
            store.map.put(key, viewModel);
        }
        return (T) viewModel;
    }
}

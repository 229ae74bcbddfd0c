// Stand-in for androidx.lifecycle.ViewModelProvider.
package androidx.lifecycle;

public class ViewModelProvider {

    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    private final Factory factory;

    public ViewModelProvider(Factory factory) {
        this.factory = factory;
    }

    /**
     * New instance per call; the real one caches per store.
     */
    public <T extends ViewModel> T get(Class<T> modelClass) {
        return factory.create(modelClass);
    }
}

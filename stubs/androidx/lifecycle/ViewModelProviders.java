// Stand-in for androidx.lifecycle.ViewModelProviders.
package androidx.lifecycle;

import android.app.Activity;

public class ViewModelProviders {

    /**
     * Ignores activity; the real one scopes to its store.
     */
    public static ViewModelProvider of(Activity activity, ViewModelProvider.Factory factory) {
        return new ViewModelProvider(factory);
    }
}

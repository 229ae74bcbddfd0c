// Stand-in for androidx's LinearLayoutManager.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {

    /**
     * Ignores all arguments, unlike the real one.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }
}

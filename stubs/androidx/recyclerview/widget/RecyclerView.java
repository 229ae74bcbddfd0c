// Stand-in for androidx's RecyclerView: a LinearLayout holding one bound item view per position.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {

    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored; the real widget lays out nothing without a layout manager.
     */
    public void setLayoutManager(LinearLayoutManager layoutManager) {
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setAdapter(Adapter<?> adapter) {
        adapter.recyclerView = this;
        adapter.notifyDataSetChanged();
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        private RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /**
         * Eagerly builds and binds every item, without the real one's recycling.
         */
        public void notifyDataSetChanged() {
            if (recyclerView == null) {
                return;
            }
            recyclerView.removeAllViews();
            for (int i = 0; i < getItemCount(); i++) {
                VH holder = onCreateViewHolder(recyclerView, 0);
                onBindViewHolder(holder, i);
                recyclerView.addView(holder.itemView);
            }
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}

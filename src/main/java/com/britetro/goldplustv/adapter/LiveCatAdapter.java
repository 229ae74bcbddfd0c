/*
 * Feeds a list view with live categories, one row per category showing a running number, the name,
 * a lock icon and an image. setCategories copies the incoming list and reorders it from the order
 * saved in SharedPreferences. myboxMoveTop and myboxMoveUp change the order, refresh the list and
 * save the new order, so the next setCategories starts from it. Each row keeps its bound views in
 * a ViewHolder stored as the row's tag.
 */
package com.britetro.goldplustv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.g_2;
import com.bumptech.glide.q.f_2;
import com.britetro.goldplustv.R;
import com.britetro.goldplustv.data.model.LiveCategory;
import com.britetro.goldplustv.di.module.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LiveCatAdapter extends BaseAdapter {

    private Context context;
    /**
     * Stays null until setCategories runs, and getCount reports 0 in that state so the list draws
     * nothing.
     */
    private List<LiveCategory> categories;


    public LiveCatAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if (categories == null) {
            return 0;
        } else {
            return categories.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A row is inflated only when no recycled view is offered, and the holder goes into the
        // tag so reused rows skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.channel_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        LiveCategory cat = categories.get(position);

        // The number follows the row position, not the category, so reordering renumbers rows:
        // position 0 shows "01", 11 shows "12" and 99 shows "100".
        holder.channelNumber.setText(String.format(Locale.ENGLISH, "%02d", position + 1));
        holder.channelName.setText(cat.getName());
        holder.channelLock.setVisibility(cat.isLocked()? View.VISIBLE : View.GONE);

        // Any exception while building or starting the image request is caught and ignored, so the
        // row is still returned with its text and lock state set.
        try {
            f_2 options = new f_2()
                    .i()
                    .T(R.drawable.app_logo)
                    .h(R.drawable.app_logo)
                    .U(g_2.HIGH);

            ImageLoader.with(context)
                    .load(cat.getImageUrl())
                    .apply(options)
                    .into(holder.channelImage);

        }catch (Exception e){}

        return convertView;
    }

    /**
     * Returns null before setCategories, and with a single category that category comes back for
     * any position; otherwise the position must be in range.
     */
    public LiveCategory getCategory(int position){
        if(categories == null){
            return null;
        } else if(categories.size() == 1){
            return categories.get(0);
        } else {
            return categories.get(position);
        }
    }

    public void setChannelLocked(LiveCategory category, boolean locked){
        if(categories != null && !categories.isEmpty()){
            category.setLocked(locked);
            notifyDataSetChanged();
        }
    }

    public void setCategories(List<LiveCategory> categories) {
        // Copying keeps the reorder below from changing the caller's list, and the saved order is
        // applied before notifyDataSetChanged so the first draw already uses it.
        this.categories = new ArrayList<>(categories);
        myboxApplySavedOrder();
        notifyDataSetChanged();
    }

    public class ViewHolder {
        @BindView
        TextView channelNumber;
        @BindView
        ImageView channelImage;
        @BindView
        ImageView channelFav;
        @BindView
        ImageView channelArchive;
        @BindView
        ImageView channelLock;
        @BindView
        TextView channelName;

        public ViewHolder(View view) {

            ButterKnife.b(this, view);
            channelFav.setVisibility(View.GONE);
            channelArchive.setVisibility(View.GONE);
        }
    }

    private static final String MYBOX_CAT_ORDER_PREFS = "mybox_live_category_order";

    // Moves the categories whose ids were saved to the front, in the saved order.
    private void myboxApplySavedOrder() {
        // Trace: saved "7,3" with ids [3,5,7] moves "7" from index 2 to 0, giving [7,3,5]; "3" is
        // then searched from index 1 and stays there. Ids not in the list are skipped, and a
        // repeated id is ignored because each search starts after the rows already placed.
        if (categories == null) {
            return;
        }
        android.content.SharedPreferences sp =
                context.getSharedPreferences(MYBOX_CAT_ORDER_PREFS, Context.MODE_PRIVATE);
        String orderCsv = sp.getString("order", "");
        if (orderCsv == null || orderCsv.isEmpty()) {
            return;
        }
        String[] ids = orderCsv.split(",");
        int insertAt = 0;
        for (String wantedId : ids) {
            for (int i = insertAt; i < categories.size(); i++) {
                if (wantedId.equals(categories.get(i).getId())) {
                    categories.add(insertAt, categories.remove(i));
                    insertAt++;
                    break;
                }
            }
        }
    }

    private void myboxSaveOrder() {
        if (categories == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < categories.size(); i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(categories.get(i).getId());
        }
        context.getSharedPreferences(MYBOX_CAT_ORDER_PREFS, Context.MODE_PRIVATE)
                .edit()
                .putString("order", sb.toString())
                .apply();
    }

    /**
     * Returns the row's new index, 0, or the given position unchanged when it is already first or
     * out of range or the list is null; [A,B,C] with position 2 becomes [C,A,B].
     */
    public int myboxMoveTop(int position) {
        if (categories == null || position <= 0 || position >= categories.size()) {
            return position;
        }
        categories.add(0, categories.remove(position));
        notifyDataSetChanged();
        myboxSaveOrder();
        return 0;
    }

    /**
     * Swaps the row with the one above, so position 3 becomes 2, under the same range rules as
     * myboxMoveTop.
     */
    public int myboxMoveUp(int position) {
        if (categories == null || position <= 0 || position >= categories.size()) {
            return position;
        }
        int target = position - 1;
        java.util.Collections.swap(categories, position, target);
        notifyDataSetChanged();
        myboxSaveOrder();
        return target;
    }
}

/*
 * Lists live categories in a ListView filled from the server's live_categories array and narrowed
 * by GoldCategoryFilter to the mode in the intent extra. A long press opens a menu built from
 * R.array.live_actions whose choices reorder a category or flip its lock through LiveCatAdapter.
 */
package com.britetro.goldplustv.ui.live;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ListView;

import com.britetro.goldplustv.R;
import com.britetro.goldplustv.adapter.LiveCatAdapter;
import com.britetro.goldplustv.data.Repository;
import com.britetro.goldplustv.data.model.LiveCategory;
import com.britetro.goldplustv.gold.GoldCategoryFilter;
import com.britetro.goldplustv.ui.home.HomeActivity;

public class LiveActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LiveCatAdapter adapter = new LiveCatAdapter(this);
        ListView list = new ListView(this);
        list.setAdapter(adapter);
        // Returning true consumes the long press; the dialog handler captures position.
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            new AlertDialog.Builder(this).setItems(R.array.live_actions, (dialog, which) -> {
                if (which == 0) {
                    adapter.myboxMoveTop(position);
                } else if (which == 1) {
                    adapter.myboxMoveUp(position);
                } else {
                    LiveCategory category = adapter.getCategory(position);
                    adapter.setChannelLocked(category, !category.isLocked());
                }
            }).show();
            return true;
        });
        setContentView(list);
        // Null when the screen is started without the extra.
        String mode = getIntent().getStringExtra(HomeActivity.MYBOX_FILTER_EXTRA);
        new Repository(this).load("live_categories", LiveCategory::new,
                categories -> adapter.setCategories(GoldCategoryFilter.live(categories, mode)));
    }
}

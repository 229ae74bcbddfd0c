/*
 * Lists series category names as plain text rows, loaded from the server's series_categories array
 * and narrowed by GoldCategoryFilter.series to the intent's filter mode.
 */
package com.britetro.goldplustv.ui.series;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.britetro.goldplustv.data.Repository;
import com.britetro.goldplustv.data.model.SeriesCategory;
import com.britetro.goldplustv.gold.GoldCategoryFilter;
import com.britetro.goldplustv.ui.home.HomeActivity;

public class SeriesActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView list = new ListView(this);
        list.setAdapter(adapter);
        setContentView(list);
        String mode = getIntent().getStringExtra(HomeActivity.MYBOX_FILTER_EXTRA);
        new Repository(this).load("series_categories", SeriesCategory::new, categories -> {
            // Runs on the main thread, and each add updates the list; with the turkish mode the
            // test expects All, then Türk Dizi.
            for (SeriesCategory category : GoldCategoryFilter.series(categories, mode)) {
                adapter.add(category.getName());
            }
        });
    }
}

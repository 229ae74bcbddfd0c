/*
 * Reuses MovieAdapter for Series, turning a SeriesClickListener into the MovieClickListener the
 * base class expects.
 */
package com.britetro.goldplustv.adapter;

import android.content.Context;
import android.view.View;

import com.britetro.goldplustv.data.model.Series;

import java.util.List;

public class SeriesAdapter extends MovieAdapter {

    public interface SeriesClickListener {
        void onSeriesItemClick(View view, int position);
    }

    public SeriesAdapter(Context context, SeriesClickListener listener) {
        super(context, listener::onSeriesItemClick);
    }

    public void setSeries(List<Series> series) {
        setMovies(series);
    }

    public Series getSeries(int position) {
        // Throws ClassCastException if the list was given through setMovies with plain Movie
        // items.
        return (Series) getMovie(position);
    }
}

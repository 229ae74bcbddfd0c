/*
 * The movie list screen narrowed to one item by its id extra, with taps ignored.
 */
package com.britetro.goldplustv.ui.movie_info;

import android.view.View;

import com.britetro.goldplustv.ui.movies.MoviesActivity;

public class MovieInfoActivity extends MoviesActivity {

    @Override
    public void onMovieItemClick(View view, int position) {
    }
}

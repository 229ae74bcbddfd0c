/*
 * Shows the catalogue named by catalogue as a poster list and opens MovieInfoActivity with the
 * tapped item's id; an id extra narrows the list to that one item.
 */
package com.britetro.goldplustv.ui.movies;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.britetro.goldplustv.adapter.MovieAdapter;
import com.britetro.goldplustv.data.Repository;
import com.britetro.goldplustv.data.model.Movie;
import com.britetro.goldplustv.ui.movie_info.MovieInfoActivity;

public class MoviesActivity extends Activity implements MovieAdapter.MovieClickListener {

    /**
     * Subclasses must set this before onCreate, e.g. in an instance initializer.
     */
    protected String catalogue = "movies";
    private MovieAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this, null);
        adapter = new MovieAdapter(this, this);
        list.setAdapter(adapter);
        setContentView(list);
        String id = getIntent().getStringExtra("id");
        new Repository(this).load(catalogue, Movie::new, movies -> {
            // With no id every item stays; otherwise only equal ids stay, e.g. m2 leaves Night
            // Train alone in the test catalogue.
            movies.removeIf(movie -> id != null && !movie.getId().equals(id));
            adapter.setMovies(movies);
        });
    }

    @Override
    public void onMovieItemClick(View view, int position) {
        startActivity(new Intent(this, MovieInfoActivity.class).putExtra("id", adapter.getMovie(position).getId()));
    }
}

/*
 * Shows a list of Movie items as poster views. setMovies swaps in a new list and redraws,
 * onBindViewHolder fills each view's name and poster and sends taps to the MovieClickListener with
 * the item's position, and getMovie maps that position back to the item. The list starts empty, so
 * nothing shows until setMovies is called.
 */
package com.britetro.goldplustv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britetro.goldplustv.R;
import com.britetro.goldplustv.data.model.Movie;
import com.britetro.goldplustv.di.module.ImageLoader;
import com.bumptech.glide.q.f_2;

import java.util.ArrayList;
import java.util.List;

public class MovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives taps; position indexes the list last passed to setMovies.
     */
    public interface MovieClickListener {
        void onMovieItemClick(View view, int position);
    }

    private final Context context;
    private final MovieClickListener listener;
    private List<? extends Movie> movies = new ArrayList<>();

    public MovieAdapter(Context context, MovieClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setMovies(List<? extends Movie> movies) {
        this.movies = movies;
        notifyDataSetChanged();
    }

    public Movie getMovie(int position) {
        return movies.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass is used; item_poster is inflated
        // without attaching, and the list adds it itself.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_poster, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Movie movie = movies.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(movie.getName());
        ImageLoader.with(context).load(movie.getImageUrl()).apply(new f_2().T(R.drawable.app_logo).h(R.drawable.app_logo))
                .into(holder.itemView.findViewById(R.id.iv_poster));
        // position is captured at bind time, so the click reports the index this view was bound
        // for.
        holder.itemView.setOnClickListener(v -> listener.onMovieItemClick(v, position));
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }
}

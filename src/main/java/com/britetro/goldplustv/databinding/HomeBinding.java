/*
 * Looks up the home layout's two lists and the expiry text once, by id under the given root, and
 * wires the five navigation buttons to the matching HomeViewModel click handlers.
 */
package com.britetro.goldplustv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britetro.goldplustv.R;
import com.britetro.goldplustv.ui.home.HomeViewModel;

public class HomeBinding {

    public final RecyclerView movieList;
    public final RecyclerView seriesList;
    public final TextView expiryText;
    private final View root;

    private HomeBinding(View root) {
        this.root = root;
        movieList = root.findViewById(R.id.movie_list);
        seriesList = root.findViewById(R.id.series_list);
        expiryText = root.findViewById(R.id.expiry_text);
    }

    /**
     * Has the static bind(View) shape that BaseActivity.createBinding calls by reflection.
     */
    public static HomeBinding bind(View view) {
        return new HomeBinding(view);
    }

    /**
     * Each click goes to viewModel, whose handlers need init to have received a HomeView first; if
     * the layout lacks one of these ids, this fails with a NullPointerException.
     */
    public void setViewModel(HomeViewModel viewModel) {
        root.findViewById(R.id.live_button).setOnClickListener(v -> viewModel.onLiveClick());
        root.findViewById(R.id.movies_button).setOnClickListener(v -> viewModel.onMoviesClick());
        root.findViewById(R.id.series_button).setOnClickListener(v -> viewModel.onSeriesClick());
        root.findViewById(R.id.settings_button).setOnClickListener(v -> viewModel.onSettingsClick());
        root.findViewById(R.id.exit_button).setOnClickListener(v -> viewModel.onExitClick());
    }
}

/*
 * Model for the home screen. loadMovies and loadSeries fetch catalogues through Repository into
 * LiveData that the screen observes, getSettings rereads preferences on every call, and button
 * clicks are forwarded to the HomeView given to init.
 */
package com.britetro.goldplustv.ui.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.britetro.goldplustv.data.Repository;
import com.britetro.goldplustv.data.model.Movie;
import com.britetro.goldplustv.data.model.Series;
import com.britetro.goldplustv.data.model.Settings;

import java.util.List;

public class HomeViewModel extends ViewModel {

    private final Repository repository;
    private final MutableLiveData<List<Movie>> movies = new MutableLiveData<>();
    private final MutableLiveData<List<Series>> series = new MutableLiveData<>();
    private HomeView view;

    public HomeViewModel(Repository repository) {
        this.repository = repository;
    }

    /**
     * Must run before any click handler, or those handlers throw NullPointerException on a null
     * view.
     */
    public void init(HomeView view) {
        this.view = view;
    }

    public void loadMovies() {
        // Repository delivers on the main thread, as setValue requires; a failed fetch leaves the
        // previous value in place.
        repository.load("movies", Movie::new, movies::setValue);
    }

    public void loadSeries() {
        repository.load("series", Series::new, series::setValue);
    }

    public MutableLiveData<List<Movie>> getMovies() {
        return movies;
    }

    public MutableLiveData<List<Series>> getSeries() {
        return series;
    }

    public Settings getSettings() {
        return repository.getSettings();
    }

    public void onLiveClick() {
        view.openLivePlayer();
    }

    public void onMoviesClick() {
        view.openMovies();
    }

    public void onSeriesClick() {
        view.openSeries();
    }

    public void onSettingsClick() {
        view.openSettings();
    }

    public void onExitClick() {
        view.onExitRequested();
    }
}

package com.britetro.goldplustv.ui.home;

/**
 * Screen actions that HomeViewModel forwards its button clicks to.
 */
public interface HomeView {

    void openLivePlayer();

    void openMovies();

    void openSeries();

    void openSettings();

    void onExitRequested();
}

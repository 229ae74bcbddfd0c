/*
 * Runs the home screen: two horizontal rows of movies and series filled from the view model's
 * data, the account expiry text, and navigation to the live, movie, series and settings screens.
 * The quick-filter handlers record a mode in myboxFilterMode and call openLivePlayer, which sends
 * it to LiveActivity under MYBOX_FILTER_EXTRA and then clears it. The Turkish handler passes its
 * mode straight to the series screen. Back presses and exit requests both open a confirmation
 * dialog that finishes the activity only on Yes.
 */
package com.britetro.goldplustv.ui.home;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.goldplustv.R;
import com.britetro.goldplustv.adapter.MovieAdapter;
import com.britetro.goldplustv.adapter.SeriesAdapter;
import com.britetro.goldplustv.core.base.BaseActivity;
import com.britetro.goldplustv.data.model.Movie;
import com.britetro.goldplustv.data.model.Series;
import com.britetro.goldplustv.databinding.HomeBinding;
import com.britetro.goldplustv.ui.live.LiveActivity;
import com.britetro.goldplustv.ui.movie_info.MovieInfoActivity;
import com.britetro.goldplustv.ui.movies.MoviesActivity;
import com.britetro.goldplustv.ui.series.SeriesActivity;
import com.britetro.goldplustv.ui.series_info.SeriesInfoActivity;
import com.britetro.goldplustv.ui.settings.SettingsActivity;
import com.britetro.goldplustv.viewmodel.ViewModelFactory;

public class HomeActivity extends BaseActivity<HomeBinding, HomeViewModel> implements HomeView, MovieAdapter.MovieClickListener, SeriesAdapter.SeriesClickListener {

    /**
     * Created along with the activity and handed to ViewModelProviders in createViewModel.
     */
    ViewModelFactory viewModelFactory = new ViewModelFactory(this);
    private HomeBinding binding;
    private HomeViewModel viewModel;
    private MovieAdapter movieAdapter;
    private SeriesAdapter seriesAdapter;

    public static Intent createIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    private void showExitDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Inflated with no parent because setView attaches it to the dialog later.
        final View view = getLayoutInflater().inflate(R.layout.dialog_message, null);

        Button yesButton = view.findViewById(R.id.yes_button);
        Button cancelButton = view.findViewById(R.id.cancel_button);
        TextView title = view.findViewById(R.id.dialog_title);
        TextView message = view.findViewById(R.id.dialog_text);

        yesButton.setText(getResources().getString(R.string.close));
        message.setText(getResources().getString(R.string.exit_message));
        title.setText(getResources().getString(R.string.close_app_title));

        builder.setView(view);

        final AlertDialog dialog = builder.create();
        // Clears the default dialog window background behind the custom layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();

        yesButton.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        cancelButton.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createBinding();
        // viewModel is assigned only in createViewModel, which must have run before this line, or
        // the binding and init calls receive null.
        binding.setViewModel(viewModel);
        viewModel.init(this);
        viewModel.loadMovies();
        viewModel.loadSeries();
        setupLists();
    }

    @Override
    public HomeViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public int getNavigationIndex() {
        return 1;
    }

    private void setupLists() {
        binding.seriesList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.seriesList.setHasFixedSize(true);

        seriesAdapter = new SeriesAdapter(this, this);

        binding.seriesList.setAdapter(seriesAdapter);


        binding.movieList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.movieList.setHasFixedSize(true);
        movieAdapter = new MovieAdapter(this, this);

        binding.movieList.setAdapter(movieAdapter);

        // Observers are attached only after both adapters exist, because their callbacks pass the
        // data straight to movieAdapter and seriesAdapter.
        observeData();
        binding.expiryText.setText(String.format(getString(R.string.account_will_expire_in), viewModel.getSettings().getExpireDate()));
    }

    private void observeData() {


        viewModel.getMovies().g(this, data -> {
            movieAdapter.setMovies(data);
        });

        viewModel.getSeries().g(this, data -> {
            seriesAdapter.setSeries(data);
        });

    }

    /**
     * Extra key under which the filter mode is sent; the values set in this class are mode names
     * that GoldCategoryFilter.match checks.
     */
    public static final String MYBOX_FILTER_EXTRA = "mybox_filter";

    /**
     * Pending mode for the next openLivePlayer call, cleared there once used so that a later plain
     * launch of the live screen carries no filter.
     */
    private String myboxFilterMode;

    public void myboxGoldQuickNews(View v) {
        myboxFilterMode = "news";
        openLivePlayer();
    }

    public void myboxGoldQuickMbc(View v) {
        myboxFilterMode = "mbc";
        openLivePlayer();
    }

    public void myboxGoldQuickSyria(View v) {
        myboxFilterMode = "syria";
        openLivePlayer();
    }

    public void myboxGoldQuickLebanon(View v) {
        myboxFilterMode = "lebanon";
        openLivePlayer();
    }

    public void myboxGoldQuickTop(View v) {
        myboxFilterMode = "top";
        openLivePlayer();
    }

    public void myboxGoldQuickIraq(View v) {
        myboxFilterMode = "iraq";
        openLivePlayer();
    }

    public void myboxGoldQuickOsn(View v) {
        myboxFilterMode = "osn";
        openLivePlayer();
    }

    /**
     * Uses the same "top" mode as myboxGoldQuickTop.
     */
    public void myboxGoldTopChannels(View v) {
        myboxFilterMode = "top";
        openLivePlayer();
    }

    public void myboxGoldSports(View v) {
        myboxFilterMode = "sports";
        openLivePlayer();
    }

    /**
     * Turkish content is filtered on the series screen, and this path leaves myboxFilterMode
     * untouched.
     */
    public void myboxGoldTurkish(View v) {
        Intent intent = new Intent(this, SeriesActivity.class);
        intent.putExtra(MYBOX_FILTER_EXTRA, "turkish");
        startActivity(intent);
    }

    @Override
    public void openLivePlayer() {
        Intent intent;
        // Player type 0 opens the live screen with the "VLC Player" id, and types 1 to 3 open it
        // with "EXOPlayer", each carrying the pending filter. Any other type starts nothing and
        // leaves myboxFilterMode set, so that mode goes out with the next call that does open the
        // screen.
        switch (viewModel.getSettings().getPlayerType()) {
            case 0:
                intent = new Intent(this, LiveActivity.class);
                intent.putExtra("id", "VLC Player");
                if (myboxFilterMode != null) {
                    intent.putExtra(MYBOX_FILTER_EXTRA, myboxFilterMode);
                }
                // Clearing here is safe because the mode string is already in the intent.
                myboxFilterMode = null;
                startActivity(intent);

                break;
            case 1:
            case 2:
            case 3:
                intent = new Intent(this, LiveActivity.class);
                intent.putExtra("id", "EXOPlayer");
                if (myboxFilterMode != null) {
                    intent.putExtra(MYBOX_FILTER_EXTRA, myboxFilterMode);
                }
                myboxFilterMode = null;
                startActivity(intent);

                break;
        }
    }

    @Override
    public void openMovies() {
        startActivity(new Intent(this, MoviesActivity.class));
    }

    @Override
    public void openSeries() {
        startActivity(new Intent(this, SeriesActivity.class));
    }

    @Override
    public void onSeriesItemClick(View view, int position) {
        Series series = seriesAdapter.getSeries(position);
        Intent intent = new Intent(this, SeriesInfoActivity.class);
        intent.putExtra("id", series.getId());
        // From Lollipop on, the poster view in the clicked row is shared with the info screen
        // under the transition_poster name; older versions start it without the animation.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this,
                    view.findViewById(R.id.iv_poster), getString(R.string.transition_poster));
            startActivity(intent, options.toBundle());
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void onMovieItemClick(View view, int position) {
        // The clicked position is resolved through the adapter, only the movie's id goes to
        // MovieInfoActivity, and the same poster transition as for series is used.
        Movie movie = movieAdapter.getMovie(position);

        Intent intent = new Intent(this, MovieInfoActivity.class);

        intent.putExtra("id", movie.getId());

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {

            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this,
                    view.findViewById(R.id.iv_poster), getString(R.string.transition_poster));

            startActivity(intent, options.toBundle());
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void openSettings() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    @Override
    public void onBackPressed() {
        // The superclass is not called, so back never closes the home screen directly; only the
        // dialog's Yes button does.
        showExitDialog();
    }

    @Override
    public void onExitRequested() {
        showExitDialog();
    }
}

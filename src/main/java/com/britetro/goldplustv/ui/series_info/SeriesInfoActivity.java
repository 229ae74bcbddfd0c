/*
 * Movie info screen over the series catalogue.
 */
package com.britetro.goldplustv.ui.series_info;

import com.britetro.goldplustv.ui.movie_info.MovieInfoActivity;

public class SeriesInfoActivity extends MovieInfoActivity {

    {
        // Runs before onCreate, so the inherited load uses series.
        catalogue = "series";
    }
}

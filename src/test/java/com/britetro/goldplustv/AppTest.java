/*
 * Robolectric tests that drive the real screens against the file catalogue at Launch.CATALOGUE and
 * check what they show through the visible texts that Launch.texts collects. Helpers start a
 * screen and wait for its list to fill, click a view and describe the activity it started, or pick
 * an entry from a long-press menu. Each test starts from the server and expiry preferences set in
 * setUp; tests that need other values change them first.
 */
package com.britetro.goldplustv;

import static com.britetro.goldplustv.Launch.CATALOGUE;
import static com.britetro.goldplustv.Launch.texts;
import static com.britetro.goldplustv.Launch.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.britetro.goldplustv.data.model.LiveCategory;
import com.britetro.goldplustv.di.module.ImageLoader;
import com.britetro.goldplustv.gold.GoldCategoryFilter;
import com.britetro.goldplustv.ui.home.HomeActivity;
import com.britetro.goldplustv.ui.live.LiveActivity;
import com.britetro.goldplustv.ui.movie_info.MovieInfoActivity;
import com.britetro.goldplustv.ui.movies.MoviesActivity;
import com.britetro.goldplustv.ui.series.SeriesActivity;
import com.britetro.goldplustv.ui.series_info.SeriesInfoActivity;
import com.britetro.goldplustv.ui.settings.SettingsActivity;
import com.bumptech.glide.q.f_2;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

    @Before
    public void setUp() {
        // server is a directory URI ending in a slash, so names like movies resolve to files
        // inside catalogue.
        preferences.edit().putString("server", CATALOGUE).putString("expire_date", "2027-01-31").commit();
    }

    private ViewGroup list(Class<? extends Activity> screen, String extra, String value) throws Exception {
        // setup runs create, start and resume. The extra lets a test pass id or mybox_filter, and
        // an unused name passes neither. The screen's list is the content view's first child.
        Activity activity = Robolectric.buildActivity(screen, new Intent(context, screen).putExtra(extra, value)).setup().get();
        return filled(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static ViewGroup filled(View list) throws Exception {
        // Waiting is needed because Repository delivers from a worker thread through the main
        // looper.
        waitFor(() -> ((ViewGroup) list).getChildCount() > 0);
        return (ViewGroup) list;
    }

    private static String opens(View clicked) {
        clicked.performClick();
        Intent intent = shadowOf((Activity) clicked.getContext()).getNextStartedActivity();
        // Gives "ClassName filter id", e.g. "MovieInfoActivity null m2": the regex strips
        // everything up to the last dot, and null means nothing was started.
        return intent == null ? null : intent.getComponent().getClassName().replaceAll(".*\\.", "") + " " + intent.getStringExtra("mybox_filter") + " " + intent.getStringExtra("id");
    }

    private static void longPress(ViewGroup list, int position, int action) throws Exception {
        ((ListView) list).getOnItemLongClickListener().onItemLongClick((ListView) list, null, position, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(action);
        // A single pass of waitFor runs the main-thread tasks that the menu choice queued.
        waitFor(() -> true);
    }

    @Test
    public void homeShowsExpiryAndRowsWhosePostersOpenTheirInfo() throws Exception {
        // First builds a home screen with no server, whose loads fail, then restores the setUp
        // values.
        preferences.edit().remove("server").commit();
        ViewGroup offline = home().findViewById(R.id.movie_list);
        setUp();
        HomeActivity home = home();
        assertEquals("Your account will expire on 2027-01-31\n", texts(home.findViewById(R.id.expiry_text)));
        ViewGroup movies = filled(home.findViewById(R.id.movie_list));
        assertEquals("The Desert\nNight Train\n", texts(movies));
        assertEquals("MovieInfoActivity null m2", opens(movies.getChildAt(1)));
        assertEquals("SeriesInfoActivity null s1", opens(filled(home.findViewById(R.id.series_list)).getChildAt(0)));
        // Checked last, after the other waits, so a late delivery would have shown up.
        assertEquals(0, offline.getChildCount());
    }

    @Test
    public void buttonsOpenTheirScreensAndQuickOnesTheirModeWithThePlayer() {
        HomeActivity home = home();
        // The third field is the intent's id extra, which for live screens holds the player name.
        assertEquals("LiveActivity null VLC Player", opens(home.findViewById(R.id.live_button)));
        assertEquals("MoviesActivity null null", opens(home.findViewById(R.id.movies_button)));
        assertEquals("SeriesActivity null null", opens(home.findViewById(R.id.series_button)));
        assertEquals("SettingsActivity null null", opens(home.findViewById(R.id.settings_button)));
        ViewGroup quick = home.findViewById(R.id.quick_buttons);
        // Quick button i opens LiveActivity with modes[i]; top appears twice, at index 4 and 7.
        String[] modes = {"news", "mbc", "syria", "lebanon", "top", "iraq", "osn", "top", "sports"};
        for (int i = 0; i < modes.length; i++) {
            assertEquals("LiveActivity " + modes[i] + " VLC Player", opens(quick.getChildAt(i)));
        }
        // With player type 4 the first quick button starts nothing, while the tenth opens series
        // in turkish mode.
        preferences.edit().putString("player_type", "4").commit();
        assertNull(opens(quick.getChildAt(0)));
        assertEquals("SeriesActivity turkish null", opens(quick.getChildAt(9)));
    }

    @Test
    public void exitAndBackAskBeforeClosing() {
        HomeActivity home = home();
        home.findViewById(R.id.exit_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Close app\nDo you want to close the app?\nClose\nCancel\n", texts(dialog.findViewById(R.id.dialog_title).getRootView()));
        dialog.findViewById(R.id.cancel_button).performClick();
        // Cancel must close the dialog without finishing; back then asks again, and the yes button
        // finishes.
        assertFalse(dialog.isShowing() || home.isFinishing());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_button).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void imageIsReadOrShowsTheErrorImage() throws Exception {
        ImageView readable = new ImageView(context);
        ImageView unreadable = new ImageView(context);
        // The file URL is relative, so it resolves against the working directory the tests run
        // from.
        ImageLoader.with(context).load("file:src/main/res/drawable/ic_lock.png").apply(new f_2()).into(readable);
        // file:missing cannot be opened, so the loader falls back to the error image, which is
        // compared below by constant state.
        ImageLoader.with(context).load("file:missing").apply(new f_2().h(R.drawable.ic_lock)).into(unreadable);
        waitFor(() -> readable.getDrawable() != null && unreadable.getDrawable() != null);
        assertNotNull(readable.getDrawable());
        assertEquals(context.getDrawable(R.drawable.ic_lock).getConstantState(), unreadable.getDrawable().getConstantState());
    }

    @Test
    public void liveNarrowsToTheModeInTheFiltersOrder() throws Exception {
        // The sports mode keeps only two categories, numbered 01 and 02 in display order.
        assertEquals("01\nbeIN Sports 1\n02\nSports HD\n", texts(list(LiveActivity.class, "mybox_filter", "sports")));
        List<LiveCategory> live = new ArrayList<>();
        for (String name : new String[] {"News HD", "News", "Lebanon TV", "Lebanon", "Top-Channle HD"}) {
            live.add(new LiveCategory(new JSONObject().put("name", name)));
        }
        // For news, lebanon and top only one name matches each, e.g. News but not News HD, and top
        // keeps Top-Channle HD.
        assertEquals(List.of(live.get(1)), GoldCategoryFilter.live(live, "news"));
        assertEquals(List.of(live.get(3)), GoldCategoryFilter.live(live, "lebanon"));
        assertEquals(List.of(live.get(4)), GoldCategoryFilter.live(live, "top"));
        // For iraq the very same list object comes back, and null input gives null.
        assertSame(live, GoldCategoryFilter.live(live, "iraq"));
        assertNull(GoldCategoryFilter.live(null, "news"));
    }

    @Test
    public void liveOrderMovesAndHoldsAndLockTogglesTheIcon() throws Exception {
        ViewGroup list = list(LiveActivity.class, "", "");
        // Moves item 2 to the top, then moves item 3 up one place, which gives the order below.
        longPress(list, 2, 0);
        longPress(list, 3, 1);
        String moved = "01\nbeIN Sports 1\n02\nNews\n03\nMBC Drama\n04\nSports HD\n";
        assertEquals(moved, texts(list));
        // A fresh screen shows the same order, so the moves are persisted.
        assertEquals(moved, texts(list(LiveActivity.class, "", "")));
        // Action 2 toggles the lock of row 1: its lock icon appears, then hides again on the
        // second toggle.
        longPress(list, 1, 2);
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.channelLock).getVisibility());
        longPress(list, 1, 2);
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.channelLock).getVisibility());
        // Writing the saved order directly changes the order of the next screen.
        context.getSharedPreferences("mybox_live_category_order", Context.MODE_PRIVATE).edit().putString("order", "9,3").commit();
        assertEquals("01\nbeIN Sports 1\n02\nNews\n03\nSports HD\n04\nMBC Drama\n", texts(list(LiveActivity.class, "", "")));
    }

    @Test
    public void seriesTurkishListsTheFirstAndTheTurkishCategories() throws Exception {
        assertEquals("All\nTürk Dizi\n", texts(list(SeriesActivity.class, "mybox_filter", "turkish")));
    }

    @Test
    public void moviesListAllAndInfoScreensShowTheItemWithTheId() throws Exception {
        ViewGroup list = list(MoviesActivity.class, "", "");
        assertEquals("The Desert\nNight Train\n", texts(list));
        assertEquals("MovieInfoActivity null m2", opens(list.getChildAt(1)));
        // With id m2 the info screen shows only Night Train; the series info screen reads the
        // series catalogue, where s1 is Old Town.
        assertEquals("Night Train\n", texts(list(MovieInfoActivity.class, "id", "m2")));
        assertEquals("Old Town\n", texts(list(SeriesInfoActivity.class, "id", "s1")));
    }

    @Test
    public void settingsChosenAreWhatHomeUses() throws Exception {
        // Clears everything, so only values set through the settings screen apply.
        preferences.edit().clear().commit();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((EditTextPreference) settings.findPreference("server")).setText(CATALOGUE);
        ((ListPreference) settings.findPreference("player_type")).setValue("1");
        HomeActivity home = home();
        assertEquals("Old Town\n", texts(filled(home.findViewById(R.id.series_list))));
        // player_type 1 makes the quick button pass EXOPlayer instead of the default VLC Player.
        assertEquals("LiveActivity news EXOPlayer", opens(((ViewGroup) home.findViewById(R.id.quick_buttons)).getChildAt(0)));
    }
}

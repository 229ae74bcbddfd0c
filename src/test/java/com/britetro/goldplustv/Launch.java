/*
 * Shared test helpers plus a runnable start-up check. CATALOGUE points at the catalogue folder,
 * waitFor pumps the main looper until a condition holds, and texts flattens a view tree into its
 * visible texts.
 */
package com.britetro.goldplustv;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.britetro.goldplustv.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.function.BooleanSupplier;

/** Starts the app on the server given by -Dserver and prints the texts on its screen. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /**
     * An existing directory gives a URI ending in a slash, so Repository can append names to it.
     */
    public static final String CATALOGUE = new File("catalogue").toURI().toString();

    /**
     * Runs up to 200 rounds 50 ms apart, about ten seconds. Each round first runs queued and
     * delayed main-thread tasks, because Repository's posts only run then. On timeout it returns
     * silently and leaves the caller's assertion to fail.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
    }

    public static String texts(View view) {
        String texts = view instanceof TextView ? ((TextView) view).getText() + "\n" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += texts(((ViewGroup) view).getChildAt(i));
        }
        // A hidden view drops its own texts and its children's; e.g. a visible row with TextViews
        // 01 and News gives "01\nNews\n".
        return view.getVisibility() == View.VISIBLE ? texts : "";
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("server", System.getProperty("server", "")).commit();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, HomeActivity.createIntent(context)).setup().get();
        ViewGroup series = activity.findViewById(R.id.series_list);
        waitFor(() -> series.getChildCount() > 0);
        System.out.print(texts(activity.getWindow().getDecorView()));
    }
}

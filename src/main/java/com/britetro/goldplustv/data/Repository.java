/*
 * Reads settings from the default shared preferences and fetches JSON arrays from the configured
 * server, turning each element into an object with a factory the caller supplies. load runs on a
 * new thread and hands the finished list to the main thread, so callbacks can touch views.
 */
package com.britetro.goldplustv.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.britetro.goldplustv.data.model.Settings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.Consumer;
import java.util.function.Function;

public class Repository {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Repository(Context context) {
        this.context = context;
    }

    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * player_type must hold an integer string, or parseInt throws; when the key is absent it
     * defaults to 0.
     */
    public Settings getSettings() {
        return new Settings(preferences().getString("expire_date", ""),
                Integer.parseInt(preferences().getString("player_type", "0")));
    }

    public <T> void load(String name, Function<JSONObject, T> create, Consumer<List<T>> callback) {
        // The name is appended as is, e.g. a server ending in catalogue/ plus movies gives
        // .../catalogue/movies.
        String address = preferences().getString("server", "") + name;
        new Thread(() -> {
            // The \A delimiter makes the whole response a single token.
            try (Scanner scanner = new Scanner(new URL(address).openStream(), "UTF-8").useDelimiter("\\A")) {
                JSONArray array = new JSONArray(scanner.hasNext() ? scanner.next() : "");
                List<T> items = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    items.add(create.apply(array.getJSONObject(i)));
                }
                mainHandler.post(() -> callback.accept(items));
            } catch (IOException | JSONException ignored) {
            }
        }).start();
    }
}

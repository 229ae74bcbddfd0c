/*
 * Keeps only the name of a series category JSON object, empty if absent.
 */
package com.britetro.goldplustv.data.model;

import org.json.JSONObject;

public class SeriesCategory {

    private final String name;

    public SeriesCategory(JSONObject json) {
        name = json.optString("name");
    }

    public String getName() {
        return name;
    }
}

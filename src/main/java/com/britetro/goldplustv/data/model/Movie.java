/*
 * Immutable catalogue item built from a JSON object's id, name and image fields; any missing field
 * becomes an empty string.
 */
package com.britetro.goldplustv.data.model;

import org.json.JSONObject;

public class Movie {

    private final String id;
    private final String name;
    private final String imageUrl;

    public Movie(JSONObject json) {
        id = json.optString("id");
        name = json.optString("name");
        imageUrl = json.optString("image");
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}

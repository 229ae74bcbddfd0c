/*
 * A Movie with its own type, so series lists can be told apart.
 */
package com.britetro.goldplustv.data.model;

import org.json.JSONObject;

public class Series extends Movie {

    public Series(JSONObject json) {
        super(json);
    }
}

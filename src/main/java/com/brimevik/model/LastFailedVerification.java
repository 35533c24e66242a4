/*
 * Holds lastFailure text read from a response's "data" object; fromJson returns null if "data" is
 * missing or not an object, while an object without that key gives an instance whose getter
 * returns null.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class LastFailedVerification {

    private String lastFailure;

    public String getLastFailure() {
        return lastFailure;
    }

    public static LastFailedVerification fromJson(JSONObject json) {
        Gson gson = new Gson();
        LastFailedVerification result;
        try {
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, LastFailedVerification.class);
        } catch (JSONException err) {
            result = null;
        }
        return result;
    }
}

/*
 * Wraps a single domain string read from a response's "data" object; fromJson returns null when
 * "data" is missing or not an object, and domain is null when that key is absent.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class EndPointModel {

    private String domain;

    public String getDomain() {
        return domain;
    }

    public static EndPointModel fromJson(JSONObject json) {
        Gson gson = new Gson();
        EndPointModel result;
        try {
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, EndPointModel.class);
        } catch (JSONException err) {
            result = null;
        }
        return result;
    }
}

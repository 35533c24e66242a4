/*
 * Wraps an accessToken string read from a response's "data" object; fromJson returns null when
 * "data" is missing or not an object, so callers must check before calling getAccessToken.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class MarketPlaceToken {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public static MarketPlaceToken fromJson(JSONObject json) {
        Gson gson = new Gson();
        MarketPlaceToken result;
        try {
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, MarketPlaceToken.class);
        } catch (JSONException err) {
            result = null;
        }
        return result;
    }
}

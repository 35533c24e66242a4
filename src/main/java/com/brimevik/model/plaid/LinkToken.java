/*
 * Wraps the linkToken string that Gson reads from the response's "data" object. fromJson returns
 * null when "data" is not an object.
 */
package com.brimevik.model.plaid;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkToken {

    private String linkToken;

    public String getLinkToken() {
        return linkToken;
    }

    public static LinkToken fromJson(JSONObject json) {
        Gson gson = new Gson();
        LinkToken result;
        try {
            String data = json.getJSONObject("data").toString();
            // A "data" object without a linkToken key still gives an object, whose getter returns
            // null.
            result = gson.fromJson(data, LinkToken.class);
        } catch (JSONException err) {
            result = null;
        }
        return result;
    }
}

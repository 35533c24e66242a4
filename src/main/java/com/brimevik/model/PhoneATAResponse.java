/*
 * Reads an isRinging value, a strategy id and a list of Routing entries from the object under
 * "data", returning null when that object is absent or not an object.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneATAResponse {

    /**
     * isRinging is held as a string, so callers compare text instead of testing a boolean.
     */
    private String isRinging;
    private ArrayList<Routing> routing;
    private String strategyId;

    public String getIsRinging() {
        return isRinging;
    }

    public ArrayList<Routing> getRouting() {
        return routing;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public static PhoneATAResponse fromJson(JSONObject json) {
        Gson gson = new Gson();
        PhoneATAResponse result;
        try {
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, PhoneATAResponse.class);
        } catch (JSONException err) {
            result = null;
        }
        return result;
    }
}

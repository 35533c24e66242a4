/*
 * Extracts a single total, kept as text, from the "data" object of a JSON reply.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class SimCardValueModel {

    private String total;

    public String getTotal() {
        return total;
    }

    /**
     * Returns null if "data" is missing or is not an object. {"data":{"total":10}} gives
     * getTotal() the text "10".
     */
    public static SimCardValueModel fromJson(JSONObject json) {
        Gson gson = new Gson();
        SimCardValueModel result;
        try {
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, SimCardValueModel.class);
        } catch (JSONException err) {
            result = null;
        }
        return result;
    }
}

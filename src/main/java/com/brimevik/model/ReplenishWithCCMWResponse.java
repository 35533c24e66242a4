/*
 * Reads an order identifier from the "data" object of a JSON reply, with Gson copying that
 * object's "orderID" key into a new instance.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplenishWithCCMWResponse {

    private String orderID;

    public String getOrderID() {
        return orderID;
    }

    /**
     * Returns null when "data" is missing or is not an object; {"data":{"orderID":"A1"}} gives
     * getOrderID() "A1".
     */
    public static ReplenishWithCCMWResponse from(JSONObject json) {
        Gson gson = new Gson();
        ReplenishWithCCMWResponse result;
        try {
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, ReplenishWithCCMWResponse.class);
        } catch (JSONException err) {
            result = null;
        }
        return result;
    }
}

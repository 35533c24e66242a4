/*
 * Reads the physical and virtual card balances, as strings, from the "data" object of a server
 * reply through Gson, and the getters just return them.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class AvailableDebitCardBalances {

    private String physicalCardBalance;
    private String virtualCardBalance;

    public String PhysicalCardBalance() {
        return physicalCardBalance;
    }

    public String VirtualCardBalance() {
        return virtualCardBalance;
    }

    /**
     * Returns null, not an empty object, when "data" is missing or not an object; a balance absent
     * inside "data" stays null.
     */
    public static AvailableDebitCardBalances fromJson(JSONObject json) {
        Gson gson = new Gson();
        AvailableDebitCardBalances result;
        try {
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, AvailableDebitCardBalances.class);
        } catch (JSONException err) {
            result = null;
        }
        return result;
    }
}

/*
 * Reads two lists, agent locations and currencies, from the "data" object of a JSON reply in one
 * Gson pass. Each element is mapped by its own field names.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SigueCurrencyLocationInfo {

    private ArrayList<AgentLocation> agentLocation;
    private ArrayList<CurrencyList> currency;

    public ArrayList<AgentLocation> getAgentLocation() {
        return agentLocation;
    }

    public ArrayList<CurrencyList> getCurrency() {
        return currency;
    }

    /**
     * Returns null when "data" is missing or is not an object. A list whose key is absent stays
     * null rather than empty.
     */
    public static SigueCurrencyLocationInfo fromJson(JSONObject json) {
        Gson gson = new Gson();
        SigueCurrencyLocationInfo result;
        try {
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, SigueCurrencyLocationInfo.class);
        } catch (JSONException err) {
            result = null;
        }
        return result;
    }
}

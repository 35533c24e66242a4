/*
 * Parses the "data" object of a reply into an availability flag, a message and a list of suggested
 * ids.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AlternateIdResponse {

    private String alternateIdMessage;
    private ArrayList<String> alternateIdSuggestions;
    private String isAlternateIdAvailable;

    public String getAlternateIdMessage() {
        return alternateIdMessage;
    }

    public ArrayList<String> getAlternateIdSuggestions() {
        return alternateIdSuggestions;
    }

    public String getIsAlternateIdAvailable() {
        return isAlternateIdAvailable;
    }

    public static AlternateIdResponse fromJson(JSONObject json) {
        Gson gson = new Gson();
        AlternateIdResponse result;
        try {
            // Unlike the list parsers here, a missing or non-object "data" returns null, so
            // callers must check the result before use.
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, AlternateIdResponse.class);
        } catch (JSONException err) {
            result = null;
        }
        return result;
    }
}

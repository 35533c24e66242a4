/*
 * Parses the reply's "data" array into currency entries, each a symbol and its text, using Gson.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CountryCurrency {

    private String currencySymbol;
    private String currencySymbolText;

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCurrencySymbolText() {
        return currencySymbolText;
    }

    public static ArrayList<CountryCurrency> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<CountryCurrency> list;
        try {
            String data = json.getJSONArray("data").toString();
            list = gson.fromJson(data, new TypeToken<List<CountryCurrency>>() {}.getType());
        } catch (JSONException err) {
            // Reached when "data" is missing or not an array; returns an empty list instead of
            // null, so callers can iterate without a null check.
            list = new ArrayList<>();
        }
        return list;
    }
}

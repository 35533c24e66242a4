/*
 * Parses the "data" array of a response into one MyPortfolio per array element, carrying currency
 * id, name, symbol, quantity, value, percentage and total as strings; a missing or non-array
 * "data" gives an empty list.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPortfolio {

    /**
     * Every field is a String filled by Gson from the JSON key of the same name; a key absent from
     * an element leaves its field null.
     */
    private String currencyId;
    private String currencyName;
    private String currencyPercentage;
    private String currencySymbol;
    private String currencyValue;
    private String currentQuantity;
    private String eachCurrencyTotalValue;

    public String getCurrencyId() {
        return currencyId;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getCurrencyPercentage() {
        return currencyPercentage;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCurrencyValue() {
        return currencyValue;
    }

    public String getCurrentQuantity() {
        return currentQuantity;
    }

    public String getEachCurrencyTotalValue() {
        return eachCurrencyTotalValue;
    }

    public static ArrayList<MyPortfolio> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<MyPortfolio> list;
        try {
            String data = json.getJSONArray("data").toString();
            // Only a JSONException from reading "data" is caught; a Gson mapping error for a bad
            // element propagates to the caller.
            list = gson.fromJson(data, new TypeToken<List<MyPortfolio>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

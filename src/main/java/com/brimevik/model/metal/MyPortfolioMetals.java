/*
 * Holds one currency entry of a metal portfolio, with its value and per-currency total kept as
 * strings, and is Serializable. listFromJson reads the top-level "data" array with Gson and
 * returns an empty list when that key is absent or not an array.
 */
package com.brimevik.model.metal;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPortfolioMetals implements Serializable {

    private Integer currencyId;
    private String currencyName;
    private String currencySymbol;
    private String currencyValue;
    private String eachCurrencyTotalValue;

    public Integer getCurrencyId() {
        return currencyId;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCurrencyValue() {
        return currencyValue;
    }

    public String getEachCurrencyTotalValue() {
        return eachCurrencyTotalValue;
    }

    public static ArrayList<MyPortfolioMetals> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<MyPortfolioMetals> list;
        try {
            String data = json.getJSONArray("data").toString();
            // The TypeToken carries the List<MyPortfolioMetals> element type past erasure, so each
            // JSON element becomes a MyPortfolioMetals rather than a map.
            list = gson.fromJson(data, new TypeToken<List<MyPortfolioMetals>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

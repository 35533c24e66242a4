/*
 * Holds one metal's price entry in one currency: bid, price, markup, fee and current total, plus a
 * selected flag the app can toggle. listFromJson turns the response's "data" array into a list of
 * these with Gson. A missing or non-array "data" key yields an empty list instead of an exception.
 */
package com.brimevik.model.metal;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MetalType {

    private String bidPrice;
    private double currencyBidValue;
    private Integer currencyId;
    private String currencyName;
    private String currencySymbol;
    private Double currentTotalValue;
    private Double percentMarkup;
    private String price;
    private Double transactionFee;
    /**
     * Gson sets this only if the JSON has a "selected" key; otherwise it stays false until
     * setSelected is called.
     */
    private boolean selected;

    public String getBidPrice() {
        return bidPrice;
    }

    public double getCurrencyBidValue() {
        return currencyBidValue;
    }

    public Integer getCurrencyId() {
        return currencyId;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public Double getCurrentTotalValue() {
        return currentTotalValue;
    }

    public Double getPercentMarkup() {
        return percentMarkup;
    }

    public String getPrice() {
        return price;
    }

    public Double getTransactionFee() {
        return transactionFee;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static ArrayList<MetalType> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<MetalType> list;
        try {
            String data = json.getJSONArray("data").toString();
            // The anonymous TypeToken keeps the element type that erasure would drop, so Gson
            // builds MetalType objects rather than maps. For a List type Gson creates an
            // ArrayList, which lets the result go straight into list.
            list = gson.fromJson(data, new TypeToken<List<MetalType>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

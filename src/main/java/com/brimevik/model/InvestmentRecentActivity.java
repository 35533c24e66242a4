/*
 * One recent investment activity entry, with its volume, price, fee, total cost, status and
 * source, parsed by listFromJson from the "data" array of a response.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InvestmentRecentActivity {

    private String date;
    private String volume;
    /**
     * Prices, fees and totals are display strings, with the currency symbol in its own field, so
     * they can be shown as sent without number formatting.
     */
    private String displayPrice;
    private String tradeType;
    private String description;
    private String currencySymbol;
    private String currentStatus;
    private String transactionFee;
    private String totalCost;
    private String transactionSource;

    public String getDate() {
        return date;
    }

    public String getVolume() {
        return volume;
    }

    public String getDisplayPrice() {
        return displayPrice;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getDescription() {
        return description;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public String getTransactionFee() {
        return transactionFee;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public String getTransactionSource() {
        return transactionSource;
    }

    /**
     * Keeps array order; a missing or non-array "data" returns an empty list, so an empty result
     * does not tell a failure apart from no activity.
     */
    public static ArrayList<InvestmentRecentActivity> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<InvestmentRecentActivity> list;
        try {
            String data = json.getJSONArray("data").toString();
            list = gson.fromJson(data, new TypeToken<List<InvestmentRecentActivity>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

/*
 * Reads a count, currency symbol, percentage change, profilLossAmount and total value, plus a
 * metalAvailable flag, from the object under "data", returning null if that object is missing or
 * not an object.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class PortfolioTotalValue {

    private String count;
    private String customerCurrencySymbol;
    private String percentageChange;
    /**
     * Gson matches this field to the JSON key "profilLossAmount" exactly as spelled, so a renamed
     * field would stay null.
     */
    private String profilLossAmount;
    private String totalValue;
    /**
     * Defaults to false when the key is absent, so a missing flag reads the same as an explicit
     * false.
     */
    private boolean metalAvailable;

    public String getCount() {
        return count;
    }

    public String getCustomerCurrencySymbol() {
        return customerCurrencySymbol;
    }

    public String getPercentageChange() {
        return percentageChange;
    }

    public String getProfilLossAmount() {
        return profilLossAmount;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public boolean isMetalAvailable() {
        return metalAvailable;
    }

    public static PortfolioTotalValue fromJson(JSONObject json) {
        Gson gson = new Gson();
        PortfolioTotalValue result;
        try {
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, PortfolioTotalValue.class);
        } catch (JSONException err) {
            result = null;
        }
        return result;
    }
}

/*
 * Parses the "data" array into order records, each holding a crypto symbol and id, currency,
 * status, date, description, display price, trade type and volume; a missing or non-array "data"
 * yields an empty list.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PendingOrder {

    private String cryptoCurrencySymbol;
    private String cryptoID;
    private String currency;
    private String currentStatus;
    private String date;
    private String description;
    /**
     * Price and volume are strings as delivered, so arithmetic on them needs explicit parsing by
     * the caller.
     */
    private String displayPrice;
    private String id;
    /**
     * The trade type and current status are free strings; no set of allowed values is enforced
     * here.
     */
    private String tradeType;
    private String volume;

    public String getCryptoCurrencySymbol() {
        return cryptoCurrencySymbol;
    }

    public String getCryptoID() {
        return cryptoID;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayPrice() {
        return displayPrice;
    }

    public String getId() {
        return id;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getVolume() {
        return volume;
    }

    public static ArrayList<PendingOrder> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<PendingOrder> list;
        try {
            String data = json.getJSONArray("data").toString();
            // Each element becomes one PendingOrder; an empty JSON array gives an empty list.
            list = gson.fromJson(data, new TypeToken<List<PendingOrder>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

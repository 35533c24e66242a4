/*
 * Balance snapshot of a debit card built from a response's "data" object by fromJson, which
 * returns null when "data" is absent or not an object.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class DebitCardBalance {

    private String availableBalance;
    private String currentBalance;
    private String cardType;
    private String showOrderCard;
    /**
     * Primitive boolean: if the JSON lacks "status", Gson leaves it false rather than null, so a
     * missing key reads the same as false.
     */
    private boolean status;

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getCurrentBalance() {
        return currentBalance;
    }

    public String getCardType() {
        return cardType;
    }

    public String getShowOrderCard() {
        return showOrderCard;
    }

    public boolean isStatus() {
        return status;
    }

    public static DebitCardBalance fromJson(JSONObject json) {
        Gson gson = new Gson();
        DebitCardBalance result;
        try {
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, DebitCardBalance.class);
        } catch (JSONException err) {
            result = null;
        }
        return result;
    }
}

/*
 * Reads a month name with its money-in and money-out amounts from the object under "data",
 * returning null rather than an empty object when that key is missing or not an object.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class MoveMoney_In_Out {

    /**
     * Amounts stay strings as sent; nothing here parses them as numbers.
     */
    private String moneyInAmount;
    private String moneyOutAmount;
    private String monthName;

    public String getMoneyInAmount() {
        return moneyInAmount;
    }

    public String getMoneyOutAmount() {
        return moneyOutAmount;
    }

    public String getMonthName() {
        return monthName;
    }

    public static MoveMoney_In_Out fromJson(JSONObject json) {
        Gson gson = new Gson();
        MoveMoney_In_Out result;
        try {
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, MoveMoney_In_Out.class);
        } catch (JSONException err) {
            result = null;
        }
        return result;
    }
}

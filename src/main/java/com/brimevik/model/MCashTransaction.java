/*
 * One transaction row with amount, running balance, date, description and tranType strings, parsed
 * by listFromJson from a response's "data" array.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MCashTransaction {

    private String amount;
    private String balanceAmount;
    private String date;
    private String description;
    private String tranType;

    public String getAmount() {
        return amount;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getTranType() {
        return tranType;
    }

    /**
     * Returns entries in array order, or an empty list when "data" is missing or not an array; the
     * strings are stored as sent, so amounts need parsing before arithmetic.
     */
    public static ArrayList<MCashTransaction> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<MCashTransaction> list;
        try {
            String data = json.getJSONArray("data").toString();
            list = gson.fromJson(data, new TypeToken<List<MCashTransaction>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

/*
 * Maps each element of a reply's "data" array to an entry with an id, a description, a transaction
 * type and an edit flag kept as text. listFromJson is the only place these are filled, because the
 * class has no setters or constructor.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduledTransaction {

    private String description;
    /**
     * Kept as a String, so Gson turns a JSON true or false into the text "true" or "false".
     */
    private String hideMyMarketEdit;
    private String id;
    private String transactionType;

    public String getDescription() {
        return description;
    }

    public String getHideMyMarketEdit() {
        return hideMyMarketEdit;
    }

    public String getId() {
        return id;
    }

    public String getTransactionType() {
        return transactionType;
    }

    /**
     * A missing or non-array "data" gives an empty list, so callers can iterate without a null
     * check.
     */
    public static ArrayList<ScheduledTransaction> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<ScheduledTransaction> list;
        try {
            String data = json.getJSONArray("data").toString();
            list = gson.fromJson(data, new TypeToken<List<ScheduledTransaction>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

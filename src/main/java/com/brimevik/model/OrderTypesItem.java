/*
 * Reads order types, each a display text, a value and its own list of TimeInForceItem entries,
 * from the top-level "orderTypes" array; Gson builds the nested entries in the same pass.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderTypesItem {

    private String text;
    private ArrayList<TimeInForceItem> timeInForce;
    private String value;

    public String getText() {
        return text;
    }

    public ArrayList<TimeInForceItem> getTimeInForce() {
        return timeInForce;
    }

    public String getValue() {
        return value;
    }

    public static ArrayList<OrderTypesItem> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<OrderTypesItem> list;
        try {
            // The key is read from the object passed in, not from a "data" wrapper, so callers
            // must hand over the object that holds "orderTypes".
            String data = json.getJSONArray("orderTypes").toString();
            list = gson.fromJson(data, new TypeToken<List<OrderTypesItem>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

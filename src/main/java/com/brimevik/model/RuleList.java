/*
 * Turns the "ruleList" array of a JSON reply into a list of items, each holding one description,
 * with Gson mapping each element.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RuleList {

    private String description;

    public String getDescription() {
        return description;
    }

    /**
     * Reads the "ruleList" key, not "data". A missing or non-array value gives an empty, mutable
     * list instead of null.
     */
    public static ArrayList<RuleList> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<RuleList> list;
        try {
            String data = json.getJSONArray("ruleList").toString();
            list = gson.fromJson(data, new TypeToken<List<RuleList>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

/*
 * Holds an id and name pair and parses a list of them from the "data" array of a JSON reply with
 * Gson.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentsOrSubAgents {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns an empty list when "data" is missing or not an array; a null json throws.
     */
    public static ArrayList<AgentsOrSubAgents> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<AgentsOrSubAgents> list;
        try {
            String data = json.getJSONArray("data").toString();
            list = gson.fromJson(data, new TypeToken<List<AgentsOrSubAgents>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

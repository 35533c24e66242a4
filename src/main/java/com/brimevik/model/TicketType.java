/*
 * Reads ticket types, each an integer id and a name, from the "data" array of a JSON reply.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketType {

    /**
     * A primitive int, so an element without an "id" key reads as 0.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns an empty list if "data" is missing or is not an array.
     */
    public static ArrayList<TicketType> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<TicketType> list;
        try {
            String data = json.getJSONArray("data").toString();
            list = gson.fromJson(data, new TypeToken<List<TicketType>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

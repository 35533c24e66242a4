/*
 * Holds one text and value option of a relationship list. listFromJson reads the array at
 * data.relationship with Gson, one entry per element.
 */
package com.brimevik.model.myhealth;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RelationShipList {

    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public static ArrayList<RelationShipList> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<RelationShipList> list;
        try {
            // If "data" or "relationship" is missing or of another type, the JSONException yields
            // an empty list rather than null.
            String data = json.getJSONObject("data").getJSONArray("relationship").toString();
            list = gson.fromJson(data, new TypeToken<List<RelationShipList>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

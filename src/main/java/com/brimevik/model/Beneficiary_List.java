/*
 * Parses the "data" array into name/value pairs through Gson; only value can be replaced
 * afterwards through its setter, while name stays as parsed.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Beneficiary_List {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public static ArrayList<Beneficiary_List> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<Beneficiary_List> list;
        try {
            String data = json.getJSONArray("data").toString();
            list = gson.fromJson(data, new TypeToken<List<Beneficiary_List>>() {}.getType());
        } catch (JSONException err) {
            // Empty list, not null, when "data" is absent or not an array; a malformed element
            // raises a Gson error, which this catch does not handle.
            list = new ArrayList<>();
        }
        return list;
    }
}

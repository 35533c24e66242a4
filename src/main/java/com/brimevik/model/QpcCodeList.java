/*
 * Reads id and name pairs from the "qpcCodeList" array nested in the "data" object; if either
 * lookup fails, an empty list is returned instead of null.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QpcCodeList {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public static ArrayList<QpcCodeList> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<QpcCodeList> list;
        try {
            // Key names are case-sensitive, so the nested array must be named exactly
            // "qpcCodeList".
            String data = json.getJSONObject("data").getJSONArray("qpcCodeList").toString();
            list = gson.fromJson(data, new TypeToken<List<QpcCodeList>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

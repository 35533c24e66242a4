/*
 * Reads supplier type entries, each an id and a type name, from the "data" array of a JSON reply,
 * and lets callers toggle a selected flag on each entry.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SupplierTypeList {

    private String id;
    private String typeName;
    /**
     * Starts false after parsing unless the JSON has a "selected" key. Only setSelected changes it
     * later.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns an empty list when "data" is missing or is not an array.
     */
    public static ArrayList<SupplierTypeList> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<SupplierTypeList> list;
        try {
            String data = json.getJSONArray("data").toString();
            list = gson.fromJson(data, new TypeToken<List<SupplierTypeList>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

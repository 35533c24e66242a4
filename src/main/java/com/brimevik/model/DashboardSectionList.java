/*
 * One dashboard section entry with its name, position and active flag, all kept as raw strings;
 * listFromJson turns a response's "data" array into these entries in array order, returning an
 * empty list when "data" is missing or not an array.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DashboardSectionList {

    private String sectionName;
    /**
     * position is text, so ordering sections by it numerically means parsing it first.
     */
    private String position;
    private String isActive;

    public String getSectionName() {
        return sectionName;
    }

    public String getPosition() {
        return position;
    }

    public String getIsActive() {
        return isActive;
    }

    public static ArrayList<DashboardSectionList> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<DashboardSectionList> list;
        try {
            String data = json.getJSONArray("data").toString();
            list = gson.fromJson(data, new TypeToken<List<DashboardSectionList>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

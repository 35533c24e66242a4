/*
 * Builds sub-category entries, each an id and a name, from the "data" array of a JSON reply, with
 * Gson matching each key to the field of the same name.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SubCategoryList {

    private String subCategoryId;
    private String subCategoryName;

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    /**
     * Returns an empty list, not null, when "data" is missing or is not an array. For example,
     * [{"subCategoryId":"3"}] gives one entry with a null name.
     */
    public static ArrayList<SubCategoryList> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<SubCategoryList> list;
        try {
            String data = json.getJSONArray("data").toString();
            list = gson.fromJson(data, new TypeToken<List<SubCategoryList>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

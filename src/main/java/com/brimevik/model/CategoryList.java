/*
 * Reads the category list nested at data.categoryList in a reply and turns each element into a
 * category id and name through Gson.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryList {

    private String categoryId;
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public static ArrayList<CategoryList> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<CategoryList> list;
        try {
            // For {"data":{"categoryList":[{"categoryId":"3","categoryName":"Food"}]}} this yields
            // one entry; a missing level yields an empty list instead.
            String data = json.getJSONObject("data").getJSONArray("categoryList").toString();
            list = gson.fromJson(data, new TypeToken<List<CategoryList>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

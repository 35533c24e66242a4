/*
 * One feature entry with its name and link text, parsed by listFromJson from the "data" array of a
 * response; a missing or non-array "data" yields an empty list rather than null.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FeatureList {

    private String featureName;
    private String linkText;

    public String getFeatureName() {
        return featureName;
    }

    public String getLinkText() {
        return linkText;
    }

    public static ArrayList<FeatureList> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<FeatureList> list;
        try {
            String data = json.getJSONArray("data").toString();
            list = gson.fromJson(data, new TypeToken<List<FeatureList>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

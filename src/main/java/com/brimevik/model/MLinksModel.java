/*
 * A named link entry; listFromJson converts each element of a response's "data" array into one
 * instance in order and falls back to an empty list when "data" is absent or not an array.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MLinksModel {

    private String link;
    private String name;

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public static ArrayList<MLinksModel> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<MLinksModel> list;
        try {
            String data = json.getJSONArray("data").toString();
            list = gson.fromJson(data, new TypeToken<List<MLinksModel>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

/*
 * One legal document entry as a name and link, parsed by listFromJson from a response's "data"
 * array in order, with an empty list when that array is missing or of another type.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LegalList {

    private String name;
    private String link;

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public static ArrayList<LegalList> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<LegalList> list;
        try {
            String data = json.getJSONArray("data").toString();
            list = gson.fromJson(data, new TypeToken<List<LegalList>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

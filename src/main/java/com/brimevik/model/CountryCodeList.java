/*
 * Maps the reply's "data" array to country records, each holding an id, a countryCode, a name and
 * a display text as strings, through Gson.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CountryCodeList {

    private String id;
    private String countryCode;
    private String countryName;
    private String countryText;

    public String getId() {
        return id;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryText() {
        return countryText;
    }

    public static ArrayList<CountryCodeList> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<CountryCodeList> list;
        try {
            String data = json.getJSONArray("data").toString();
            // Gson fills fields by exact key name, so an element lacking countryText leaves it
            // null while the other fields still parse; a missing "data" array gives an empty list.
            list = gson.fromJson(data, new TypeToken<List<CountryCodeList>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

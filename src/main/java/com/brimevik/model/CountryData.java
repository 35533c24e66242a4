/*
 * Turns the reply's "data" array into id and country-name pairs through Gson.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CountryData {

    private String id;
    private String countryName;

    public String getId() {
        return id;
    }

    public String getCountryName() {
        return countryName;
    }

    public static ArrayList<CountryData> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<CountryData> list;
        try {
            String data = json.getJSONArray("data").toString();
            // The anonymous TypeToken subclass keeps List<CountryData> at run time, so Gson builds
            // CountryData elements instead of maps; if the array is not found, the result is an
            // empty list.
            list = gson.fromJson(data, new TypeToken<List<CountryData>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

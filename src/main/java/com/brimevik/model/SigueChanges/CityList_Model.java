/*
 * Turns the "data" array of a JSON reply into a list of city entries, each naming its city, state
 * and country as text.
 */
package com.brimevik.model.SigueChanges;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CityList_Model {

    /**
     * The field names double as the JSON keys Gson matches, so renaming one leaves it null after
     * parsing.
     */
    private String cityName;
    private String stateName;
    private String countryName;

    public String getCityName() {
        return cityName;
    }

    public String getStateName() {
        return stateName;
    }

    public String getCountryName() {
        return countryName;
    }

    /**
     * Returns an empty list rather than null when "data" is missing or is not an array.
     */
    public static ArrayList<CityList_Model> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<CityList_Model> list;
        try {
            String data = json.getJSONArray("data").toString();
            list = gson.fromJson(data, new TypeToken<List<CityList_Model>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

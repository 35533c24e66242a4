/*
 * Holds one ATM location as strings and builds a list of them from the "data" array of a JSON
 * reply through Gson.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ATMLocationModel {

    private String address;
    private String distance;
    private String locationName;
    private String strLatitude;
    private String strLongitude;

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getStrLatitude() {
        return strLatitude;
    }

    public String getStrLongitude() {
        return strLongitude;
    }

    public static ArrayList<ATMLocationModel> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<ATMLocationModel> list;
        try {
            // A missing "data" key or a non-array value throws JSONException and yields an empty
            // list; json itself must not be null.
            String data = json.getJSONArray("data").toString();
            // Gson matches object keys to the field names, so a key spelled differently leaves
            // that field null.
            list = gson.fromJson(data, new TypeToken<List<ATMLocationModel>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

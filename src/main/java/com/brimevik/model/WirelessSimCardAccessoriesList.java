/*
 * Models one name/value accessory entry and builds a list of them from the "data" array of a JSON
 * response using Gson.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WirelessSimCardAccessoriesList {


    private String accessoryName;
    private String accessoryValue;

    public String getAccessoryName() {
        return accessoryName;
    }

    public void setAccessoryName(String accessoryName) {
        this.accessoryName = accessoryName;
    }

    public String getAccessoryValue() {
        return accessoryValue;
    }

    public void setAccessoryValue(String accessoryValue) {
        this.accessoryValue = accessoryValue;
    }


    /**
     * The TypeToken keeps the element type, so each array item becomes this class with
     * accessoryName and accessoryValue filled by key name. A missing or non-array "data" key gives
     * an empty list rather than null.
     */
    public static ArrayList<WirelessSimCardAccessoriesList> listFromJson(JSONObject jsonObject) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(jsonObject.getJSONArray("data").toString(), new TypeToken<List<WirelessSimCardAccessoriesList>>() {
            }.getType());
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }


}

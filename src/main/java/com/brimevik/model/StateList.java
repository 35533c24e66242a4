/*
 * Reads the "data" array of a JSON reply into state entries, each a code and name pair.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StateList {

    private String stateCode;
    private String stateName;

    public String getStateCode() {
        return stateCode;
    }

    public String getStateName() {
        return stateName;
    }

    /**
     * An absent or non-array "data" gives an empty list. Elements missing stateCode or stateName
     * keep that field null.
     */
    public static ArrayList<StateList> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<StateList> list;
        try {
            String data = json.getJSONArray("data").toString();
            list = gson.fromJson(data, new TypeToken<List<StateList>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

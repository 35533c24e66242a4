/*
 * One identification type as id and name strings, built by listFromJson from a nested array.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IdentificationTypeList {

    private String identificationTypeId;
    private String identificationTypeName;

    public String getIdentificationTypeId() {
        return identificationTypeId;
    }

    public String getIdentificationTypeName() {
        return identificationTypeName;
    }

    /**
     * Reads the array nested at data.identificationTypeList; if data is missing or not an object,
     * or that key is missing or not an array, getJSONObject or getJSONArray throws JSONException
     * and an empty list is returned.
     */
    public static ArrayList<IdentificationTypeList> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<IdentificationTypeList> list;
        try {
            String data = json.getJSONObject("data").getJSONArray("identificationTypeList").toString();
            list = gson.fromJson(data, new TypeToken<List<IdentificationTypeList>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

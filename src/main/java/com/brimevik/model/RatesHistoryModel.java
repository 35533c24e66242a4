/*
 * Holds one rate entry as an ildRate and ildName string pair and parses a list of them from a
 * response's "data" array.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RatesHistoryModel
{
    String ildRate;
    String ildName;

    public String getIldRate() {
        return ildRate;
    }

    public void setIldRate(String ildRate) {
        this.ildRate = ildRate;
    }

    public String getIldName() {
        return ildName;
    }

    public void setIldName(String ildName) {
        this.ildName = ildName;
    }


    /**
     * Gson matches the JSON keys ildRate and ildName to the fields. A missing or non-array "data"
     * gives an empty list, never null.
     */
    public static ArrayList<RatesHistoryModel> listFromJson(JSONObject jsonObject) {
        // Deserialize json into object fields
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<RatesHistoryModel>>() {
            }.getType();
            ArrayList<RatesHistoryModel> list = gson.fromJson(jsonObject.getJSONArray("data").toString(), listType);
            return list;
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }

}

/*
 * Maps the reply's "data" array to carrier records, each a carrierId and a company string, with
 * Gson.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CarriersList {

    private String carrierId;
    private String company;

    public String getCarrierId() {
        return carrierId;
    }

    public String getCompany() {
        return company;
    }

    public static ArrayList<CarriersList> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<CarriersList> list;
        try {
            String data = json.getJSONArray("data").toString();
            list = gson.fromJson(data, new TypeToken<List<CarriersList>>() {}.getType());
        } catch (JSONException err) {
            // Falls back to an empty list when "data" is missing or not an array; {"data":null}
            // and {"data":{}} both give size 0.
            list = new ArrayList<>();
        }
        return list;
    }
}

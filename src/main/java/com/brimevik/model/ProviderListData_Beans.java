/*
 * Holds a provider name and providerCode, built either by the two-argument constructor or by Gson
 * from the "data" array; a missing or non-array "data" yields an empty list.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProviderListData_Beans {

    private String name;
    private String providerCode;

    /**
     * With no no-argument constructor, Gson allocates instances without calling this one and sets
     * the fields directly from the JSON.
     */
    public ProviderListData_Beans(String name, String providerCode) {
        this.name = name;
        this.providerCode = providerCode;
    }

    public String getName() {
        return name;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public static ArrayList<ProviderListData_Beans> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<ProviderListData_Beans> list;
        try {
            String data = json.getJSONArray("data").toString();
            list = gson.fromJson(data, new TypeToken<List<ProviderListData_Beans>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

/*
 * Pulls the biller list out of a reply shaped {"data":{"billerList":[...]}} and maps each element
 * to a biller id and name through Gson.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BillerList {

    private String billerId;
    private String billerName;

    public String getBillerId() {
        return billerId;
    }

    public String getBillerName() {
        return billerName;
    }

    public static ArrayList<BillerList> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<BillerList> list;
        try {
            // Reads two levels; if "data" is not an object or "billerList" is not an array, the
            // catch returns an empty list.
            String data = json.getJSONObject("data").getJSONArray("billerList").toString();
            list = gson.fromJson(data, new TypeToken<List<BillerList>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

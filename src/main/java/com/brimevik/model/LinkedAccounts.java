/*
 * One linked account carrying only its accountType string; listFromJson maps each element of the
 * "data" array to one instance and returns an empty list when "data" is missing or not an array.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkedAccounts {

    private String accountType;

    public String getAccountType() {
        return accountType;
    }

    public static ArrayList<LinkedAccounts> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<LinkedAccounts> list;
        try {
            String data = json.getJSONArray("data").toString();
            list = gson.fromJson(data, new TypeToken<List<LinkedAccounts>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

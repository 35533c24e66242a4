/*
 * Reads account entries, each an account number and a display name, from the "data" array of a
 * JSON reply using Gson.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UnVerifiedAchAccount {

    private String achAccountNumber;
    private String displayName;

    public String getAchAccountNumber() {
        return achAccountNumber;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * A missing or non-array "data" yields an empty list. Element keys must match achAccountNumber
     * and displayName exactly to be filled.
     */
    public static ArrayList<UnVerifiedAchAccount> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<UnVerifiedAchAccount> list;
        try {
            String data = json.getJSONArray("data").toString();
            list = gson.fromJson(data, new TypeToken<List<UnVerifiedAchAccount>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

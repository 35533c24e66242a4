/*
 * Pairs a nickname with an mWalletNumber, both parsed by listFromJson from a response's "data"
 * array, with an empty list when that array is missing.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MWalletNickNameList {

    private String nickName;
    /**
     * Gson reads the JSON key "mWalletNumber" to match this field name; the getter name
     * getmWalletNumber plays no part in the mapping.
     */
    private String mWalletNumber;

    public String getNickName() {
        return nickName;
    }

    public String getmWalletNumber() {
        return mWalletNumber;
    }

    public static ArrayList<MWalletNickNameList> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<MWalletNickNameList> list;
        try {
            String data = json.getJSONArray("data").toString();
            list = gson.fromJson(data, new TypeToken<List<MWalletNickNameList>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

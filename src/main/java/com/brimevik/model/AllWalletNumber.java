/*
 * Wraps a single wallet number string and uses Gson to parse a response object's data array into a
 * list of them.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AllWalletNumber {

    /**
     * Gson maps the JSON key mWalletNumber to this field by its exact name; the accessors keep the
     * m prefix.
     */
    String mWalletNumber;

    public String getmWalletNumber() {
        return mWalletNumber;
    }

    public void setmWalletNumber(String mWalletNumber) {
        this.mWalletNumber = mWalletNumber;
    }



    /**
     * Returns an empty list when data is absent or not an array.
     */
    public static ArrayList<AllWalletNumber> listFromJson(JSONObject json){
        Gson gson = new Gson();
        ArrayList<AllWalletNumber> list ;
        try {
            String data = json.getJSONArray("data").toString();
            list = gson.fromJson(data, new TypeToken<List<AllWalletNumber>>() {}.getType());
        }
        catch (JSONException err){
            list = new ArrayList<>();
        }
        return list;
    }
}

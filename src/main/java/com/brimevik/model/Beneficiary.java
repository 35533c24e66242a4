/*
 * Maps each element of the reply's "data" array to a receiver id and name through Gson, keyed by
 * the field names.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Beneficiary {

    private String receiverId;
    private String receiverName;

    public String getReceiverId() {
        return receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public static ArrayList<Beneficiary> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<Beneficiary> list;
        try {
            String data = json.getJSONArray("data").toString();
            // Gson matches JSON keys to field names exactly, so an element without receiverId
            // leaves that field null instead of failing.
            list = gson.fromJson(data, new TypeToken<List<Beneficiary>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

/*
 * Holds an ATM cash-in fee response: a list of AtmCashInFeeList entries and a channel fee string,
 * both parsed from a response object's data object.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AtmCashInFeeModel {

    /**
     * Gson builds this list from the declared generic type; if the key is missing, the field stays
     * null rather than empty.
     */
    private ArrayList<AtmCashInFeeList> atmCashInFee;

    String channelFee;

    public String getChannelFee() {
        return channelFee;
    }

    public void setChannelFee(String channelFee) {
        this.channelFee = channelFee;
    }

    public ArrayList<AtmCashInFeeList> getAtmCashInFee() {
        return atmCashInFee;
    }

    public void setAtmCashInFee(ArrayList<AtmCashInFeeList> atmCashInFee) {
        this.atmCashInFee = atmCashInFee;
    }

    /**
     * Returns null when data is missing or not an object.
     */
    public static AtmCashInFeeModel fromJson(JSONObject json){
        Gson gson = new Gson();
        AtmCashInFeeModel result;
        try {
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, AtmCashInFeeModel.class);
        }
        catch (JSONException err){
            result = null;
        }
        return result;
    }
}

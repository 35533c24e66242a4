/*
 * Collects companion-card loads and a PIN, and turns the loads into an org.json array.
 */
package com.brimevik.model;

import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class SendMoneyToCompanionRequest {
    String pin;
    ArrayList<SendMoneyCardItem> items = new ArrayList<>();

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setItems(ArrayList<SendMoneyCardItem> items) {
        this.items = items;
    }

    /**
     * Only items is serialized; pin never appears in the array. With the default empty list the
     * result is []. If items was set to null, Gson produces "null", JSONArray rejects it, and this
     * method returns null.
     */
    public static JSONArray toJson(SendMoneyToCompanionRequest sendMoneyToCompanionRequest) {
        try {
            Log.e("toJson", "toJson: "+new Gson().toJson(sendMoneyToCompanionRequest.items) );
            return new JSONArray(new Gson().toJson(sendMoneyToCompanionRequest.items));

        } catch (JSONException e) {
            return null;
        }

    }
}

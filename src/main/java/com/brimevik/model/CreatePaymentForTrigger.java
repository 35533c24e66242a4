/*
 * Extracts the transactionId from the "data" object of a payment reply using Gson.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class CreatePaymentForTrigger {

    private String transactionId;

    public String getTransactionId() {
        return transactionId;
    }

    public static CreatePaymentForTrigger fromJson(JSONObject json) {
        Gson gson = new Gson();
        CreatePaymentForTrigger result;
        try {
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, CreatePaymentForTrigger.class);
        } catch (JSONException err) {
            // Null, not an empty object, when "data" is missing, so callers must check before
            // reading the id.
            result = null;
        }
        return result;
    }
}

/*
 * Parses a balance reply's "data" object into current and available balances, a
 * pending-transaction count, a status, an alternate SMS number and a carrier id, all as strings
 * through Gson.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class CurrentMCashBalanceResponse {

    private String currentBalance;
    private String availableBalance;
    private String pendingTransactionCount;
    private String status;
    private String alternateSmsNumber;
    /**
     * Gson matches keys case-sensitively, so this field reads the key "carrierID" and stays null
     * for "carrierId".
     */
    private String carrierID;

    public String getCurrentBalance() {
        return currentBalance;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getPendingTransactionCount() {
        return pendingTransactionCount;
    }

    public String getStatus() {
        return status;
    }

    public String getAlternateSmsNumber() {
        return alternateSmsNumber;
    }

    public String getCarrierID() {
        return carrierID;
    }

    public static CurrentMCashBalanceResponse fromJson(JSONObject json) {
        Gson gson = new Gson();
        CurrentMCashBalanceResponse result;
        try {
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, CurrentMCashBalanceResponse.class);
        } catch (JSONException err) {
            // Null when "data" is missing or not an object.
            result = null;
        }
        return result;
    }
}

/*
 * Token and bank routing details for a debit card, read from a response's "data" object; fromJson
 * gives null if that object is missing or not an object, and the getters only return what was
 * parsed.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class DebitcardTokenInfo {

    private String userToken;
    private String destToken;
    private String debitcardSupplierId;
    private String cardType;
    private String accountNumber;
    private String routingNumber;

    public String getUserToken() {
        return userToken;
    }

    public String getDestToken() {
        return destToken;
    }

    public String getDebitcardSupplierId() {
        return debitcardSupplierId;
    }

    public String getCardType() {
        return cardType;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getRoutingNumber() {
        return routingNumber;
    }

    /**
     * Any key absent from data leaves its field null, so each getter can return null even after a
     * successful parse.
     */
    public static DebitcardTokenInfo fromJson(JSONObject json) {
        Gson gson = new Gson();
        DebitcardTokenInfo result;
        try {
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, DebitcardTokenInfo.class);
        } catch (JSONException err) {
            result = null;
        }
        return result;
    }
}

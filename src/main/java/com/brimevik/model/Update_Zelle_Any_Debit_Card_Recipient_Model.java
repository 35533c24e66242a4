/*
 * Reads one debit card recipient's card id, full and masked numbers, expiry month and year,
 * expired flag and account name from a reply's "data" object. fromJson hands that object to Gson,
 * and with no setters the values stay as parsed.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class Update_Zelle_Any_Debit_Card_Recipient_Model {

    private String cardId;
    private String cardNumber;
    private String expiryMonth;
    private String expiryYear;
    /**
     * The expired flag is kept as a String, so a JSON true arrives as "true" and a missing key as
     * null.
     */
    private String isExpired;
    private String maskCardNumber;
    private String nameOnAccount;

    public String getCardId() {
        return cardId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public String getIsExpired() {
        return isExpired;
    }

    public String getMaskCardNumber() {
        return maskCardNumber;
    }

    public String getNameOnAccount() {
        return nameOnAccount;
    }

    public static Update_Zelle_Any_Debit_Card_Recipient_Model fromJson(JSONObject json) {
        Gson gson = new Gson();
        Update_Zelle_Any_Debit_Card_Recipient_Model result;
        try {
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, Update_Zelle_Any_Debit_Card_Recipient_Model.class);
        } catch (JSONException err) {
            result = null;
        }
        return result;
    }
}

/*
 * Builds one card record from the reply's "data" object with Gson: the card's id, type, expiry
 * split into month and year, name on card and number, plus a person's name, address parts and a
 * nickname. All values are strings as sent, so the expiry month and year arrive as text, not
 * numbers, and need parsing before any comparison.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditCardEdit {

    private String cardId;
    private String cardType;
    /**
     * Month and year are separate keys; either can be null on its own if the reply omits it.
     */
    private String cardExpirationMonth;
    private String cardExpirationYear;
    private String cardNameOnCard;
    private String cardNumber;
    private String firstName;
    private String lastName;
    private String addressLine1;
    private String addressLine2;
    private String city;
    private String state;
    private String zip;
    private String country;
    private String nickName;

    public String getCardId() {
        return cardId;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardExpirationMonth() {
        return cardExpirationMonth;
    }

    public String getCardExpirationYear() {
        return cardExpirationYear;
    }

    public String getCardNameOnCard() {
        return cardNameOnCard;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }

    public String getCountry() {
        return country;
    }

    public String getNickName() {
        return nickName;
    }

    public static CreditCardEdit fromJson(JSONObject json) {
        Gson gson = new Gson();
        CreditCardEdit result;
        try {
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, CreditCardEdit.class);
        } catch (JSONException err) {
            // Returns null when "data" is missing or not an object; keys absent inside it leave
            // their fields null, so a partial reply still yields an object whose getters may
            // return null.
            result = null;
        }
        return result;
    }
}

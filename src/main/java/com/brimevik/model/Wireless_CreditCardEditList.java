/*
 * Holds a stored card's details for editing, read from the "data" object of a JSON reply. These
 * cover billing name and address, card number, type and expiry, email, nickname and wallet number.
 * fromJson turns that object back into text and lets Gson fill each field whose name matches a key
 * exactly. All fifteen fields are text and have getters only.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class Wireless_CreditCardEditList {

    private String addressLine1;
    private String addressLine2;
    /**
     * Expiry month and year are Strings, so a JSON 7 arrives as "7", not "07". Any padding must
     * come from the reply itself.
     */
    private String cardExpirationMonth;
    private String cardExpirationYear;
    private String cardNameOnCard;
    private String cardNumber;
    private String cardType;
    private String city;
    private String emailAddress;
    private String firstName;
    private String lastName;
    private String nickName;
    private String state;
    private String walletNumber;
    private String zip;

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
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

    public String getCardType() {
        return cardType;
    }

    public String getCity() {
        return city;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getState() {
        return state;
    }

    public String getWalletNumber() {
        return walletNumber;
    }

    public String getZip() {
        return zip;
    }

    /**
     * Returns null when "data" is missing or is not an object. Keys absent from "data" leave their
     * fields null.
     */
    public static Wireless_CreditCardEditList fromJson(JSONObject json) {
        Gson gson = new Gson();
        Wireless_CreditCardEditList result;
        try {
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, Wireless_CreditCardEditList.class);
        } catch (JSONException err) {
            result = null;
        }
        return result;
    }
}

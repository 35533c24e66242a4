/*
 * Holds one saved debit-card recipient, with every field a string. listFromJson turns the "data"
 * array of a JSON response into a list of them through Gson, which matches keys to the field
 * names.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SendAnyDebitCardRecipientList {
    String cardId;
    String nameOnAccount;
    String cardNumber;
    /**
     * isExpired and the expiry parts are strings, so callers compare text rather than booleans or
     * numbers.
     */
    String isExpired;
    String expiryMonth;
    String expiryYear;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getNameOnAccount() {
        return nameOnAccount;
    }

    public void setNameOnAccount(String nameOnAccount) {
        this.nameOnAccount = nameOnAccount;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(String isExpired) {
        this.isExpired = isExpired;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    /**
     * A missing "data" key, or one that is not an array, throws JSONException and yields an empty
     * list, not null. An empty array also gives an empty list. Only a non-empty "data" array
     * produces entries.
     */
    public static ArrayList<SendAnyDebitCardRecipientList> listFromJson(JSONObject jsonObject) {
        ArrayList<SendAnyDebitCardRecipientList> data=null;
        try {
            data=new Gson().fromJson(jsonObject.getJSONArray("data").toString(), new TypeToken<List<SendAnyDebitCardRecipientList>>(){}.getType());
        } catch (JSONException e) {
            data= new ArrayList<>();
        }

        return data;
    }



}

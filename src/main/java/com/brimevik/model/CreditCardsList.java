/*
 * Describes one saved payment card as Gson maps it from a server reply, with a helper that turns
 * the reply's "data" array into a list of cards.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditCardsList {

    /**
     * The expired and primaryCard flags are strings as sent, so callers compare their text rather
     * than test a boolean.
     */
    private String  cardId, nickName, cardNumber, cardType, cardExpires, expired, primaryCard;
    /**
     * Public with no accessor. Gson fills it from the key "isDebitCard" and leaves it false when
     * the key is absent.
     */
    public boolean isDebitCard;

    /**
     * Gson maps by field name, so this reads the key "isVerified". The accessor isVerified()
     * returns this string, not a boolean.
     */
    public String isVerified;
    public String requiredAuth;
    public String requiredVerify;

    public String getRequiredVerify() {
        return requiredVerify;
    }

    public void setRequiredVerify(String requiredVerify) {
        this.requiredVerify = requiredVerify;
    }

    public String getRequiredAuth() {
        return requiredAuth;
    }

    public void setRequiredAuth(String requiredAuth) {
        this.requiredAuth = requiredAuth;
    }

    public String isVerified() {
        return isVerified;
    }

    public void setVerified(String verified) {
        isVerified = verified;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardExpires() {
        return cardExpires;
    }

    public void setCardExpires(String cardExpires) {
        this.cardExpires = cardExpires;
    }


    public String getExpired() {
        return expired;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    public String getPrimaryCard() {
        return primaryCard;
    }

    public void setPrimaryCard(String primaryCard) {
        this.primaryCard = primaryCard;
    }


    /**
     * Here "data" must be an array, unlike the single-object "data" replies read by the other
     * models. A missing or non-array "data" gives an empty list, and Gson supplies an ArrayList
     * for the List type, which the return type relies on.
     */
    public static ArrayList<CreditCardsList> listFromJson(JSONObject jsonObject) {
        try {
            String value = jsonObject.getJSONArray("data").toString();
            Gson g = new Gson();
            Type listType = new TypeToken<List<CreditCardsList>>() {
            }.getType();
            return g.fromJson(value, listType);
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }
}

/*
 * Turns the "data" array of a JSON reply into card entries holding an id, a number, a nickname and
 * a card type, all as text.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UnVerifiedCreditCards {

    private String cardId;
    /**
     * Held as text, so leading zeros and any characters in the reply are kept exactly as sent.
     */
    private String cardNumber;
    private String nickName;
    private String typeOfCard;

    public String getCardId() {
        return cardId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTypeOfCard() {
        return typeOfCard;
    }

    /**
     * Returns an empty list when "data" is missing or is not an array, so callers get a list to
     * iterate either way.
     */
    public static ArrayList<UnVerifiedCreditCards> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<UnVerifiedCreditCards> list;
        try {
            String data = json.getJSONArray("data").toString();
            list = gson.fromJson(data, new TypeToken<List<UnVerifiedCreditCards>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

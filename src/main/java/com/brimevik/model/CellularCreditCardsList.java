/*
 * Parses the reply's "data" array into card records through Gson, one per element; every field,
 * including the active flag and the expiry, is kept as the server's string.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CellularCreditCardsList {

    private String ccId;
    private String nickName;
    private String cardType;
    private String cardExpiry;
    private String nameOnCard;
    /**
     * active is a String, not a boolean, so callers compare its text; Gson leaves it null when the
     * key is absent.
     */
    private String active;
    private String cardNumber;

    public String getCcId() {
        return ccId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardExpiry() {
        return cardExpiry;
    }

    public String getNameOnCard() {
        return nameOnCard;
    }

    public String getActive() {
        return active;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public static ArrayList<CellularCreditCardsList> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<CellularCreditCardsList> list;
        try {
            String data = json.getJSONArray("data").toString();
            list = gson.fromJson(data, new TypeToken<List<CellularCreditCardsList>>() {}.getType());
        } catch (JSONException err) {
            // An absent or non-array "data" gives an empty list, so an empty result and a bad
            // reply look alike to callers.
            list = new ArrayList<>();
        }
        return list;
    }
}

/*
 * Reads recipient cards, each an id, a card number and an account holder name, from the "data"
 * array of a JSON reply.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ZeleRecepientList {

    private String cardId;
    private String cardNumber;
    private String nameOnAccount;

    public String getCardId() {
        return cardId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getNameOnAccount() {
        return nameOnAccount;
    }

    /**
     * Returns an empty list if "data" is missing or is not an array. For example, [{"cardId":"9"}]
     * yields one entry whose number and name are null.
     */
    public static ArrayList<ZeleRecepientList> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<ZeleRecepientList> list;
        try {
            String data = json.getJSONArray("data").toString();
            list = gson.fromJson(data, new TypeToken<List<ZeleRecepientList>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

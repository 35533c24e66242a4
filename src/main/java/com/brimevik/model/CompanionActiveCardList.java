/*
 * Holds a list of companion cards read from the "data" object of a server reply.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.brimevik.Active_CompanionCardList;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanionActiveCardList {

    private ArrayList<Active_CompanionCardList> cards;

    public ArrayList<Active_CompanionCardList> getCards() {
        return cards;
    }

    public void setCards(ArrayList<Active_CompanionCardList> cards) {
        this.cards = cards;
    }

    /**
     * Gson fills cards from the "cards" array inside "data", matching by field name. A reply
     * without a "data" object gives null, and a "data" without "cards" leaves cards null.
     */
    public static CompanionActiveCardList fromJson(JSONObject jsonObject) {
        try {
            // Deserialize json into object fields
            String value = jsonObject.getJSONObject("data").toString();
            Gson g = new Gson();
            return g.fromJson(value, CompanionActiveCardList.class);
        } catch (JSONException e) {
            return null;
        }
    }
}

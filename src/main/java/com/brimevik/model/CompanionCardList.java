/*
 * Reads "data" as one object holding a can-order flag and a nested array of CompanionCard entries,
 * which Gson builds in a single pass.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanionCardList {

    private boolean canOrderCards;
    private ArrayList<CompanionCard> cards;

    /**
     * The field is a primitive, so this never returns null: a reply without canOrderCards gives
     * false.
     */
    public Boolean getCanOrderCards() {
        return canOrderCards;
    }

    public ArrayList<CompanionCard> getCards() {
        return cards;
    }

    public static CompanionCardList fromJson(JSONObject json) {
        Gson gson = new Gson();
        CompanionCardList result;
        try {
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, CompanionCardList.class);
        } catch (JSONException err) {
            result = null;
        }
        return result;
    }
}

/*
 * Gathers the lookup lists for account types, banks, genders, occupations, reasons and
 * relationships from one reply's "data" object. Gson builds each list from its matching key.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SigueInfoData {

    /**
     * Gson matches the field names, not the getters, so the keys it reads include "banks",
     * "reason" and "relationship".
     */
    private ArrayList<Sigue_AccountType> accountType;
    private ArrayList<Sigue_BankType> banks;
    private ArrayList<SigueGenderType> gender;
    private ArrayList<Sigue_OccupationType> occupationType;
    private ArrayList<Sigue_ReasonType> reason;
    private ArrayList<Sigue_RelationType> relationship;

    public ArrayList<Sigue_AccountType> getAccountType() {
        return accountType;
    }

    public ArrayList<Sigue_BankType> getBanks() {
        return banks;
    }

    public ArrayList<SigueGenderType> getGender() {
        return gender;
    }

    public ArrayList<Sigue_OccupationType> getOccupationType() {
        return occupationType;
    }

    public ArrayList<Sigue_ReasonType> getReason() {
        return reason;
    }

    public ArrayList<Sigue_RelationType> getRelationship() {
        return relationship;
    }

    /**
     * Returns null when "data" is missing or is not an object. Each absent list key leaves its
     * getter returning null.
     */
    public static SigueInfoData fromJson(JSONObject json) {
        Gson gson = new Gson();
        SigueInfoData result;
        try {
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, SigueInfoData.class);
        } catch (JSONException err) {
            result = null;
        }
        return result;
    }
}

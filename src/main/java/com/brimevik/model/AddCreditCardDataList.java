/*
 * Reads the outcome of adding a card from a response object's data object: whether it was added,
 * an authentication requirement and the card id, all kept as text.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCreditCardDataList {

    String isCardAdded;

    String requiredAirwallexAuth;

    String ccId;


    public String getIsCardAdded() {
        return isCardAdded;
    }

    public void setIsCardAdded(String isCardAdded) {
        this.isCardAdded = isCardAdded;
    }

    public String getRequiredAirwallexAuth() {
        return requiredAirwallexAuth;
    }

    public void setRequiredAirwallexAuth(String requiredAirwallexAuth) {
        this.requiredAirwallexAuth = requiredAirwallexAuth;
    }

    public String getCcId() {
        return ccId;
    }

    public void setCcId(String ccId) {
        this.ccId = ccId;
    }


    /**
     * Unlike the list parsers, a missing or non-object data key returns null, so callers must
     * check for null before reading fields.
     */
    public static AddCreditCardDataList fromJson(JSONObject json){
        Gson gson = new Gson();
        AddCreditCardDataList result;
        try {
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, AddCreditCardDataList.class);
        }
        catch (JSONException err){
            result = null;
        }
        return result;
    }
}

/*
 * Maps the object under a response's "data" key onto an exchange rate and a region code, both kept
 * as strings.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class Currency_Ex_other_Model {

    String exRate;

    public String getExRate() {
        return exRate;
    }

    public void setExRate(String exRate) {
        this.exRate = exRate;
    }

    public String getCurrencyRegionCode() {
        return currencyRegionCode;
    }

    public void setCurrencyRegionCode(String currencyRegionCode) {
        this.currencyRegionCode = currencyRegionCode;
    }

    String currencyRegionCode;


    /**
     * Returns null, not an empty model, when "data" is missing or is not a JSON object, so callers
     * must check for null. Gson matches the JSON keys exRate and currencyRegionCode to the fields
     * by name.
     */
    public static Currency_Ex_other_Model fromJson(JSONObject jsonObject) {
        // Deserialize json into object fields
        try {
            Gson gson = new Gson();
            Currency_Ex_other_Model model = gson.fromJson(jsonObject.getJSONObject("data").toString(), Currency_Ex_other_Model.class);

            return model;
        } catch (JSONException e) {
            return null;
        }
    }
}

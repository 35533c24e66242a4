/*
 * Reads the allowCreditCardLoad setting from a reply's "data" object through Gson, keeping it as
 * text.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditCardOption {

    /**
     * A string, not a boolean, so callers test its text; it is null if the key is missing.
     */
    private String allowCreditCardLoad;

    public String getAllowCreditCardLoad() {
        return allowCreditCardLoad;
    }

    public static CreditCardOption fromJson(JSONObject json) {
        Gson gson = new Gson();
        CreditCardOption result;
        try {
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, CreditCardOption.class);
        } catch (JSONException err) {
            result = null;
        }
        return result;
    }
}

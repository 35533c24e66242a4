/*
 * Holds the default loadMethod with its loadText and the ccLoadAmt values with and without
 * verification, all as strings parsed from a response's "data" object.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultLoadMethodResponse {

    private String loadMethod;
    private String loadText;
    private String ccLoadAmtWithVerification;
    private String ccLoadAmtWithoutVerification;

    public String getLoadMethod() {
        return loadMethod;
    }

    public String getLoadText() {
        return loadText;
    }

    public String getCcLoadAmtWithVerification() {
        return ccLoadAmtWithVerification;
    }

    public String getCcLoadAmtWithoutVerification() {
        return ccLoadAmtWithoutVerification;
    }

    /**
     * Returns null, not an empty object, when "data" is absent or is not a JSON object; callers
     * must check before reading fields.
     */
    public static DefaultLoadMethodResponse fromJson(JSONObject json) {
        Gson gson = new Gson();
        DefaultLoadMethodResponse result;
        try {
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, DefaultLoadMethodResponse.class);
        } catch (JSONException err) {
            result = null;
        }
        return result;
    }
}

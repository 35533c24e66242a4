/*
 * Reads whether a password reset is required from the "data" object of a server reply.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class Confirm_Username_Model {
    public String getPasswordResetRequired() {
        return passwordResetRequired;
    }

    public void setPasswordResetRequired(String passwordResetRequired) {
        this.passwordResetRequired = passwordResetRequired;
    }

    String passwordResetRequired;

    /**
     * Returns null when "data" is missing or not an object. The flag stays a string, so callers
     * compare its text.
     */
    public static Confirm_Username_Model fromJson(JSONObject jsonObject) {
        try {
            // Deserialize json into object fields
            String value = jsonObject.getJSONObject("data").toString();
            Gson g = new Gson();
            return g.fromJson(value, Confirm_Username_Model.class);
        } catch (JSONException e) {
            return null;
        }
    }
}

/*
 * Reads a notification type with its email, phone and country code from the reply's "data" object
 * through Gson.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerNotification {

    private String notificationType;
    private String email;
    private String phone;
    /**
     * Gson reads the lowercase key "countrycode"; a reply that sends "countryCode" leaves this
     * null.
     */
    private String countrycode;

    public String getNotificationType() {
        return notificationType;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getCountrycode() {
        return countrycode;
    }

    public static CustomerNotification fromJson(JSONObject json) {
        Gson gson = new Gson();
        CustomerNotification result;
        try {
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, CustomerNotification.class);
        } catch (JSONException err) {
            // Null when "data" is missing or not an object.
            result = null;
        }
        return result;
    }
}

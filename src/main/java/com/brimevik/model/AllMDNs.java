/*
 * Holds one mobile number record (activation id, description, plain and formatted number, status
 * code) and parses a list of them from a reply's "data" array.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AllMDNs {

    private String activationId;
    private String description;
    private String formatedMobileNumber;
    private String mobileNumber;
    private String statusCode;

    public String getActivationId() {
        return activationId;
    }

    public String getDescription() {
        return description;
    }

    public String getFormatedMobileNumber() {
        return formatedMobileNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public static ArrayList<AllMDNs> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<AllMDNs> list;
        try {
            // A missing or non-array "data" gives an empty list; any field whose key is absent
            // stays null in its entry.
            String data = json.getJSONArray("data").toString();
            list = gson.fromJson(data, new TypeToken<List<AllMDNs>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

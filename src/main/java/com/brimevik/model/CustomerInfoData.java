/*
 * Reads a customer's identity details from a reply's "data" object through Gson: name parts,
 * address, country, date of birth and ssn, each kept as the server's string.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerInfoData {

    private String firstName;
    private String middleName;
    private String lastName;
    private String address;
    private String address1;
    private String city;
    private String state;
    private String zip;
    private String countryName;
    private String countryCodeId;
    /**
     * dateOfBirth is text, so its format is whatever the server sends, and parsing it is left to
     * callers.
     */
    private String dateOfBirth;
    private String ssn;

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress1() {
        return address1;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryCodeId() {
        return countryCodeId;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getSsn() {
        return ssn;
    }

    public static CustomerInfoData fromJson(JSONObject json) {
        Gson gson = new Gson();
        CustomerInfoData result;
        try {
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, CustomerInfoData.class);
        } catch (JSONException err) {
            // Null when "data" is missing or not an object; fields absent from it stay null, so
            // each getter can return null.
            result = null;
        }
        return result;
    }
}

/*
 * Maps the "data" object of a profile reply onto customer fields with Gson, covering name parts, a
 * nickname, address, country, email and a member-since value, all kept as the server's strings.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerInfo {

    private String firstName;
    private String middleName;
    private String lastName;
    private String nickName;
    /**
     * address and address1 are separate keys; Gson fills each only from its exact name, so one can
     * be null while the other is set.
     */
    private String address;
    private String address1;
    private String city;
    private String state;
    private String zip;
    private String countryName;
    private String countryCodeId;
    private String emailAddress;
    private String memberSince;

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNickName() {
        return nickName;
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

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getMemberSince() {
        return memberSince;
    }

    public static CustomerInfo fromJson(JSONObject json) {
        Gson gson = new Gson();
        CustomerInfo result;
        try {
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, CustomerInfo.class);
        } catch (JSONException err) {
            // Null rather than an empty object when "data" is absent; a Gson syntax error inside
            // it is not a JSONException and escapes this catch.
            result = null;
        }
        return result;
    }
}

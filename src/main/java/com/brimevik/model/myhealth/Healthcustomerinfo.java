/*
 * Holds the signed-in customer's contact and identity details as strings. fromJson reads them with
 * Gson from the object nested at data.customerInfo and returns null when that path cannot be read.
 */
package com.brimevik.model.myhealth;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class Healthcustomerinfo {

    private String address1;
    private String address2;
    private String city;
    private String dateOfBirth;
    private String email;
    private String firstName;
    private String gender;
    private String lastName;
    private String middleName;
    private String mobileNumber;
    private String state;
    private String zip;

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }

    public static Healthcustomerinfo fromJson(JSONObject json) {
        Gson gson = new Gson();
        Healthcustomerinfo result;
        try {
            // Both levels must be JSON objects. If "data" or "customerInfo" is missing or holds
            // another type, getJSONObject throws and the method returns null. Example:
            // {"data":{"customerInfo":{"city":"X"}}} gives an object whose getCity is "X" and
            // whose other getters return null.
            String data = json.getJSONObject("data").getJSONObject("customerInfo").toString();
            result = gson.fromJson(data, Healthcustomerinfo.class);
        } catch (JSONException err) {
            result = null;
        }
        return result;
    }
}

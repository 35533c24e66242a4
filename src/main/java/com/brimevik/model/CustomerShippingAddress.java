/*
 * Describes one saved shipping address of a customer as read from a server response, and turns a
 * response's "data" array into a list of them. Gson fills the private fields by name, and the
 * getters only read them; nothing here changes an address after parsing.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerShippingAddress {

    private String recordId;
    private String customerId;
    /**
     * isDefault and isPrimaryAddress are kept as Strings, not booleans, so callers compare the raw
     * text the server sent.
     */
    private String isDefault;
    private String isPrimaryAddress;
    private String nameOfAccount;
    private String firstName;
    private String lastName;
    private String secondLastName;
    private String nickName;
    private String address;
    private String address2;
    private String address3;
    private String city;
    private String state;
    private String zip;
    private String country;
    private String countryName;
    private String daytimePhone;
    private String emailAddress;

    public String getRecordId() {
        return recordId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getIsPrimaryAddress() {
        return isPrimaryAddress;
    }

    public String getNameOfAccount() {
        return nameOfAccount;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getSecondLastName() {
        return secondLastName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAddress3() {
        return address3;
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

    public String getCountry() {
        return country;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getDaytimePhone() {
        return daytimePhone;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    /**
     * Returns one element per entry of the "data" array, in array order, and an empty array gives
     * an empty list. When "data" is missing or not an array, getJSONArray throws JSONException and
     * an empty list is returned instead of null.
     */
    public static ArrayList<CustomerShippingAddress> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<CustomerShippingAddress> list;
        try {
            String data = json.getJSONArray("data").toString();
            // The anonymous TypeToken subclass keeps the element type at runtime; Gson builds an
            // ArrayList for a List target, which is why the result fits the ArrayList variable.
            list = gson.fromJson(data, new TypeToken<List<CustomerShippingAddress>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

/*
 * Groups four nested sections of a wireless account: account information, device information,
 * customer profile and account security. All four are read from the "data" object of a JSON
 * response in one Gson call, and the accessors expose them.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class Wireless_Account_Info_Model {


    /**
     * These fields are public as well as behind accessors, so callers can read or replace a
     * section either way. Gson fills each one from the key with the same name, and a section
     * absent from the response stays null.
     */
    public AccountInformation accountInformation;
    public DeviceInformation deviceInformation;
    public CustomerProfile customerProfile;
    public AccountSecurity accountSecurity;

    public AccountInformation getAccountInformation() {
        return accountInformation;
    }

    public void setAccountInformation(AccountInformation accountInformation) {
        this.accountInformation = accountInformation;
    }

    public DeviceInformation getDeviceInformation() {
        return deviceInformation;
    }

    public void setDeviceInformation(DeviceInformation deviceInformation) {
        this.deviceInformation = deviceInformation;
    }

    public CustomerProfile getCustomerProfile() {
        return customerProfile;
    }

    public void setCustomerProfile(CustomerProfile customerProfile) {
        this.customerProfile = customerProfile;
    }

    public AccountSecurity getAccountSecurity() {
        return accountSecurity;
    }

    public void setAccountSecurity(AccountSecurity accountSecurity) {
        this.accountSecurity = accountSecurity;
    }


    /**
     * Returns null only when "data" is missing or not an object. Nested sections are built by Gson
     * through each section type's own fields.
     */
    public static Wireless_Account_Info_Model fromJson(JSONObject jsonObject) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(jsonObject.getJSONObject("data").toString(),
                    Wireless_Account_Info_Model.class);

        } catch (JSONException e) {
            return null;
        }

    }

}

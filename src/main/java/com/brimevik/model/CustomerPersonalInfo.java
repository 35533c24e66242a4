/*
 * Holds a customer's name, billing address, contact details, shipping address and a few account
 * flags. objectFromJson builds an instance from a response's "data" object with Gson, which writes
 * the private fields directly by matching JSON keys to field names, so fields that have only
 * getters are still filled. Setters then let callers edit most of the values before the object is
 * passed on. It is Serializable, and every field is a String or boolean, so an instance can go
 * through Java object serialization whole.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerPersonalInfo implements Serializable {

    /**
     * The fields from activationId to lastName, and mobileWalletNumber, can't be changed from
     * outside; they get their values when Gson fills them in objectFromJson.
     */
    private String activationId;
    private String firstName;
    private String middleName;
    private String lastName;
    private String secondLastName;
    private String address;
    private String address1;
    private String city;
    private String state;
    private String country;
    private String zip;
    private String emailAddress;
    /**
     * Stored as the exact text the JSON carries; no date format is parsed or checked here.
     */
    private String dateOfBirth;
    private String contactNumber;
    private String mobileWalletNumber;
    /**
     * The shipTo fields are a second address kept apart from the address, address1, city, state,
     * country and zip fields; setting one group does not touch the other.
     */
    private String shipToFirstName;
    private String shipToLastName;
    private String shipToAddress;
    private String shipToAddress2;
    private String shipToCity;
    private String shipToState;
    private String shipToZip;
    private String shipToCountry;
    private String currency;
    /**
     * Gson reads the JSON key "isBillingAsShipping", matching this field name rather than the
     * setter name setBillingAsShipping, and leaves the field false when the key is missing.
     */
    private boolean isBillingAsShipping;
    private boolean updateLinkedCreditDebitAddress;
    /**
     * Same naming rule applies: the JSON key is "isDefaultForMWDC", and the getter
     * isDefaultForMWDC() returns this field.
     */
    private boolean isDefaultForMWDC;

    public String getActivationId() {
        return activationId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getSecondLastName() {
        return secondLastName;
    }

    public void setSecondLastName(String secondLastName) {
        this.secondLastName = secondLastName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getMobileWalletNumber() {
        return mobileWalletNumber;
    }

    public String getShipToFirstName() {
        return shipToFirstName;
    }

    public void setShipToFirstName(String shipToFirstName) {
        this.shipToFirstName = shipToFirstName;
    }

    public String getShipToLastName() {
        return shipToLastName;
    }

    public void setShipToLastName(String shipToLastName) {
        this.shipToLastName = shipToLastName;
    }

    public String getShipToAddress() {
        return shipToAddress;
    }

    public void setShipToAddress(String shipToAddress) {
        this.shipToAddress = shipToAddress;
    }

    public String getShipToAddress2() {
        return shipToAddress2;
    }

    public void setShipToAddress2(String shipToAddress2) {
        this.shipToAddress2 = shipToAddress2;
    }

    public String getShipToCity() {
        return shipToCity;
    }

    public void setShipToCity(String shipToCity) {
        this.shipToCity = shipToCity;
    }

    public String getShipToState() {
        return shipToState;
    }

    public void setShipToState(String shipToState) {
        this.shipToState = shipToState;
    }

    public String getShipToZip() {
        return shipToZip;
    }

    public void setShipToZip(String shipToZip) {
        this.shipToZip = shipToZip;
    }

    public String getShipToCountry() {
        return shipToCountry;
    }

    public void setShipToCountry(String shipToCountry) {
        this.shipToCountry = shipToCountry;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setBillingAsShipping(boolean billingAsShipping) {
        isBillingAsShipping = billingAsShipping;
    }

    public boolean isUpdateLinkedCreditDebitAddress() {
        return updateLinkedCreditDebitAddress;
    }

    public void setUpdateLinkedCreditDebitAddress(boolean updateLinkedCreditDebitAddress) {
        this.updateLinkedCreditDebitAddress = updateLinkedCreditDebitAddress;
    }

    public boolean isDefaultForMWDC() {
        return isDefaultForMWDC;
    }

    public void setDefaultForMWDC(boolean defaultForMWDC) {
        isDefaultForMWDC = defaultForMWDC;
    }

    /**
     * Returns null, not an empty object, when "data" is absent or is not a JSON object, because
     * getJSONObject throws JSONException in both cases. Keys inside data that match no field are
     * skipped by Gson, and fields with no matching key stay null or false.
     */
    public static CustomerPersonalInfo objectFromJson(JSONObject json) {
        Gson gson = new Gson();
        CustomerPersonalInfo result;
        try {
            // The org.json object is turned back into text because Gson parses from a string and
            // does not accept org.json types.
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, CustomerPersonalInfo.class);
        } catch (JSONException err) {
            result = null;
        }
        return result;
    }
}

/*
 * Reads one receiver's details from the object under "data": names, nickname, contact numbers,
 * email, date of birth, address parts, and ids for gender, occupation, relationship and receiving
 * reason. It returns null when that object is missing or not an object, so callers must check
 * before using the getters. Every field is a String, so the ids and date of birth are not parsed
 * here.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceiverBeneficiaryData {

    /**
     * Gson reads each field from the JSON key spelled exactly like it, so renaming a field breaks
     * its mapping without any error; a key missing in the response leaves its field null.
     */
    private String receiverAddress1;
    private String receiverAddress2;
    private String receiverBeneficiaryRelationshipId;
    private String receiverCellPhone;
    private String receiverCityName;
    private String receiverCountryName;
    private String receiverDob;
    private String receiverEmail;
    private String receiverFirstName;
    private String receiverGenderId;
    private String receiverLastName;
    private String receiverMiddleName;
    private String receiverNickName;
    private String receiverOccupationTypeId;
    private String receiverPhone;
    private String receiverSecondLastName;
    private String receiverStateName;
    private String receiverZipcode;
    private String receivingReasonId;
    /**
     * Gson reads this from the key "recieverId", spelled exactly as the field is.
     */
    private String recieverId;

    public String getReceiverAddress1() {
        return receiverAddress1;
    }

    public String getReceiverAddress2() {
        return receiverAddress2;
    }

    public String getReceiverBeneficiaryRelationshipId() {
        return receiverBeneficiaryRelationshipId;
    }

    public String getReceiverCellPhone() {
        return receiverCellPhone;
    }

    public String getReceiverCityName() {
        return receiverCityName;
    }

    public String getReceiverCountryName() {
        return receiverCountryName;
    }

    public String getReceiverDob() {
        return receiverDob;
    }

    public String getReceiverEmail() {
        return receiverEmail;
    }

    public String getReceiverFirstName() {
        return receiverFirstName;
    }

    public String getReceiverGenderId() {
        return receiverGenderId;
    }

    public String getReceiverLastName() {
        return receiverLastName;
    }

    public String getReceiverMiddleName() {
        return receiverMiddleName;
    }

    public String getReceiverNickName() {
        return receiverNickName;
    }

    public String getReceiverOccupationTypeId() {
        return receiverOccupationTypeId;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getReceiverSecondLastName() {
        return receiverSecondLastName;
    }

    public String getReceiverStateName() {
        return receiverStateName;
    }

    public String getReceiverZipcode() {
        return receiverZipcode;
    }

    public String getReceivingReasonId() {
        return receivingReasonId;
    }

    public String getRecieverId() {
        return recieverId;
    }

    public static ReceiverBeneficiaryData fromJson(JSONObject json) {
        Gson gson = new Gson();
        ReceiverBeneficiaryData result;
        try {
            String data = json.getJSONObject("data").toString();
            // Only a JSONException from the "data" lookup is caught; a type mismatch Gson hits
            // while mapping is thrown to the caller.
            result = gson.fromJson(data, ReceiverBeneficiaryData.class);
        } catch (JSONException err) {
            result = null;
        }
        return result;
    }
}

/*
 * Reads one sender's details from the object under "data": names, contact numbers, email, date of
 * birth, address lines, and ids for gender, occupation, relationship and sending reason. It
 * returns null when that object is absent or not an object, so callers must check. All nineteen
 * fields are strings filled by Gson from keys of the same name.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisteredSender {

    /**
     * The address keys here are senderAddressLine1 and senderAddressLine2, not the
     * receiverAddress1 form used by ReceiverBeneficiaryData, so the two classes cannot share one
     * JSON shape.
     */
    private String senderAddressLine1;
    private String senderAddressLine2;
    private String senderBeneficiaryRelationshipId;
    private String senderCellPhone;
    private String senderCityName;
    private String senderCountryName;
    /**
     * Date of birth stays a string as sent; its format is not checked or parsed here.
     */
    private String senderDob;
    private String senderEmail;
    private String senderFirstName;
    private String senderGenderId;
    private String senderId;
    private String senderLastName;
    private String senderMiddleName;
    private String senderOccupationTypeId;
    private String senderPhone;
    private String senderSecondLastName;
    private String senderSendingReasonId;
    private String senderStateName;
    private String senderZipcode;

    public String getSenderAddressLine1() {
        return senderAddressLine1;
    }

    public String getSenderAddressLine2() {
        return senderAddressLine2;
    }

    public String getSenderBeneficiaryRelationshipId() {
        return senderBeneficiaryRelationshipId;
    }

    public String getSenderCellPhone() {
        return senderCellPhone;
    }

    public String getSenderCityName() {
        return senderCityName;
    }

    public String getSenderCountryName() {
        return senderCountryName;
    }

    public String getSenderDob() {
        return senderDob;
    }

    public String getSenderEmail() {
        return senderEmail;
    }

    public String getSenderFirstName() {
        return senderFirstName;
    }

    public String getSenderGenderId() {
        return senderGenderId;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderLastName() {
        return senderLastName;
    }

    public String getSenderMiddleName() {
        return senderMiddleName;
    }

    public String getSenderOccupationTypeId() {
        return senderOccupationTypeId;
    }

    public String getSenderPhone() {
        return senderPhone;
    }

    public String getSenderSecondLastName() {
        return senderSecondLastName;
    }

    public String getSenderSendingReasonId() {
        return senderSendingReasonId;
    }

    public String getSenderStateName() {
        return senderStateName;
    }

    public String getSenderZipcode() {
        return senderZipcode;
    }

    public static RegisteredSender fromJson(JSONObject json) {
        Gson gson = new Gson();
        RegisteredSender result;
        try {
            // A missing "data" key throws JSONException, which is caught below to return null;
            // other failures pass through.
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, RegisteredSender.class);
        } catch (JSONException err) {
            result = null;
        }
        return result;
    }
}

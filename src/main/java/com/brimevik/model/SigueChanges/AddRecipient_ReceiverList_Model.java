/*
 * Holds one recipient's name parts, postal address, phone numbers and email, read from the "data"
 * object of a JSON reply. fromJson turns that object back into text and lets Gson fill each
 * private field whose name matches a key. There are no setters, so the values stay as parsed.
 */
package com.brimevik.model.SigueChanges;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class AddRecipient_ReceiverList_Model {

    private String receiverFirstName;
    private String receiverMiddleName;
    private String receiverLastName;
    private String receiverSecondLastName;
    private String receiverAddress1;
    private String receiverAddress2;
    private String receiverCityName;
    private String receiverStateName;
    private String receiverZipcode;
    /**
     * receiverPhone and receiverCellPhone are separate keys, and either can be null on its own.
     */
    private String receiverPhone;
    private String receiverCellPhone;
    private String receiverEmail;

    public String getReceiverFirstName() {
        return receiverFirstName;
    }

    public String getReceiverMiddleName() {
        return receiverMiddleName;
    }

    public String getReceiverLastName() {
        return receiverLastName;
    }

    public String getReceiverSecondLastName() {
        return receiverSecondLastName;
    }

    public String getReceiverAddress1() {
        return receiverAddress1;
    }

    public String getReceiverAddress2() {
        return receiverAddress2;
    }

    public String getReceiverCityName() {
        return receiverCityName;
    }

    public String getReceiverStateName() {
        return receiverStateName;
    }

    public String getReceiverZipcode() {
        return receiverZipcode;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getReceiverCellPhone() {
        return receiverCellPhone;
    }

    public String getReceiverEmail() {
        return receiverEmail;
    }

    /**
     * Returns null when "data" is absent or is not an object. For example,
     * {"data":{"receiverFirstName":"Ana"}} yields an instance whose first name is "Ana" and whose
     * other eleven fields are null.
     */
    public static AddRecipient_ReceiverList_Model fromJson(JSONObject json) {
        Gson gson = new Gson();
        AddRecipient_ReceiverList_Model result;
        try {
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, AddRecipient_ReceiverList_Model.class);
        } catch (JSONException err) {
            result = null;
        }
        return result;
    }
}

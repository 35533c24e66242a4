/*
 * Holds thirteen string fields of a confirmation record. Gson builds it from the "data" object of
 * a response, and Android passes it between components as a Parcelable. fromJson maps JSON keys to
 * fields by name, writeToParcel and the Parcel constructor move the same thirteen strings in one
 * fixed order, and the getters and setters give each field plain access.
 */
package com.brimevik.model.SigueChanges;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class FinalConfirmation implements Parcelable {


    /**
     * Every value, including amount and the identification flag, is kept as text exactly as Gson
     * reads it, so numeric or boolean use needs a conversion by the caller.
     */
    String transactionId;
    String receipt;
    String confirmationNumber;
    String senderName;
    /**
     * The field name is matched to the JSON key literally, so Gson fills it only from a
     * "receverName" key. Renaming the field changes which key is read.
     */
    String receverName;
    String isRequiredIdentification;
    String senderId;
    String receiverId;
    String currencyName;
    String agentName;
    String location;
    String amount;
    String documentIdentityType;


    /**
     * Must read in the exact order writeToParcel writes. Strings in a Parcel carry no names, so
     * swapping two lines would put, for example, the sender's name into the receiver's field.
     */
    protected FinalConfirmation(Parcel in) {
        transactionId = in.readString();
        receipt = in.readString();
        confirmationNumber = in.readString();
        senderName = in.readString();
        receverName = in.readString();
        isRequiredIdentification = in.readString();
        senderId = in.readString();
        receiverId = in.readString();
        currencyName = in.readString();
        agentName = in.readString();
        location = in.readString();
        amount = in.readString();
        documentIdentityType = in.readString();
    }

    /**
     * Android requires this public static final field, named CREATOR, to rebuild instances from a
     * Parcel and to create typed arrays.
     */
    public static final Creator<FinalConfirmation> CREATOR = new Creator<FinalConfirmation>() {
        @Override
        public FinalConfirmation createFromParcel(Parcel in) {
            return new FinalConfirmation(in);
        }

        @Override
        public FinalConfirmation[] newArray(int size) {
            return new FinalConfirmation[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors are involved.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and the matching readString returns it as null, so unset fields
        // survive the round trip unchanged.
        dest.writeString(transactionId);
        dest.writeString(receipt);
        dest.writeString(confirmationNumber);
        dest.writeString(senderName);
        dest.writeString(receverName);
        dest.writeString(isRequiredIdentification);
        dest.writeString(senderId);
        dest.writeString(receiverId);
        dest.writeString(currencyName);
        dest.writeString(agentName);
        dest.writeString(location);
        dest.writeString(amount);
        dest.writeString(documentIdentityType);
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    public void setConfirmationNumber(String confirmationNumber) {
        this.confirmationNumber = confirmationNumber;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getReceverName() {
        return receverName;
    }

    public void setReceverName(String receverName) {
        this.receverName = receverName;
    }

    /**
     * Returns the raw string, not a boolean, so interpreting its value is left to the caller.
     */
    public String getIsRequiredIdentification() {
        return isRequiredIdentification;
    }

    public void setIsRequiredIdentification(String isRequiredIdentification) {
        this.isRequiredIdentification = isRequiredIdentification;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDocumentIdentityType() {
        return documentIdentityType;
    }

    public void setDocumentIdentityType(String documentIdentityType) {
        this.documentIdentityType = documentIdentityType;
    }


    /**
     * Turns the nested "data" object back into text for Gson. Any key absent from it leaves the
     * matching field null.
     */
    public static FinalConfirmation fromJson(JSONObject jsonObject) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(jsonObject.getJSONObject("data").toString(),
                    FinalConfirmation.class);

        } catch (JSONException e) {
            // A missing or non-object "data" key makes the whole result null.
            return null;
        }

    }
}

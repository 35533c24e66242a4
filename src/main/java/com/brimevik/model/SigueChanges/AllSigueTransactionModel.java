/*
 * Represents one transaction record that Gson reads from the "data" array of a response and that
 * Android can pass between components as a Parcelable. listFromJson builds the list from JSON.
 * writeToParcel and the Parcel constructor copy every field in one fixed order, which must stay
 * the same on both sides because a Parcel carries values by position, not by name. The nullable
 * destinationAmount travels behind a presence byte.
 */
package com.brimevik.model.SigueChanges;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AllSigueTransactionModel implements Parcelable {


    @Expose
    @SerializedName("recipientName")
    public String recipientName;
    @Expose
    @SerializedName("transactionNumber")
    public String transactionNumber;
    @Expose
    @SerializedName("totalAmount")
    public String totalAmount;
    @Expose
    @SerializedName("transactionDate")
    public String transactionDate;
    @Expose
    @SerializedName("senderId")
    public String senderId;
    @Expose
    @SerializedName("receiverId")
    public String receiverId;
    @Expose
    @SerializedName("receiptNumber")
    public String receiptNumber;
    @Expose
    @SerializedName("status")
    public String status;
    @Expose
    @SerializedName("agentId")
    public String agentId;
    @Expose
    @SerializedName("transactionKey")
    public String transactionKey;
    @Expose
    @SerializedName("activationId")
    public String activationId;
    @Expose
    @SerializedName("receiverName")
    public String receiverName;
    @Expose
    @SerializedName("paymethodName")
    public String paymethodName;
    @Expose
    @SerializedName("destinationCurrency")
    public String destinationCurrency;
    @Expose
    @SerializedName("saveTranscationKey")
    public String saveTranscationKey;
    @Expose
    @SerializedName("destinationTargetAgentId")
    public String destinationTargetAgentId;
    @Expose
    @SerializedName("transactionId")
    public String transactionId;

    /**
     * The only non-string field. Being a boxed Double it can be null, which is why the parcel code
     * writes a flag before it.
     */
    @Expose
    @SerializedName("destinationAmount")
    public Double destinationAmount;
    @Expose
    @SerializedName("createdDate")
    public String createdDate;




    /**
     * These two fields sit in the middle of the parcel order, after transactionKey and before
     * activationId, so their parcel position differs from their declaration order.
     */
    public String sendingAmount = "";
    public String currencyId = "";


    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on only one side shifts every later value into the wrong field.
     */
    protected AllSigueTransactionModel(Parcel in) {
        recipientName = in.readString();
        transactionNumber = in.readString();
        totalAmount = in.readString();
        transactionDate = in.readString();
        senderId = in.readString();
        receiverId = in.readString();
        receiptNumber = in.readString();
        status = in.readString();
        agentId = in.readString();
        transactionKey = in.readString();
        sendingAmount = in.readString();
        currencyId = in.readString();
        activationId = in.readString();
        receiverName = in.readString();
        paymethodName = in.readString();
        destinationCurrency = in.readString();
        saveTranscationKey = in.readString();
        destinationTargetAgentId = in.readString();
        transactionId = in.readString();
        byte tmpDestinationAmount = in.readByte();//a flag byte of 0 marks a null amount, 1 a written double
        destinationAmount = tmpDestinationAmount == 0 ? null : in.readDouble();
        createdDate = in.readString();
    }

    /**
     * Android rebuilds objects from a Parcel and allocates typed arrays through this public static
     * final field, which must be named CREATOR.
     */
    public static final Creator<AllSigueTransactionModel> CREATOR = new Creator<AllSigueTransactionModel>() {
        @Override
        public AllSigueTransactionModel createFromParcel(Parcel in) {
            return new AllSigueTransactionModel(in);
        }

        @Override
        public AllSigueTransactionModel[] newArray(int size) {
            return new AllSigueTransactionModel[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(recipientName);
        dest.writeString(transactionNumber);
        dest.writeString(totalAmount);
        dest.writeString(transactionDate);
        dest.writeString(senderId);
        dest.writeString(receiverId);
        dest.writeString(receiptNumber);
        dest.writeString(status);
        dest.writeString(agentId);
        dest.writeString(transactionKey);
        dest.writeString(sendingAmount);
        dest.writeString(currencyId);
        dest.writeString(activationId);
        dest.writeString(receiverName);
        dest.writeString(paymethodName);
        dest.writeString(destinationCurrency);
        dest.writeString(saveTranscationKey);
        dest.writeString(destinationTargetAgentId);
        dest.writeString(transactionId);
        // writeDouble takes a primitive, so unboxing a null amount would throw. This branch writes
        // the flag the constructor checks: 12.5 goes out as byte 1 followed by 12.5, and null as a
        // lone byte 0.
        if (destinationAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(destinationAmount);
        }
        // Written after the amount block, so the constructor must read it only after the optional
        // double has been consumed.
        dest.writeString(createdDate);
    }

    /**
     * Gson maps each element of the "data" array by field name through the TypeToken's List type.
     */
    public static ArrayList<AllSigueTransactionModel> listFromJson(JSONObject jsonObject) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(jsonObject.getJSONArray("data").toString(),
                    new TypeToken<List<AllSigueTransactionModel>>() {
                    }.getType());
        } catch (JSONException e) {
            // A missing or non-array "data" key yields an empty list instead of null.
            return new ArrayList<>();
        }

    }

}

/*
 * Holds the send-to-recipient form data and the list of transfer suppliers, parsed by Gson from
 * the "data" object of a JSON response. The form part passes between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel share one fixed order over 20 String
 * fields. supplier, paymentLocationName, agentName and agentId are not written, so a copy rebuilt
 * from a Parcel has them null. Each Supplier nests an AddtionalInfo, which in turn nests one Agent
 * and one Location, all filled by Gson from nested JSON objects under the same keys.
 */
package com.brimevik.model.SigueChanges;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SigueSendToRecipientModel implements Parcelable {

    @SerializedName("countryName")
    @Expose
    public String countryName;
    @SerializedName("countryId")
    @Expose
    public String countryId;
    @SerializedName("currencyName")
    @Expose
    public String currencyName;
    @SerializedName("currencyId")
    @Expose
    public String currencyId;
    /**
     * Set only from JSON and kept out of the parcel, so a model rebuilt from a Parcel has null
     * here.
     */
    @SerializedName("supplier")
    @Expose
    public ArrayList<Supplier> supplier = null;
    /**
     * Declared as Object, so Gson stores whatever JSON value arrives: a String for text, a Double
     * for a number, a map for an object, a list for an array, or null.
     */
    @SerializedName("paymentLocationName")
    @Expose
    public Object paymentLocationName;
    @SerializedName("agentName")
    @Expose
    public String agentName;
    @SerializedName("agentId")
    @Expose
    public String agentId;
    @SerializedName("receiverId")
    @Expose
    public String receiverId;
    @SerializedName("accountNumber")
    @Expose
    public String accountNumber;
    /**
     * Stored next to accountNumber; nothing in this class checks the two against each other.
     */
    @SerializedName("confirmAccountNumber")
    @Expose
    public String confirmAccountNumber;
    @SerializedName("bankAccountTypeId")
    @Expose
    public String bankAccountTypeId;
    @SerializedName("recipientFirstName")
    @Expose
    public String recipientFirstName;
    @SerializedName("address1")
    @Expose
    public String address1;
    @SerializedName("address2")
    @Expose
    public String address2;
    @SerializedName("recipientLastName")
    @Expose
    public String recipientLastName;
    @SerializedName("recipientCityName")
    @Expose
    public String recipientCityName;
    /**
     * The JSON key starts with a capital R, unlike its neighbours; Gson matches names
     * case-sensitively, so a lower-case key in the response would leave this null.
     */
    @SerializedName("RecipientStateName")
    @Expose
    public String recipientStateName;
    @SerializedName("recipientPhone")
    @Expose
    public String recipientPhone;
    @SerializedName("senderId")
    @Expose
    public String senderId;
    @SerializedName("senderReasonId")
    @Expose
    public String senderReasonId;
    @SerializedName("relationshipId")
    @Expose
    public String relationshipId;
    @SerializedName("recipientPayoutMethod")
    @Expose
    public String recipientPayoutMethod;
    @SerializedName("transferAmount")
    @Expose
    public String transferAmount;


    /**
     * Reads values in the same order writeToParcel writes them; a field added to one method must
     * go at the same position in the other, or every later value lands in the wrong field.
     */
    protected SigueSendToRecipientModel(Parcel in) {

        this.countryName = in.readString();
        this.countryId = in.readString();
        this.currencyName = in.readString();
        this.currencyId = in.readString();
        this.receiverId = in.readString();
        this.accountNumber = in.readString();
        this.confirmAccountNumber = in.readString();
        this.bankAccountTypeId = in.readString();
        this.recipientFirstName = in.readString();
        this.address1 = in.readString();
        this.address2 = in.readString();
        this.recipientLastName = in.readString();
        this.recipientCityName = in.readString();
        this.recipientStateName = in.readString();
        this.recipientPhone = in.readString();
        this.senderId = in.readString();
        this.senderReasonId = in.readString();
        this.relationshipId = in.readString();
        this.recipientPayoutMethod = in.readString();
        this.transferAmount = in.readString();

    }

    /**
     * Mirrors the Parcel constructor's order; a null string is written as null and read back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.countryName);
        dest.writeString(this.countryId);
        dest.writeString(this.currencyName);
        dest.writeString(this.currencyId);
        dest.writeString(this.receiverId);
        dest.writeString(this.accountNumber);
        dest.writeString(this.confirmAccountNumber);
        dest.writeString(this.bankAccountTypeId);
        dest.writeString(this.recipientFirstName);
        dest.writeString(this.address1);
        dest.writeString(this.address2);
        dest.writeString(this.recipientLastName);
        dest.writeString(this.recipientCityName);
        dest.writeString(this.recipientStateName);
        dest.writeString(this.recipientPhone);
        dest.writeString(this.senderId);
        dest.writeString(this.senderReasonId);
        dest.writeString(this.relationshipId);
        dest.writeString(this.recipientPayoutMethod);
        dest.writeString(this.transferAmount);
    }

    /**
     * Zero because the parcel holds only strings, no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to allocate typed arrays of this
     * model.
     */
    public static final Creator<SigueSendToRecipientModel> CREATOR = new Creator<SigueSendToRecipientModel>() {
        @Override
        public SigueSendToRecipientModel createFromParcel(Parcel in) {
            return new SigueSendToRecipientModel(in);
        }

        @Override
        public SigueSendToRecipientModel[] newArray(int size) {
            return new SigueSendToRecipientModel[size];
        }
    };


    /**
     * Parses one model, not a list, from the "data" object; returns null when "data" is missing or
     * not an object, and lets a Gson parse failure propagate.
     */
    public static SigueSendToRecipientModel listFromJson(JSONObject response) {


        try {
            return new Gson().fromJson(response.getJSONObject("data").toString(), new TypeToken<SigueSendToRecipientModel>() {
            }.getType());
        } catch (JSONException e) {
            return null;
        }

    }

    /**
     * One supplier option for the transfer; ids, amounts and isActive are boxed, so keys missing
     * from the JSON leave them null.
     */
    public class Supplier {

        @SerializedName("supplierCode")
        @Expose
        public String supplierCode;
        @SerializedName("supplierMWAccount")
        @Expose
        public String supplierMWAccount;
        @SerializedName("supplierTypeId")
        @Expose
        public Integer supplierTypeId;
        @SerializedName("channelCorporateMWAccount")
        @Expose
        public String channelCorporateMWAccount;
        @SerializedName("channelSupplierId")
        @Expose
        public Integer channelSupplierId;
        @SerializedName("channelId")
        @Expose
        public Integer channelId;
        @SerializedName("mcnSupplierName")
        @Expose
        public String mcnSupplierName;
        @SerializedName("mcnSupplierId")
        @Expose
        public Integer mcnSupplierId;
        @SerializedName("logo")
        @Expose
        public String logo;
        @SerializedName("speedOfDelivery")
        @Expose
        public String speedOfDelivery;
        @SerializedName("isActive")
        @Expose
        public Boolean isActive;
        @SerializedName("feeType")
        @Expose
        public String feeType;
        /**
         * Dollar amounts with cents.
         */
        @SerializedName("totalCost")
        @Expose
        public Double totalCost;
        @SerializedName("transactionCost")
        @Expose
        public Double transactionCost;
        @SerializedName("transactionFee")
        @Expose
        public Double transactionFee;
        @SerializedName("additionalCost")
        @Expose
        public Double additionalCost;
        /**
         * masterMaxAmount can be null, while channelMaxAmount below is a float, so only this one
         * needs a null check before comparing the two.
         */
        @SerializedName("masterMaxAmount")
        @Expose
        public Double masterMaxAmount;
        /**
         * Primitive float, so it reads as 0 when the key is absent. The Double fields above stay
         * null in that case.
         */
        @SerializedName("channelMaxAmount")
        @Expose
        public float channelMaxAmount;
        @SerializedName("amount")
        @Expose
        public Double amount;
        @SerializedName("countryISO2")
        @Expose
        public String countryISO2;
        @SerializedName("countryISO3")
        @Expose
        public String countryISO3;
        @SerializedName("transferInCurrency")
        @Expose
        public String transferInCurrency;
        /**
         * Filled from the nested JSON object under this exact key; null when the key is absent.
         */
        @SerializedName("addtionalInfo")
        @Expose
        public AddtionalInfo addtionalInfo;
        @SerializedName("actionPage")
        @Expose
        public String actionPage;

    }

    /**
     * Destination details for a supplier; its ids stay strings even where Agent holds the same
     * kind of value as a number, as with currencyId.
     */
    public class AddtionalInfo {

        @SerializedName("transferInCurrency")
        @Expose
        public String transferInCurrency;
        @SerializedName("supplierTypes")
        @Expose
        public String supplierTypes;
        @SerializedName("agent")
        @Expose
        public Agent agent;
        @SerializedName("paymentMethod")
        @Expose
        public String paymentMethod;
        /**
         * The JSON key here starts with a capital P, while Agent reads paymentMethodId with a
         * lower-case p and as an Integer.
         */
        @SerializedName("PaymentMethodId")
        @Expose
        public String paymentMethodId;
        @SerializedName("agentName")
        @Expose
        public String agentName;
        @SerializedName("currency")
        @Expose
        public String currency;
        @SerializedName("currencyId")
        @Expose
        public String currencyId;
        @SerializedName("country")
        @Expose
        public String country;
        @SerializedName("state")
        @Expose
        public String state;
        @SerializedName("city")
        @Expose
        public String city;
        @SerializedName("location")
        @Expose
        public Location location;

    }

    /**
     * Payout agent and sub-agent for a supplier; the numeric ids are boxed Integers and stay null
     * when their keys are absent.
     */
    public class Agent {

        @SerializedName("agentName")
        @Expose
        public String agentName;
        @SerializedName("subAgentId")
        @Expose
        public Integer subAgentId;
        @SerializedName("paymentMethodId")
        @Expose
        public Integer paymentMethodId;
        @SerializedName("currencyId")
        @Expose
        public Integer currencyId;
        @SerializedName("agentId")
        @Expose
        public Integer agentId;
        @SerializedName("subAgentName")
        @Expose
        public String subAgentName;

    }

    /**
     * Pickup location details as plain text; only targetDestinationAgentId is numeric, and it is
     * null when absent.
     */
    public class Location {

        @SerializedName("locationName")
        @Expose
        public String locationName;
        @SerializedName("displayName")
        @Expose
        public String displayName;
        @SerializedName("address")
        @Expose
        public String address;
        @SerializedName("phone")
        @Expose
        public String phone;
        @SerializedName("schedule")
        @Expose
        public String schedule;
        @SerializedName("targetDestinationAgentId")
        @Expose
        public Integer targetDestinationAgentId;

    }
}

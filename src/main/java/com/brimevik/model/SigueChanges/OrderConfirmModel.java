/*
 * Holds the order-confirmation payload read from the "data" object of a JSON response and passes
 * it between Android components as a Parcelable. Gson fills the fields by their @SerializedName
 * keys. dataFromJson does this for the whole object, and the other helpers each pull one array
 * (identity document types, required fields, nationalities) out of the same "data" object. Only
 * the 19 String fields and isRequiredIdentification travel through a Parcel, in one fixed order
 * shared by the Parcel constructor and writeToParcel. The two lists are not written, so a copy
 * rebuilt from a Parcel has both null, and each helper returns null when its JSON path is missing.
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

public class OrderConfirmModel implements Parcelable {
    @SerializedName("recipientName")
    @Expose
    public String recipientName;
    @SerializedName("recipientCountry")
    @Expose
    public String recipientCountry;
    @SerializedName("receiverId")
    @Expose
    public String receiverId;
    @SerializedName("recipientMobilePhone")
    @Expose
    public String recipientMobilePhone;
    @SerializedName("recipientPhone")
    @Expose
    public String recipientPhone;
    @SerializedName("recipientPayoutMethod")
    @Expose
    public String recipientPayoutMethod;
    @SerializedName("paymentLocationName")
    @Expose
    public String paymentLocationName;
    /**
     * The money values and the rate below stay as the JSON strings; nothing in this class parses
     * or adds them, so their format is whatever the response held.
     */
    @SerializedName("transferAmount")
    @Expose
    public String transferAmount;
    @SerializedName("transferFees")
    @Expose
    public String transferFees;
    @SerializedName("otherTranferFee")
    @Expose
    public String otherTranferFee;
    @SerializedName("transferTaxes")
    @Expose
    public String transferTaxes;
    @SerializedName("totalAmountReceived")
    @Expose
    public String totalAmountReceived;
    @SerializedName("exchangeRate")
    @Expose
    public String exchangeRate;
    @SerializedName("foreignTranasferAmount")
    @Expose
    public String foreignTranasferAmount;
    @SerializedName("foreignFee")
    @Expose
    public String foreignFee;
    @SerializedName("foreignTaxes")
    @Expose
    public String foreignTaxes;
    @SerializedName("totalToRecipent")
    @Expose
    public String totalToRecipent;
    @SerializedName("payer")
    @Expose
    public String payer;
    @SerializedName("exchangeMessage")
    @Expose
    public String exchangeMessage;
    /**
     * Primitive, so it is false when the key is absent; in a Parcel it travels as one byte, 1 for
     * true and 0 for false.
     */
    @SerializedName("isRequiredIdentification")
    @Expose
    public boolean isRequiredIdentification;

    /**
     * Set only by Gson from the JSON array of the same name; identityFromJson returns the same
     * data as a standalone list.
     */
    @SerializedName("documentIdentityType")
    @Expose
    public ArrayList<DocumentIdentityType> documentIdentityType;
    @SerializedName("requiredFields")
    @Expose
    public ArrayList<String> requiredFields = null;

    /**
     * Reads values in exactly the order writeToParcel writes them; a Parcel carries no field
     * names, so adding a field in one method but not at the same position in the other shifts
     * every later value into the wrong field.
     */
    protected OrderConfirmModel(Parcel in) {

        this.recipientName = in.readString();
        this.recipientCountry = in.readString();
        this.receiverId = in.readString();
        this.recipientMobilePhone = in.readString();
        this.recipientPhone = in.readString();
        this.recipientPayoutMethod = in.readString();
        this.paymentLocationName = in.readString();
        this.transferAmount = in.readString();
        this.transferFees = in.readString();
        this.otherTranferFee = in.readString();
        this.transferTaxes = in.readString();
        this.totalAmountReceived = in.readString();
        this.exchangeRate = in.readString();
        this.foreignTranasferAmount = in.readString();
        this.foreignFee = in.readString();
        this.foreignTaxes = in.readString();
        this.totalToRecipent = in.readString();
        this.payer = in.readString();
        this.exchangeMessage = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 written by writeToParcel.
        this.isRequiredIdentification = in.readByte() != 0;

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.recipientName);
        dest.writeString(this.recipientCountry);
        dest.writeString(this.receiverId);
        dest.writeString(this.recipientMobilePhone);
        dest.writeString(this.recipientPhone);
        dest.writeString(this.recipientPayoutMethod);
        dest.writeString(this.paymentLocationName);
        dest.writeString(this.transferAmount);
        dest.writeString(this.transferFees);
        dest.writeString(this.otherTranferFee);
        dest.writeString(this.transferTaxes);
        dest.writeString(this.totalAmountReceived);
        dest.writeString(this.exchangeRate);
        dest.writeString(this.foreignTranasferAmount);
        dest.writeString(this.foreignFee);
        dest.writeString(this.foreignTaxes);
        dest.writeString(this.totalToRecipent);
        dest.writeString(this.payer);
        dest.writeString(this.exchangeMessage);
        dest.writeByte((byte) (this.isRequiredIdentification ? 1 : 0));

    }

    /**
     * Android uses this to rebuild instances from a Parcel and to allocate typed arrays when
     * several of these are unparceled together.
     */
    public static final Creator<OrderConfirmModel> CREATOR = new Creator<OrderConfirmModel>() {
        @Override
        public OrderConfirmModel createFromParcel(Parcel in) {
            return new OrderConfirmModel(in);
        }

        @Override
        public OrderConfirmModel[] newArray(int size) {
            return new OrderConfirmModel[size];
        }
    };

    /**
     * Zero because the parcel holds only strings and a byte, no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Turns the "data" object back into text and lets Gson map it; keys with no matching field are
     * skipped, and missing keys leave fields at their defaults. Returns null if "data" is absent
     * or not an object; only JSONException is caught, so a Gson parse failure reaches the caller.
     */
    public static OrderConfirmModel dataFromJson(JSONObject response) {
        try {
            return new Gson().fromJson(response.getJSONObject("data").toString(), new TypeToken<OrderConfirmModel>() {
            }.getType());
        } catch (JSONException e) {
            return null;
        }
    }


    /**
     * Reads data.documentIdentityType as its own list; null when "data" or the array is missing or
     * of another JSON type.
     */
    public static ArrayList<DocumentIdentityType> identityFromJson(JSONObject response) {
        try {
            return new Gson().fromJson(response.getJSONObject("data").getJSONArray("documentIdentityType").toString(), new TypeToken<ArrayList<DocumentIdentityType>>() {
            }.getType());
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Same lookup as identityFromJson but for data.requiredFields, giving the field names as plain
     * strings.
     */
    public static ArrayList<String> requiredFromJson(JSONObject response) {
        try {
            return new Gson().fromJson(response.getJSONObject("data").getJSONArray("requiredFields").toString(), new TypeToken<ArrayList<String>>() {
            }.getType());
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * data.nationality has no matching field on this class, so this helper is the only way the
     * nationality entries are read here.
     */
    public static ArrayList<NationalityList> nationalityFromJson(JSONObject response) {
        try {
            return new Gson().fromJson(response.getJSONObject("data").getJSONArray("nationality").toString(), new TypeToken<ArrayList<NationalityList>>() {
            }.getType());
        } catch (JSONException e) {
            return null;
        }
    }


    /**
     * One accepted identity document type; each boolean flag says whether that document needs an
     * extra input, and a flag is false when its key is absent.
     */
    public class DocumentIdentityType {

        @SerializedName("code")
        @Expose
        public String code;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("entity")
        @Expose
        public String entity;
        @SerializedName("requiredSides")
        @Expose
        public String requiredSides;
        /**
         * Kept as text; no matching against it happens in this class.
         */
        @SerializedName("regularExpression")
        @Expose
        public String regularExpression;
        @SerializedName("identificationTypeId")
        @Expose
        public String identificationTypeId;
        @SerializedName("isVoidDateRequired")
        @Expose
        public boolean isVoidDateRequired;
        @SerializedName("isIssueDateRequired")
        @Expose
        public boolean isIssueDateRequired;
        @SerializedName("isDeliveryDateRequired")
        @Expose
        public boolean isDeliveryDateRequired;
        @SerializedName("isCountryRequired")
        @Expose
        public boolean isCountryRequired;
        @SerializedName("isStateRequired")
        @Expose
        public boolean isStateRequired;
        @SerializedName("isIssuePlaceRequired")
        @Expose
        public boolean isIssuePlaceRequired;
        @SerializedName("isNumberRequired")
        @Expose
        public boolean isNumberRequired;
        @SerializedName("showOnlyOriginCountry")
        @Expose
        public boolean showOnlyOriginCountry;
    }


    public class NationalityList {

        @SerializedName("id")
        @Expose
        public int id;
        @SerializedName("name")
        @Expose
        public String name;
        /**
         * Kept as a string, not parsed to a boolean here.
         */
        @SerializedName("isInformationRequired")
        @Expose
        public String isInformationRequired;

    }
}

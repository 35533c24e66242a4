/*
 * Maps a JSON response holding a success flag, an error message and a list of entries to Java
 * objects. Each entry carries ids, costs, limits, currency and country codes. fromJson binds the
 * whole object with Gson, which also fills the nested Datum, AddtionalInfo, Agent and Location
 * objects by their serialized names. Datum is a Parcelable, so entries can be passed between
 * Android components. writeToParcel and Datum's Parcel constructor use one fixed field sequence
 * and must stay in step.
 */
package com.brimevik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONObject;

public class SegueBankList {

    @Expose
    @SerializedName("success")
    public Boolean success;
    @Expose
    @SerializedName("errorMessage")
    public String errorMessage;
    @Expose
    @SerializedName("data")
    public ArrayList<Datum> data = null;

    /**
     * Parses the full object, not a "data" child, so "success", "errorMessage" and "data" are read
     * from the top level. Any exception yields null rather than a partly built object. That
     * includes a NullPointerException from a null jsonObject and any Gson binding failure.
     */
    public static SegueBankList fromJson(JSONObject jsonObject) {

        SegueBankList response;
        try {
            response = new Gson().fromJson(jsonObject.toString(), SegueBankList.class);
        } catch (Exception e) {
            return null;
        }

        return response;
    }

    /**
     * Static nested, so CREATOR can build it without an outer SegueBankList instance. The only
     * declared constructor takes a Parcel.
     */
    public static class Datum implements Parcelable {

        @Expose
        @SerializedName("mcnSupplierId")
        public int mcnSupplierId = 0;
        @Expose
        @SerializedName("channelSupplierId")
        public int channelSupplierId;
        @Expose
        @SerializedName("channelId")
        public int channelId;
        @Expose
        @SerializedName("mcnSupplierName")
        public String mcnSupplierName;
        /**
         * amount, transactionFee and transferAmount are strings, while the cost and maximum fields
         * are floats. Gson converts a JSON number into whichever type the field declares.
         */
        @Expose
        @SerializedName("amount")
        public String amount;
        @Expose
        @SerializedName("transactionFee")
        public String transactionFee;
        @Expose
        @SerializedName("additionalCost")
        public float additionalCost;
        @Expose
        @SerializedName("transactionCost")
        public float transactionCost;
        @Expose
        @SerializedName("totalCost")
        public float totalCost;
        @Expose
        @SerializedName("isActive")
        public boolean isActive;
        @Expose
        @SerializedName("actionPage")
        public String actionPage;
        @Expose
        @SerializedName("feeType")
        public String feeType;
        @Expose
        @SerializedName("speedOfDelivery")
        public String speedOfDelivery;
        @Expose
        @SerializedName("logo")
        public String logo;
        @Expose
        @SerializedName("supplierCode")
        public String supplierCode;
        @Expose
        @SerializedName("channelMaxAmount")
        public float channelMaxAmount;
        @Expose
        @SerializedName("masterMaxAmount")
        public float masterMaxAmount;
        @Expose
        @SerializedName("supplierTypeId")
        public String supplierTypeId;
        @Expose
        @SerializedName("transferInCurrency")
        public String transferInCurrency;
        @Expose
        @SerializedName("supplierMWAccount")
        public String supplierMWAccount;
        @Expose
        @SerializedName("channelCorporateMWAccount")
        public String channelCorporateMWAccount;
        @Expose
        @SerializedName("countryISO2")
        public String countryISO2;
        @Expose
        @SerializedName("countryISO3")
        public String countryISO3;
        /**
         * The key is spelled "addtionalInfo" and must match the response exactly. Correcting the
         * spelling in the annotation would stop this field from binding.
         */
        @Expose
        @SerializedName("addtionalInfo")
        public AddtionalInfo addtionalInfo;
        @Expose
        @SerializedName("transferAmount")
        public String transferAmount;

        /**
         * Reads in exactly the order writeToParcel writes: channelSupplierId, channelId, then
         * mcnSupplierId, which is not declaration order. Swapping two reads of the same type
         * silently puts values in the wrong fields. Swapping reads of different types misreads the
         * rest of the parcel.
         */
        protected Datum(Parcel in) {
            channelSupplierId = in.readInt();
            channelId = in.readInt();
            mcnSupplierId = in.readInt();
            mcnSupplierName = in.readString();
            amount = in.readString();
            transactionFee = in.readString();
            additionalCost = in.readFloat();
            transactionCost = in.readFloat();
            totalCost = in.readFloat();
            // isActive travels as one byte: true is written as 1, and any nonzero byte reads back
            // as true.
            isActive = in.readByte() != 0;
            actionPage = in.readString();
            feeType = in.readString();
            speedOfDelivery = in.readString();
            logo = in.readString();
            supplierCode = in.readString();
            channelMaxAmount = in.readFloat();
            masterMaxAmount = in.readFloat();
            supplierTypeId = in.readString();
            transferInCurrency = in.readString();
            supplierMWAccount = in.readString();
            channelCorporateMWAccount = in.readString();
            countryISO2 = in.readString();
            countryISO3 = in.readString();
            transferAmount = in.readString();
        }



        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(channelSupplierId);
            dest.writeInt(channelId);
            dest.writeInt(mcnSupplierId);
            dest.writeString(mcnSupplierName);
            dest.writeString(amount);
            dest.writeString(transactionFee);
            dest.writeFloat(additionalCost);
            dest.writeFloat(transactionCost);
            dest.writeFloat(totalCost);
            dest.writeByte((byte) (isActive ? 1 : 0));
            dest.writeString(actionPage);
            dest.writeString(feeType);
            dest.writeString(speedOfDelivery);
            dest.writeString(logo);
            dest.writeString(supplierCode);
            dest.writeFloat(channelMaxAmount);
            dest.writeFloat(masterMaxAmount);
            dest.writeString(supplierTypeId);
            dest.writeString(transferInCurrency);
            dest.writeString(supplierMWAccount);
            dest.writeString(channelCorporateMWAccount);
            dest.writeString(countryISO2);
            dest.writeString(countryISO3);
            dest.writeString(transferAmount);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android calls CREATOR to rebuild Datum objects from a parcel, either one at a time or as
         * a typed array.
         */
        public static final Creator<Datum> CREATOR = new Creator<Datum>() {
            @Override
            public Datum createFromParcel(Parcel in) {
                return new Datum(in);
            }

            @Override
            public Datum[] newArray(int size) {
                return new Datum[size];
            }
        };
    }

    /**
     * Extra details nested under a Datum. Its agent and location fields lead to the Agent and
     * Location objects.
     */
    public class AddtionalInfo {

        @Expose
        @SerializedName("currencyId")
        public String currencyId;
        @Expose
        @SerializedName("agent")
        public Agent agent;
        @Expose
        @SerializedName("agentName")
        public String agentName;
        @Expose
        @SerializedName("paymentMethod")
        public String paymentMethod;
        /**
         * Bound from the key "PaymentMethodId" with a capital P, so the Java name and the JSON key
         * differ in case.
         */
        @Expose
        @SerializedName("PaymentMethodId")
        public String paymentMethodId;
        @Expose
        @SerializedName("transferInCurrency")
        public String transferInCurrency;
        @Expose
        @SerializedName("city")
        public String city;
        @Expose
        @SerializedName("state")
        public String state;
        @Expose
        @SerializedName("country")
        public String country;
        @Expose
        @SerializedName("supplierTypes")
        public String supplierTypes;
        @Expose
        @SerializedName("currency")
        public String currency;
        @Expose
        @SerializedName("location")
        public Location location;
    }

    /**
     * Here currencyId and paymentMethodId are ints, while AddtionalInfo binds keys of the same
     * names as strings. The same key therefore binds to a different type at each level.
     */
    public class Agent {

        @Expose
        @SerializedName("agentName")
        public String agentName;
        @Expose
        @SerializedName("agentId")
        public int agentId = 0;
        @Expose
        @SerializedName("subAgentId")
        public int subAgentId = 0;
        @Expose
        @SerializedName("subAgentName")
        public String subAgentName = "";
        @Expose
        @SerializedName("currencyId")
        public int currencyId = 0;
        @Expose
        @SerializedName("paymentMethodId")
        public int paymentMethodId = 0;

    }


    public class Location {

        @Expose
        @SerializedName("address")
        public String address;
        @Expose
        @SerializedName("displayName")
        public String displayName;
        @Expose
        @SerializedName("locationName")
        public String locationName;
        @Expose
        @SerializedName("schedule")
        public String schedule;
        @Expose
        @SerializedName("phone")
        public String phone;
        /**
         * An int cannot hold null, so a missing key leaves this at 0.
         */
        @Expose
        @SerializedName("targetDestinationAgentId")
        public int targetDestinationAgentId;

    }
}

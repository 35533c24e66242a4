/*
 * Describes one charity donation record (date, description, tax id, displayed deposit, charity and
 * donor names) that Gson builds from the "data" array of a response, and that Android can pass
 * between components as a Parcelable. The parcel constructor and writeToParcel move the same seven
 * strings in the same order, and CREATOR is the hook Android calls to rebuild an instance from a
 * parcel.
 */
package com.brimevik.model.charity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CharityTransactionHistoryModel implements Parcelable {
    @SerializedName("date")
    @Expose
    public String date;

    @SerializedName("description")
    @Expose
    public String description;

    @SerializedName("taxIDNumber")
    @Expose
    public String taxIDNumber;

    @SerializedName("displayDeposit")
    @Expose
    public String displayDeposit;

    @SerializedName("charityId")
    @Expose
    public String charityId;

    @SerializedName("charityName")
    @Expose
    public String charityName;

    @SerializedName("fromName")
    @Expose
    public String fromName;

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side, or
     * adding a field to only one side, shifts every later value into the wrong field.
     */
    protected CharityTransactionHistoryModel(Parcel in) {
        date = in.readString();
        description = in.readString();
        taxIDNumber = in.readString();
        displayDeposit = in.readString();
        charityId = in.readString();
        charityName = in.readString();
        fromName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(description);
        dest.writeString(taxIDNumber);
        dest.writeString(displayDeposit);
        dest.writeString(charityId);
        dest.writeString(charityName);
        dest.writeString(fromName);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no special content flags are
        // reported.
        return 0;
    }

    public static final Creator<CharityTransactionHistoryModel> CREATOR = new Creator<CharityTransactionHistoryModel>() {
        @Override
        public CharityTransactionHistoryModel createFromParcel(Parcel in) {
            return new CharityTransactionHistoryModel(in);
        }

        @Override
        public CharityTransactionHistoryModel[] newArray(int size) {
            return new CharityTransactionHistoryModel[size];
        }
    };

    /**
     * A missing or non-array "data" key ends in an empty list rather than an exception, so callers
     * can iterate the result without a null check on that path.
     */
    public static ArrayList<CharityTransactionHistoryModel> listFromJson(JSONObject responseObject) {
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<CharityTransactionHistoryModel>>() {
            }.getType();
            return gson.fromJson(responseObject.getJSONArray("data").toString(), listType);
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }


}

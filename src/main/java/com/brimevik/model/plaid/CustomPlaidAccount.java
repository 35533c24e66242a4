/*
 * Holds an account's type, id and public token and passes them between Android components as a
 * Parcelable. AuthBankAccountPlaid keeps a list of these and parcels it as a typed list.
 */
package com.brimevik.model.plaid;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomPlaidAccount implements Parcelable {
    String accountType;
    String id;
    String publicToken;

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPublicToken() {
        return publicToken;
    }

    public void setPublicToken(String publicToken) {
        this.publicToken = publicToken;
    }

    /**
     * AuthBankAccountPlaid hands this to createTypedArrayList, which calls createFromParcel once
     * for each element that writeTypedList wrote.
     */
    public static final Parcelable.Creator<CustomPlaidAccount> CREATOR = new Parcelable.Creator<CustomPlaidAccount>() {
        @Override
        public CustomPlaidAccount createFromParcel(Parcel source) {
            return new CustomPlaidAccount(source);
        }

        @Override
        public CustomPlaidAccount[] newArray(int size) {
            return new CustomPlaidAccount[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // readFromParcel and the Parcel constructor read these three strings in this same order,
        // so any change here must be repeated in both.
        dest.writeString(this.accountType);
        dest.writeString(this.id);
        dest.writeString(this.publicToken);
    }

    public void readFromParcel(Parcel source) {
        this.accountType = source.readString();
        this.id = source.readString();
        this.publicToken = source.readString();
    }

    public CustomPlaidAccount() {
    }

    protected CustomPlaidAccount(Parcel in) {
        this.accountType = in.readString();
        this.id = in.readString();
        this.publicToken = in.readString();
    }

}

/*
 * Holds one bank account's name, routing number and account number, plus a disclaimer text, and
 * passes them between Android components as a Parcelable. writeToParcel, readFromParcel and the
 * Parcel constructor use the same order: bank name, routing number, account number. The disclaimer
 * is not part of the parcel, so it comes back null after a round trip.
 */
package com.brimevik.model.plaid;

import android.os.Parcel;
import android.os.Parcelable;

public class ApiAccount implements Parcelable {
    String disclaimerMessage;
    String bankName;
    String routingNumber;
    String accountNumber;

    public String getDisclaimerMessage() {
        return disclaimerMessage;
    }

    public void setDisclaimerMessage(String disclaimerMessage) {
        this.disclaimerMessage = disclaimerMessage;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getRoutingNumber() {
        return routingNumber;
    }

    public void setRoutingNumber(String routingNumber) {
        this.routingNumber = routingNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }


    /**
     * Rebuilds instances through the Parcel constructor. Parcel also finds this field by class
     * name when reading list entries written with writeList, as AuthBankAccountPlaid does.
     */
    public static final Parcelable.Creator<ApiAccount> CREATOR = new Parcelable.Creator<ApiAccount>() {
        @Override
        public ApiAccount createFromParcel(Parcel source) {
            return new ApiAccount(source);
        }

        @Override
        public ApiAccount[] newArray(int size) {
            return new ApiAccount[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values carry no names, so this order must match readFromParcel and the Parcel
        // constructor exactly. A new field has to be added at the same position in all three.
        dest.writeString(this.bankName);
        dest.writeString(this.routingNumber);
        dest.writeString(this.accountNumber);
    }

    /**
     * Refills an existing instance from a parcel written by writeToParcel and leaves
     * disclaimerMessage as it was.
     */
    public void readFromParcel(Parcel source) {
        this.bankName = source.readString();
        this.routingNumber = source.readString();
        this.accountNumber = source.readString();
    }

    public ApiAccount() {
    }

    protected ApiAccount(Parcel in) {
        this.bankName = in.readString();
        this.routingNumber = in.readString();
        this.accountNumber = in.readString();
    }
}

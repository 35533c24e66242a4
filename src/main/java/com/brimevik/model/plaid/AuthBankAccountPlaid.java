/*
 * Models account-holder and linked-account data that arrives inside a JSON "data" object, and
 * passes it between Android components as a Parcelable. fromJson maps that object onto the fields
 * through Gson by plain field name, because no field carries a serialized-name annotation. The
 * Parcel methods move every field in one fixed order: the ApiAccount list goes as a generic list
 * and the CustomPlaidAccount list as a typed list. Readers must follow that order exactly.
 */
package com.brimevik.model.plaid;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthBankAccountPlaid implements Parcelable {
    String firstName;
    String middleName;
    String lastName;
    String institutionId;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getInstitutionId() {
        return institutionId;
    }

    public void setInstitutionId(String institutionId) {
        this.institutionId = institutionId;
    }

    String disclaimerMessage;
    String nameInAccount;
    /**
     * Starts empty, as does accounts. Gson builds this class through its no-argument constructor,
     * so a payload without these keys leaves the lists empty rather than null.
     */
    List<CustomPlaidAccount> selectAccount = new ArrayList<>();
    String replyType;
    String checkBookUserId;
    ArrayList<ApiAccount> accounts = new ArrayList<>();

    public String getDisclaimerMessage() {
        return disclaimerMessage;
    }

    public void setDisclaimerMessage(String disclaimerMessage) {
        this.disclaimerMessage = disclaimerMessage;
    }


    public String getNameInAccount() {
        return nameInAccount;
    }

    public void setNameInAccount(String nameInAccount) {
        this.nameInAccount = nameInAccount;
    }

    /**
     * Returns the live list, so callers that add to it change this object.
     */
    public List<CustomPlaidAccount> getSelectAccount() {
        return selectAccount;
    }

    public void setSelectAccount(List<CustomPlaidAccount> selectAccount) {
        this.selectAccount = selectAccount;
    }

    public String getReplyType() {
        return replyType;
    }

    public void setReplyType(String replyType) {
        this.replyType = replyType;
    }

    public String getCheckBookUserId() {
        return checkBookUserId;
    }

    public void setCheckBookUserId(String checkBookUserId) {
        this.checkBookUserId = checkBookUserId;
    }

    public ArrayList<ApiAccount> getAccounts() {
        return accounts;
    }

    public void setAccounts(ArrayList<ApiAccount> accounts) {
        this.accounts = accounts;
    }

    public static final Creator<AuthBankAccountPlaid> CREATOR = new Creator<AuthBankAccountPlaid>() {
        @Override
        public AuthBankAccountPlaid createFromParcel(Parcel source) {
            return new AuthBankAccountPlaid(source);
        }

        @Override
        public AuthBankAccountPlaid[] newArray(int size) {
            return new AuthBankAccountPlaid[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with readFromParcel and the Parcel constructor, which read the same
        // ten values in this order.
        dest.writeString(this.replyType);
        dest.writeString(this.checkBookUserId);
        // writeList tags each entry with its class name, so ApiAccount's CREATOR can be found on
        // read. A null list is written with size -1 and reads back as the empty list the reader
        // creates.
        dest.writeList(this.accounts);
        dest.writeString(this.firstName);
        dest.writeString(this.middleName);
        dest.writeString(this.lastName);
        dest.writeString(this.institutionId);
        dest.writeString(this.disclaimerMessage);
        dest.writeString(this.nameInAccount);
        // writeTypedList writes elements without their class name, so the reader must pass
        // CustomPlaidAccount.CREATOR. A null list reads back as null through createTypedArrayList.
        dest.writeTypedList(this.selectAccount);

    }

    /**
     * Overwrites every field of an existing instance and replaces both lists with new ones rather
     * than filling the old ones.
     */
    public void readFromParcel(Parcel source) {
        this.replyType = source.readString();
        this.checkBookUserId = source.readString();
        // readList appends into the list it is given, so an empty one is created first.
        this.accounts = new ArrayList<ApiAccount>();
        source.readList(this.accounts, ApiAccount.class.getClassLoader());
        this.firstName = source.readString();
        this.middleName = source.readString();
        this.lastName = source.readString();
        this.institutionId = source.readString();
        this.disclaimerMessage = source.readString();
        this.nameInAccount = source.readString();
        this.selectAccount = source.createTypedArrayList(CustomPlaidAccount.CREATOR);
    }

    public AuthBankAccountPlaid() {
    }

    protected AuthBankAccountPlaid(Parcel in) {
        this.replyType = in.readString();
        this.checkBookUserId = in.readString();
        this.accounts = new ArrayList<ApiAccount>();
        in.readList(this.accounts, ApiAccount.class.getClassLoader());
        this.firstName = in.readString();
        this.middleName = in.readString();
        this.lastName = in.readString();
        this.institutionId = in.readString();
        this.disclaimerMessage = in.readString();
        this.nameInAccount = in.readString();
        this.selectAccount = in.createTypedArrayList(CustomPlaidAccount.CREATOR);
    }

    /**
     * Returns null when the object has no "data" member, or when that member is not an object,
     * because getJSONObject throws JSONException and the catch leaves the result unset. A null
     * argument throws NullPointerException, which this catch does not take, and Gson's unchecked
     * parse errors also pass through.
     */
    public static AuthBankAccountPlaid fromJson(JSONObject jsonObject) {
        AuthBankAccountPlaid eCheckSend = null;
        try {
            eCheckSend = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), AuthBankAccountPlaid.class);
        } catch (JSONException e) {
            // no "data" object: result stays null
        }
        return eCheckSend;
    }
}

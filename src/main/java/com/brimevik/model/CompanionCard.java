/*
 * Holds one companion card as Gson maps it from a server reply, with a helper that reads the
 * reply's "cards" array into a list of them. Balances, fees and status values are kept as strings
 * as sent. transactionFeeFloat is the only numeric field, filled by its setter or by a key of that
 * exact name.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brimevik.view.activity.Info;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanionCard {
    private String status;

    public String getCanOrderCards() {
        return canOrderCards;
    }

    public void setCanOrderCards(String canOrderCards) {
        this.canOrderCards = canOrderCards;
    }

    public String getStatusKey() {
        return statusKey;
    }

    public void setStatusKey(String statusKey) {
        this.statusKey = statusKey;
    }

    public String getSuspendStatus() {
        return suspendStatus;
    }

    public void setSuspendStatus(String suspendStatus) {
        this.suspendStatus = suspendStatus;
    }

    /**
     * Gson matches JSON keys to field names, so this flag reads the key "isActive", not "active";
     * a missing key leaves it false.
     */
    private boolean isActive;
    /**
     * Gson fills package-private fields such as this one the same way as the private ones.
     */
    String suspendStatus;
    String canOrderCards;
    public boolean isMobileWalletOnly() {
        return mobileWalletOnly;
    }

    public void setMobileWalletOnly(boolean mobileWalletOnly) {
        this.mobileWalletOnly = mobileWalletOnly;
    }

    /**
     * Gson builds each card through the implicit no-argument constructor, so this initializer runs
     * first. A reply without a "mobileWalletOnly" key leaves every card with the value
     * Info.mobileWalletOnly held at parse time.
     */
    private boolean mobileWalletOnly = Info.mobileWalletOnly;

    private String cardBalance;
    private String id, firstName, lastName, mobileWallet;
    private String availableBalance;
    private String cardNumber, transactionFee;
    /**
     * A key named "transactionFee" fills only the string field above; this field stays 0.0 unless
     * it is set separately.
     */
    private double transactionFeeFloat;
    String statusKey;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMobileWallet() {
        return mobileWallet;
    }

    public void setMobileWallet(String mobileWallet) {
        this.mobileWallet = mobileWallet;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public String getCardBalance() {
        return cardBalance;
    }

    public void setCardBalance(String cardBalance) {
        this.cardBalance = cardBalance;
    }

    /**
     * Reads the top-level "cards" array. Gson builds an ArrayList for the List type, which the
     * ArrayList return type relies on. A reply without "cards" gives an empty list rather than
     * null, so callers can iterate directly.
     */
    public static ArrayList<CompanionCard> listFromJson(JSONObject jsonObject) {
        try {
            // Deserialize json into object fields
            String value = jsonObject.getJSONArray("cards").toString();
            Gson g = new Gson();
            Type listType = new TypeToken<List<CompanionCard>>() {
            }.getType();
            return g.fromJson(value, listType);
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }

    public String getTransactionFee() {
        return transactionFee;
    }

    public void setTransactionFee(String transactionFee) {
        this.transactionFee = transactionFee;
    }

    public double getTransactionFeeFloat() {
        return transactionFeeFloat;
    }

    public void setTransactionFeeFloat(double transactionFeeFloat) {
        this.transactionFeeFloat = transactionFeeFloat;
    }
}

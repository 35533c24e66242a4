/*
 * Carries the details of one scheduled transfer: account and routing numbers, amount, dates,
 * schedule pattern and recipient. They are read from the "data" object of a JSON reply. fromJson
 * hands that object to Gson, which fills each private field whose name matches a key exactly, and
 * the getters only expose the parsed values.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduledTransactionsUpdateList {

    /**
     * Every field is a String, so a JSON number such as 25.5 for amount arrives as the text
     * "25.5", and callers must parse it themselves.
     */
    private String accountNumber;
    /**
     * The JSON key must be spelled achAccounttype exactly, with a lowercase t, or this field stays
     * null.
     */
    private String achAccounttype;
    private String action;
    private String amount;
    private String displayName;
    private String endDate;
    private String id;
    /**
     * Held as a String, so a JSON true becomes "true", and an absent key leaves null rather than
     * false.
     */
    private String isDebitCard;
    private String nameOnAccount;
    private String nickName;
    private String pattern;
    private String receiverMobileNumber;
    private String routingNumber;
    private String scheduleType;
    private String startDate;
    private String transactionId;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAchAccounttype() {
        return achAccounttype;
    }

    public String getAction() {
        return action;
    }

    public String getAmount() {
        return amount;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getId() {
        return id;
    }

    public String getIsDebitCard() {
        return isDebitCard;
    }

    public String getNameOnAccount() {
        return nameOnAccount;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPattern() {
        return pattern;
    }

    public String getReceiverMobileNumber() {
        return receiverMobileNumber;
    }

    public String getRoutingNumber() {
        return routingNumber;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTransactionId() {
        return transactionId;
    }

    /**
     * Returns null, not an empty object, when "data" is missing or is not an object. Any field
     * absent from "data" stays null in the result.
     */
    public static ScheduledTransactionsUpdateList fromJson(JSONObject json) {
        Gson gson = new Gson();
        ScheduledTransactionsUpdateList result;
        try {
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, ScheduledTransactionsUpdateList.class);
        } catch (JSONException err) {
            result = null;
        }
        return result;
    }
}

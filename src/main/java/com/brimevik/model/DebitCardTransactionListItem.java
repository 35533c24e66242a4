/*
 * One debit card transaction row with its date, description and deposit and withdrawal amounts,
 * parsed by listFromJson from a response's "data" array in order, or an empty list when that array
 * is missing or of another type.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DebitCardTransactionListItem {

    private String transactionDate;
    private String description;
    /**
     * Amounts stay strings exactly as sent, so any formatting in a value is kept and arithmetic
     * requires parsing first.
     */
    private String depositAmount;
    private String withdrawalAmount;

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getDescription() {
        return description;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public String getWithdrawalAmount() {
        return withdrawalAmount;
    }

    public static ArrayList<DebitCardTransactionListItem> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<DebitCardTransactionListItem> list;
        try {
            String data = json.getJSONArray("data").toString();
            list = gson.fromJson(data, new TypeToken<List<DebitCardTransactionListItem>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

/*
 * Parses the reply's "data" array into bill-payment transaction records through Gson, one object
 * per element, and exposes the values through getters. Every field is a String, so amounts and
 * dates arrive as the server formatted them and need parsing before any arithmetic or sorting.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BillPayTransactionList {

    private String accountNumber;
    private String billerId;
    private String billerName;
    private String createTransationKey;
    private String createdDate;
    private String originAmount;
    private String receiptTransactionId;
    private String transactionId;
    private String transactionReferenceId;
    /**
     * status and receiptId are public; Gson fills them just like the private fields, and receiptId
     * has no getter, so it is read directly.
     */
    public String status;
    public String receiptId;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBillerId() {
        return billerId;
    }

    public String getBillerName() {
        return billerName;
    }

    public String getCreateTransationKey() {
        return createTransationKey;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getOriginAmount() {
        return originAmount;
    }

    public String getReceiptTransactionId() {
        return receiptTransactionId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionReferenceId() {
        return transactionReferenceId;
    }

    public String getStatus() {
        return status;
    }

    public static ArrayList<BillPayTransactionList> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<BillPayTransactionList> list;
        try {
            String data = json.getJSONArray("data").toString();
            // Gson reads keys by exact field name, so renaming a field such as createTransationKey
            // stops it being filled, without any error.
            list = gson.fromJson(data, new TypeToken<List<BillPayTransactionList>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

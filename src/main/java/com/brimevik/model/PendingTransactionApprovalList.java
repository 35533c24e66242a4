/*
 * Parses the "data" array into transaction entries, each with amount, tip, quantity, size,
 * merchant, product id, shipping address, autopay flag, request date and id as strings; a missing
 * or non-array "data" yields an empty list.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PendingTransactionApprovalList {

    private String amount;
    private String description;
    private String merchant;
    private String productID;
    private String quantity;
    /**
     * The autopay flag is text, not a boolean, so callers compare its string value.
     */
    private String requestAutopay;
    private String requestDate;
    private String shippingAddress;
    private String size;
    /**
     * Amount and tip are separate strings; nothing here adds them, so any total must be computed
     * by the caller.
     */
    private String tip;
    private String transactionId;

    public String getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getMerchant() {
        return merchant;
    }

    public String getProductID() {
        return productID;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getRequestAutopay() {
        return requestAutopay;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public String getSize() {
        return size;
    }

    public String getTip() {
        return tip;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public static ArrayList<PendingTransactionApprovalList> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<PendingTransactionApprovalList> list;
        try {
            String data = json.getJSONArray("data").toString();
            // Only a JSONException from reading "data" is caught; errors Gson raises while mapping
            // an element reach the caller.
            list = gson.fromJson(data, new TypeToken<List<PendingTransactionApprovalList>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

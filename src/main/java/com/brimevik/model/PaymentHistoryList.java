/*
 * Parses the "data" array of a response into payment records with amount, date, id, type, product,
 * billing status, mobile number and record type, all as strings; a missing or non-array "data"
 * yields an empty list.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentHistoryList {

    private String billingStatus;
    private String mobileNumber;
    /**
     * The amount is kept as sent; callers that total or format it must parse it themselves.
     */
    private String paymentAmount;
    private String paymentDate;
    private String paymentId;
    private String paymentType;
    private String productName;
    private String recordType;

    public String getBillingStatus() {
        return billingStatus;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getProductName() {
        return productName;
    }

    public String getRecordType() {
        return recordType;
    }

    public static ArrayList<PaymentHistoryList> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<PaymentHistoryList> list;
        try {
            String data = json.getJSONArray("data").toString();
            // The TypeToken carries the element type past erasure so Gson builds
            // PaymentHistoryList objects; with a raw List each element would come back as a map.
            list = gson.fromJson(data, new TypeToken<List<PaymentHistoryList>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

/*
 * Describes each offer in a reply's "data" array: supplier id and name, amounts and costs,
 * delivery speed, fee text and logo, plus a selected flag. listFromJson builds the list with Gson.
 * The selected flag is the only value with a setter, so callers can mark entries while every other
 * value stays as parsed.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SupplierList {

    private String actionPage;
    /**
     * These boxed Double fields stay null when their key is absent, so unboxing them to double
     * would throw a NullPointerException.
     */
    private Double amount;
    private String logo;
    private Double masterMaxAmount;
    /**
     * These primitive int fields read 0 when their key is absent, which cannot be told apart from
     * a real 0.
     */
    private int mcnSupplierId;
    private String mcnSupplierName;
    private String speedOfDelivery;
    private int supplierTypeId;
    private Double totalCost;
    private Double transactionCost;
    private String transactionFee;
    private String transferInCurrency;
    /**
     * Defaults to false after parsing unless the JSON carries a "selected" key, and setSelected
     * changes it afterwards.
     */
    private boolean selected;

    public String getActionPage() {
        return actionPage;
    }

    public Double getAmount() {
        return amount;
    }

    public String getLogo() {
        return logo;
    }

    public Double getMasterMaxAmount() {
        return masterMaxAmount;
    }

    public int getMcnSupplierId() {
        return mcnSupplierId;
    }

    public String getMcnSupplierName() {
        return mcnSupplierName;
    }

    public String getSpeedOfDelivery() {
        return speedOfDelivery;
    }

    public int getSupplierTypeId() {
        return supplierTypeId;
    }

    public Double getTotalCost() {
        return totalCost;
    }

    public Double getTransactionCost() {
        return transactionCost;
    }

    public String getTransactionFee() {
        return transactionFee;
    }

    public String getTransferInCurrency() {
        return transferInCurrency;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static ArrayList<SupplierList> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<SupplierList> list;
        try {
            String data = json.getJSONArray("data").toString();
            list = gson.fromJson(data, new TypeToken<List<SupplierList>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}

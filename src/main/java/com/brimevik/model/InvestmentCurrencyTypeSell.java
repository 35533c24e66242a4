/*
 * Describes a currency offered for selling, with every value kept as a string, and adds an
 * isSelected flag that callers can change after parsing. Instances are Serializable, so they can
 * be written out with Java serialization. listFromJson builds them from a response's top-level
 * "data" array.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InvestmentCurrencyTypeSell implements Serializable {
    /**
     * Unlike InvestmentCurrencyType, the id and current total value here are strings, so Gson
     * stores numeric JSON values as their text without numeric checks.
     */
    String currencyId;
    String currencyName;
    String currencySymbol;
    String currentTotalValue;
    String transactionFee,currencyBidValue,bidPrice,eachCurrencyTotalValue;
    String price;

    /**
     * Stays false after parsing unless the JSON carries an isSelected key, and changes afterwards
     * only through setSelected.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getCurrentTotalValue() {
        return currentTotalValue;
    }

    public void setCurrentTotalValue(String currentTotalValue) {
        this.currentTotalValue = currentTotalValue;
    }

    public String getTransactionFee() {
        return transactionFee;
    }

    public void setTransactionFee(String transactionFee) {
        this.transactionFee = transactionFee;
    }

    public String getCurrencyBidValue() {
        return currencyBidValue;
    }

    public void setCurrencyBidValue(String currencyBidValue) {
        this.currencyBidValue = currencyBidValue;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(String bidPrice) {
        this.bidPrice = bidPrice;
    }

    public String getEachCurrencyTotalValue() {
        return eachCurrencyTotalValue;
    }

    public void setEachCurrencyTotalValue(String eachCurrencyTotalValue) {
        this.eachCurrencyTotalValue = eachCurrencyTotalValue;
    }

    /**
     * Creates a new Gson on each call and returns an empty list when "data" is missing or is not
     * an array. Parse errors inside the array come from Gson and are not caught here.
     */
    public static ArrayList<InvestmentCurrencyTypeSell> listFromJson(JSONObject jsonObject) {
        // Deserialize json into object fields
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<InvestmentCurrencyTypeSell>>() {
            }.getType();
            ArrayList<InvestmentCurrencyTypeSell> list = gson.fromJson(jsonObject.getJSONArray("data").toString(), listType);
            return list;
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }
}

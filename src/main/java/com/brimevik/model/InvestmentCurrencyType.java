/*
 * Describes one investable currency with its id, name, symbol, icon path, bid values, fee, markup
 * and price, which Gson fills from the "data" array in listFromJson. Most values stay strings,
 * while the id is an int and the current total value a double, so those two are read as numbers
 * during deserialization. The getters and setters only read and write fields and play no part in
 * parsing.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InvestmentCurrencyType {
    /**
     * Primitive, so a JSON entry without currencyId leaves 0 rather than null. Gson also reads a
     * quoted number such as "7" into it.
     */
    private int currencyId;
    private String currencyName;
    private String currencySymbol;
    /**
     * Likewise defaults to 0.0 when the key is absent. Unlike eachCurrencyTotalValue it is
     * numeric, so a non-numeric string here makes Gson throw its own exception, which the
     * JSONException catch below does not handle.
     */
    private double currentTotalValue;
    private String eachCurrencyTotalValue;
    private String imageIconPath,currencyBidValue,bidPrice;

    private String transactionFee,percentMarkup,price;

    public String getEachCurrencyTotalValue() {
        return eachCurrencyTotalValue;
    }

    public void setEachCurrencyTotalValue(String eachCurrencyTotalValue) {
        this.eachCurrencyTotalValue = eachCurrencyTotalValue;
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

    public String getTransactionFee() {
        return transactionFee;
    }

    public void setTransactionFee(String transactionFee) {
        this.transactionFee = transactionFee;
    }

    public String getPercentMarkup() {
        return percentMarkup;
    }

    public void setPercentMarkup(String percentMarkup) {
        this.percentMarkup = percentMarkup;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(int currencyId) {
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

    public double getCurrentTotalValue() {
        return currentTotalValue;
    }

    public void setCurrentTotalValue(double currentTotalValue) {
        this.currentTotalValue = currentTotalValue;
    }

    public String getImageIconPath() {
        return imageIconPath;
    }

    public void setImageIconPath(String imageIconPath) {
        this.imageIconPath = imageIconPath;
    }

    /**
     * A missing or non-array "data" gives an empty list rather than null.
     */
    public static ArrayList<InvestmentCurrencyType> listFromJson(JSONObject jsonObject) {
        // Deserialize json into object fields

        try {

            Gson gson = new Gson();
            Type listType = new TypeToken<List<InvestmentCurrencyType>>() {
            }.getType();
            ArrayList<InvestmentCurrencyType> list = gson.fromJson(jsonObject.getJSONArray("data").toString(), listType);

            return list;
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }


}

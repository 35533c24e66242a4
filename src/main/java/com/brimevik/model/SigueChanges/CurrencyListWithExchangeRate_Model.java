/*
 * Bundles an exchange rate, a transfer fee and a list of CurrencyList_Sigue entries, all parsed in
 * one Gson call from the "data" object of a JSON response.
 */
package com.brimevik.model.SigueChanges;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CurrencyListWithExchangeRate_Model {


    String exchangeRate,transferFee;
    /**
     * Gson fills this nested list from a "currencyList" array, building each element through
     * CurrencyList_Sigue's own field mapping. It stays null if the key is absent.
     */
    private ArrayList<CurrencyList_Sigue> currencyList;

    public String getTransferFee() {
        return transferFee;
    }

    public void setTransferFee(String transferFee) {
        this.transferFee = transferFee;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public ArrayList<CurrencyList_Sigue> getCurrencyList() {
        return currencyList;
    }

    public void setCurrencyList(ArrayList<CurrencyList_Sigue> currencyList) {
        this.currencyList = currencyList;
    }


    /**
     * Returns null when "data" is missing or not an object, so callers must check the result
     * before reading the rate or fee.
     */
    public static CurrencyListWithExchangeRate_Model fromJson(JSONObject jsonObject) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(jsonObject.getJSONObject("data").toString(), CurrencyListWithExchangeRate_Model.class);
        } catch (JSONException e) {
            return null;
        }

    }
}

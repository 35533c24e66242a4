/*
 * Pairs a currency id with its name; nothing here assigns either field.
 */
package com.brimevik.model;

public class CurrencyList {

    private String currencyId;
    private String currencyName;

    public String getCurrencyId() {
        return currencyId;
    }

    public String getCurrencyName() {
        return currencyName;
    }
}

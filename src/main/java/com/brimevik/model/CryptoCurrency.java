/*
 * Holds one crypto entry for display: its name, symbol, numeric values, text amounts and an image
 * id. The constructors only store their arguments, setters fill the quantity fields later, and
 * getArrow picks an up or down arrow from the sign of change.
 */
package com.brimevik.model;

import com.brimevik.R;

import java.io.Serializable;

public class CryptoCurrency implements Serializable {
    /**
     * Price, percentage, bid and quantity values are kept as text and returned unchanged, with no
     * parsing or formatting.
     */
    private String  name, symbol, price, percentage,currencyId,currentQuantity,currencyBidValue,bidPrice,eachCurrencyTotalValue;
    private double currentValue,totalValue, change;
    private int id, image;

    public String getEachCurrencyTotalValue() {
        return eachCurrencyTotalValue;
    }

    public void setEachCurrencyTotalValue(String eachCurrencyTotalValue) {
        this.eachCurrencyTotalValue = eachCurrencyTotalValue;
    }

    /**
     * Each argument is stored as given; currentQuantity and eachCurrencyTotalValue are not
     * parameters, so they stay null until their setters run.
     */
    public CryptoCurrency(int id, String name, String symbol, double currentValue,
                           double totalValue,String price, int image, String percentage, double change,
                           String currencyId, String currencyBidValue,
                           String bidPrice){
        this.id = id;
        this.name = name;
        this.symbol = symbol;
        this.currentValue = currentValue;
        this.totalValue = totalValue;
        this.price = price;
        this.image = image;
        this.percentage = percentage;
        this.change = change;
        this.currencyId = currencyId;
        this.currencyBidValue = currencyBidValue;
        this.bidPrice = bidPrice;
    }

    /**
     * Parameter order differs from the full constructor: percentage and change come before image
     * here. Both bid fields are passed on as null.
     */
    public CryptoCurrency(int id, String name, String symbol, double currentValue, double totalValue,
                          String price, String percentage, double change, int image, String currencyId) {
        this(id, name, symbol, currentValue, totalValue, price, image, percentage, change, currencyId, null, null);
    }

    public String getCurrencyBidValue() {
        return currencyBidValue;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public String getCurrentQuantity() {
        return currentQuantity;
    }

    public void setCurrentQuantity(String currentQuantity) {
        this.currentQuantity = currentQuantity;
    }

    public String getPercentage(){
        return percentage;
    }

    public double getChange(){
        return change;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSymbol(){
        return symbol;
    }

    public double getCurrentValue(){
        return currentValue;
    }

    public double getTotalValue(){
        return totalValue;
    }

    public String getPrice(){return price;}

    public int getImage() {
        return image;
    }

    /**
     * A change of exactly zero counts as a rise: 0.0 gives arrow_up, while -0.01 gives arrow_down.
     */
    public int getArrow(){
        return change >= 0 ? R.drawable.arrow_up : R.drawable.arrow_down;
    }

    /**
     * Returns the same check drawable for every entry, whatever its values.
     */
    public int getCheck(){
        return R.drawable.blue_check;
    }
}

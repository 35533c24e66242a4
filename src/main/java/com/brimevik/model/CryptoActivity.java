/*
 * Holds the display values of one crypto trade entry, almost all as strings, set once through the
 * eleven-argument constructor. Only the status, fee, total cost and source fields have setters;
 * the rest stay as constructed. The description carries up to two '~'-separated parts, which
 * getDescription1 and getDescription2 split out on each call.
 */
package com.brimevik.model;

public class CryptoActivity {
    private String date,volume,atPrice,tradeType,description;
    private String cryptoCurrencySymbol;
    private int image ;
    private String currentStatus;

    /**
     * Package-private, unlike the private fields above, so code in com.brimevik.model can read or
     * set them directly as well as through the accessors.
     */
    String transactionFee,totalCost,transactionSource;

    public String getTransactionSource() {
        return transactionSource;
    }

    public void setTransactionSource(String transactionSource) {
        this.transactionSource = transactionSource;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    public String getTransactionFee() {
        return transactionFee;
    }

    public void setTransactionFee(String transactionFee) {
        this.transactionFee = transactionFee;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public CryptoActivity(String date, String volume, String atPrice, String tradeType, String description,
                          String cryptoCurrencySymbol, int image, String currentStatus, String transactionFee, String totalCost,
                          String transactionSource) {
        this.date = date;
        this.volume = volume;
        this.atPrice = atPrice;
        this.tradeType = tradeType;
        this.description = description;
        this.cryptoCurrencySymbol = cryptoCurrencySymbol;
        this.image = image;
        this.currentStatus = currentStatus;
        this.transactionFee = transactionFee;
        this.totalCost = totalCost;
        this.transactionSource = transactionSource;
    }


    public String getDate() {
        return date;
    }

    public String getVolume() {
        return volume;
    }


    public String atPrice() {
        return atPrice;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getSymbol() {
        return cryptoCurrencySymbol;
    }

    public int getImage() {
        return image;
    }

    // The description holds two parts separated by '~'
    public String getDescription1(){
        // Returns the text before the first '~', or the whole description when there is none; for
        // example "Bought BTC~Pending" gives "Bought BTC". description must be non-null here.
        if(description.contains("~")){
            String []result = description.split("~");
            return result[0];
        }
        return description;

    }

    public String getDescription2(){
        // Needs both a '~' and a second element because split drops trailing empty strings: "abc~"
        // splits to just ["abc"], so this returns "". For "a~b~c" it returns "b", and the third
        // part is ignored.
        if(description.contains("~") && description.split("~").length>1){
            String []result = description.split("~");
            return result[1];
        }

        return "";

    }


}

/*
 * Holds one pending order's display values as strings, all set through the eleven-argument
 * constructor and each changeable through a setter. Its free-text description, desc, holds up to
 * two '~'-separated parts, which getDescription1 and getDescription2 pull out on each call.
 */
package com.brimevik.model;

public class PendingOrderActivity {

   /**
    * Package-private and partly capitalised. The constructor assigns the capitalised fields
    * without "this.", which works because its parameters are spelled differently, for example
    * volume to Volume and cryptoId to CryptoID.
    */
   String date,currency,tradeType,desc,status,Volume,
           CryptoCurrencySymbol,DisplayPrice,Id,CryptoID,CurrentStatus;

    public PendingOrderActivity(String date, String currency,
                                String tradeType, String desc, String status,
                                String volume, String cryptoCurrencySymbol,
                                String displayPrice, String id, String cryptoId,
                                String currentStatus) {
        this.date = date;
        this.currency = currency;
        this.tradeType = tradeType;
        this.desc = desc;
        this.status = status;
        Volume = volume;
        CryptoCurrencySymbol = cryptoCurrencySymbol;
        DisplayPrice = displayPrice;
        Id = id;
        CryptoID = cryptoId;
        CurrentStatus = currentStatus;
    }

    public String getCurrentStatus() {
        return CurrentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        CurrentStatus = currentStatus;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCryptoID() {
        return CryptoID;
    }

    public void setCryptoID(String cryptoID) {
        CryptoID = cryptoID;
    }

    public String getDisplayPrice() {
        return DisplayPrice;
    }

    public void setDisplayPrice(String displayPrice) {
        DisplayPrice = displayPrice;
    }

    public String getCryptoCurrencySymbol() {
        return CryptoCurrencySymbol;
    }

    public void setCryptoCurrencySymbol(String cryptoCurrencySymbol) {
        CryptoCurrencySymbol = cryptoCurrencySymbol;
    }

    public String getVolume() {
        return Volume;
    }

    public void setVolume(String volume) {
        Volume = volume;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Unlike CryptoActivity, this returns "" rather than the whole text when desc has no '~'. With
     * "Limit buy~Awaiting fill" it returns "Limit buy". desc must be non-null here.
     */
    public String getDescription1(){
        if(desc.contains("~")){
            String []result = desc.split("~");
            return result[0];
        }
        return "";

    }
    public String getDescription2(){
        // The length check covers a trailing '~': "abc~" splits to ["abc"] because split drops
        // trailing empty strings, so this returns "" instead of reading result[1]. Any parts after
        // the second are ignored.
        if(desc.contains("~") && desc.split("~").length>1){
            String []result = desc.split("~");
            return result[1];
        }

        return "";

    }
}

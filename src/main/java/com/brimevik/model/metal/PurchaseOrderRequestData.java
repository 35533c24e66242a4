/*
 * Write-only holder for a metal purchase request: it has setters and no getters, so its fields can
 * only be read by reflection, for example by a JSON serializer.
 */
package com.brimevik.model.metal;

public class PurchaseOrderRequestData {

    private Integer metalId;
    private String symbol;
    private String currency;
    /**
     * Unlike metalId, which stays null unless set, the primitive price and paymentMethod default
     * to 0.0 and 0 when their setters are never called.
     */
    private double price;
    private String volumePurchase;
    private int paymentMethod;
    private String paymentMethodId;
    private String pin;
    private String tradeType;
    private String repeatEvent;

    public void setMetalId(Integer metalId) {
        this.metalId = metalId;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setVolumePurchase(String volumePurchase) {
        this.volumePurchase = volumePurchase;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentMethodId(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setRepeatEvent(String repeatEvent) {
        this.repeatEvent = repeatEvent;
    }
}

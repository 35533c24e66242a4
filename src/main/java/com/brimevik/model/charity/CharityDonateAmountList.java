/*
 * Holds a donation option's id, value and amount as text. Only amount has a setter, so callers can
 * replace it after creation.
 */
package com.brimevik.model.charity;

public class CharityDonateAmountList {

    private String id;
    private String value;
    private String amount;

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}

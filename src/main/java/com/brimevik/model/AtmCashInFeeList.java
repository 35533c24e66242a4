/*
 * Pairs an amount range with its fee, both as text; no constructor or setter fills them.
 */
package com.brimevik.model;

public class AtmCashInFeeList {

    private String amountRange;
    private String fee;

    public String getAmountRange() {
        return amountRange;
    }

    public String getFee() {
        return fee;
    }
}

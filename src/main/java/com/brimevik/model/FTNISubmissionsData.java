/*
 * Write-only payload of checkFront and checkBack strings plus the customer's entered amount; the
 * boxed Double stays null until setCustomerEnteredAmount is called.
 */
package com.brimevik.model;

public class FTNISubmissionsData {

    private String checkFront;
    private String checkBack;
    private Double customerEnteredAmount;

    public void setCheckFront(String checkFront) {
        this.checkFront = checkFront;
    }

    public void setCheckBack(String checkBack) {
        this.checkBack = checkBack;
    }

    public void setCustomerEnteredAmount(Double customerEnteredAmount) {
        this.customerEnteredAmount = customerEnteredAmount;
    }
}

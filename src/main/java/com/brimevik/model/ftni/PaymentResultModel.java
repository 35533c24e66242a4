/*
 * Carries one public long, ItemNumber, with no logic.
 */
package com.brimevik.model.ftni;

public class PaymentResultModel {

    public long ItemNumber;
}

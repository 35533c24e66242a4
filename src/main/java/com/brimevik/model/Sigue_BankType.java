/*
 * Holds one bank id and name, filled from SigueInfoData's "banks" array.
 */
package com.brimevik.model;

public class Sigue_BankType {

    private String bankId;
    private String bankName;

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }
}

/*
 * Public fields for an amount, the account, ABA and check numbers, and the IQAPassed flag with its
 * IQAMessage.
 */
package com.brimevik.model.ftni;

public class MitekTransactionStatusModel {

    public double Amount;
    public String AccountNumber;
    public String ABANumber;
    public String CheckNumber;
    public boolean IQAPassed;
    public String IQAMessage;
}

/*
 * Groups card loads with a PIN and a round-up donation flag, as plain fields behind getters and
 * setters.
 */
package com.brimevik.model;

import java.util.ArrayList;

public class SendMoneyCardItemList {
    /**
     * Null until setMoneyRequest is called. The getter returns the stored list itself.
     */
    ArrayList<SendMoneyCardItem> moneyRequest;
    String pin;
    String enableDonateRoundup;

    public ArrayList<SendMoneyCardItem> getMoneyRequest() {
        return moneyRequest;
    }

    public void setMoneyRequest(ArrayList<SendMoneyCardItem> moneyRequest) {
        this.moneyRequest = moneyRequest;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getEnableDonateRoundup() {
        return enableDonateRoundup;
    }

    public void setEnableDonateRoundup(String enableDonateRoundup) {
        this.enableDonateRoundup = enableDonateRoundup;
    }
}

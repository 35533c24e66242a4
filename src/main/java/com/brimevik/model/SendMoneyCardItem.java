/*
 * Carries one companion-card load: card id, amount and mobile-wallet flag. It has no getters, so
 * Gson reads the private fields by reflection and writes them under their field names.
 */
package com.brimevik.model;

public class SendMoneyCardItem {
    private int companionCardId;
    private double loadAmount;
    private String mobileWalletOnly;

    public void setMobileWalletOnly(String mobileWalletOnly) {
        this.mobileWalletOnly = mobileWalletOnly;
    }

    public SendMoneyCardItem(int companionCardId, double loadAmount,String mobileWalletOnly) {
        this.companionCardId = companionCardId;
        this.loadAmount = loadAmount;
        this.mobileWalletOnly = mobileWalletOnly;
    }

    public void setCompanionCardId(int companionCardId) {
        this.companionCardId = companionCardId;
    }

    public void setLoadAmount(double loadAmount) {
        this.loadAmount = loadAmount;
    }
}

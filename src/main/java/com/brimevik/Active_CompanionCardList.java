/*
 * Holds one card's fields as read-only strings: balances, fees, names, the card number and the
 * active, status and suspend flags. Nothing in the class assigns the fields, so each getter
 * returns whatever a reflective deserializer wrote, or null when the reply lacked that key.
 */
package com.brimevik;

/**
 * One active companion card in the "cards" array of the active companion card list reply.
 */
public class Active_CompanionCardList {

    /**
     * Balances and fees stay strings, so any arithmetic or comparison needs parsing by the caller,
     * which must also handle null.
     */
    private String availableBalance;
    private String cardBalance;
    private String cardId;
    private String firstName;
    private String isActive;
    private String lastName;
    private String mobileWallet;
    private String cardNumber;
    private String status;
    private String statusKey;
    private String suspendStatus;
    private String transactionFee;
    private String transactionFeeFloat;

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getCardBalance() {
        return cardBalance;
    }

    public String getCardId() {
        return cardId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobileWallet() {
        return mobileWallet;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusKey() {
        return statusKey;
    }

    public String getSuspendStatus() {
        return suspendStatus;
    }

    public String getTransactionFee() {
        return transactionFee;
    }

    public String getTransactionFeeFloat() {
        return transactionFeeFloat;
    }
}

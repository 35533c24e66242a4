/*
 * Holds one account line's details as a plain data bean: identifiers and phone numbers, plan and
 * remaining-balance text, supplier data and a set of display flags. Every field is public, and
 * each getter or setter only reads or writes its own field, so nothing is checked, converted or
 * derived here and callers may use the field or the accessor interchangeably.
 */
package com.brimevik.model;

/**
 * Fields start at Java defaults until something sets them: null for each String, false for each
 * boolean and 0 for supplierId, so readers must allow for null text and for flags that were never
 * filled.
 */
public class AccountInformation {
    public String accountNumber;
    public String wiFiCallingNumber;
    public String supplierAccountNumber;
    public String currentPlan;
    /**
     * Remaining data, SMS and minutes are kept as text rather than numbers, so any unit or
     * formatting travels with the value and arithmetic on them needs parsing first.
     */
    public String dataRemaining;
    public String smsRemaining;
    public String minutesRemaining;
    /**
     * showMinutes and the other show flags sit beside the values they relate to, but nothing in
     * this class ties them together, so a value may be set while its flag stays false.
     */
    public boolean showMinutes;
    public String accountStatus;
    public String productId;
    public String nickName;
    public String localNumber;
    public String mobileNumber;
    /**
     * supplierId is the only numeric field; an int cannot be null, so an unset supplier reads as
     * 0.
     */
    public int supplierId;
    public boolean loadBucketBalance;
    public boolean isDefaultLine;
    public String supplierName;
    public boolean showSupplier;
    public boolean showWifiOnly;
    public boolean isCellular;
    public boolean smsAlert;
    public boolean communication;
    public boolean showFeature ;

    /**
     * The field and this getter share the name isDefaultLine, which Java allows because fields and
     * methods live in separate namespaces; the setter drops the prefix and is named
     * setDefaultLine.
     */
    public boolean isDefaultLine() {
        return isDefaultLine;
    }

    public void setDefaultLine(boolean defaultLine) {
        isDefaultLine = defaultLine;
    }

    /**
     * loadBucketBalance is only a stored flag; reading it triggers no loading in this class.
     */
    public boolean isLoadBucketBalance() {
        return loadBucketBalance;
    }

    public void setLoadBucketBalance(boolean loadBucketBalance) {
        this.loadBucketBalance = loadBucketBalance;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getLocalNumber() {
        return localNumber;
    }

    public void setLocalNumber(String localNumber) {
        this.localNumber = localNumber;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getMinutesRemaining() {
        return minutesRemaining;
    }

    public void setMinutesRemaining(String minutesRemaining) {
        this.minutesRemaining = minutesRemaining;
    }

    public String getSmsRemaining() {
        return smsRemaining;
    }

    public void setSmsRemaining(String smsRemaining) {
        this.smsRemaining = smsRemaining;
    }

    public String getDataRemaining() {
        return dataRemaining;
    }

    public void setDataRemaining(String dataRemaining) {
        this.dataRemaining = dataRemaining;
    }

    public String getCurrentPlan() {
        return currentPlan;
    }

    public void setCurrentPlan(String currentPlan) {
        this.currentPlan = currentPlan;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierAccountNumber() {
        return supplierAccountNumber;
    }

    public void setSupplierAccountNumber(String supplierAccountNumber) {
        this.supplierAccountNumber = supplierAccountNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getWiFiCallingNumber() {
        return wiFiCallingNumber;
    }

    public void setWiFiCallingNumber(String wiFiCallingNumber) {
        this.wiFiCallingNumber = wiFiCallingNumber;
    }

    /**
     * Same pattern as isDefaultLine: the field and the getter are both named isCellular, and the
     * setter is setCellular.
     */
    public boolean isCellular() {
        return isCellular;
    }

    public void setCellular(boolean cellular) {
        isCellular = cellular;
    }

    public boolean isShowWifiOnly() {
        return showWifiOnly;
    }

    public void setShowWifiOnly(boolean showWifiOnly) {
        this.showWifiOnly = showWifiOnly;
    }

    public boolean isShowSupplier() {
        return showSupplier;
    }

    public void setShowSupplier(boolean showSupplier) {
        this.showSupplier = showSupplier;
    }

    public boolean isShowFeature() {
        return showFeature;
    }

    public void setShowFeature(boolean showFeature) {
        this.showFeature = showFeature;
    }

    public boolean isShowMinutes() {
        return showMinutes;
    }

    public void setShowMinutes(boolean showMinutes) {
        this.showMinutes = showMinutes;
    }

    public boolean isSmsAlert() {
        return smsAlert;
    }

    public void setSmsAlert(boolean smsAlert) {
        this.smsAlert = smsAlert;
    }

    public boolean isCommunication() {
        return communication;
    }

    public void setCommunication(boolean communication) {
        this.communication = communication;
    }
}

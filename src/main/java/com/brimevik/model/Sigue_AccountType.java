/*
 * Holds one account type id and name, as an element of SigueInfoData's accountType list.
 */
package com.brimevik.model;

public class Sigue_AccountType {

    private String accountTypeId;
    private String accountTypeName;

    public String getAccountTypeId() {
        return accountTypeId;
    }

    public String getAccountTypeName() {
        return accountTypeName;
    }
}

/*
 * Holds one linked account. Gson fills accountName from the JSON key "name", while id and mask map
 * by their own names.
 */
package com.brimevik.model.plaid;

import com.google.gson.annotations.SerializedName;

public class PlaidAccount {

    @SerializedName("name")
    private String accountName;
    private String id;
    private String mask;

    public String getAccountName() {
        return accountName;
    }

    public String getId() {
        return id;
    }

    public String getMask() {
        return mask;
    }
}

/*
 * Maps a JSON object with snake_case keys onto a transfer status, a token, session and account
 * ids, a single account, a list of accounts and an institution, using Gson. fromJson turns the
 * org.json object back into text and hands it to Gson, which matches keys through the
 * SerializedName annotations. Unlike the Parcelable models beside it, this class is only built
 * from JSON.
 */
package com.brimevik.model.plaid;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONObject;

public class PlaidAccountsData {

    /**
     * Each string starts as "" and stays so when its key is absent, because Gson uses the implicit
     * no-argument constructor that runs these initializers. An explicit JSON null still sets null.
     * The Expose markers matter only for a Gson set to exclude unexposed fields, and the plain
     * Gson in fromJson maps every field regardless.
     */
    @SerializedName("transfer_status")
    @Expose
    String transferStatus = "";
    @SerializedName("public_token")
    @Expose
    String publicToken = "";
    @SerializedName("link_session_id")
    @Expose
    String linkSessionId = "";
    @SerializedName("account_id")
    @Expose
    String accountId = "";

    public String getTransferStatus() {
        return transferStatus;
    }

    public void setTransferStatus(String transferStatus) {
        this.transferStatus = transferStatus;
    }

    public String getPublicToken() {
        return publicToken;
    }

    public void setPublicToken(String publicToken) {
        this.publicToken = publicToken;
    }

    public String getLinkSessionId() {
        return linkSessionId;
    }

    public void setLinkSessionId(String linkSessionId) {
        this.linkSessionId = linkSessionId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * This field, accounts and the institution have no initial value, so each stays null when its
     * key is missing, unlike the string fields.
     */
    @SerializedName("account")
    @Expose
    PlaidAccount primaryAccount;

    public PlaidAccount getPrimaryAccount() {
        return primaryAccount;
    }

    public void setPrimaryAccount(PlaidAccount primaryAccount) {
        this.primaryAccount = primaryAccount;
    }

    @SerializedName("accounts")
    @Expose
    ArrayList<PlaidAccount> accounts;

    public ArrayList<PlaidAccount> getAccounts() {
        return accounts;
    }

    public void setAccounts(ArrayList<PlaidAccount> accounts) {
        this.accounts = accounts;
    }

    @SerializedName("institution")
    @Expose
    PlaidAccountInstitute plaidAccountInstitute;

    public PlaidAccountInstitute getPlaidAccountInstitute() {
        return plaidAccountInstitute;
    }

    public void setPlaidAccountInstitute(PlaidAccountInstitute plaidAccountInstitute) {
        this.plaidAccountInstitute = plaidAccountInstitute;
    }


    /**
     * A null argument fails with NullPointerException. Text that does not fit the field types
     * raises Gson's unchecked JsonSyntaxException, which this method lets through.
     */
    public static PlaidAccountsData fromJson(JSONObject eCheckSendData) {

        return new Gson().fromJson(eCheckSendData.toString(),PlaidAccountsData.class);
    }
}

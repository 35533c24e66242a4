/*
 * Models one bank account entry: routing and account number, display and short names, type, a
 * primary marker and an identifier. It also turns a response object's data array into a list of
 * these entries. listFromJson hands the array text to Gson, which fills fields by their names, so
 * each JSON key must match a field name here.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AchAccount {

    String routingNumber;

    String accountNumber;

    String displayName;

    String achType;

    String shortName;

    /**
     * primaryAccount is text, not a boolean, so the value is kept exactly as the source sends it.
     */
    String primaryAccount;

    private String eftId;

    private String nickName;

    public String getRoutingNumber() {
        return routingNumber;
    }

    public void setRoutingNumber(String routingNumber) {
        this.routingNumber = routingNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getAchType() {
        return achType;
    }

    public void setAchType(String achType) {
        this.achType = achType;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getPrimaryAccount() {
        return primaryAccount;
    }

    public void setPrimaryAccount(String primaryAccount) {
        this.primaryAccount = primaryAccount;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getEftId() {
        return eftId;
    }

    public void setEftId(String eftId) {
        this.eftId = eftId;
    }


    /**
     * A missing or non-array data key yields an empty list rather than null; a null json is not
     * caught and throws NullPointerException.
     */
    public static ArrayList<AchAccount> listFromJson(JSONObject json){
        Gson gson = new Gson();
        ArrayList<AchAccount> list ;
        try {
            String data = json.getJSONArray("data").toString();
            list = gson.fromJson(data, new TypeToken<List<AchAccount>>() {}.getType());
        }
        catch (JSONException err){
            list = new ArrayList<>();
        }
        return list;
    }
}

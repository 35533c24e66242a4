/*
 * Holds one entry of a bank account listing: account info text, names, type, status, a
 * pending-transaction marker, a primary marker, an identifier and a logo image. It builds a list
 * of these entries from a response object's data array via Gson. Gson sets fields by reflection,
 * so private fields are filled too, and each JSON key must equal the field name, including the
 * spelling isPendingtransaction.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AchAccountList {

    private String acctInfo;
    private String displayName;
    private String nickName;
    private String achType;
    private String shortName;
    private String status;
    /**
     * isPendingtransaction and primaryAccount are Strings, so callers compare text rather than
     * test a boolean.
     */
    private String isPendingtransaction;
    private String primaryAccount;
    String eftId;

    public String getEftId() {
        return eftId;
    }

    public void setEftId(String eftId) {
        this.eftId = eftId;
    }

    /**
     * logoImage is declared below the eftId accessors, yet Gson reads it like any other field;
     * declaration order does not matter.
     */
    private String logoImage;

    public String getLogoImage() {
        return logoImage;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getIsPendingtransaction() {
        return isPendingtransaction;
    }

    public void setIsPendingtransaction(String isPendingtransaction) {
        this.isPendingtransaction = isPendingtransaction;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAcctInfo() {
        return acctInfo;
    }

    public void setAcctInfo(String acctInfo) {
        this.acctInfo = acctInfo;
    }


    public String getPrimaryAccount() {
        return primaryAccount;
    }

    public void setPrimaryAccount(String primaryAccount) {
        this.primaryAccount = primaryAccount;
    }


    /**
     * Only JSONException is caught, and it turns into an empty list. For a response such as
     * {"data":[]} the result is also an empty list, so callers cannot tell a missing key from an
     * empty array.
     */
    public static ArrayList<AchAccountList> listFromJson(JSONObject json){
        Gson gson = new Gson();
        ArrayList<AchAccountList> list ;
        try {
            String data = json.getJSONArray("data").toString();
            list = gson.fromJson(data, new TypeToken<List<AchAccountList>>() {}.getType());
        }
        catch (JSONException err){
            list = new ArrayList<>();
        }
        return list;
    }

}

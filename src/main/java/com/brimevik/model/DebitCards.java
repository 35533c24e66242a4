/*
 * Describes a debit card and its account as plain string fields, which Gson fills from a JSON
 * response through listFromJson. The suspension and activation flags and both balances arrive as
 * strings, so callers compare or parse them themselves. The getters and setters only read and
 * write the fields; Gson ignores them and matches JSON keys to the field names directly.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DebitCards {

    private String id;
    private String cardNumber;
    private String ddaAccountNumber;
    private String nickName;
    private String currentBalance;
    private String availableBalance;
    /**
     * Kept as strings rather than booleans, so their exact text depends on what the JSON sends,
     * and callers must compare text, not truth values.
     */
    private String isSuspended,isActivated,cardType;
    private String cardTypeAlias,supplierId,routingNumber,prn;
    /**
     * Package-private while the others are private. Gson still fills it, since it maps every
     * non-static, non-transient field whatever its access.
     */
    String nameOnAccount;

    public String getIsActivated() {
        return isActivated;
    }

    public void setIsActivated(String isActivated) {
        this.isActivated = isActivated;
    }

    public String getNameOnAccount() {
        return nameOnAccount;
    }

    public void setNameOnAccount(String nameOnAccount) {
        this.nameOnAccount = nameOnAccount;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getCardTypeAlias() {
        return cardTypeAlias;
    }

    public void setCardTypeAlias(String cardTypeAlias) {
        this.cardTypeAlias = cardTypeAlias;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getDdaAccountNumber() {
        return ddaAccountNumber;
    }

    public void setDdaAccountNumber(String ddaAccountNumber) {
        this.ddaAccountNumber = ddaAccountNumber;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(String currentBalance) {
        this.currentBalance = currentBalance;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public String getIsSuspended() {
        return isSuspended;
    }

    public void setIsSuspended(String isSuspended) {
        this.isSuspended = isSuspended;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getRoutingNumber() {
        return routingNumber;
    }

    public void setRoutingNumber(String routingNumber) {
        this.routingNumber = routingNumber;
    }

    public String getPrn() {
        return prn;
    }

    public void setPrn(String prn) {
        this.prn = prn;
    }

    /**
     * Parses the top-level "data" array into cards, creating a fresh Gson on each call. A missing
     * "data" key, or one that holds something other than an array, raises JSONException and yields
     * an empty list instead of null. An empty array also gives an empty list, so callers can't
     * tell the two cases apart by the result.
     */
    public static ArrayList<DebitCards> listFromJson(JSONObject jsonObject) {
        // Deserialize json into object fields
        try {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the List<DebitCards> element type at runtime,
            // so Gson builds DebitCards objects rather than generic maps.
            Type listType = new TypeToken<List<DebitCards>>() {
            }.getType();
            ArrayList<DebitCards> list = gson.fromJson(jsonObject.getJSONArray("data").toString(), listType);
            return list;
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }
}

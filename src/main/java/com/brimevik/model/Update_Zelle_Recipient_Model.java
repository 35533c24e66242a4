/*
 * Holds a recipient's account name, recipient id, its masked form and a card id, all strings. Gson
 * binds them from the object under a response's "data" key.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class Update_Zelle_Recipient_Model {
    String nameOnAccount;
    String zelleRecipientId;
    /**
     * Bound from its own key "maskZelleRecipientId". Nothing here derives it from
     * zelleRecipientId, so the two values come straight from the response.
     */
    String maskZelleRecipientId;
    String cardId;
    public String getNameOnAccount() {
        return nameOnAccount;
    }

    public void setNameOnAccount(String nameOnAccount) {
        this.nameOnAccount = nameOnAccount;
    }

    public String getZelleRecipientId() {
        return zelleRecipientId;
    }

    public void setZelleRecipientId(String zelleRecipientId) {
        this.zelleRecipientId = zelleRecipientId;
    }

    public String getMaskZelleRecipientId() {
        return maskZelleRecipientId;
    }

    public void setMaskZelleRecipientId(String maskZelleRecipientId) {
        this.maskZelleRecipientId = maskZelleRecipientId;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    /**
     * Returns null when "data" is missing or not an object. Keys absent inside "data" leave their
     * fields null.
     */
    public static Update_Zelle_Recipient_Model fromJson(JSONObject jsonObject) {

        Update_Zelle_Recipient_Model response;
        try {

            response = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), Update_Zelle_Recipient_Model.class);
        } catch (JSONException e) {
            return null;
        }

        return response;
    }

}

/*
 * Maps the object under a response's "data" key onto an alternate id and a send-invite value, both
 * strings.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class Move_Money_Send_Invite_Model {

    String alternateId;
    String sendInvite;

    public String getAlternateId() {
        return alternateId;
    }

    public void setAlternateId(String alternateId) {
        this.alternateId = alternateId;
    }

    public String getSendInvite() {
        return sendInvite;
    }

    public void setSendInvite(String sendInvite) {
        this.sendInvite = sendInvite;
    }

    /**
     * Returns null when "data" is absent or is not an object, so callers must check for null
     * before reading alternateId or sendInvite. Gson matches the JSON keys to those field names.
     */
    public static Move_Money_Send_Invite_Model fromJson(JSONObject jsonObject) {
        // Deserialize json into object fields
        try {
            Gson gson = new Gson();
            Move_Money_Send_Invite_Model model = gson.fromJson(jsonObject.getJSONObject("data").toString(), Move_Money_Send_Invite_Model.class);

            return model;
        } catch (JSONException e) {
            return null;
        }
    }

}

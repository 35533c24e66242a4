/*
 * Maps the "data" object of a server reply into a session id and a flag for showing an alternate
 * SMS option, using Gson's field-name matching. fromJson returns null when "data" is missing or is
 * not an object.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidateUserKey {
    private boolean showAlternateSMS;
    String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isShowAlternateSMS() {
        return showAlternateSMS;
    }

    public void setShowAlternateSMS(boolean showAlternateSMS) {
        this.showAlternateSMS = showAlternateSMS;
    }

    public static ValidateUserKey fromJson(JSONObject object) {

        try {

            return new Gson().fromJson(object.getJSONObject("data").toString(), ValidateUserKey.class);

        } catch (JSONException e) {
            return null;
        }
    }

}

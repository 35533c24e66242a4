/*
 * Carries one authorization code string read from a response object's data object.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class AutheenticationCodeATM {

    private String strAuthorizationCode;

    public String getStrAuthorizationCode() {
        return strAuthorizationCode;
    }

    public void setStrAuthorizationCode(String strAuthorizationCode) {
        this.strAuthorizationCode = strAuthorizationCode;
    }


    /**
     * Returns null if data is missing or not an object; an object present without
     * strAuthorizationCode gives an instance whose code is null.
     */
    public static AutheenticationCodeATM fromJson(JSONObject json){
        Gson gson = new Gson();
        AutheenticationCodeATM result;
        try {
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, AutheenticationCodeATM.class);
        }
        catch (JSONException err){
            result = null;
        }
        return result;
    }
}

/*
 * Holds the remaining minutes, SMS and data balances as strings, parsed by Gson from the "data"
 * object of a JSON response.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class Wireless_Bucket_Info_Model {

    /**
     * Kept as received text, so units and number format are whatever the response holds and must
     * be parsed before any arithmetic.
     */
    String minutesRemaining;
    String smsRemaining;
    String dataRemaining;

    public String getMinutesRemaining() {
        return minutesRemaining;
    }

    public void setMinutesRemaining(String minutesRemaining) {
        this.minutesRemaining = minutesRemaining;
    }

    public String getSmsRemaining() {
        return smsRemaining;
    }

    public void setSmsRemaining(String smsRemaining) {
        this.smsRemaining = smsRemaining;
    }

    public String getDataRemaining() {
        return dataRemaining;
    }

    public void setDataRemaining(String dataRemaining) {
        this.dataRemaining = dataRemaining;
    }


    /**
     * A missing or non-object "data" key returns null. A present object with absent keys returns a
     * model whose missing balances are null.
     */
    public static Wireless_Bucket_Info_Model fromJson(JSONObject jsonObject) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(jsonObject.getJSONObject("data").toString(),
                            Wireless_Bucket_Info_Model.class);

        } catch (JSONException e) {
            return null;
        }
    }





}

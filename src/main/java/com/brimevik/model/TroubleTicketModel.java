/*
 * Reads a trouble id through Gson from the object under a response's "data" key.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class TroubleTicketModel {
    String troubleId;
    public String getTroubleId() {
        return troubleId;
    }

    public void setTroubleId(String troubleId) {
        this.troubleId = troubleId;
    }

    /**
     * A missing or non-object "data" yields null. A "data" object without "troubleId" yields a
     * model whose id is null.
     */
    public static TroubleTicketModel fromJson(JSONObject jsonObject) {

        TroubleTicketModel response;
        try {

            response = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), TroubleTicketModel.class);
        } catch (JSONException e) {
            return null;
        }

        return response;
    }
}

/*
 * Has no fields, so fromJson only checks that "data" is a JSON object. In that case it returns an
 * empty instance; when "data" is missing or not an object it returns null.
 */
package com.brimevik.model.metal;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseOrderResponseData {

    public static PurchaseOrderResponseData fromJson(JSONObject json) {
        Gson gson = new Gson();
        PurchaseOrderResponseData result;
        try {
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, PurchaseOrderResponseData.class);
        } catch (JSONException err) {
            result = null;
        }
        return result;
    }
}

/*
 * Reads a barcode identifier with its created and expiry timestamps from the object under "data",
 * returning null if that object is missing or not an object.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class PayMerchant {

    private String barcodeIdentifier;
    /**
     * Both timestamps stay strings; expiry is not compared with the clock here, so callers decide
     * validity.
     */
    private String createdTs;
    private String expiryTs;

    public String getBarcodeIdentifier() {
        return barcodeIdentifier;
    }

    public String getCreatedTs() {
        return createdTs;
    }

    public String getExpiryTs() {
        return expiryTs;
    }

    public static PayMerchant fromJson(JSONObject json) {
        Gson gson = new Gson();
        PayMerchant result;
        try {
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, PayMerchant.class);
        } catch (JSONException err) {
            result = null;
        }
        return result;
    }
}

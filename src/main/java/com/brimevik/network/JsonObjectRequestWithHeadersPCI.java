/*
 * A JSON Volley request whose getHeaders replaces every default header with one bearer
 * Authorization header. The token is read from the stored preference PCI_CARD_TOKEN each time
 * headers are built.
 */
package com.brimevik.network;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brimevik.util.LogFile;
import com.brimevik.view.activity.Info;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A request to the card-data (PCI) service. It is authorised with the card token the
 * CARD_INFO_DATA reply stored as PCI_CARD_TOKEN, not with the session token.
 */
public class JsonObjectRequestWithHeadersPCI extends JsonObjectRequest {

    private Context context;

    public JsonObjectRequestWithHeadersPCI(Context context, int method, String url, JSONObject jsonRequest,
                                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.context = context;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A fresh map is built on each call, so no other header is sent; with no stored token the
        // map is empty and the request goes without Authorization.
        Map<String, String> headers = new HashMap<String, String>();
        String cardToken = Info.getPreferenceItem(context, "PCI_CARD_TOKEN", "");
        if (cardToken != null && !cardToken.equalsIgnoreCase("")) {
            headers.put("Authorization", "Bearer " + cardToken);
        }
        // Only header names are logged, for example [Authorization] or [], never the token itself.
        LogFile.e("Debug : ", "Header : " + headers.keySet().toString());
        return headers;
    }
}

/*
 * Sends a JSON object through Volley's JsonObjectRequest. Every request gets an API key header,
 * and it also gets a bearer Authorization header when the "ApiAccessToken" preference read through
 * Info is non-empty.
 */
package com.brimevik.network;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.view.activity.Info;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JsonObjectRequestWithHeaders extends JsonObjectRequest {

    private Context context;

    public JsonObjectRequestWithHeaders(Context context, int method, String url, JSONObject jsonRequest,
                                        Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.context = context;
    }

    /**
     * Leaves context null, and getHeaders still passes that null context to Info for the read and,
     * when no token comes back, for the write.
     */
    public JsonObjectRequestWithHeaders(int method, String url, JSONObject jsonRequest,
                                        Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<String, String>();
        // A non-empty token, e.g. "abc", gives Authorization "Bearer abc" plus the API key. An
        // empty one gives the key alone and resets the stored token to "".
        String accessToken = Info.getPreferenceItem(context, "ApiAccessToken", "");
        if (accessToken != null && !accessToken.equalsIgnoreCase("")) {
            headers.put("Authorization", "Bearer " + accessToken);
            headers.put("x-api-key", Constants.xApiKey());
        } else {
            Info.setPreferenceItem(context, "ApiAccessToken", "");
            headers.put("x-api-key", Constants.xApiKey());

        }

        // Logs header names only, not their values.
        LogFile.e("Debug : ", "Header : " + headers.keySet().toString());


        return headers;
    }


}

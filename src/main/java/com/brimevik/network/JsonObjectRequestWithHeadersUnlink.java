/*
 * Sends a JSON object through Volley's JsonObjectRequest with an API key header, plus a bearer
 * Authorization header when a token is found. getHeaders reads the "ApiAccessToken" entry directly
 * from shared preferences. When no context was given, it skips both that read and the preference
 * reset.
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

public class JsonObjectRequestWithHeadersUnlink extends JsonObjectRequest {

    private Context context;

    public JsonObjectRequestWithHeadersUnlink(Context context, int method, String url, JSONObject jsonRequest,
                                              Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.context = context;
    }

    /**
     * Uses Volley's two-argument JsonObjectRequest form, which picks POST when the body object is
     * non-null and GET when it is null. The context stays null, so these requests carry the API
     * key but never a token.
     */
    public JsonObjectRequestWithHeadersUnlink(String url, JSONObject jsonRequest,
                                              Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(url, jsonRequest, listener, errorListener);

    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<String, String>();
        // The token is read straight from the "unified_mwallet" preferences instead of through
        // Info. This needs a non-null context, so only the first constructor can supply the token.
        String accessToken = context == null ? "" : context.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE).getString("ApiAccessToken", "");
        if (accessToken != null && !accessToken.equalsIgnoreCase("")) {
            headers.put("Authorization", "Bearer " + accessToken);
            headers.put("x-api-key", Constants.xApiKey());
        } else {
            // The reset runs only when a context exists, matching the guard on the read above.
            if (context != null) {
                Info.setPreferenceItem(context, "ApiAccessToken", "");
            }
            headers.put("x-api-key", Constants.xApiKey());

        }
        // Logs header names only, under a different label from the other request classes.
        LogFile.e("Debug : ", "HeaderSSSSS : " + headers.keySet().toString());
        return headers;
    }


}

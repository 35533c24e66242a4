/*
 * Sends a JSON array or object as the body of a Volley request and parses the reply as a JSON
 * object. It adds an API key header, plus a bearer Authorization header when a stored access token
 * exists. Headers are rebuilt on each getHeaders call from the "ApiAccessToken" preference read
 * through Info. parseNetworkResponse decodes the bytes with the charset named in the response
 * headers before parsing.
 */
package com.brimevik.network;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.view.activity.Info;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonArrayRequestWithHeaders extends JsonRequest<JSONObject> {

    private Context context;

    /**
     * The array is turned into text here, so later changes to it are not sent. A null array throws
     * NullPointerException, as does a null object in the next constructor.
     */
    public JsonArrayRequestWithHeaders(Context context, int method, String url, JSONArray jsonRequestArr,
                                       Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequestArr.toString(), listener, errorListener);
        this.context = context;
    }

    public JsonArrayRequestWithHeaders(Context context, int method, String url, JSONObject jsonRequestObj,
                                       Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequestObj.toString(), listener, errorListener);
        this.context = context;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<String, String>();
        // A non-empty token, e.g. "abc", yields Authorization "Bearer abc" plus the API key. An
        // empty token yields only the key, and the else branch also writes "" back to the
        // preference.
        String accessToken = Info.getPreferenceItem(context, "ApiAccessToken", "");
        if (accessToken != null && !accessToken.equalsIgnoreCase("")) {
            headers.put("Authorization", "Bearer " + accessToken);
            headers.put("x-api-key", Constants.xApiKey());
        } else {
            Info.setPreferenceItem(context, "ApiAccessToken", "");
            headers.put("x-api-key", Constants.xApiKey());

        }


        // Logs only the header names, such as [Authorization, x-api-key] or [x-api-key], not their
        // values.
        LogFile.e("Debug : ", "Header : " + headers.keySet().toString());


        return headers;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            return Response.success(new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }


}

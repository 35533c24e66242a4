/*
 * A Volley request that sends a string as the body instead of a JSON object. The listener gets the
 * reply parsed as a JSONObject, and unreadable replies reach the error listener as a ParseError.
 */
package com.brimevik.network;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.brimevik.util.LogFile;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * Sends a Base64 image string as the body (its UTF-8 bytes, as InputStreamRequest does) and
 * delivers the reply parsed as a JSON object.
 */
public class ImageUploadRequest extends Request<JSONObject> {

    private final Response.Listener<JSONObject> mListener;
    private final String base64ImageString;

    public ImageUploadRequest(int method, String url, String base64ImageString,
                              Response.Listener<JSONObject> listener,
                              Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
        this.base64ImageString = base64ImageString;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        byte[] body = null;
        try {
            // A null image string gives a null body, which Volley treats as a request without a
            // body.
            body = base64ImageString != null ? base64ImageString.getBytes("utf-8") : null;
        } catch (UnsupportedEncodingException e) {
            LogFile.e("Debug :  ImageUploadRequest: Exception::  ", e.toString());
        }
        return body;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, with utf-8 when none is named.
            // parseCacheHeaders lets Volley cache the reply according to its headers.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            // Invalid JSON or an unknown charset becomes a ParseError for the error listener
            // instead of an uncaught exception.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        mListener.onResponse(response);
    }
}

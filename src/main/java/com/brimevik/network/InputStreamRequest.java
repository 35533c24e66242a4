/*
 * Sends a given string as the body of a Volley request and hands the raw response bytes to a
 * listener. getBody supplies the body, parseNetworkResponse rewraps the reply without a cache
 * entry, and deliverResponse passes it to the listener given at construction.
 */
package com.brimevik.network;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.brimevik.util.LogFile;

import java.io.UnsupportedEncodingException;

public class InputStreamRequest extends Request<NetworkResponse> {
    private static final String PART_FILE = "";
    public static final String IMG = "image/jpeg";
    public static final String PDF = "application/pdf";

    private final Response.Listener<NetworkResponse> mListener;
    String base64ImageString;

    public InputStreamRequest(int method, String mUrl, String base64ImageString,
                              Response.Listener<NetworkResponse> listener,
                              Response.ErrorListener errorListener) {
        super(method, mUrl, errorListener);
        mListener = listener;
        this.base64ImageString = base64ImageString;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        byte[] body = null;
        try {
            body = base64ImageString != null ? base64ImageString.getBytes("utf-8") : null;
        } catch (UnsupportedEncodingException e) {
            LogFile.e("Debug :  ImageUploadRequest: Exception::  ", e.toString());
        }
        return body;
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // Copies only the response bytes into a new NetworkResponse, so the headers and status of
        // the original reply are not carried over. The null cache entry keeps Volley from caching
        // the reply.
        return Response.success(new NetworkResponse(response.data), null);
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        mListener.onResponse(response);
    }
}

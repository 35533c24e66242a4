/*
 * Opens the connection itself for just one case, a DELETE whose request has a body. It applies the
 * rewriter, timeouts, socket factory and headers the way its parent would, writes the body, and
 * builds Volley's HttpResponse from the status code, header fields and response stream.
 */
package com.brimevik.network;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * HurlStack sends DELETE requests without a body. This stack sends the request's body with a
 * DELETE too; every other request goes through HurlStack unchanged.
 */
public class DeleteHurlStack extends HurlStack {

    /**
     * Kept as well as passed to the parent, because this class applies them itself on the
     * DELETE-with-body path.
     */
    private final UrlRewriter urlRewriter;
    private final SSLSocketFactory sslSocketFactory;

    public DeleteHurlStack() {
        this(null, null);
    }

    public DeleteHurlStack(UrlRewriter urlRewriter, SSLSocketFactory sslSocketFactory) {
        super(urlRewriter, sslSocketFactory);
        this.urlRewriter = urlRewriter;
        this.sslSocketFactory = sslSocketFactory;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        // Any other method, and a DELETE whose getBody returns null, takes the parent path; only a
        // non-null DELETE body reaches the code below.
        byte[] body = request.getMethod() == Request.Method.DELETE ? request.getBody() : null;
        if (body == null) {
            return super.executeRequest(request, additionalHeaders);
        }
        String url = request.getUrl();
        if (urlRewriter != null) {
            url = urlRewriter.rewriteUrl(url);
            // A null result from the rewriter refuses the URL; the message names the original URL,
            // not the rewritten one.
            if (url == null) {
                throw new IOException("URL blocked by rewriter: " + request.getUrl());
            }
        }
        URL parsedUrl = new URL(url);
        // createConnection is HurlStack's overridable hook, so a subclass that changes how
        // connections are made affects this path too.
        HttpURLConnection connection = createConnection(parsedUrl);
        // One timeout value serves both connecting and reading.
        connection.setConnectTimeout(request.getTimeoutMs());
        connection.setReadTimeout(request.getTimeoutMs());
        connection.setUseCaches(false);
        connection.setDoInput(true);
        // The factory is applied only to https URLs; a plain http connection is not an
        // HttpsURLConnection, and the cast would fail.
        if ("https".equals(parsedUrl.getProtocol()) && sslSocketFactory != null) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(sslSocketFactory);
        }
        // The request's own headers are put after additionalHeaders, so on a duplicate name the
        // request's value wins: if both give Accept, the request's Accept is sent.
        Map<String, String> headers = new HashMap<>(additionalHeaders);
        headers.putAll(request.getHeaders());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        connection.setRequestMethod("DELETE");
        connection.setDoOutput(true);
        // Set after the header loop, so it overrides any Content-Type that came in either header
        // map.
        connection.setRequestProperty("Content-Type", request.getBodyContentType());
        int responseCode;
        try {
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            responseCode = connection.getResponseCode();
            // A value of -1 means no valid HTTP status line was read.
            if (responseCode == -1) {
                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            }
        } catch (IOException e) {
            connection.disconnect();
            throw e;
        }
        List<Header> responseHeaders = new ArrayList<>();
        for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
            // HttpURLConnection lists the status line under a null key. Skipping it keeps real
            // headers only, one Header per value, so a repeated Set-Cookie gives several entries.
            if (field.getKey() != null) {
                for (String value : field.getValue()) {
                    responseHeaders.add(new Header(field.getKey(), value));
                }
            }
        }
        InputStream content;
        try {
            // getInputStream throws for error statuses such as 404, so the error stream is used
            // instead and the error body still reaches Volley.
            content = connection.getInputStream();
        } catch (IOException e) {
            content = connection.getErrorStream();
        }
        // getContentLength is -1 when the reply has no usable Content-Length header.
        return new HttpResponse(responseCode, responseHeaders, connection.getContentLength(), content);
    }
}

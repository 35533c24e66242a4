package com.brimevik.network;

import android.content.Context;

import com.android.volley.toolbox.HurlStack;

import javax.net.ssl.SSLSocketFactory;

/**
 * The HTTP stack of the image downloads; with a socket factory it connects through it (TLS 1.1 and
 * 1.2 on old devices).
 */
public class CustomHurlStack extends HurlStack {

    public CustomHurlStack(Context context) {
        super();
    }

    public CustomHurlStack(Context context, UrlRewriter urlRewriter, SSLSocketFactory sslSocketFactory) {
        super(urlRewriter, sslSocketFactory);
    }
}

package com.brimevik.standin;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * Stand-in for the WebView's renderer, which Robolectric lacks: a page handed to loadUrl, loadData
 * or loadDataWithBaseURL is neither fetched nor drawn, so no page ever reports that it loaded. As a
 * WebView does once its page has loaded, this tells the view's client, posted to the main looper,
 * that the page started and finished, with the URL a WebView reports. A "javascript:" URL runs a
 * script in the shown page, as evaluateJavascript does, and loads none: the page keeps its URL.
 * Everything else is Robolectric's WebView shadow. Used as a Robolectric shadow for every test and
 * the start command (src/test/resources/robolectric.properties).
 */
@Implements(WebView.class)
public class WebViewStandIn extends ShadowWebView {

    @RealObject
    private WebView view;

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> headers) {
        if (url != null && url.startsWith("javascript:")) {
            evaluateJavascript(url.substring("javascript:".length()), null);
            return;
        }
        super.loadUrl(url, headers);
        loaded(url);
    }

    @Implementation
    @Override
    protected void loadData(String data, String mimeType, String encoding) {
        super.loadData(data, mimeType, encoding);
        loaded("data:" + mimeType + ("base64".equals(encoding) ? ";base64," : ",") + data);
    }

    @Implementation
    @Override
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        loaded(historyUrl != null ? historyUrl : "about:blank");
    }

    private void loaded(String url) {
        new Handler(Looper.getMainLooper()).post(() -> {
            WebViewClient client = getWebViewClient();
            if (client != null) {
                client.onPageStarted(view, url, null);
                client.onPageFinished(view, url);
            }
        });
    }
}

/*
 * Reports that a web view finished loading the given URL.
 */
package com.brimevik.callback;

public interface OnWebViewLoadingFinished {
    void onPageLoadingFinished(String url);
}

/*
 * Shows the channel's customer rate-plan web page in a WebView with JavaScript and DOM storage
 * enabled. The address is built from the CHANNEL_DOMAIN and CUSTOMERID preferences. A loading
 * indicator is shown before the load and dismissed whenever a page finishes. Links whose address
 * contains "#external" open through an ACTION_VIEW intent instead of inside the WebView.
 */
package com.brimevik.view.fragments.wireless;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.databinding.FragmentWirelessBinding;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;

/**
 * The wireless account page of the channel: the customer POS rate-plan page
 * (https://CHANNEL_DOMAIN/management/customerpos/en/rateplan/pos.aspx, as MainActivity builds it),
 * where a wireless account is created and its plan bought.
 */
public class FragmentWireless extends Fragment {
    private FragmentWirelessBinding binding;
    private Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        binding = FragmentWirelessBinding.inflate(inflater, container, false);
        Constants.setHeaderContent(activity, binding.getRoot(), 9);
        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(activity.getString(R.string.IDS_WIRELESS_ACCOUNT));

        WebView webView = binding.webViewChart;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // LOAD_NO_CACHE makes each load fetch from the network rather than the cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs for every finished page, including later navigations inside the WebView, so
                // dismissing can happen more than once.
                Utils.dismissLoading(activity);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL itself; other URLs get the
                // default handling.
                if (url.contains("#external")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // Both preferences default to an empty string when unset, and the customer id is sent as
        // the cust query parameter.
        String url = "https://" + Info.getPreferenceItem(activity, "CHANNEL_DOMAIN", "")
                + "/management/customerpos/en/rateplan/pos.aspx?redirect=1&cust=" + Info.getPreferenceItem(activity, "CUSTOMERID", "");
        Utils.showLoading(activity);
        // The loading indicator from the previous line stays up until onPageFinished dismisses it.
        webView.loadUrl(url);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }
}

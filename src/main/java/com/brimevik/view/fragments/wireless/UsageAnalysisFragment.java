/*
 * Shows a usage chart page for the line stored in the ActivationID preference inside a WebView.
 * The address is AppData.GRAPH_URL with the trimmed id appended. A loading indicator runs from
 * just before the load until onPageFinished.
 */
package com.brimevik.view.fragments.wireless;

import android.app.Activity;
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
 * Usage chart of the selected wireless line (AppData.GRAPH_URL for its ActivationID, the chart the
 * wireless dashboard shows).
 */
public class UsageAnalysisFragment extends Fragment {
    private FragmentWirelessBinding binding;
    private Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        binding = FragmentWirelessBinding.inflate(inflater, container, false);
        Constants.setHeaderWithNoDropDown(activity, binding.getRoot(), 2);
        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(activity.getString(R.string.IDS_USAGE_ANALYSIS));

        WebView webView = binding.webViewChart;
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // LOAD_NO_CACHE fetches the chart from the network on every load instead of showing a
        // cached copy.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Dismisses the indicator shown before loadUrl; this also runs for any later page
                // the WebView finishes.
                Utils.dismissLoading(activity);
            }
        });
        Utils.showLoading(activity);
        // Without a stored ActivationID the id "0" is appended; trim removes surrounding spaces,
        // e.g. " 123 " becomes "123".
        webView.loadUrl(AppData.GRAPH_URL + Info.getPreferenceItem(activity, "ActivationID", "0").trim());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports resume to AppData, paired with the pause call in onPause.
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }
}

/*
 * Shows the MyHealth dashboard page from Info.memdUrl in a WebView and hides the layout's PDF
 * view. JavaScript and DOM storage are turned on before the page loads. A loading indicator is
 * shown just before loadUrl and dismissed by the WebViewClient when the page finishes. Resume and
 * pause are reported to AppData.
 */
package com.brimevik.view.fragments.myhealth;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.databinding.MyhealthdashboardwebviewBinding;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;

/**
 * The MyHealth (MeMD) telehealth dashboard: the page Info.memdUrl names, which the MyHealth init
 * reply delivers.
 */
public class MyHealthDashBoardWebviewFragment extends Fragment {
    private MyhealthdashboardwebviewBinding binding;
    private Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        binding = MyhealthdashboardwebviewBinding.inflate(inflater, container, false);
        Constants.setHeaderContent(activity, binding.getRoot(), 5);
        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(Utils.capSentence(getString(R.string.IDS_MYHEALTH_DASHBOARD), true));
        binding.pdfView.setVisibility(View.GONE);

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // onPageFinished is the only place the loading indicator is dismissed, so it pairs with
        // the showLoading call in the non-empty branch below.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Utils.dismissLoading(activity);
            }
        });
        // A null or empty memdUrl loads nothing and never shows the loading indicator, so the
        // screen keeps only its header and a blank WebView.
        if (!TextUtils.isEmpty(Info.memdUrl)) {
            Utils.showLoading(activity);
            binding.webView.loadUrl(Info.memdUrl);
        }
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

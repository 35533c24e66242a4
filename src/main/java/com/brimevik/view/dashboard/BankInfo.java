/*
 * Inflates the screen, then sets its header and title. Only when fragment arguments exist does it
 * configure the WebView and load a card-details page built from the app's base URL and a token
 * derived from the customer id. Without arguments, the screen shows its header and an empty
 * WebView.
 */
package com.brimevik.view.dashboard;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;

/**
 * Shows the virtual card's bank-info page in a WebView, keyed on the "customerID" fragment
 * argument; the physical card's counterpart is PhysicalBankInfo.
 */
public class BankInfo extends Fragment {
    private View rootView;
    private Activity activity;
    private WebView webView;
    MyTextView pageTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = getActivity();
        rootView = inflater.inflate(R.layout.infodetails, container, false);
        Constants.setHeaderContent(activity, rootView, 9);
        pageTitle = rootView.findViewById(R.id.pageTitle);
        pageTitle.setText(activity.getString(R.string.IDS_VIEW_BANK_INFO));

        try {
            Bundle args = getArguments();
            if (args != null) {
                // getString returns null when the key is missing, and that null is passed to
                // Utils.customerid as is.
                String customerID = args.getString("customerID");
                webView = (WebView) rootView.findViewById(R.id.webViewChart);
                webView.setBackgroundColor(Color.TRANSPARENT);
                webView.getSettings().setLoadsImagesAutomatically(true);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                // LOAD_NO_CACHE makes each load fetch from the network instead of using cached
                // copies.
                webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                webView.setWebChromeClient(new WebChromeClient());
                // The URL is the base URL plus "Pages/CardDetailsV2.aspx" with two query
                // parameters: captchaToken, set to the value from Utils.customerid, and
                // isBankInfo=true.
                String url = AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetailsV2.aspx?captchaToken=" + Utils.customerid(customerID) + "&isBankInfo=true";
                webView.loadUrl(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }
}

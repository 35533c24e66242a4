/*
 * Shows physical card details in a WebView, using the same layout and page as the bank-info
 * fragment but a different query. Unlike that fragment, the WebView is looked up before the try
 * block, so it is available even when arguments are missing. The static Info.isCompanionCardUser
 * flag is read when the view is created and picks the query flag: companion users get
 * isCompanion=true, all others get isPhysicalCardDetails=true. The customer argument is passed
 * through Utils.customerDetailsId before it goes into the address.
 */
package com.brimevik.view.dashboard;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;

public class PhysicalViewInfo extends Fragment {
    private View rootView;
    private Activity activity;
    private WebView webView;
    String serverUrl;
    CardView card_view;
    MyTextView pageTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = getActivity();
        rootView = inflater.inflate(R.layout.infodetails, container, false);
        Constants.setHeaderContent(activity, rootView, 9);
        pageTitle = rootView.findViewById(R.id.pageTitle);
        card_view = rootView.findViewById(R.id.card_view);
        // Looking up the WebView here means a missing Bundle only skips configuration and loading,
        // not the lookup.
        webView = rootView.findViewById(R.id.webViewChart);
        pageTitle.setText(activity.getString(R.string.IDS_VIEW_CARD_DETAILS));


        try {
            Bundle args = getArguments();
            // With no arguments the WebView stays blank, since no address is ever loaded.
            if (args != null) {
                String customerID = args.getString("customerID");

                serverUrl = UrlBuilder.SERVER_API_URL;

                webView.getSettings().setLoadsImagesAutomatically(true);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

                webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

                //To disable Caching:
                webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

                webView.setWebChromeClient(new WebChromeClient());
                // Starts empty and is always replaced by one of the two branches below before
                // loading.
                String captchaToken = "";
                // The flag is read only at this moment, so a later change to it does not reload
                // this page.
                if (Info.isCompanionCardUser) {
                    captchaToken = AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetailsV2.aspx?captchaToken=" + Utils.customerDetailsId(customerID) + "&isCompanion=true";
                } else {
                    captchaToken = AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetailsV2.aspx?captchaToken=" + Utils.customerDetailsId(customerID) + "&isPhysicalCardDetails=true";

                }
                // Loading uses the settings applied above; changing the cache mode after this call
                // would not affect the first request.
                webView.loadUrl(captchaToken);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }
}

/*
 * Shows a bank-info web page inside the shared info-details layout: the fragment sets up the
 * header and title, then builds a CardDetailsV2 page address from the "customerID" argument and
 * loads it into the WebView. The WebView is only looked up and loaded when arguments exist, so a
 * fragment created without them shows just the header and title. Any exception during setup is
 * printed and the inflated view is still returned.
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

public class PhysicalBankInfo extends Fragment {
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
        pageTitle.setText(activity.getString(R.string.IDS_VIEW_BANK_INFO));

        try {
            Bundle args = getArguments();
            // Without arguments, webView stays null and nothing is loaded.
            if (args != null) {
                String customerID = args.getString("customerID");

                serverUrl = UrlBuilder.SERVER_API_URL;
                webView = (WebView) rootView.findViewById(R.id.webViewChart);
                // JavaScript and automatic image loading are enabled before the page loads, so its
                // scripts run from the first request.
                webView.getSettings().setLoadsImagesAutomatically(true);
                webView.getSettings().setJavaScriptEnabled(true);
                 webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

                 webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

                //To disable Caching:
                 webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

                 // A plain WebChromeClient lets the page use browser-chrome features such as
                 // JavaScript dialogs instead of the WebView's default handling.
                 webView.setWebChromeClient(new WebChromeClient());
                // The query value comes from Utils.customerid, not the raw argument, and the
                // isPhysicalBankInfo=true flag sets this page apart from the card-details
                // fragments, which use the same page.
                String captchaToken = AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetailsV2.aspx?captchaToken=" + Utils.customerid(customerID) + "&isPhysicalBankInfo=true";

                webView.loadUrl(captchaToken);

            }
        } catch (Exception e) {
            // Failures are only printed, so the fragment still shows its header with an empty web
            // area.
            e.printStackTrace();
        }
        return rootView;
    }


}

/*
 * Loads the customer payment page in a WebView whose client watches each navigation. PDF links go
 * to a separate fragment. When a page finishes loading, a marker in its URL decides whether to
 * close this screen or toggle the loader, which is shown before the first load.
 */
package com.brimevik.view.dashboard;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.databinding.FragmentMarketplaceBinding;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.fragments.wallet.Fragment_CPP_WebViewLink;

/**
 * The customer payment processing page, opened from the dashboard's payment widget. PDF documents
 * it links to open in Fragment_CPP_WebViewLink; "#success" closes the page and "#show"/"#hide"
 * drive the loader.
 */
public class Fragment_Customer_Payment extends Fragment {

    private FragmentMarketplaceBinding binding;
    private Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        binding = FragmentMarketplaceBinding.inflate(inflater, container, false);
        Constants.setHeaderContent(activity, binding.getRoot(), 9);
        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(Utils.capSentence(getString(R.string.IDS_CUSTOMER_PAYMENT_PROCESSING), true));

        binding.webView.getSettings().setJavaScriptEnabled(true);
        // DOM storage is turned on as well as JavaScript, which lets the page use localStorage and
        // sessionStorage.
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setLoadsImagesAutomatically(true);
        binding.webView.setWebViewClient(new MyBrowser());
        Utils.showLoading(activity);
        // Reads the stored customer id; an empty string is used when none has been saved.
        String customerID = Info.getPreferenceItem(activity, "CUSTOMERID", "");
        binding.webView.loadUrl(AppData.COMMON_BASE_URL_FOR_USE + "Pages/CustomerPaymentProcessing.aspx?captchaToken=" + Utils.customerid(customerID));
        return binding.getRoot();
    }

    private class MyBrowser extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The check is on the ending of the whole URL, so a PDF link followed by a query
            // string does not match and loads in place. Returning true stops the WebView from
            // loading the PDF itself.
            if (url.endsWith(".pdf")) {
                Fragment fragment = new Fragment_CPP_WebViewLink();
                Bundle bundle = new Bundle();
                bundle.putString("linkUrl", url);
                fragment.setArguments(bundle);
                Constants.menuActon(fragment, activity);
                return true;
            }
            // Returning false lets the WebView load every other URL in place.
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // "#success" is tested first, so a URL that carries both markers closes the screen;
            // popping the back stack returns to the previous fragment.
            if (url.contains("#success")) {
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            } else if (url.contains("#show")) {
                Utils.showLoading(activity);
            } else {
                // Any other finished page, including the first one, dismisses the loader shown in
                // onCreateView.
                Utils.dismissLoading(activity);
            }
        }
    }
}

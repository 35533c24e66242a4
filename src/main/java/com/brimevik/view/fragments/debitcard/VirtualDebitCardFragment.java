/*
 * Shows the signed-in customer's virtual debit card in a WebView. It sets the header title,
 * enables images and JavaScript, turns off caching, and loads the card details page with the
 * front-image flag. The page is identified by a token built from the stored customer id. onResume
 * and onPause report to AppData.
 */
package com.brimevik.view.fragments.debitcard;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.databinding.FragmentVirtualDebitCardBinding;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;

/**
 * Shows the virtual debit card page (the card's front image page) of the signed-in customer.
 */
public class VirtualDebitCardFragment extends Fragment {
    private FragmentVirtualDebitCardBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Activity activity = getActivity();
        binding = FragmentVirtualDebitCardBinding.inflate(inflater, container, false);
        Constants.setVirtualDebitCardHeader(activity, binding.getRoot());
        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(activity.getString(R.string.IDS_VIRTUAL_DEBIT_CARD));

        // A transparent background lets the layout show around the page.
        binding.webViewChart.setBackgroundColor(Color.TRANSPARENT);
        binding.webViewChart.getSettings().setLoadsImagesAutomatically(true);
        binding.webViewChart.getSettings().setJavaScriptEnabled(true);
        // With LOAD_NO_CACHE, the page is fetched again each time instead of being shown from the
        // cache.
        binding.webViewChart.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webViewChart.setWebChromeClient(new WebChromeClient());
        // Empty when no customer id is stored; the value goes through Utils.customerDetailsId
        // before being placed in the URL.
        String customerID = Info.getPreferenceItem(activity, "CUSTOMERID", "");
        binding.webViewChart.loadUrl(AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetailsV2.aspx?captchaToken=" + Utils.customerDetailsId(customerID) + "&isFrontImage=true");
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with AppData.activityPaused in onPause, so AppData sees each resume matched by a
        // pause.
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }
}

/*
 * Shows the debit card's direct deposit (payroll) bank details in a WebView. Optional arguments
 * set the header title (SCREEN_TYPE) and the card kind (CARDTYPE). The page URL carries a token
 * from the stored customer id and a flag for either physical or virtual card bank info.
 */
package com.brimevik.view.fragments.debitcard.loadmoney;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.databinding.FragmentPayrollBinding;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;

/**
 * Direct deposit (payroll) details of the debit card: the card's bank-info page, for the physical
 * card when CARDTYPE is "P", else for the virtual card. SCREEN_TYPE gives the title; without it the
 * screen is the direct deposit info.
 */
public class PayrollFragment extends Fragment {
    private FragmentPayrollBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Activity activity = getActivity();
        // The header title used when no SCREEN_TYPE argument is given.
        String screenType = activity.getString(R.string.IDS_DIRECT_DEPOSIT_INFO);
        // Starts as "" so the comparison below never meets null; a missing CARDTYPE leads to the
        // virtual-card flag.
        String cardType = "";
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.getString("SCREEN_TYPE") != null) {
                screenType = bundle.getString("SCREEN_TYPE");
            }
            if (bundle.getString("CARDTYPE") != null) {
                cardType = bundle.getString("CARDTYPE");
            }
        }
        binding = FragmentPayrollBinding.inflate(inflater, container, false);
        Constants.setHeaderWithNoDropDown(activity, binding.getRoot(), 5);
        // The header shows the capitalized screenType, while the body title is always the direct
        // deposit text.
        binding.header.pageTitle.setText(Utils.capSentence(screenType, true));
        binding.payrollTitle.setText(activity.getString(R.string.IDS_DIRECT_DEPOSIT_INFO));

        binding.webViewChart.getSettings().setLoadsImagesAutomatically(true);
        binding.webViewChart.getSettings().setJavaScriptEnabled(true);
        binding.webViewChart.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webViewChart.setWebChromeClient(new WebChromeClient());
        String customerID = Info.getPreferenceItem(activity, "CUSTOMERID", "");
        // "P" in either case selects the physical-card flag; anything else, including "", selects
        // isBankInfo.
        String flag = cardType.equalsIgnoreCase("P") ? "&isPhysicalBankInfo=true" : "&isBankInfo=true";
        // The stored CUSTOMERID ("" when absent) goes through Utils.customerid to form the token.
        binding.webViewChart.loadUrl(AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetailsV2.aspx?captchaToken=" + Utils.customerid(customerID) + flag);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with AppData.activityPaused in onPause.
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }
}

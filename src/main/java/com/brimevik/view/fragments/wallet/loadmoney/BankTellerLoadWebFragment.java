/*
 * Hosts the bank teller load web pages in a WebView and passes them the app's session data.
 * onCreateView loads AppData.NEXT_STEP_URL with JavaScript and DOM storage on. MyBrowser shows and
 * hides a loader around each page and injects setInitialData once, after the first page finishes.
 * A page whose URL contains "#success" closes the screen and calls MainActivity.LinkedAccounts.
 * Links marked "#external" open outside the app. The activity's keyboard mode is set to resize
 * while the screen exists and back to pan in onDestroy.
 */
package com.brimevik.view.fragments.wallet.loadmoney;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.databinding.FragmentBankTellerLoadWebBinding;
import com.brimevik.network.UrlBuilder;
import com.brimevik.preference.Preference;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.settings.NextStepsActionsFragment;

/**
 * Load the wallet at a US bank teller: the web app at AppData.NEXT_STEP_URL, opened on its
 * BANK_TELLER_LOAD key the way NextStepsActionsFragment opens its pages.
 */
public class BankTellerLoadWebFragment extends Fragment {
    private FragmentBankTellerLoadWebBinding binding;
    /**
     * Cached in onCreateView for window settings, loaders, preferences and fragment transactions.
     */
    private Activity activity;
    /**
     * Guards the single injection of setInitialData across all page loads of this screen.
     */
    private boolean isJavascriptCalled = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // Resize mode keeps web form fields above the keyboard; onDestroy restores pan mode.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding = FragmentBankTellerLoadWebBinding.inflate(inflater, container, false);
        Constants.setHeaderContent(activity, binding.getRoot(), 5);
        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(Utils.capSentence(activity.getString(R.string.IDS_US_BANK_TELLER_LOAD_CAPS), true));

        WebView webView = binding.webViewChart;
        // JavaScript is needed for the injected setInitialData call.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new MyBrowser());
        // Dismissed by onPageFinished once the first page finishes.
        Utils.showLoading(activity);
        webView.loadUrl(AppData.NEXT_STEP_URL);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Switches the activity back to pan mode when this screen goes away.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls to AppData are paired with onPause.
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    private class MyBrowser extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each page start shows the loader again, including pages reached by links or
            // redirects.
            Utils.showLoading(activity);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Utils.dismissLoading(activity);
            // A finished "#success" page pops this fragment and then calls
            // MainActivity.LinkedAccounts with the activity.
            if (url.contains("#success")) {
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                MainActivity.LinkedAccounts(activity);
            } else if (!isJavascriptCalled) {
                // The flag is set before injecting, so only the first non-success page gets the
                // data.
                isJavascriptCalled = true;
                // The stored language code, "1" if none is stored, is turned into a language name.
                String language = NextStepsActionsFragment.getLanguageNameByCode(Preference.getPreferenceItem(activity, "languagePrefernce", "selectedLanguage", "1"));
                String pubId = Info.getPreferenceItem(activity, "CHANNEL_DOMAIN", "");
                // setInitialData receives the API base URL with a trailing slash, the stored
                // "ApiAccessToken" value, the language name, the page key BANK_TELLER_LOAD, the
                // "CHANNEL_DOMAIN" value and ' true'.
                view.loadUrl("javascript:setInitialData('" + UrlBuilder.SERVER_API_URL + "/','" + Info.getPreferenceItem(activity, "ApiAccessToken", "") + "','" + language + "','BANK_TELLER_LOAD','" + pubId + "', 'true')");
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // "#external" links go to an outside app through ACTION_VIEW; returning true stops the
            // WebView loading them.
            if (url.contains("#external")) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            // Other URLs keep the default WebViewClient behaviour.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}

/*
 * Hosts the web pages for sending money abroad inside a WebView and hands them the app's session
 * data. onCreateView configures the WebView and loads AppData.NEXT_STEP_URL. The MyBrowser client
 * then runs the page lifecycle: it shows and hides a loader around every page and injects
 * setInitialData once, after the first page finishes. A page whose URL contains "#success" closes
 * the screen, and links marked "#external" open outside the app. The activity switches to resize
 * mode for the soft keyboard while the screen exists and goes back to pan mode in onDestroy. The
 * host is expected to route Back through backMenuHandle.
 */
package com.brimevik.view.fragments.siguemcnchanges;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.databinding.FragmentBillPayWvUsingSigueBinding;
import com.brimevik.network.UrlBuilder;
import com.brimevik.preference.Preference;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.fragments.settings.NextStepsActionsFragment;

/**
 * Send money abroad through the MCN / Sigue web pages: the web app at AppData.NEXT_STEP_URL opened
 * on its OPEN_SIGUE_PAGE key, as EqilityAccount initialises it.
 */
public class Sigue_Webview_MCNS extends Fragment {
    /**
     * Kept as a field so backMenuHandle can reach the WebView after onCreateView.
     */
    private FragmentBillPayWvUsingSigueBinding binding;
    private Activity activity;
    /**
     * Set after the first injection so later page loads do not send setInitialData again.
     */
    private boolean isJavascriptCalled = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // Resize mode lets web form fields stay visible above the keyboard; onDestroy switches the
        // activity back to pan mode.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Intent headerIntent = new Intent("Header");
        headerIntent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(headerIntent);

        binding = FragmentBillPayWvUsingSigueBinding.inflate(inflater, container, false);
        Constants.setHeaderContent(activity, binding.getRoot(), 0);
        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(Utils.capSentence(activity.getString(R.string.IDS_MOVE_MONEY_GLOBALLY), true));

        WebView webView = binding.webView;
        // JavaScript must be on for the setInitialData call injected in onPageFinished.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // LOAD_NO_CACHE makes every page load go to the network instead of reusing cached pages.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new MyBrowser());
        // Shown before the first load; onPageFinished dismisses it.
        Utils.showLoading(activity);
        webView.loadUrl(AppData.NEXT_STEP_URL);
        return binding.getRoot();
    }

    /**
     * Steps back in the web page history first; true means nothing is left to go back to here and
     * the screen may be left.
     */
    public boolean backMenuHandle() {
        // The null check covers calls before onCreateView; returning false tells the caller the
        // Back press was used for web history.
        if (binding != null && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // Restores pan mode for the activity once this screen is destroyed.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onDestroy();
    }

    private class MyBrowser extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Every page start shows the loader, so redirects and later pages also show progress.
            Utils.showLoading(activity);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Utils.dismissLoading(activity);
            // A finished page whose URL contains "#success" ends the flow by popping this fragment
            // off the back stack.
            if (url.contains("#success")) {
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            } else if (!isJavascriptCalled) {
                // Only the first finished page that is not a success page receives the initial
                // data.
                isJavascriptCalled = true;
                // The stored language code, "1" when none is stored, is turned into a language
                // name for the page.
                String language = NextStepsActionsFragment.getLanguageNameByCode(Preference.getPreferenceItem(activity, "languagePrefernce", "selectedLanguage", "1"));
                String session = Info.getPreferenceItem(activity, "CHANNEL_DOMAIN", "");
                // setInitialData receives six quoted arguments in order: the API base URL with a
                // trailing slash, the stored "ApiAccessToken" value, the language name, the page
                // key OPEN_SIGUE_PAGE, the "CHANNEL_DOMAIN" value and 'true'.
                view.loadUrl("javascript:setInitialData('" + UrlBuilder.SERVER_API_URL + "/','" + Info.getPreferenceItem(activity, "ApiAccessToken", "") + "','" + language + "','OPEN_SIGUE_PAGE','" + session + "','true')");
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // URLs marked "#external" go to whatever app handles ACTION_VIEW; returning true keeps
            // them out of the WebView.
            if (url.contains("#external")) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            // All other URLs get the default WebViewClient handling.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}

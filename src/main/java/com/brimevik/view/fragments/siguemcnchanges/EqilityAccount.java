/*
 * Shows a web page from AppData.NEXT_STEP_URL inside the activity and reacts to how that page
 * moves between URLs. onCreateView sets the keyboard to resize mode, which onDestroy restores to
 * pan mode, then sets up the WebView and hands every page event to the inner MyBrowser client.
 * MyBrowser shows the loading indicator when a page starts and dismisses it when a page finishes
 * or fails. It injects a setInitialData JavaScript call once, after the first finished page. A URL
 * containing "#success" closes this screen and opens linked accounts, and a URL containing
 * "#external" goes to an outside viewer.
 */
package com.brimevik.view.fragments.siguemcnchanges;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.network.UrlBuilder;
import com.brimevik.preference.Preference;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.settings.NextStepsActionsFragment;

public class EqilityAccount extends Fragment {
    private int flag;
    private String screenTitle = "";
    private String key = "";
    private View rootView;
    private Activity activity;
    private WebView webView;
    /**
     * Becomes true after the first finished page that is not a success page, so setInitialData is
     * injected into the page at most once per fragment instance.
     */
    private boolean isJavascriptCalled = false;
    ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because MyBrowser's callbacks and onDestroy use it after onCreateView
        // returns.
        activity = super.getActivity();

        // Resize mode keeps the page's input fields visible above the keyboard; onDestroy puts pan
        // mode back.
        this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Bundle bundle = this.getArguments();

        if (bundle != null) {
            // Bundle.getString returns null for a missing key, so absent arguments turn these
            // fields from "" into null.
            screenTitle = bundle.getString("Title");
            key = bundle.getString("Key");
        }

        // Local receivers registered for the "Header" action receive the "mWallet-" message extra.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        Utils.dismissLoading(activity);

        // The indicator opened here stays up until MyBrowser's onPageFinished or one of its error
        // callbacks dismisses it.
        Utils.showLoading(activity);

        rootView = inflater.inflate(R.layout.fragment_sigue, container, false);

        Constants.setHeaderContent(activity, rootView, 0);


        webView = (WebView) rootView.findViewById(R.id.webViewChart);
        webView.setWebViewClient(new MyBrowser());

        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes each opening of this screen fetch the page again instead of reusing
        // stored copies.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl(AppData.NEXT_STEP_URL);

        return rootView;
    }

    @Override
    public void onDestroy() {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onDestroy();
    }

    /**
     * Page-event handler for the WebView; every callback reads the fragment's activity field.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            LogFile.e("URL : ", "onPageStarted url " + url);
            // Runs for every page start, including redirects, so each navigation shows the
            // indicator again.
            Utils.showLoading(activity);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // A plain substring test, so a URL such as ".../done#success" matches wherever the
            // marker appears.
            if (url.contains("#success")) {
                LogFile.e("URL : ", "if.  onPageFinished url " + url);
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                MainActivity.LinkedAccounts(activity);
            } else if (!isJavascriptCalled) {
                // Set before the load below so that later finished pages fall through to the last
                // branch.
                isJavascriptCalled = true;
                LogFile.e("URL : ", "else. onPageFinished url " + url);

                // With no stored choice the code "1" is used; getLanguageNameByCode turns it into
                // the name the script expects.
                String selectedLanguage = Preference.getPreferenceItem(activity, "languagePrefernce", "selectedLanguage", "1");
                String session = Info.getPreferenceItem(activity, "CHANNEL_DOMAIN", "");

                // The arguments, in order, are the server API URL with "/" appended, the stored
                // ApiAccessToken, the language name, the fixed action "OPEN_SIGUE_PAGE", the
                // channel domain, and the text 'true'. Missing stored values become empty strings.
                webView.loadUrl("javascript:setInitialData('" + UrlBuilder.SERVER_API_URL + "/','" + Info.getPreferenceItem(activity, "ApiAccessToken", "") + "','" + NextStepsActionsFragment.getLanguageNameByCode(selectedLanguage) + "','OPEN_SIGUE_PAGE','" + session + "','true')");

                Utils.dismissLoading(activity);
            } else {
                LogFile.e("URL : ", "else. onPageFinished url " + url);

                Utils.dismissLoading(activity);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            // Each error callback only closes the indicator, so a failed load does not leave it
            // spinning.
            Utils.dismissLoading(activity);
        }

        /**
         * Older platform versions call this overload instead of the request-based one above.
         */
        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            Utils.dismissLoading(activity);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);

            Utils.dismissLoading(activity);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (url.contains("#external")) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                // Returning true stops the WebView from loading the URL itself once the outside
                // viewer has been asked to open it.
                startActivity(i);
                return true;
            }


            return super.shouldOverrideUrlLoading(view, url);
        }

        // Stop loading the page and tell the user about the certificate error
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            // The dialog has a single "cancel" button, which cancels the handler and so stops the
            // load.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.notification_error_ssl_cert_invalid);
            builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.show();


        }
    }
}

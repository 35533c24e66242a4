/*
 * Hosts the companion card order page in a WebView, loaded from AppData.CHECK_BOOK_IO with a
 * pagekey query parameter. A private WebViewClient shows and dismisses the loading indicator and
 * hands links marked "#external" to other apps. It also reacts to markers in finished URLs:
 * "#success" pops the back stack, "#false" shows an error dialog that pops it on OK, and a
 * finished page from the base origin receives the API URL, access token and locale through a
 * setInitialData2 JavaScript call. Soft input is switched to resize on creation and back to pan in
 * onDestroy.
 */
package com.brimevik.view.fragments.debitcard.companion;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyTextView;
import com.brimevik.network.UrlBuilder;
import com.brimevik.preference.Preference;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;

public class NewOrderCardFragment extends Fragment {
    private Activity activity;
    private View rootView;
    /**
     * Holds the query suffix appended to the page URL, "?pagekey=" followed by the key from
     * Constants.xApiKey().
     */
    String  xApiKey = "";
    MyTextView pageTitle;
    LinearLayout lv_allowCheck;
    LinearLayout lv_groudFund;
    private int flag;
    private WebView webView;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = super.getActivity();
        // Resize mode makes the window shrink when the keyboard opens, so web form fields stay
        // visible. onDestroy sets pan mode again.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        rootView = inflater.inflate(
                R.layout.fragment_allow_checkbook, container, false);
        Constants.setHeaderContent(activity, rootView, 5);
        pageTitle = (MyTextView) rootView.findViewById(R.id.pageTitle);
        lv_allowCheck = (LinearLayout) rootView.findViewById(R.id.lv_allowCheck);
        lv_groudFund = (LinearLayout) rootView.findViewById(R.id.lv_groudFund);
        // As on the companion card screen, a debitCardSupplierId of "4" selects the _VISA title,
        // which is then sentence-capitalised.
        String title  = Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")
                ? Utils.capSentence(activity.getResources().getString(R.string.IDS_CARD_CAMPION_CAPS_VISA),true)
                : Utils.capSentence(activity.getResources().getString(R.string.IDS_CARD_CAMPION_CAPS),true);
        pageTitle.setText(title);

        webView = rootView.findViewById(R.id.webViewChart);
        webView.setWebViewClient(new NewOrderCardFragment.MyBrowser());
        webView.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript must be enabled for the javascript: URL that onPageFinished loads to pass
        // data into the page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes every load come from the network, so the page is not served from an
        // earlier session.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        xApiKey = "?pagekey="+Constants.xApiKey();
        webView.loadUrl( AppData.CHECK_BOOK_IO+xApiKey);

        return rootView;
    }

    private class MyBrowser extends WebViewClient {
        ProgressDialog progressDialog;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // "#external" links are handed to another app and are not loaded in the WebView.
            // Other links fall through to the super call, which returns false, so the WebView
            // loads them.
            if (url.contains("#external")) {
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The indicator shown here is dismissed in each onPageFinished branch and in the error
            // callbacks.
            Utils.showLoading(activity);
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Markers are checked in this order, so a URL containing both "#success" and "#false"
            // counts as success.
            if (url.contains("#success")) {
                LogFile.e("URL : ", "if.  onPageFinished url " + url);
                FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                // Popping the back stack returns to the fragment beneath this one, ending the
                // order flow.
                fm.popBackStack();
                Utils.dismissLoading(activity);
            } else if (url.contains("#false")) {
                Utils.dismissLoading(activity);
                Constants.showInfoDialogWithOk(getActivity(),"",activity.getString(R.string.something_went_wrong),0,new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                });
            } else if (!isCheckBookOrigin(url)) {
                // Pages from any other origin only dismiss the indicator and receive no token.
                LogFile.e("URL : ", "else. onPageFinished url " + url);
                Utils.dismissLoading(activity);
            } else {
                LogFile.e("URL : ", "else. onPageFinished url " + url);
                String languageCode = Preference.getPreferenceItem(activity, "languagePrefernce",
                        "selectedLanguage", "1");
                // The stored language position, "1" when unset, must be numeric or parseInt throws
                // NumberFormatException.
                int languageSelectedPosition = Integer.parseInt(languageCode);
                String languageLocaleCode = Utils.getLanguageLocaleByCode(languageSelectedPosition);
                // Calls the page's setInitialData2 with five arguments in this order: API base URL
                // with a trailing slash, stored access token, locale code, the literal
                // COMPANION_CARD, and the page key.
                webView.loadUrl("javascript:setInitialData2('" + UrlBuilder.SERVER_API_URL
                        + "/','" + Info.getPreferenceItem(activity, "ApiAccessToken", "")
                        + "','" + languageLocaleCode + "','COMPANION_CARD','" + Constants.xApiKey() + "')");
                Utils.dismissLoading(activity);
            }
        }

        @TargetApi(android.os.Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
            super.onReceivedError(view, req, rerr);
            Utils.dismissLoading(activity);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Utils.dismissLoading(activity);
        }

        @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            Utils.dismissLoading(activity);
        }

        // pages with an invalid certificate are rejected and the user is told why
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            handler.cancel();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.notification_error_ssl_cert_invalid);
            // A null listener means the button only closes the dialog.
            builder.setNegativeButton("cancel", null);
            final AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Matches scheme and host case-insensitively and port exactly against the base URL. A null URL
     * is false. Uri.getPort returns -1 when no port is written, so a page with an explicit default
     * port does not match a base URL without one.
     */
    private boolean isCheckBookOrigin(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(AppData.CHECK_BOOK_IO);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(base.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(base.getHost())
                && page.getPort() == base.getPort();
    }

    @Override
    public void onDestroy() {
        // Restores pan mode for the screens shown after this fragment, undoing the resize set in
        // onCreateView.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onDestroy();
    }
}

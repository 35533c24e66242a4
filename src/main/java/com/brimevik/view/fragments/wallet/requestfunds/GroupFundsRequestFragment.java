/*
 * Shows a web page for a group fund request or its history inside a WebView, with the title taken
 * from the fragment arguments. The page URL is AppData.CHECK_BOOK_IO plus a "pagekey" query built
 * from Constants.xApiKey(), and every load skips the cache. MyBrowser drives the page lifecycle:
 * it shows the loading indicator when a page starts and dismisses it when the page finishes or an
 * error arrives. After each finished page on the base scheme, host and port, it calls the page's
 * setInitialData2 function with the API URL, access token, language code and page key. The first
 * finished URL containing "#success" pops this fragment off the back stack instead. The window is
 * switched to resize for the keyboard on create and back to pan on destroy.
 */
package com.brimevik.view.fragments.wallet.requestfunds;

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
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.network.UrlBuilder;
import com.brimevik.preference.Preference;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;

/*
 * Shows the group fund request pages in a WebView.
 */

public class GroupFundsRequestFragment extends Fragment {
    private Activity activity;
    private View rootView;
    private WebView webView;
    private int flag;
    private boolean isSuccess = false;
    private String pageKey = "", pageTitle = "", xApiKey = "";
    MyTextView pageTitles;
    LinearLayout lv_groudFund;
    View view_mwBack;

    public GroupFundsRequestFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity is cached because the MyBrowser callbacks use it after this method returns.
        activity = super.getActivity();

        // With resize mode the keyboard shrinks the WebView instead of covering the page's inputs;
        // onDestroy switches the window back to pan.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Arguments are required, since a null Bundle would throw on the next line; both callers
        // in MainRequestFundsFragment set PageKey and PageTitle.
        Bundle extras = this.getArguments();
        pageKey = extras.getString("PageKey");
        pageTitle = extras.getString("PageTitle");
        rootView = inflater.inflate(R.layout.fragment_allow_checkbook, container, false);
        Constants.setHeaderContent(activity, rootView, 9);
        pageTitles = rootView.findViewById(R.id.pageTitle);
        pageTitles.setText(pageTitle);
        lv_groudFund = rootView.findViewById(R.id.lv_groudFund);
        view_mwBack = rootView.findViewById(R.id.view_mwBack);

        // Seting the content for WebView
        webView = (WebView) rootView.findViewById(R.id.webViewChart);
        // The client is attached before loadUrl so that the first page's start, finish and error
        // events reach MyBrowser.
        webView.setWebViewClient(new MyBrowser());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        xApiKey = Constants.xApiKey();
        String URL = AppData.CHECK_BOOK_IO;

        // For example, if xApiKey() returned "k", the loaded URL is CHECK_BOOK_IO + "?pagekey=k";
        // the pageKey argument is not part of the URL and reaches the page only through
        // setInitialData2.
        xApiKey = "?pagekey=" + xApiKey;
        webView.loadUrl(URL + xApiKey);
        LogFile.e("URL: ", URL);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Restores the pan mode replaced in onCreateView, because the window belongs to the host
        // activity and outlives this fragment.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onDestroy();
    }

    // Method to get Language Name by Code.
    public static String getLanguageNameByCode(String code) {
        String lanuageName = "en";
        switch (code) {
            case "1":
                lanuageName = "en";
                break;
            case "2":
                lanuageName = "es";
                break;
            case "3":
                lanuageName = "ru";
                break;
        }
        return lanuageName;
    }

    /* Browser client for the WebView */
    private class MyBrowser extends WebViewClient {
        ProgressDialog progressDialog;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogFile.e("URL : ", " shouldOverrideUrlLoading url " + url);
            // Links tagged "#external" are handed to another app through ACTION_VIEW and not
            // loaded here.
            if (url.contains("#external")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Page events can arrive after the fragment has been detached, so the loading
            // indicator is shown only while it is added.
            if (isAdded()) {
                Utils.showLoading(activity);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // isSuccess makes the back stack pop only once and is never reset, so later "#success"
            // pages in this instance take the else branch.
            if (url.contains("#success") && !isSuccess) {
                isSuccess = true;
                Utils.dismissLoading(activity);
                LogFile.e("URL : ", "if.  onPageFinished url " + url);
                FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                // This returns to the screen that added the fragment with addToBackStack, which is
                // the request funds menu.
                fm.popBackStack();

            } else {
                LogFile.e("URL : ", "else. onPageFinished url " + url);

                // A missing preference defaults to "1", which getLanguageNameByCode turns into
                // "en".
                String languagePreference = Preference.getPreferenceItem(activity, "languagePrefernce", "selectedLanguage", "1");

                String lanuageName = getLanguageNameByCode(languagePreference);

                String authToken = Info.getPreferenceItem(activity, "ApiAccessToken", "");
                String apiUrl = UrlBuilder.SERVER_API_URL;
                String addBankAccountType = Info.addBankAccountType;
                // Only pages on the same scheme, host and port as CHECK_BOOK_IO receive the access
                // token; pages elsewhere finish without the call.
                if (isAppPage(url)) {
                    // This produces a call of the form setInitialData2('<api>/', '<token>', 'en',
                    // 'GROUP_FUND_REQUEST', '<key>'), where a slash is appended to the API URL.
                    webView.loadUrl("javascript:setInitialData2('" + apiUrl + "/','" + authToken +"','"+ lanuageName +"','"+ pageKey +"','"+ Constants.xApiKey() +"')");
                }

                Utils.dismissLoading(activity);
            }
        }

        private boolean isAppPage(String url) {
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
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Both error overloads dismiss the loading indicator so the one shown in onPageStarted
            // does not stay on screen after a failed load.
            super.onReceivedError(view, request, error);
            Utils.dismissLoading(activity);
        }

        @Override
        @Deprecated
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            LogFile.e("URL : ", " onReceivedError url " + failingUrl);
            Utils.dismissLoading(activity);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // HTTP errors can be reported for any resource on the page, including sub-resources,
            // and each one dismisses the loading indicator.
            super.onReceivedHttpError(view, request, errorResponse);
            Utils.dismissLoading(activity);
        }


        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // Cancelling aborts the load rather than continuing. The dialog only informs the user,
            // and its cancel button just closes it.
            handler.cancel();
            Utils.dismissLoading(activity);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.notification_error_ssl_cert_invalid);
            builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {

                @Override

                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
        }
    }
}

/*
 * Opens the market place's equity account page in a WebView after fetching an access token.
 * onCreateView sets the header and title, sends a GET tagged "MARKET_PLACE" and installs a
 * back-key handler. The reply reaches onEventMainThread, which stores the token and calls
 * equityUrl. equityUrl builds the address from the stored "marketPlaceURL" preference, the token
 * and equityPage(), then configures and loads the WebView. MyBrowser records in isAppBackPressed
 * whether the loading page is the entry page, and the back handler reads that flag.
 * MyWebChromeClient keeps the file-picker callback in mUploadMessage until onActivityResult
 * answers it.
 */
package com.brimevik.view.fragments.crypto.latest;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.MarketPlaceToken;
import com.brimevik.model.ModelManager;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;

import de.greenrobot.event.EventBus;

import org.json.JSONException;

/*
It is used to View Available Equity Portfolio Details
*/
public class EquityPortfolioFragmentWV extends Fragment {
    /**
     * Set in onPageStarted: true while the loading URL contains equityPage() or marketPlaceURL,
     * and in that state Back leaves the screen instead of stepping back through WebView history.
     */
    private boolean isAppBackPressed;
    private Activity activity;
    String accessToken;
    private String marketPlaceURL;
    LinearLayout lvmarketplace;
    /**
     * Holds the WebView's pending file-chooser callback from onShowFileChooser until
     * onActivityResult answers it and clears it.
     */
    public ValueCallback<Uri[]> mUploadMessage;
    private WebView webView;
    private Button back_test;
    MyTextView pageTitle;
    /**
     * Request code that ties startActivityForResult in the chrome client to the check in
     * onActivityResult.
     */
    private final static int FILECHOOSER_RESULTCODE = 1;
    private boolean isJavascriptCalled = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = super.getActivity();
        View view = inflater.inflate(R.layout.fragment_marketplace, container, false);
        Constants.setHeaderContent(activity, view, 9);
        pageTitle = view.findViewById(R.id.pageTitle);
        pageTitle.setText(activity.getString(titleId()));
        webView = view.findViewById(R.id.webView);
        lvmarketplace = view.findViewById(R.id.lvmarketplace);
        // The WebView is configured and loaded only after a successful token reply, not here.
        getMarketPlaceToken();
        webView.setOnKeyListener((v, keyCode, event) -> {
            // This handles only ACTION_DOWN. When the WebView does not go back, the activity's
            // back handling runs and true is returned.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                WebView webView = (WebView) v;
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        if (webView.canGoBack() && !isAppBackPressed) {
                            webView.goBack();
                            return true;
                        } else {
                            activity.onBackPressed();
                            return true;
                        }
                }
            }
            return false;
        });

        return view;
    }

    /** The market-place page this screen opens. */
    String equityPage() {
        // Appended after "&url=/" in equityUrl and also matched in onPageStarted to recognise the
        // entry page.
        return "mcash_portal/equity/create_account.aspx";
    }

    int titleId() {
        return R.string.STOCK_MARKET_EQUITY;
    }

    /**
     * The loader shown here is closed in both the True and the False branch of onEventMainThread.
     */
    private void getMarketPlaceToken() {
        Utils.showLoading(activity);

        String url_send = UrlBuilder.getMarketPlace();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url_send, null, "MARKET_PLACE");
    }

    /**
     * If success is false or MarketPlaceToken.fromJson returns null, the WebView stays blank with
     * no message; a False token shows the event's error message.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("MARKET_PLACE True")) {
            Utils.dismissLoading(getActivity());
            boolean success = false;

            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException ignored) {

            }
            if (success) {
                MarketPlaceToken data = MarketPlaceToken.fromJson(event.getJsonObject());
                if (data != null) {
                    this.accessToken = data.getAccessToken();
                    this.equityUrl();
                }
            }
        } else if (event.getToken().equalsIgnoreCase("MARKET_PLACE False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        }
    }

    /**
     * An empty token skips loading and only sets the soft input mode. With a stored URL "P" and
     * token "T", the page loaded is "PT&url=/mcash_portal/equity/create_account.aspx". The token
     * is appended with no separator, so the stored value must end where the token belongs.
     */
    public void equityUrl() {
        try {
            if (!TextUtils.isEmpty(accessToken)) {
                // The preference default is "", so a missing or empty stored value shows the
                // not-available message.
                this.marketPlaceURL = Info.getPreferenceItem(activity, "marketPlaceURL", "");
                if (!TextUtils.isEmpty(this.marketPlaceURL)) {
                    String url = marketPlaceURL + accessToken + "&url=/" + equityPage();


                    // The client is set before loadUrl so that the first page already passes
                    // through MyBrowser's onPageStarted.
                    webView.setWebViewClient(new MyBrowser());

                    webView.getSettings().setLoadsImagesAutomatically(true);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setDomStorageEnabled(true);
                    webView.getSettings().setAllowFileAccess(false);
                    webView.getSettings().setAllowContentAccess(true);
                    webView.setWebChromeClient(new MyWebChromeClient());
                    webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

                    webView.loadUrl(url);
                } else {
                    Toast.makeText(activity, "" + activity.getString(R.string.IDS_EQUITY_NOT_AVAILABLE), Toast.LENGTH_SHORT).show();
                }
            }
            // ADJUST_RESIZE lets the page shrink when the keyboard opens; onDestroy sets
            // ADJUST_NOTHING again.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private class MyBrowser extends WebViewClient {
        ProgressDialog progressDialog;


        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // contains(marketPlaceURL) also matches any URL that starts with the stored base, not
            // just the exact entry page.
            if (url.contains(equityPage()) || url.contains(marketPlaceURL)) {
                isAppBackPressed = true;

            } else {
                isAppBackPressed = false;
            }


        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);


        }

        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

        }

        @Deprecated
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

        }

        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);

        }

        /**
         * Every link is loaded again in this same WebView, and returning true keeps it from being
         * handed to another app.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;

        }

        /**
         * The superclass call cancels the load, so the dialog only informs the user, and its
         * single button just closes it.
         */
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            alertDialogBuilder.setMessage(R.string.notification_error_ssl_cert_invalid);
            alertDialogBuilder.setNegativeButton("cancel", (dialog, which) -> dialog.dismiss());
            AlertDialog dialog = alertDialogBuilder.create();
            dialog.show();
        }

    }

    private class MyWebChromeClient extends WebChromeClient {
        /**
         * Asks for any openable file type. Returning true tells the WebView that filePathCallback
         * will be answered later, in onActivityResult.
         */
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            mUploadMessage = filePathCallback;
            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.setType("*/*");

            Intent intent = Intent.createChooser(contentSelectionIntent, "File Chooser");
            // Starting the chooser from the fragment sends the result to this fragment's
            // onActivityResult rather than only to the activity.
            EquityPortfolioFragmentWV.this.startActivityForResult(intent, FILECHOOSER_RESULTCODE);
            return true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The subscriber is registered only in onStart, and it is removed here and again in
        // onDetach and onDestroy.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Returns the window to ADJUST_NOTHING, which reverses the ADJUST_RESIZE set in equityUrl.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports resume and pause of this screen to AppData.
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results with other request codes are ignored here.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // Every result answers the callback. A cancel, a missing intent or a null data string
            // is passed on as a null array, and mUploadMessage is then cleared.
            if (null == mUploadMessage) return;
            Uri[] dataUris = null;
            if (resultCode == Activity.RESULT_OK && intent != null) {
                String dataString = intent.getDataString();
                if (dataString != null) {
                    dataUris = new Uri[]{Uri.parse(dataString)};
                }
            }
            mUploadMessage.onReceiveValue(dataUris);
            mUploadMessage = null;
        }
    }
}

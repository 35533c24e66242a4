/*
 * Opens a bill-payment web portal inside a WebView once an access token has been fetched.
 * onCreateView sends the MARKET_PLACE request. When onEventMainThread receives a successful reply,
 * it stores the token, and marketPlace builds the portal address from the saved marketPlaceURL
 * preference, the token and a fixed page path, then configures the WebView and loads that address.
 * MyBrowser records whether the current page is the portal's entry page, which decides whether the
 * back key steps back in the WebView or goes to the activity. MyWebChromeClient and
 * onActivityResult pass file picks into the page, and onStop and onStart re-send the token request
 * if it was still pending when the fragment stopped.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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

public class BillPayWVUsingSigueFragment extends Fragment {
    private Activity activity;

    private WebView webView;
    String accessToken;
    LinearLayout lvmarketplace;
    /**
     * Set by MyBrowser.onPageStarted. It is true on the portal's entry page, where the back key
     * goes to the activity instead of back in the WebView.
     */
    private boolean isAppBackPressed;
    private Button back_test;
    MyTextView pageTitle;
    private String marketPlaceURL;
    /**
     * The page's pending file-chooser callback. It is set in onShowFileChooser, then answered and
     * cleared in onActivityResult.
     */
    public ValueCallback<Uri[]> mUploadMessage;
    /**
     * Request code that ties the chooser result in onActivityResult to the chooser started in
     * onShowFileChooser.
     */
    private final static int FILECHOOSER_RESULTCODE = 1;
    private boolean isJavascriptCalled = false;
    /**
     * True from the moment the token request is sent until either reply arrives; onStop copies it
     * into resendTokenOnStart.
     */
    private boolean tokenRequestPending;
    private boolean resendTokenOnStart;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View v = inflater.inflate(R.layout.fragment_marketplace, container, false);
        Constants.setHeaderContent(activity, v, 9);

        pageTitle = (MyTextView)v.findViewById(R.id.pageTitle);
        lvmarketplace = (LinearLayout)v.findViewById(R.id.lvmarketplace);
        pageTitle.setText(activity.getString(R.string.IDS_BILL_PAYMENT_SUB_TITLE));
        webView = v.findViewById(R.id.webView);



        // The page is loaded only after the token reply arrives, in marketPlace.
        getMarketPlaceToken();

        webView.setOnKeyListener((v1, keyCode, event) -> {
            // Only the back key on key down is consumed. For example, on a page reached from the
            // entry page, canGoBack is true and isAppBackPressed is false, so the WebView goes
            // back; on the entry page the activity's back handling runs instead. Other keys return
            // false and reach the WebView.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {

                WebView webView = (WebView) v1;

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
        return v;
    }

    private void getMarketPlaceToken() {
        Utils.showLoading(activity);
        // Marked pending so that onStop can remember to request the token again if the reply has
        // not arrived.
        tokenRequestPending = true;
        String url = UrlBuilder.getMarketPlace();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "MARKET_PLACE");
    }


    public void onEventMainThread(final CustomEvent event) {
        // A True token clears the pending flag and the loading indicator. The page loads only if
        // the body's success flag is true and a token can be parsed; otherwise nothing more
        // happens.
        if (event.getToken().equalsIgnoreCase("MARKET_PLACE True")) {
            tokenRequestPending = false;
            Utils.dismissLoading(getActivity());

            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                MarketPlaceToken marketPlace = MarketPlaceToken.fromJson(event.getJsonObject());
                if (marketPlace != null) {
                    accessToken = marketPlace.getAccessToken();
                    marketPlace();
                }
            }
        } else if (event.getToken().equalsIgnoreCase("MARKET_PLACE False")) {
            tokenRequestPending = false;
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void marketPlace() {
        try {

            if (!TextUtils.isEmpty(accessToken)) {
                marketPlaceURL = Info.getPreferenceItem(activity, "marketPlaceURL", "");
                if (marketPlaceURL != null) {

                    // The token is appended directly after the stored prefix, followed by the url
                    // parameter that names the portal page.
                    String url = marketPlaceURL + accessToken + "&url=/mcash_portal/siguebillpayment.aspx";
                    webView.setWebViewClient(new MyBrowser());
                    webView.getSettings().setLoadsImagesAutomatically(true);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setDomStorageEnabled(true);
                    webView.getSettings().setAllowFileAccess(false);
                    webView.getSettings().setAllowContentAccess(true);
                    webView.setWebChromeClient(new MyWebChromeClient());
                    webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                    webView.loadUrl(url);
                }
            }

            // Lets the window resize for the keyboard so page fields stay visible. onDestroy sets
            // it back to ADJUST_NOTHING because the setting applies to the whole activity window.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // If the token reply is still outstanding, the indicator is dismissed and onStart asks
        // again, because a reply that arrives while the fragment is unregistered is not delivered
        // here.
        resendTokenOnStart = tokenRequestPending;
        if (resendTokenOnStart) {
            Utils.dismissLoading(activity);
        }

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

        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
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
        // Re-sends the token request once, after registering, so that its reply can be received.
        if (resendTokenOnStart) {
            resendTokenOnStart = false;
            getMarketPlaceToken();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Handles only the chooser's result, and only when a page callback is waiting.
        if (requestCode == FILECHOOSER_RESULTCODE)
        {
            if (null == this.mUploadMessage) {
                return;
            }
            // A URI is passed only when the result is RESULT_OK and the returned intent carries a
            // data string.
            String dataString = (intent != null && resultCode == Activity.RESULT_OK) ? intent.getDataString() : null;
            Uri[] dataUris = null;
            if (dataString != null ) {
                dataUris = new Uri[]{ Uri.parse(dataString) };
            }

            // Passes null when the chooser was cancelled or the result has no data string. The
            // callback is used once and then cleared.
            this.mUploadMessage.onReceiveValue(dataUris);
            this.mUploadMessage = null;
        }
    }

    private class MyWebChromeClient extends WebChromeClient {

        /**
         * Keeps the page's callback and opens a chooser for any openable file type. Returning true
         * means the callback will be answered later, in onActivityResult.
         */
        public boolean onShowFileChooser(
                WebView webView, ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {
            mUploadMessage = filePathCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");

            startActivityForResult(Intent.createChooser(intent, "File Chooser"),
                    FILECHOOSER_RESULTCODE);
            return true;
        }
    }

    private class MyBrowser extends WebViewClient {
        ProgressDialog progressDialog;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // Marks the entry page by the portal path or the stored prefix, so the back key leaves
            // the screen there.
            if (url.contains("mcash_portal/siguebillpayment.aspx") || url.contains(marketPlaceURL)) {
                isAppBackPressed = true;

            } else {
                isAppBackPressed = false;
            }

        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        @Deprecated
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Links containing #external open in another app through ACTION_VIEW. Other http and
            // https links load in this WebView, and any other scheme is dropped. Returning true in
            // every case keeps the WebView from loading the URL on its own.
            if (url.contains("#external")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } else {
                String scheme = Uri.parse(url).getScheme();
                if ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme)) {
                    webView.loadUrl(url);
                }
            }
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {

            // Both buttons call handler.cancel(), so the load with the certificate error is
            // stopped whichever button is chosen; the dialog only informs the user.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

            builder.setMessage(R.string.notification_error_ssl_cert_invalid);

            builder.setPositiveButton("continue", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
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

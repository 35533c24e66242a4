/*
 * Shows a web page whose address comes from the stored "personalLoanURL" preference inside a
 * WebView, and lets the page control the loading indicator and the closing of this screen through
 * URL fragments. onCreateView binds the views and calls personalLoadProcess. That method
 * configures the WebView and attaches MyBrowser, which reacts to page starts, finishes and errors,
 * and MyWebChromeClient, which opens a system file picker. The picker's callback waits in
 * mUploadMessage until onActivityResult answers it, so those two methods share that field and run
 * in that order. The keyboard resize mode set while the page is open is reset in onDestroy.
 */
package com.brimevik.view.fragments.wallet.loadmoney;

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
import androidx.fragment.app.FragmentActivity;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Fragment_Personal_Loan_Processing extends Fragment {

    LinearLayout lvmarketplace;
    MyTextView pageTitle;
    String accessToken;
    private Activity activity;
    private Button back_test;
    private WebView webView;
    /**
     * Set on every page start: true when the loading URL contains "cust=", false otherwise.
     */
    private boolean isAppBackPressed;
    private boolean isJavascriptCalled = false;
    private String marketPlaceURL;
    String transactionId = "";
    String cardId = "";
    String initialload = "";
    String section = "";
    private final static int FILECHOOSER_RESULTCODE = 1;
    /**
     * Holds the WebView's pending file-chooser callback from onShowFileChooser until
     * onActivityResult answers it; null when no chooser is open.
     */
    public ValueCallback<Uri[]> mUploadMessage;

    List<Map<String, Object>> list = new ArrayList<>();

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_marketplace, container, false);
        Constants.setHeaderContent(activity, view, 9);
        pageTitle = (MyTextView) view.findViewById(R.id.pageTitle);
        lvmarketplace = (LinearLayout) view.findViewById(R.id.lvmarketplace);
        pageTitle.setText(activity.getString(R.string.IDS_PERSONAL_LOAN_PROCESSING));
        webView = (WebView) view.findViewById(R.id.webView);
        personalLoadProcess();
        return view;
    }


    public void personalLoadProcess() {

        try {

            // An empty or absent preference (default "") skips all WebView setup and loading, but
            // the soft-input mode below is still set.
            if (!Info.getPreferenceItem(activity, "personalLoanURL", "").equalsIgnoreCase("")) {

                // This indicator is dismissed by MyBrowser when a page finishes without "#show",
                // when any error arrives, or when a link is overridden.
                Utils.showLoading(activity);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setWebViewClient(new MyBrowser());
                webView.getSettings().setLoadsImagesAutomatically(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.getSettings().setAllowFileAccess(false);
                webView.getSettings().setAllowContentAccess(true); // for detect img upload
                webView.setWebChromeClient(new MyWebChromeClient());
                webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                webView.loadUrl(Info.getPreferenceItem(activity, "personalLoanURL", ""));

            }
            // ADJUST_RESIZE shrinks the window when the keyboard opens so page form fields stay
            // visible; onDestroy switches back to ADJUST_NOTHING.
            activity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // for detect img upload
    private class MyWebChromeClient extends WebChromeClient {

        /**
         * Returning true tells the WebView the app handles the request, so the stored callback
         * must later get exactly one onReceiveValue call. fileChooserParams is ignored and any
         * MIME type is offered.
         */
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]>
                filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {

            mUploadMessage = filePathCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(
                    Intent.createChooser(i, "File Chooser"),
                    FILECHOOSER_RESULTCODE);
            return true;
        }
    }

    private class MyBrowser extends WebViewClient {

        ProgressDialog progressDialog;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);

            // Example: ".../apply?cust=42" sets the flag to true, while ".../apply" sets it to
            // false.
            if (url.contains("cust=")) {
                isAppBackPressed = true;
            } else {
                isAppBackPressed = false;
            }

        }

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);

            // Checks run in order, so a URL with both "#success" and "#show" only pops the back
            // stack and closes this screen. "#show" keeps the indicator up, and "#hide" or any
            // other URL dismisses it.
            if (url.contains("#success")) {
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            }
            else if (url.contains("#show")) {
                Utils.showLoading(activity);
            }
            else if (url.contains("#hide")) {
                Utils.dismissLoading(activity);
            }
            else {
                Utils.dismissLoading(activity);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            // Dismissing on errors keeps the indicator from staying on screen when a page never
            // finishes.
            Utils.dismissLoading(activity);
            super.onReceivedError(view, request, error);
        }

        @Deprecated
        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // Older-API form of the same error callback, handled the same way so devices using
            // either signature hide the indicator.
            Utils.dismissLoading(activity);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedHttpError(WebView view,
                                        WebResourceRequest request, WebResourceResponse errorResponse) {
            Utils.dismissLoading(activity);
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link opens in this same WebView rather than an external browser. Returning
            // true stops the WebView from loading it a second time.
            view.loadUrl(url);
            Utils.dismissLoading(activity);
            return true;
        }

        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
            Utils.dismissLoading(activity);
            // An invalid certificate is never accepted; the user is only informed
            handler.cancel();
            // The dialog only informs; its "cancel" button has no listener and just closes it.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.notification_error_ssl_cert_invalid);
            builder.setNegativeButton("cancel", null);
            final AlertDialog dialog = builder.create();
            dialog.show();
        }

    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the resize mode set in personalLoadProcess, using the activity captured in
        // onCreateView.
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen as resumed to AppData; onPause reports the matching pause.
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
    }

    // for detect img upload
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled chooser, or one with no intent, answers the callback with null.
        if (requestCode == FILECHOOSER_RESULTCODE && mUploadMessage != null) {
            String dataString = (intent != null && resultCode == Activity.RESULT_OK) ? intent.getDataString() : null;
            Uri[] uris = dataString != null ? new Uri[]{Uri.parse(dataString)} : null;
            mUploadMessage.onReceiveValue(uris);
            // Cleared so a later result cannot reach a callback that has already been answered.
            mUploadMessage = null;
        }
    }
}

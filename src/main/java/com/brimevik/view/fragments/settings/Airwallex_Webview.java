/*
 * Loads a card page in a WebView, opened with a marketplace access token, and turns the page's
 * signals into native navigation. onCreateView sends a GET for the token tagged "MARKET_PLACE" and
 * reads cardId, section and initialload from the arguments. The EventBus handler, registered in
 * onStart, receives the reply and calls marketPlace, which builds the URL, configures the WebView
 * and loads it. After that, MyBrowser reacts to markers in the page URLs and JSBridge receives
 * JSON commands from page script. MyWebChromeClient and onActivityResult run the file picker
 * through the shared mUploadMessage callback.
 */
package com.brimevik.view.fragments.settings;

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
import android.webkit.JavascriptInterface;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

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

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class Airwallex_Webview extends Fragment {

    private boolean isJavascriptCalled = false;
    private Activity activity;
    private WebView webView;
    private Button back_test;
    MyTextView pageTitle;
    private String marketPlaceURL;
    /**
     * marketPlace splices cardId and initialload into the page URL and uses section to choose the
     * URL shape. initialload is only read for the debitCard section and stays empty otherwise.
     */
    String accessToken, cardId = "", transactionId = "", initialload = "", section = "";
    /**
     * MyBrowser.onPageStarted sets this whenever the loading URL contains "cust=". While it is
     * true, the back key leaves the screen instead of stepping back through the WebView history.
     */
    private boolean isAppBackPressed;
    LinearLayout lvmarketplace;
    List<Map<String, Object>> list = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        View rootView = inflater.inflate(R.layout.fragment_marketplace, container, false);
        Constants.setHeaderContent(activity, rootView, 9);
        pageTitle = (MyTextView) rootView.findViewById(R.id.pageTitle);
        lvmarketplace = (LinearLayout) rootView.findViewById(R.id.lvmarketplace);
        pageTitle.setText(activity.getString(R.string.IDS_AIRWALLEX_TITLE));
        webView = (WebView) rootView.findViewById(R.id.webView);
        // The token request goes out before the arguments are read. marketPlace, which reads
        // section and cardId, is called only from the response handler in onEventMainThread.
        getMarketPlaceToken();

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            cardId = bundle.getString("cardId");
            section = bundle.getString("section");

            if (section.equalsIgnoreCase("debitCard")) {
                initialload = bundle.getString("initialload");
            }
        }
        // Only ACTION_DOWN is acted on, and both branches consume it, so the matching ACTION_UP
        // falls through to return false. If the WebView has history and the current page is not a
        // "cust=" page, back steps the WebView back; otherwise it goes to the activity's own back
        // handling.
        webView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                WebView web = (WebView) v;
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        if (web.canGoBack() && !isAppBackPressed) {
                            web.goBack();
                            return true;
                        } else {
                            activity.onBackPressed();
                            return true;
                        }
                }
            }

            return false;
        });


        return rootView;
    }

    /**
     * The result comes back as a CustomEvent whose token is the tag followed by " True" or "
     * False"; onEventMainThread handles it.
     */
    private void getMarketPlaceToken() {
        String server_url = UrlBuilder.getMarketPlace();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.GET, server_url, null, "MARKET_PLACE");
    }

    /**
     * EventBus delivers CustomEvents here between onStart and onStop, and only the two
     * MARKET_PLACE tokens are handled. If a True reply has no "success" field, has it false, or
     * MarketPlaceToken.fromJson returns null, the spinner is dismissed and no page is loaded.
     */
    public void onEventMainThread(CustomEvent customEvent) {
        if (customEvent.getToken().equalsIgnoreCase("MARKET_PLACE True")) {
            Utils.dismissLoading(getActivity());
            boolean issuccess = false;
            try {
                issuccess = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (issuccess) {
                MarketPlaceToken feedBackYesNo = MarketPlaceToken.fromJson(customEvent.getJsonObject());
                if (feedBackYesNo != null) {

                    accessToken = feedBackYesNo.getAccessToken();
                    marketPlace();
                }
            }
        } else if (customEvent.getToken().equalsIgnoreCase("MARKET_PLACE False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(getActivity());
        }
    }

    /**
     * Loads the page only when an access token is present. The URL is the stored marketPlaceURL
     * preference joined directly to the token, then "&URL=" and an encoded target. For section
     * "debitCard", cardId "42" and initialload "1", the target is the path with each "/" encoded
     * as "%2F", followed by "%3F%26cardid%3D42%26initialload%3D1", which decodes to
     * "?&cardid=42&initialload=1". "creditCard" leaves out the initialload pair, and any other
     * section leaves the target empty.
     */
    public void marketPlace() {
        try {
            if (!TextUtils.isEmpty(accessToken)) {
                marketPlaceURL = Info.getPreferenceItem(activity, "marketPlaceURL", "");
                if (marketPlaceURL != null) {
                    // a failure while building or loading the page still applies the soft input mode below
                    try {
                        String url = marketPlaceURL + accessToken;

                        // This spinner is dismissed when the page navigates through
                        // shouldOverrideUrlLoading or finishes at a URL containing "#hide".
                        Utils.showLoading(activity);
                        String marketplaceTarget = "";
                        String getMBList = "/mcash_portal/airwallex/card-cc.aspx";
                        // Only the path goes through URLEncoder. The query after it is written
                        // already escaped, so its "?", "&" and "=" cannot split the outer URL
                        // parameter.
                        String urlEncode = URLEncoder.encode(getMBList, "utf-8");
                        if (section.equalsIgnoreCase("debitCard")) {
                            marketplaceTarget = urlEncode + "%3F" + "%26" + "cardid%3D" + cardId + "%26" + "initialload%3D" + initialload;
                        } else if (section.equalsIgnoreCase("creditCard")) {
                            marketplaceTarget = urlEncode + "%3F" + "%26" + "cardid%3D" + cardId;
                        }

                        String ff = "&" + "URL" + "=" + marketplaceTarget;
                        String encodeurl = url + ff;

                        // Both clients and the bridge are set before loadUrl, so the first load
                        // already passes through them. The bridge is visible to page script as
                        // "JSBridge".
                        webView.getSettings().setJavaScriptEnabled(true);
                        webView.setWebViewClient(new MyBrowser());
                        webView.getSettings().setLoadsImagesAutomatically(true);
                        webView.addJavascriptInterface(new JSBridge(webView), "JSBridge");
                        webView.getSettings().setDomStorageEnabled(true);
                        webView.getSettings().setAllowFileAccess(false);
                        webView.getSettings().setAllowContentAccess(true);
                        webView.setWebChromeClient(new MyWebChromeClient());
                        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                        webView.loadUrl(encodeurl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // ADJUST_RESIZE resizes the window when the keyboard opens. onDestroy switches the host
        // window back to ADJUST_NOTHING.
        try {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Page script calls showMessageInNative with a JSON string, which is passed on to saveData.
     */
    public class JSBridge {
        private WebView webView;

        public JSBridge(WebView webView) {
            this.webView = webView;
        }

        @JavascriptInterface
        public void showMessageInNative(String message) {
            saveData(message);
        }
    }

    private class MyBrowser extends WebViewClient {
        ProgressDialog progressDialog;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (url.contains("cust=")) {
                isAppBackPressed = true;
            } else {
                isAppBackPressed = false;
            }
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // The checks run in order, so a URL carrying both "#success" and "#show" only pops
            // this fragment off the back stack.
            if (url.contains("#success")) {
                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                fragmentManager.popBackStack();
            } else if (url.contains("#show")) {
                Utils.showLoading(activity);
            } else if (url.contains("#hide")) {
                Utils.dismissLoading(activity);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedHttpError(@NonNull WebView view, @NonNull WebResourceRequest request, @NonNull WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);

        }

        /**
         * Every navigation is taken over. "#external" URLs go to whichever app handles
         * ACTION_VIEW, all others are loaded again in this WebView, and the spinner is dismissed
         * either way. Returning true stops WebView from loading the URL itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains("#external")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } else
                view.loadUrl(url);
            Utils.dismissLoading(activity);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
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

    /**
     * Opens a system picker for any file type when the page asks for one. The callback is kept in
     * mUploadMessage until onActivityResult answers it.
     */
    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            mUploadMessage = filePathCallback;

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILECHOOSER_RESULTCODE);

            return true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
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


    private static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * Holds the page's pending callback from onShowFileChooser; it is null when no picker is open.
     */
    public ValueCallback<Uri[]> mUploadMessage;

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
    }

    /**
     * Passes one Uri when the picker returned data with RESULT_OK, and null otherwise, which tells
     * the WebView that no file was chosen. Clearing the field afterwards stops a later result from
     * reaching a callback that was already answered.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage) return;

            String dataString = (intent != null && resultCode == Activity.RESULT_OK) ? intent.getDataString() : null;
            Uri[] results = dataString != null ? new Uri[]{Uri.parse(dataString)} : null;

            mUploadMessage.onReceiveValue(results);
            mUploadMessage = null;
        }
    }

    /**
     * The message must be JSON object text with a "command" field; a missing field throws
     * JSONException, which is logged and ignored. Only "refreshCard" (any case) acts. It resets
     * Info.isbackPressedAirwallex to "0", then pops the back stack once if the flag was "1" and
     * twice otherwise.
     */
    private void saveData(String message) {

        try {
            JSONObject object = (JSONObject) new JSONTokener(message).nextValue();
            String command = String.valueOf(object.getString("command"));

            if (command.equalsIgnoreCase("refreshCard")) {
                if (Info.isbackPressedAirwallex.equalsIgnoreCase("1")) {

                    Info.isbackPressedAirwallex = "0";
                    FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                    fragmentManager.popBackStack();


                } else {
                    Info.isbackPressedAirwallex = "0";
                    FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                    fragmentManager.popBackStack();
                    FragmentManager fragmentManager1 = ((FragmentActivity) activity).getSupportFragmentManager();
                    fragmentManager1.popBackStack();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}

/*
 * Shows a web-based market place inside a WebView after fetching an access token from a backend
 * service, and reacts to messages the loaded page sends back through a JavaScript bridge.
 * onCreateView requests the token, and the reply arrives as a CustomEvent on the main thread
 * through EventBus. marketPlace then configures the WebView and loads the stored base URL with the
 * token appended. When a page on the market place host calls the bridge with an accept_payment_bb
 * command, the transaction id is kept in a field and the pending payments list is requested. The
 * reply to that request rebuilds Info.pending_list and opens the details screen for the entry
 * whose id matches.
 */
package com.brimevik.view.fragments.wireless;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.toolbox.NetworkImageView;
import com.bumptech.glide.Glide;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.MarketPlaceToken;
import com.brimevik.model.ModelManager;
import com.brimevik.model.PendingTransactionApprovalList;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelID;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.myhealth.MyHealthDashBoardFragment;
import com.brimevik.view.fragments.wallet.HistoryDetailsFragment_new;
import com.brimevik.view.fragments.wallet.MobileWalletDashboardFragment;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MarketPlaceFragment extends Fragment {
    LinearLayout lvmarketplace;
    private boolean isJavascriptCalled = false;
    private Activity activity;
    private WebView webView;
    private Button back_test;
    MyTextView pageTitle;
    /**
     * Written by MyBrowser.onPageStarted for each new page and read by the back key listener, so
     * it always describes the page most recently started.
     */
    private boolean isAppBackPressed;
    /**
     * Request code for the file chooser; onActivityResult uses it to pick out that result from any
     * other.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * Filled from the token reply; marketPlace does nothing with the WebView while it is null or
     * empty.
     */
    String accessToken;
    /**
     * Read from preferences in marketPlace. It is also the base for the host check on bridge calls
     * and for the start-page test in onPageStarted.
     */
    private String marketPlaceURL;
    /**
     * Volatile because onPageStarted writes it on the UI thread, while JavascriptInterface methods
     * are called on a WebView background thread.
     */
    private volatile String currentPageUrl;
    /**
     * Holds the page's file chooser callback until onActivityResult answers it and sets it back to
     * null.
     */
    public ValueCallback<Uri[]> mUploadMessage;
    /**
     * Set by saveData from the page's message and compared, ignoring case, with each pending
     * payment's id when the list arrives.
     */
    String transactionId = "";
    List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
    NetworkImageView logo_view;
    ImageView logo_viewImage;
    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflator.inflate(R.layout.fragment_marketplace, container,
                false);
        // Header
        Constants.setHeaderContent(activity, view, 9);

        pageTitle = (MyTextView) view.findViewById(R.id.pageTitle);
        lvmarketplace = (LinearLayout) view.findViewById(R.id.lvmarketplace);
        pageTitle.setText(activity.getString(R.string.IDS_MARKET_PLACE));
        webView = (WebView) view.findViewById(R.id.webView);
        // Only starts the request. The reply is handled in onEventMainThread, which depends on the
        // EventBus registration made in onStart.
        getMarketPlaceToken();
        logo_view=(NetworkImageView) view.findViewById(R.id.logo_view);
        logo_viewImage=(ImageView) view.findViewById(R.id.logo_viewImage);

        // Back goes back in WebView history, except on the market place start page or when there
        // is no history. In those cases the activity's back handling runs, and true is
        // returned so the event is marked consumed.
        webView.setOnKeyListener((v, keyCode, event) -> {
            // Only key-down is acted on, so the key-up of the same press reaches the final return
            // false.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                WebView webView = (WebView) v;

                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        if (webView.canGoBack()) {

                            if(!isAppBackPressed)
                            {
                                webView.goBack();
                                return true;
                            }
                            else {
                                activity.onBackPressed();
                                return true;
                            }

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


    //Method to call token
    private void getMarketPlaceToken() {
        // Both MARKET_PLACE reply branches dismiss this loading indicator.
        Utils.showLoading(activity);
        String marketPlace = UrlBuilder.getMarketPlace();
        // The reply is matched in onEventMainThread by the tokens "MARKET_PLACE True" and
        // "MARKET_PLACE False".
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.GET, marketPlace, null, "MARKET_PLACE");
    }

    /**
     * EventBus calls this on the main thread for every posted CustomEvent. Tokens are compared
     * ignoring case, and any token not listed here is ignored.
     */
    public void onEventMainThread(CustomEvent customEvent) {
        if (customEvent.getToken().equalsIgnoreCase("MARKET_PLACE True")) {
            Utils.dismissLoading(getActivity());
            JSONObject response = customEvent.getJsonObject();
            boolean success = false;
            // A missing or non-boolean success field leaves success false, so nothing loads and
            // only the spinner is dismissed.
            try {
                success = response.getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                MarketPlaceToken marketPlaceToken = MarketPlaceToken.fromJson(customEvent.getJsonObject());
                // If the reply cannot be parsed into a token object, the WebView stays empty.
                if (marketPlaceToken != null) {
                    accessToken = marketPlaceToken.getAccessToken();
                    marketPlace();
                }
            }
        } else if (customEvent.getToken().equalsIgnoreCase("MARKET_PLACE False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(getActivity());
        } else if (customEvent.getToken().equalsIgnoreCase("PENDING_PAYMENTS True")) {
            Utils.dismissLoading(activity);
            JSONObject response = customEvent.getJsonObject();
            boolean success = false;
            try {
                success = response.getBoolean("success");
            } catch (JSONException e) {
            }
            String errorMsg = "";
            if (success) {
                // The shared list is replaced before filling, so entries from an earlier reply
                // never mix with this one.
                Info.pending_list = new ArrayList<>();
                ArrayList<PendingTransactionApprovalList> pending_list = PendingTransactionApprovalList.listFromJson(response);
                if (pending_list != null && pending_list.size() > 0) {
                    for (PendingTransactionApprovalList model : pending_list) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        String productId = model.getProductID();
                        String paymentType = model.getMerchant();
                        map.put("date", model.getRequestDate());
                        map.put("description", model.getDescription());
                        map.put("amount", model.getAmount());
                        map.put("transactionId", model.getTransactionId());
                        map.put("tip", model.getTip());
                        map.put("size", model.getSize());
                        map.put("quantity", model.getQuantity());
                        map.put("shippingAddress", model.getShippingAddress());
                        // A product id of "Payment Request" is stored as "0". Every other id is
                        // kept as sent.
                        if (productId.equals("Payment Request")) {
                            productId = "0";
                        }
                        map.put("productID", productId);
                        map.put("transactionType", paymentType);
                        map.put("requestAutopay", model.getRequestAutopay());
                        Info.pending_list.add(map);
                        // Open the details of the transaction the page just reported
                        if (model.getTransactionId().equalsIgnoreCase(transactionId)) {
                            Info.besyBuyPendingPaymentFlag = "1";
                            ((MainActivity) getActivity()).setBackground(0);
                            Fragment fragment = new HistoryDetailsFragment_new();
                            Bundle bundle = new Bundle();
                            // The position is the entry's index in the rebuilt list, as a string.
                            // For example, the third entry added gives "2".
                            bundle.putString("pos", "" + Info.pending_list.indexOf(map));
                            bundle.putString("SQSFlag", Info.pendingPaymentFlag);
                            bundle.putSerializable("map", (Serializable) map);
                            fragment.setArguments(bundle);
                            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                            fragmentTransaction.commit();
                        }

                    }
                }
            } else {
                // On failure, the server's errorMessage, or an empty string if there is none, goes
                // to Info.response, and the list is left empty.
                try {
                    errorMsg = response.getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errorMsg;
                Info.pending_list = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("PENDING_PAYMENTS False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }


    /**
     * Builds the page address by plain string concatenation of the stored base and the token, with
     * no separator. The base must therefore end exactly where the token belongs. A missing base
     * shows a toast instead of loading anything.
     */
    public void marketPlace() {
        try {
            if (!TextUtils.isEmpty(accessToken)) {
                marketPlaceURL = Info.getPreferenceItem(activity, "marketPlaceURL", "");
                if (!TextUtils.isEmpty(marketPlaceURL)) {
                    String url = marketPlaceURL + accessToken;
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.setWebViewClient(new MyBrowser());
                    webView.getSettings().setLoadsImagesAutomatically(true);
                    // Exposes JSBridge to the page as a window object named "JSBridge", so scripts
                    // call JSBridge.showMessageInNative with a JSON string.
                    webView.addJavascriptInterface(new JSBridge(webView), "JSBridge");
                    webView.getSettings().setDomStorageEnabled(true);
                    // File access is switched off while content access stays on; these two
                    // settings are applied before the first load.
                    webView.getSettings().setAllowFileAccess(false);
                    webView.getSettings().setAllowContentAccess(true);
                    webView.setWebChromeClient(new MyWebChromeClient());
                    webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                    webView.loadUrl(url);
                } else {
                    Toast.makeText(activity, "" + activity.getString(R.string.IDS_MARKETPLACE_AVIALABLE),
                            Toast.LENGTH_SHORT).show();
                }
            }
            // Set even when no token was available. onDestroy sets ADJUST_NOTHING in its place.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops replies from reaching this fragment while it is stopped; onStart registers it
        // again.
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
        // Undoes the ADJUST_RESIZE mode set in marketPlace before the fragment goes away.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        EventBus.getDefault().unregister(this);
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
        // Update that app is from background

        AppData.activityPaused();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    // Bridge exposed to the page's JavaScript
    public class JSBridge {
        private WebView webView;

        public JSBridge(WebView webView) {
            this.webView = webView;
        }

        /**
         * The annotation is what makes this method callable from page script on current Android
         * versions.
         */
        @JavascriptInterface
        public void showMessageInNative(String msg) {
            // Messages are dropped unless the page that started last is on the market place host,
            // so pages reached by navigation elsewhere cannot trigger a payment lookup.
            if (!isMarketPlacePage(currentPageUrl)) {
                return;
            }
            saveData(msg);
        }

    }

    /**
     * Compares only the host parts, ignoring case, so scheme, port, path and query play no part. A
     * null URL on either side, or a page URL without a host, gives false.
     */
    private boolean isMarketPlacePage(String pageUrl) {
        if (pageUrl == null || marketPlaceURL == null) {
            return false;
        }
        String pageHost = Uri.parse(pageUrl).getHost();
        String marketHost = Uri.parse(marketPlaceURL).getHost();
        return pageHost != null && pageHost.equalsIgnoreCase(marketHost);
    }

    /**
     * Expects a JSON object with a "command" field. For accept_payment_bb it also needs a "data"
     * object whose orderId, requestFundsNumber and transactionId are strings. Other commands are
     * ignored, and malformed JSON is only printed.
     */
    private void saveData(String message) {
        try {
            JSONTokener tokener = new JSONTokener(message);
            JSONObject jsonObject = (JSONObject) tokener.nextValue();
            String command = jsonObject.getString("command");
            if (String.valueOf(command).equalsIgnoreCase("accept_payment_bb")) {
                jsonObject = jsonObject.getJSONObject("data");
                String orderId = (String) jsonObject.get("orderId");
                String requestFundsNumber = (String) jsonObject.get("requestFundsNumber");
                // Kept in the field so the PENDING_PAYMENTS reply can find the matching entry
                // later.
                transactionId = (String) jsonObject.get("transactionId");
                getPendingPayments();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getPendingPayments() {
        // The reply is matched in onEventMainThread by the tokens "PENDING_PAYMENTS True" and
        // "PENDING_PAYMENTS False".
        String pendingPayments = UrlBuilder.getPendingPayments();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.GET, pendingPayments, null, "PENDING_PAYMENTS");


    }


    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // The callback is stored before the chooser starts, so onActivityResult can answer it
            // whatever the user does.
            MarketPlaceFragment.this.mUploadMessage = filePathCallback;

            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            // Accepts any MIME type; the openable category limits results to content that can be
            // opened as a stream.
            contentSelectionIntent.setType("*/*");
            startActivityForResult(Intent.createChooser(contentSelectionIntent, "File Chooser"),
                    FILECHOOSER_RESULTCODE);

            // Returning true tells the WebView that the app will deliver the result through the
            // stored callback.
            return true;
        }

    }


    private class MyBrowser extends WebViewClient {
        ProgressDialog progressDialog;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Recorded here for the bridge's host check, so a message is judged by the page that
            // started most recently.
            currentPageUrl = url;
            // On the market place start page the back key leaves the fragment
            if (url.contains("MarketPlace.aspx?isMobileView=true") || url.contains(marketPlaceURL)) {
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

        /**
         * Routes by URL substrings, checked in order, and the first match wins. A URL containing
         * both "#external" and "pos.aspx" therefore opens in an outside app. Because true is
         * always returned, the WebView never loads on its own, and only the final branch loads the
         * URL into it.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (url.contains("#external")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                // Hands the URL to whatever app handles ACTION_VIEW for it, and the WebView stays
                // on its current page.
                startActivity(intent);
            } else if (url.contains("#memdsignup") || url.contains("#memd")) {
                Constants.menuActon(new MyHealthDashBoardFragment(), activity);
                ((MainActivity) MarketPlaceFragment.this.getActivity()).setBackground(6);
            } else if (url.contains("pos.aspx")) {
                Constants.menuActon(new FragmentWireless(), activity);
                ((MainActivity) MarketPlaceFragment.this.getActivity()).setBackground(2);
                MainActivity.arrowMovement();
            } else if (url.contains("ding_transfer.aspx")) {
                // With wireless transfer disabled, the link is swallowed: nothing opens and the
                // page does not change.
                if (Info.enableWirelessTransfer) {
                    // These preference values are written before the wallet dashboard is created.
                    Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.WALLET_SCREEN, "2");
                    Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.SENDMONEY_SCREEN, "2");
                    Info.setPreferenceItem(getContext(), "marketPlace", "1");
                    Fragment fragment = new MobileWalletDashboardFragment();
                    Constants.menuActon(fragment, activity);
                    ((MainActivity) getActivity()).setBackground(0);
                }
            } else {
                // Ordinary links are loaded into the same WebView, which keeps them in its back
                // history.
                webView.loadUrl(url);
            }

            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, android.net.http.SslError error) {
            // Defers to the default WebViewClient handling of certificate errors.
            super.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        if (requestCode == FILECHOOSER_RESULTCODE) {
            // Without a stored callback there is nothing to answer, for example when the result
            // arrives twice.
            if (null == this.mUploadMessage) {
                return;
            }
            if (mUploadMessage != null && intent != null) {
                // Only an OK result that comes with an intent delivers a selection. A null data
                // string answers with a null array.
                if (resultCode == Activity.RESULT_OK) {
                    String dataString = intent.getDataString();
                    Uri[] results = null;
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                    mUploadMessage.onReceiveValue(results);
                    mUploadMessage = null;
                }

            }
            // Every other outcome, such as cancel or a missing intent, answers null so the page is
            // not left waiting on its chooser.
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
            return;

        }
    }

    /**
     * Picks the logo source in this order: a stored ChannelID preference gives the wallet logo URL
     * for that id; otherwise a stored logoLocal value is loaded directly; otherwise the logo URL
     * for the current ChannelID value is used. Each branch hides the NetworkImageView and loads
     * the result into the plain ImageView with Glide.
     */
    private void setAppLogo() {

        if (!Info.getPreferenceItem(activity, "ChannelID", "").equalsIgnoreCase("")) {
            // The stored ChannelID must be numeric, because parseInt throws NumberFormatException
            // for any other text.
            String url = UrlBuilder.getMobileWalletLogo(Integer.parseInt(
                    Info.getPreferenceItem(activity, "ChannelID", "")));
            logo_view.setVisibility(View.GONE);
            logo_viewImage.setVisibility(View.VISIBLE);
            Glide.with(activity).load(url).into(logo_viewImage);

        } else {
            if (Info.getPreferenceItem(activity, "logoLocal", "").equalsIgnoreCase("")) {
                String url = UrlBuilder.getMobileWalletLogo(ChannelID.getValue().getchannelID());
                logo_view.setVisibility(View.GONE);
                logo_viewImage.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(url).into(logo_viewImage);
            } else {
                logo_view.setVisibility(View.GONE);
                logo_viewImage.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(Info.getPreferenceItem(activity, "logoLocal", "")).
                        into(logo_viewImage);
            }
        }


    }


}

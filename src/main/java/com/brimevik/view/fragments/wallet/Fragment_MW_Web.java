/*
 * Shows a mobile-wallet web page in a WebView and routes its links back into the app's screens.
 * onCreateView reads the page address from the fragment arguments, shows a loading indicator, sets
 * up the WebView and starts the load. MyBrowser then handles each navigation: login pages clear
 * session data and return to LoginActivity, and marked links open an outside app or switch the
 * main activity to a native fragment; any other link loads in place. MyWebChromeClient and
 * onActivityResult work as a pair to answer file inputs on the page. A Handler is shared by the
 * touch and navigation paths and tracks a delayed "tap on page" message.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.android.volley.toolbox.NetworkImageView;
import com.bumptech.glide.Glide;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelID;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.LoginActivity;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.myhealth.MyHealthDashBoardFragment;
import com.brimevik.view.fragments.wireless.FragmentWireless;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Fragment_MW_Web extends Fragment implements View.OnTouchListener, Handler.Callback {

    MyTextView pageTitle;
    private Activity activity;
    private WebView webView;
    /**
     * isAppBackPressed is never set in this class, so it stays false and the Back key always walks
     * the WebView history first.
     */
    private boolean isJavascriptCalled = false, isAppBackPressed;
    private Button back_test;
    /**
     * Request code that ties the chooser started in onShowFileChooser to the result handled in
     * onActivityResult.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * Holds the page's pending file-input callback between onShowFileChooser and onActivityResult;
     * it is null when no chooser is open.
     */
    public ValueCallback<Uri[]> mUploadMessage;
    private WebViewClient client;
    NetworkImageView logo_view;
    ImageView logo_viewImage;
    String transactionId = "", accessToken;
    String WirelessURL = "";
    List<Map<String, Object>> list = new ArrayList();

    LinearLayout lvmarketplace;
    /**
     * What codes for handleMessage: a delayed tap on the page and a navigation to a URL.
     */
    private static final int CLICK_ON_WEBVIEW = 1;
    private static final int CLICK_ON_URL = 2;
    /**
     * Built with this fragment as its Callback, so every message posted here is handled by
     * handleMessage.
     */
    private final Handler handler = new Handler(this);

    private String marketPlaceURL;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cached because the WebView callbacks and onDestroy use it later, outside onCreateView.
        activity = getActivity();
        View rootView = inflater.inflate(R.layout.commom_webview, container, false);
        Constants.setHeaderContent(activity, rootView, 9);
        pageTitle = (MyTextView) rootView.findViewById(R.id.pageTitle);
        lvmarketplace = (LinearLayout) rootView.findViewById(R.id.lvmarketplace);
        pageTitle.setText(Utils.capSentence(getString(R.string.IDS_MOBILE_WALLET_CAPS), true));
        // Resets the "mwLogout" preference to "false" each time the view is created.
        Info.setPreferenceItem(activity, "mwLogout", "false");
        Bundle bundle = this.getArguments();
        // Only when arguments are present is the URL read and the loading indicator shown. Without
        // arguments WirelessURL keeps its initial value and no indicator appears. MyBrowser
        // dismisses the indicator when the page finishes or fails.
        if (null != bundle) {
            WirelessURL = bundle.getString("WirelessURL");
            Utils.showLoading(activity);
        }
        webView = (WebView) rootView.findViewById(R.id.webView);
        webView.setOnTouchListener(this);
        webView.getSettings().setJavaScriptEnabled(true);
        ((MainActivity) getActivity()).showProfile.setVisibility(View.INVISIBLE);
        ((MainActivity) getActivity()).imgMenu.setVisibility(View.INVISIBLE);
        ((MainActivity) getActivity()).imgChatTop.setVisibility(View.INVISIBLE);
        ((MainActivity) getActivity()).imgHome.setVisibility(View.INVISIBLE);

        client = new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("login.aspx")) {
                    localStorageDataClear();
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
                handler.sendEmptyMessage(CLICK_ON_URL);
                return false;
            }
        };

        webView.setWebViewClient(client);
        // A WebView has one WebViewClient at a time, so MyBrowser is the one that receives
        // navigation, page and error callbacks from here on.
        webView.setWebViewClient(new MyBrowser());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Local file URLs are blocked while content-provider URLs stay readable.
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowContentAccess(true);
        // Needed so that file inputs on the page reach onShowFileChooser.
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.loadUrl(WirelessURL);
        logo_view = (NetworkImageView) rootView.findViewById(R.id.logo_view);
        logo_viewImage = (ImageView) rootView.findViewById(R.id.logo_viewImage);
        webView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                WebView webView = (WebView) v;

                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        // Back first walks the WebView history; once that is exhausted the
                        // activity handles it, and true is returned so the key-up does not go
                        // back a second time.
                        if (webView.canGoBack() && !isAppBackPressed) {
                            webView.goBack();
                            return true;
                        } else {
                            activity.onBackPressed();
                            return true;
                        }
                }
            }

            // Keys other than Back, and every key-up event, are not consumed and get default
            // handling.
            return false;
        });
        return rootView;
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
        // Puts the host activity's keyboard resize mode back to ADJUST_NOTHING once this screen is
        // gone.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with activityPaused in onPause, so AppData is told each time this screen becomes
        // visible or hidden.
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

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(
                WebView webView, ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {
            // Only one request is kept. A second chooser request replaces the stored callback
            // before the first one is answered.
            mUploadMessage = filePathCallback;
            // Any openable content of any MIME type can be picked; the system chooser lists the
            // apps that can supply it.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*"); // set MIME type to filter
            // Launched through the fragment, so the result comes back to this fragment's
            // onActivityResult with FILECHOOSER_RESULTCODE.
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILECHOOSER_RESULTCODE);
            // Returning true tells the WebView that this code will call filePathCallback itself.
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results for other request codes are ignored, as are results that arrive when no callback
        // is pending.
        if (requestCode == FILECHOOSER_RESULTCODE && mUploadMessage != null) {
            // The WebView callback must always be answered, with null when nothing was picked
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK && intent != null) {
                String dataString = intent.getDataString();
                if (dataString != null) {
                    // A single URI comes from the result's data string, so one picked document
                    // gives an array of length 1.
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            mUploadMessage.onReceiveValue(results);
            // Cleared so a later result cannot answer the same callback twice.
            mUploadMessage = null;
        }
    }

    private void setAppLogo() {
        if (!Info.getPreferenceItem(activity, "ChannelID", "").equalsIgnoreCase("")) {

            String value = UrlBuilder.getMobileWalletLogo(Integer.parseInt(Info.getPreferenceItem(activity, "ChannelID", "")));
            logo_view.setVisibility(View.GONE);
            logo_viewImage.setVisibility(View.VISIBLE);
            Glide.with(activity).load(value).into(logo_viewImage);

        } else {
            if (Info.getPreferenceItem(activity, "logoLocal", "").equalsIgnoreCase("")) {

                String value = UrlBuilder.getMobileWalletLogo(ChannelID.getValue().getchannelID());
                logo_view.setVisibility(View.GONE);
                logo_viewImage.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(value).into(logo_viewImage);

            } else {
                logo_view.setVisibility(View.GONE);
                logo_viewImage.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(Info.getPreferenceItem(activity, "logoLocal", "")).into(logo_viewImage);
            }
        }
    }

    /**
     * Resets the static Info session fields and the stored preferences to blank or starting values
     * before the user is sent back to login. availableVirtualCardBalance and
     * availablePhysicalCardBalance are assigned twice; the later "$0.00" is the value that
     * remains.
     */
    public void localStorageDataClear() {
        Info.availablePhysicalCardBalance = "";
        Info.availableVirtualCardBalance = "";
        Info.dashboardRecall = "0";
        Info.dashboardCardNumberVirtual = "";
        Info.dashboardNameOnCardVirtual = "";
        Info.dashboardAccountNumberVirtual = "";
        Info.dashboardRoutingNumberVirtual = "";
        Info.dashboardCardTypeVirtual = "";
        Info.dashboardCheckCardTypeVirtual = "";
        Info.dashboardCardNumberPhysical = "";
        Info.dashboardNameOnCardPhysical = "";
        Info.dashboardAccountNumberPhysical = "";
        Info.dashboardRoutingNumberPhysical = "";
        Info.dashboardCardTypePhysical = "";
        Info.twiceCallVirtualCard = "0";
        Info.twiceCallPhysicalCard = "0";
        Info.dashboardCheckCardTypePhysical = "";
        Info.dashboardStoageExternalDebitCard = "";
        Info.availableCardOptions = "0";
        Info.dataCheckForPhysicalPCI = "";
        Info.dataCheckForVirtualPCI = "";
        Info.mobileVerifyMicroTransaction = "";
        Info.dontAskAgainLocationPermission = "0";
        Info.dashboardStoageExternal = "";
        Info.showBuySellProfitLossUIChnages = false;
        Info.mainDebitCardPhysical = "0";
        Info.checkZelleTab = "0";
        Info.zelleUpdate = "0";
        // A new empty list is assigned, not cleared in place, so code still holding the old list
        // keeps its old contents.
        Info.dashboardSection = new ArrayList<>();
        Info.dashboardUIsection = "0";

        Info.moveMoneyHideShowFlag = "";
        Info.addCompanionHideShowFlag = "";
        Info.moneyInOutGraphHideShowFlag = "";
        Info.debitCardSectionHideShowFlag = "";
        Info.recentTransationHideShowFlag = "";
        Info.transCompanionHideShowFlag = "";
        Info.referAFriendHideShowFlag = "";
        Info.balanceHistoryHideShowFlag = "";
        Info.badgesHideShowFlag = "";
        Info.profileIconHide = "";

        // Blanks persisted preferences as well as in-memory fields, so the cleared state survives
        // an app restart.
        Info.setPreferenceItem(activity, "CardHolderName", "");
        Info.setPreferenceItem(activity, "StorageAllowDeny", "");
        Info.setPreferenceItem(activity, "dashboardCardNumberVirtual", "");
        Info.setPreferenceItem(activity, "refershData", "");
        Info.setPreferenceItem(activity, "debitCardSupplierId", "");
        Info.setPreferenceItem(activity, "AlternateNo", "");

        Info.showVirtualCardLink = false;
        Info.currentBalance = "$0.00";
        Info.availableBalance = "$0.00";
        Info.availableVirtualCardBalance = "$0.00";
        Info.availablePhysicalCardBalance = "$0.00";
        Info.cryptoBalance = "$0.00";
        Info.bankAccountAvailable = "";
        Info.creditCardAvailable = "";
        Info.adapterValueCashIn = "";
        Info.adapterValueCashOut = "";
        Info.atmLocationListCashOut = "";
        Info.allcreditCardAvailable = "";
        Info.besyBuyPendingPaymentFlag = "";
        Info.BuyButtonClick = "0";
        Info.SellButtonClick = "0";
        Info.isbackPressedAirwallex = "0";

        // Replaced with a new empty list, as dashboardSection was above.
        Info.allMyMWNumber = new ArrayList<>();

        Info.setPreferenceItem(activity, "wirelessMobileNumber", "");
        Info.setPreferenceItem(activity, "call", "");
        Info.setPreferenceItem(activity, "allowCreditCardLoad", "");
        Info.setPreferenceItem(activity, "creditCardAvailable", "");
        Info.setPreferenceItem(activity, "bankAccountAvailable", "");
        Info.setPreferenceItem(activity, "enableWirelessTransfer", "");
        Info.setPreferenceItem(activity, "TIMER", "");
        Info.setPreferenceItem(activity, "logoLocal", "");
        Info.setPreferenceItem(activity, "ChannelID", "");
        Info.setPreferenceItem(activity, "debitCardSupplierId", "");
        Info.setPreferenceItem(activity, "enableMyHealth", "");
        Info.setPreferenceItem(activity, "baseUrl", "");
        Info.setPreferenceItem(activity, "SignUpRedirect", "");
        Info.setPreferenceItem(activity, "SignUpRedirectUser", "");
        Info.setPreferenceItem(activity, "SignUpRedirectPassword", "");
        Info.setPreferenceItem(activity, "SignUpUserName", "");
        Info.setPreferenceItem(activity, "legalList", "");
        Info.setPreferenceItem(activity, "CRYPTO_ENABLED", "");
        Info.setPreferenceItem(activity, "METALS_ENABLED", "");
        Info.setPreferenceItem(activity, "enableInvestmentEquity", "");
        Info.setPreferenceItem(activity, "forceCryptoDisable", "");
        Info.setPreferenceItem(activity, "cryptoShow", "");
        Info.setPreferenceItem(activity, "MapOpen", "");
        Info.setPreferenceItem(activity, "ATM_Dashboard", "");
        Info.setPreferenceItem(activity, "MapClickON", "");
        Info.setPreferenceItem(activity, "AuthorizationCode", "");
        Info.setPreferenceItem(activity, "latitude", "");
        Info.setPreferenceItem(activity, "longitude", "");

        Info.setPreferenceItem(activity, "notificationEmail", "");
        Info.setPreferenceItem(activity, "notificationNumber", "");
        Info.setPreferenceItem(activity, "userNameOTP", "");
        Info.setPreferenceItem(activity, "passwordOTP", "");

        Info.setPreferenceItem(activity, "enableZelle", "");

        Info.setPreferenceItem(activity, "enablePushToCard", "");

    }

    /**
     * Receives every navigation and error callback of the WebView. It dismisses the loading
     * indicator on each outcome so it never stays on screen.
     */
    private class MyBrowser extends WebViewClient {
        ProgressDialog progressDialog;

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        public void onPageFinished(WebView view, String url) {
            // Each error callback below also dismisses the indicator, so a failed load does not
            // leave it showing.
            Utils.dismissLoading(activity);
            super.onPageFinished(view, url);
        }

        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            Utils.dismissLoading(activity);
            super.onReceivedError(view, request, error);
        }

        /**
         * Older platform versions call this integer-code overload instead of the
         * WebResourceRequest one, so both dismiss the indicator.
         */
        @Deprecated
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            Utils.dismissLoading(activity);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                        WebResourceResponse errorResponse) {
            Utils.dismissLoading(activity);
            super.onReceivedHttpError(view, request, errorResponse);
        }

        /**
         * Checks run in order and the first match wins. For example, a URL containing both
         * "#external" and "pos.aspx" opens outside the app. Returning true means the WebView never
         * loads a URL by itself; only the final branch loads it.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Utils.dismissLoading(activity);
            // Session data is cleared before LoginActivity starts. Finishing the host activity
            // removes this screen from the back stack.
            if (url.contains("login.aspx")) {
                localStorageDataClear();
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
            } else if (url.contains("#external")) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            } else if (url.contains("#memdsignup") || url.contains("#memd")) {
                Constants.menuActon(new MyHealthDashBoardFragment(), activity);
                ((MainActivity) getActivity()).setBackground(6);
            } else if (url.contains("pos.aspx")) {
                Constants.menuActon(new FragmentWireless(), activity);
                ((MainActivity) getActivity()).setBackground(2);
                MainActivity mainActivity = ((MainActivity) getActivity());
               MainActivity.arrowMovement();
            } else if (url.contains("ding_transfer.aspx")) {
                // When wireless transfer is disabled nothing happens, and the link is consumed
                // without loading.
                if (Info.enableWirelessTransfer) {
                    // These preferences are written before the dashboard fragment is shown, so it
                    // can read them when it opens on the send-money screen.
                    Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.WALLET_SCREEN, "2");
                    Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.SENDMONEY_SCREEN, "2");
                    Info.setPreferenceItem(getContext(), "marketPlace", "1");
                    Constants.menuActon(new MobileWalletDashboardFragment(), activity);
                    ((MainActivity) getActivity()).setBackground(0);
                }
            } else {
                // All unmatched links load in this same WebView, which keeps them in its history
                // for the Back key.
                view.loadUrl(url);
            }
            return true;
        }

        /**
         * The default WebViewClient behaviour cancels the load, so the insecure page stays
         * blocked. The dialog only tells the user and can just be dismissed.
         */
        public void onReceivedSslError(final WebView view,
                                       final SslErrorHandler handler, SslError error) {
            Utils.dismissLoading(activity);
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

            super.onReceivedSslError(view, handler, error);
            builder.setMessage(R.string.notification_error_ssl_cert_invalid);
            builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * ACTION_DOWN schedules CLICK_ON_WEBVIEW 500 ms later. Returning false lets the WebView still
     * receive the touch for scrolling and clicks.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (view.getId()) {
            case R.id.webView:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    handler.sendEmptyMessageDelayed(CLICK_ON_WEBVIEW, 500);
                }
                break;
        }
        return false;
    }

    /**
     * A navigation message removes any pending tap message, so a tap that leads to a URL load
     * within 500 ms is not also counted as a plain tap. Both codes are consumed, and any other
     * code returns false.
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case CLICK_ON_URL:
                handler.removeMessages(CLICK_ON_WEBVIEW);
                return true;
            case CLICK_ON_WEBVIEW:
                return true;
        }
        return false;
    }

}

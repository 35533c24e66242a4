package com.brimevik.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.core.content.ContextCompat;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.brimevik.R;
import com.brimevik.baseUI.BaseActivity;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.ListMenuItem;
import com.brimevik.model.ModelManager;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.fragments.wallet.MobileWalletDashboardFragment;
import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;

/**
 * The Class MainActivity.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    String mobileWalletTab;

    private ArrayList<ListMenuItem> navDrawerItemsMain;

    public ImageView imgChatTop, imgHome, imgMenu, imgLiveChat;

    public CircleImageView showProfile;

    private GoogleApiClient googleClient;

    private MyTextView debitText, wirelessText, healthText, cryptoText, accountText;Dialog dialog;

    String transactionID;SharedPreferences sf;

    private static LinearLayout layout_rightarrow;

    static MyTextView txt_marketPlace;

    static HorizontalScrollView hzview;
    static MyTextView mobileText;Dialog dialogSuccessPopup;

    private String mobileWalletText = "";

    private Activity act;

    public interface OnBackPressedListener {
        boolean onBackPressed();
    }

    public void dialogSuccessPopup(String message){
        if(dialogSuccessPopup == null){
            dialogSuccessPopup = new Dialog(MainActivity.this);
            dialogSuccessPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogSuccessPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable, so only the OK button closes it.
            dialogSuccessPopup.setCancelable(false);
            dialogSuccessPopup.setContentView(R.layout.dialog_success_popup);

            MyTextView msg_tv = (MyTextView) dialogSuccessPopup.findViewById(R.id.msg_tv);
            msg_tv.setText(message);

            MyTextView tv_ok_dialog_success = (MyTextView) dialogSuccessPopup.findViewById(R.id.ok_tv);
            tv_ok_dialog_success.setOnClickListener(v -> dialogSuccessPopup.cancel());

        }
        dialogSuccessPopup.show();
    }

    public String getPlayStoreLink(){
        return getString(R.string.IDS_MWALLET_WALLET_TITLE_LINK);
    }

    private void appFlyerLoginEvent() {
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getMobileWalletTab() {
        return mobileWalletTab;
    }

    public void setMobileWalletTab(String mobileWalletTab) {
        this.mobileWalletTab = mobileWalletTab;
    }

    private class SlideMenuClickListener implements
            AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
            // Position must be a valid index into navDrawerItemsMain, or get() throws.
            LogFile.e("Position : ", position + "");

            String category = navDrawerItemsMain.get(position).getCategoryName();
            // Categories are matched ignoring case. Background indexes run from 0 to 4 in tab
            // order.
            if (category.equalsIgnoreCase(getString(R.string.IDS_MOBILE_WALLET_CAPS))) {
                setBackground(0);
            } else if (category.equalsIgnoreCase(getString(R.string.IDS_DEBIT_CARD_CAPS)) || category.equalsIgnoreCase(getString(R.string.IDS_DEBIT_CARD_CAPS_VISA))) {
                setBackground(1);
            } else if (category.equalsIgnoreCase(getString(R.string.IDS_WIRELESS_CAPS))) {
                setBackground(2);
            } else if (category.equalsIgnoreCase(getString(R.string.IDS_CRYPTO))) {
                setBackground(3);
            } else if (category.equalsIgnoreCase(getString(R.string.IDS_ACCOUNT_TAB))) {
                setBackground(4);
            }

            // Runs even when no category matched, in which case the background is left as it was.
            setView(position);
        }
    }

    public void sharePreferanceDataClear() {

        // The icon states here match onBackIcons.
        imgHome.setVisibility(View.VISIBLE);
        showProfile.setVisibility(View.VISIBLE);
        imgMenu.setVisibility(View.VISIBLE);
        imgLiveChat.setVisibility(View.GONE);
        imgChatTop.setVisibility(View.VISIBLE);

        // Page markers are reset to "0" whether or not the full sign-out below runs.
        Info.sendMoneyPageValue = "0";
        Info.loadMoneyPageValue = "0";

        Info.profileIconHide = "0";
        Info.wireClickable ="0";

        Info.setPreferenceItem(Info.activity, "purchase_services", "");
        Info.setPreferenceItem(act, MobileWalletDashboardFragment.WALLET_SCREEN,"-1");
        Info.setPreferenceItem(act,MobileWalletDashboardFragment.SENDMONEY_SCREEN,"-1");
        Info.setPreferenceItem(act,"marketPlace","-1");
        /** full sign out only when the logout flag matches the wireless-only account flag **/
        if (Info.getPreferenceItem(act, "mwLogout", "")
                .equalsIgnoreCase(Info.getPreferenceItem(act, "isWirelessOnlyAccount", ""))) {
            // Runs before clearPreferenceItem, so the named keys are blanked and then the whole
            // preference store is cleared.
            localStorageDataClear();

            SharedPreferences.Editor editor = sf.edit();
            // The "SignOut" flag is written to sf, a separate store from the one cleared through
            // Info below.
            editor.putString("SignOut", "1");
            editor.apply();

            if (act != null) {
                Info.clearPreferenceItem(act);
                act.finish();
            }
            Intent intent = new Intent(act, LoginActivity.class);
            act.startActivity(intent);
            act.finish();
        }
    }

    /********** set Back Icons ***********/
    public void onBackIcons() {

        imgHome.setVisibility(View.VISIBLE);
        showProfile.setVisibility(View.VISIBLE);
        imgMenu.setVisibility(View.VISIBLE);
        imgLiveChat.setVisibility(View.GONE);
        imgChatTop.setVisibility(View.VISIBLE);
    }
    /********** set Back Icons End  ***********/

    /********** Clear Local Storage  Data ***********/
    public void localStorageDataClear() {

        // These two balances are set to "" here and then to "$0.00" further down. The later value
        // is the one that stays.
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

        /*** UI requirement ***/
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
        // On a full sign-out this runs after sharePreferanceDataClear has set this flag to "0", so
        // the flag ends up as "".
        Info.profileIconHide = "";
        /*** -----------UI end----------- ***/

        Info.setPreferenceItem(act, "mwLogout", "");
        Info.setPreferenceItem(act, "CardHolderName", "");
        Info.setPreferenceItem(act, "StorageAllowDeny", "");
        Info.setPreferenceItem(act, "dashboardCardNumberVirtual", "");
        Info.setPreferenceItem(act, "refershData", "");
        Info.setPreferenceItem(act, "debitCardSupplierId", "");
        Info.setPreferenceItem(act, "AlternateNo", "");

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

        // A new list, as with dashboardSection. Earlier references to the old list are not
        // emptied.
        Info.allMyMWNumber = new ArrayList<>();

        Info.setPreferenceItem(act, "wirelessMobileNumber", "");
        Info.setPreferenceItem(act, "call", "");
        Info.setPreferenceItem(act, "allowCreditCardLoad", "");
        Info.setPreferenceItem(act, "creditCardAvailable", "");
        Info.setPreferenceItem(act, "bankAccountAvailable", "");
        Info.setPreferenceItem(act, "enableWirelessTransfer", "");

        Info.setPreferenceItem(act, "TIMER", "");
        Info.setPreferenceItem(act, "logoLocal", "");
        Info.setPreferenceItem(act, "ChannelID", "");

        Info.setPreferenceItem(act, "debitCardSupplierId", "");
        Info.setPreferenceItem(act, "enableMyHealth", "");

        Info.setPreferenceItem(act, "baseUrl", "");

        /********* Sign Up clear *****************/
        Info.setPreferenceItem(act, "SignUpRedirect", "");
        Info.setPreferenceItem(act, "SignUpRedirectUser", "");
        Info.setPreferenceItem(act, "SignUpRedirectPassword", "");
        Info.setPreferenceItem(act, "SignUpUserName", "");
        /**  Legal list clear***/
        Info.setPreferenceItem(act, "legalList", "");

        /**  crypto  ***/
        Info.setPreferenceItem(act, "CRYPTO_ENABLED", "");
        Info.setPreferenceItem(act, "METALS_ENABLED", "");

        /**  Equtiy  ***/
        Info.setPreferenceItem(act, "enableInvestmentEquity", "");

        /**  forceCryptoDisable  ***/
        Info.setPreferenceItem(act, "forceCryptoDisable", "");

        /**  cryptoShow  ***/
        Info.setPreferenceItem(act, "cryptoShow", "");

        /**  atm locator flag  ***/
        Info.setPreferenceItem(act, "MapOpen", "");
        Info.setPreferenceItem(act, "ATM_Dashboard", "");
        Info.setPreferenceItem(act, "MapClickON", "");
        Info.setPreferenceItem(act, "AuthorizationCode", "");
        Info.setPreferenceItem(act, "latitude", "");
        Info.setPreferenceItem(act, "longitude", "");

        /**  notification number and Email address clear  ***/
        Info.setPreferenceItem(act, "notificationEmail", "");
        Info.setPreferenceItem(act, "notificationNumber", "");
        Info.setPreferenceItem(act, "userNameOTP", "");
        Info.setPreferenceItem(act, "passwordOTP", "");

        /**  clear Zelle preference  ***/
        Info.setPreferenceItem(act, "enableZelle", "");
        /**  clear Push to card preference  ***/
        Info.setPreferenceItem(act, "enablePushToCard", "");
        Info.setPreferenceItem(Info.activity, "ActivationID", "");
        Info.setPreferenceItem(Info.activity, "LineNo", "");

        Info.setPreferenceItem(Info.activity, "languageSelectionID", "");
        Info.setPreferenceItem(Info.activity, "user_FirstName", "");

        Info.setPreferenceItem(Info.activity, "virtualCardBalanceValue", "");
        Info.setPreferenceItem(Info.activity, "physicalCardBalanceValue", "");
        Info.setPreferenceItem(Info.activity, "ccLoadFeeFloatValue", "");

        Info.setPreferenceItem(Info.activity, "ccFeeForDebitCard", "");

        Info.setPreferenceItem(Info.activity, "enablePaymentProcessingWidget", "");

        /*** Friends...*/
        Info.active_companion_List_MW = new ArrayList<>();
        Info.wireClickable = "0";

    }

    /********** Clear Local Storage  Data End ***********/

    /********** App Update Popup ***********/
    public void appUpdatePopup() {

        // Built once and reused on later calls. The OK listener is attached again on every call,
        // and each call replaces the previous listener.
        if (dialog == null) {
            dialog = new Dialog(act, R.style.CustomDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_appupdate);
        }

        MyTextView btn_Ok = (MyTextView) dialog.findViewById(R.id.btn_Ok);
        btn_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String playStoreLink = getPlayStoreLink();
                // With a null or empty link the dialog still closes, but no view intent is
                // started.
                if (playStoreLink != null && !playStoreLink.equalsIgnoreCase("")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(playStoreLink));
                    startActivity(intent);
                }
            }
        });

        // Prevents a second show() call while the dialog is already on screen.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /********** App Update Popup End ***********/

    /********** set Translation ***********/
    public void setTranslations() {

        // The title must have at least two space-separated words, or separated[1] throws. Words
        // after the second are dropped. For example, "A B" shows as "A" on one line and "B" on the
        // next.
        mobileWalletText = getString(R.string.IDS_MOBILE_WALLET);
        String[] separated = mobileWalletText.split(" ");
        String line1 = separated[0]; // first word
        String line2 = separated[1]; // second word

        mobileText.setText(line1 + "\n" + line2);

        // The Visa label is used when either preference matches, ignoring case. Any other value,
        // or an empty one, keeps the default debit card label.
        if (Info.getPreferenceItem(act, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(act, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
            debitText.setText(act.getString(R.string.IDS_VISA_VISA));
        } else {
            debitText.setText(act.getString(R.string.IDS_DEBIT_CARD));
        }

        wirelessText.setText(act.getString(R.string.IDS_WIRELESS));
        cryptoText.setText(act.getString(R.string.IDS_CRYPTO));
        healthText.setText(act.getString(R.string.IDS_MY_HEALTH));
        txt_marketPlace.setText(act.getString(R.string.IDS_MARKET_PLACE));
        accountText.setText(act.getString(R.string.IDS_ACCOUNT_TAB));
    }

    /********** set Translation End ***********/

    /********** getting Debit Card ***********/
    public void DebitCards() {

        // Any visible loading indicator is hidden before the request. The response is matched by
        // the "LIST_OF_DEBIT_CARDS" tag.
        Utils.dismissLoading(act);

        String url = UrlBuilder.getCustomerDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(Info.activity,
                0, url, null, "LIST_OF_DEBIT_CARDS");

    }

    /********** getting Debit Card End ***********/

    /********** getting Available Bals of Debit Card ***********/
    private void GetAvailableBalances() {

        // Any visible loading indicator is hidden first. The response is matched by the
        // "AVAILABLE_DEBIT_BALS" tag.
        Utils.dismissLoading(act);

        String url = UrlBuilder.getCustomerAvailableDebitCardBalances();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(Info.activity,
                0, url, null, "AVAILABLE_DEBIT_BALS");
    }

    /********** getting Debit Card End ***********/

    //BLE
    private void startBandwidthX() {

    }

    private void checkSignIn(String userLogin, String userPassword) {

        // Unlike the debit card calls, this one shows the loader. The "CHECK_SIGNIN" tag
        // identifies the response.
        Utils.showLoading(this);

        String url = UrlBuilder.checkSignIn(userLogin, userPassword);

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(this,
                0, url, null, "CHECK_SIGNIN");
    }

    /******** Legal Agreement start *********/
    private void getLegalAgreement() {

        // The loader is shown here. The "GET_LEGAL_AGREEMENT" tag identifies the response.
        Utils.showLoading(act);

        String url = UrlBuilder.getLegalAgreement();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act,
                0, url, null, "GET_LEGAL_AGREEMENT");
    }
    /******** Legal Agreement end *********/

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int arg0) {
    }

    public boolean isLocationPermissionGranted() {
        // Only fine location counts. Coarse location on its own gives false.
        int fineLocationGranted = ContextCompat.checkSelfPermission(act, Manifest.permission.ACCESS_FINE_LOCATION);
        return fineLocationGranted == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Static, so it works on the static views. hzview and layout_rightarrow must be assigned
     * before this is called, or it throws a NullPointerException.
     */
    public static void arrowMovement() {

        // Scrolls toward the end of the strip. Once the scroll is done, the arrow hint is hidden.
        hzview.smoothScrollTo(hzview.getRight(), 0);
        layout_rightarrow.setVisibility(View.GONE);
    }

    /**
     * Uses blocking await() calls, so it must run on its own thread and not on the main thread.
     */
    class SendToDataLayerThread extends Thread {
        String path;
        String message;

        // Constructor for sending information to the Data Layer
        SendToDataLayerThread(String p, String msg) {
            path = p;
            message = msg;
        }

        /**
         * Sends one message per connected node. With no nodes connected, nothing is sent and
         * nothing is logged.
         */
        public void run() {
            // Retrieve the connected devices, known as nodes
            NodeApi.GetConnectedNodesResult nodes = Wearable.NodeApi.getConnectedNodes(googleClient).await();

            for (Node node : nodes.getNodes()) {

                // The text is encoded with the platform default charset. Each send blocks until
                // its result arrives.
                MessageApi.SendMessageResult result = Wearable.MessageApi.sendMessage(googleClient, node.getId(), path, message.getBytes()).await();
                /*result holds a code value about if it was successfully sent to the data layer or not*/


                if (result.getStatus().isSuccess()) {
                    // A failed send is only logged. There is no retry, and the loop moves on to
                    // the next node.
                    LogFile.v("myTag", "Message: {" + message + "} sent to: " + node.getDisplayName());
                } else {
                    // Log an error
                    LogFile.v("myTag", "ERROR: failed to send Message");
                }
            }
        }
    }

    public void deepLinkDataRemoved() {

    }
}

package com.brimevik.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.api.GoogleApiClient;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.baseUI.BaseActivity;
import com.brimevik.model.ConfigDetails;
import com.brimevik.model.ModelManager;
import com.brimevik.network.UrlBuilder;
import com.brimevik.preference.Preference;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;

/**
 * This screen handles clicks and receives GoogleApiClient connection and connection-failure
 * callbacks.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {


    private LinearLayout cryptoLayout;
    /**
     * The logout path and the migration prompt use this as their context, so it must be non-null
     * before setPreferenceItem runs.
     */
    private Activity act;
    SharedPreferences sf;
    public CircleImageView showProfile;
    /**
     * This static value decides whether crypto alone can show cryptoLayout in setPreferenceItem.
     */
    public static boolean mWallet = false;
    /**
     * setPreferenceItem reads preferences through this static instance, so it must be assigned
     * before that method runs.
     */
    public static MainActivity instanse;
    LottieAnimationView animation_view;

    /**
     * This copies the fetched config into AppData statics and into stored preference items. The
     * crypto section, migration prompt and profile image shown below read some of those items
     * back, so every write they depend on must stay ahead of them. A null config only logs a
     * message and changes nothing.
     */
    private void setPreferenceItem(ConfigDetails configDetails) {

        if (configDetails != null) {
            AppData.CUSTOMERID = configDetails.getCustomerId();
            // The channel id is turned into a string by concatenation. The same value is also
            // stored as AccountNo.
            AppData.ChannelID = "" + configDetails.getChannelId();
            Info.configDetails = configDetails;
            Info.setPreferenceItem(this, "CUSTOMERID", AppData.CUSTOMERID);
            Info.setPreferenceItem(this, "ChannelID", AppData.ChannelID);
            AppData.MDN = configDetails.getMdn();
            AppData.ShowLoadMoney = configDetails.getShowLoadMoney();
            Info.setPreferenceItem(this, "isWirelessOnlyAccount", configDetails.getIsWirelessOnlyAccount());
            Info.setPreferenceItem(this, "enableWirelessTransfer", configDetails.isEnableWirelessTransfer());

            Info.setPreferenceItem(this, "mobileWalletACHLoadOffloadFee", configDetails.getMobileWalletACHLoadOffloadFee());
            Info.setPreferenceItem(this, "debitCardFixedMarkup", configDetails.getDebitCardFixedMarkup());
            Info.setPreferenceItem(this, "debitCardFixedMarkupFee", configDetails.getDebitCardFixedMarkupFee());
            Info.setPreferenceItem(this, "mobileWalletCCLoadPercent", configDetails.getMobileWalletCCLoadPercent());

            Info.setPreferenceItem(this, "AccountNo", "" + configDetails.getChannelId());
            Info.setPreferenceItem(this, "MobileNo", AppData.MDN);
            Info.setPreferenceItem(this, "MoveFundToWallet", "" + configDetails.getTransferToDebitCard());

            Info.setPreferenceItem(this, "BGColor", configDetails.getBgColor());
            Info.setPreferenceItem(this, "BX_MDN", configDetails.getMdn());
            Info.setPreferenceItem(this, "CUST_CURRENCY", configDetails.getCustomerCurrency());

            Info.setPreferenceItem(this, "AllowACHLoad", configDetails.getAllowACHLoad());
            Info.setPreferenceItem(this, "AllowCCLoad", configDetails.getAllowCCLoad());
            Info.setPreferenceItem(this, "showLoadMoney", configDetails.getShowLoadMoney());

            Info.setPreferenceItem(this, "enableMarketPlace", configDetails.getEnableMarketPlace());
            Info.setPreferenceItem(this, "marketPlaceURL", configDetails.getMarketPlaceURL());
            Info.setPreferenceItem(this, "userGuideUrl", configDetails.getUserGuideUrl());
            Info.setPreferenceItem(this, "pendingPaymentFontColor", configDetails.getPendingPaymentFontColor());

            // VideoSearch
            Info.setPreferenceItem(this, "enableVideoSearch", configDetails.getEnableVideoSearch());

            Info.setPreferenceItem(this, "isInternationalCustomer", configDetails.getIsInternationalCustomer());
            Info.setPreferenceItem(this, "allowInstantManualVerificationACH", configDetails.getAllowInstantManualVerificationACH());
            Info.setPreferenceItem(this, "customerCurrencyShortSymbol", configDetails.getCustomerCurrencyShortSymbol());
            Info.setPreferenceItem(this, "pendingPaymentLabel", configDetails.getPendingPaymentLabel());
            Info.setPreferenceItem(this, "virtualDebitCardOnly", configDetails.getVirtualDebitCardOnly());

            Info.setPreferenceItem(this, "enableSendReceiveCrypto", configDetails.getEnableSendReceiveCrypto());
            Info.setPreferenceItem(this, "allowCheckbookLoad", configDetails.getAllowCheckbookLoad());

            Info.setPreferenceItem(this, "EnableMobileDeposit", configDetails.getEnableMobileDeposit());
            // toString() is called directly on getMobileDepositFee(). A null fee throws
            // NullPointerException here, and no later item in this method gets written.
            Info.setPreferenceItem(this, "MobileDepositFee", configDetails.getMobileDepositFee().toString());
            Info.setPreferenceItem(this, "ApproveForFutureTrans", configDetails.getApproveForFutureTrans());
            Info.setPreferenceItem(this, "migrationPQAlert", configDetails.getMigrationPQAlert());
            Info.setPreferenceItem(this, "migrationPQAlertMessage", configDetails.getMigrationPQAlertMessage());
            Info.setPreferenceItem(this, "debitCardSupplierId", configDetails.getDebitCardSupplierId());

            Info.setPreferenceItem(this, "enableATMCashOut", configDetails.getEnableATMCashOut());

            Info.setPreferenceItem(this, "enableSetResetMobileNotifcation", configDetails.getEnableSetResetMobileNotifcation());
            Info.setPreferenceItem(this, "hideIld", configDetails.getHideIld());
            Info.setPreferenceItem(this, "enableDonateModule", configDetails.getEnableDonateModule());
            Info.setPreferenceItem(this, "enableDonateRoundUp", configDetails.getEnableDonateRoundUp());

            Info.setPreferenceItem(this, "ccLoadFee", configDetails.getCcLoadFee());
            Info.setPreferenceItem(this, "ccLoadFeeFloatValue", configDetails.getCcLoadFeeFloatValue());
            Info.setPreferenceItem(this, "ccFeeForDebitCard", configDetails.getCcFeeForDebitCard());
            Info.setPreferenceItem(this, "achLoadFee", configDetails.getAchLoadFee());
            Info.setPreferenceItem(this, "countryId", configDetails.getCountryId());
            Info.setPreferenceItem(this, "isAccountApproved", configDetails.getAccountApproved());

            Info.setPreferenceItem(this, "hideManualACHLink", configDetails.getHideManualACHLink());
            Info.setPreferenceItem(this, "maxAmountLoad", configDetails.getMaxAmountLoad());

            Info.setPreferenceItem(this, "isInternationalVDCP", configDetails.getIsInternationalVDCP());

            Info.setPreferenceItem(this, "forceCryptoDisable", configDetails.getForceCryptoDisable());

            Info.setPreferenceItem(this, "hideBankLoadOffloadCustomer", configDetails.getHideBankLoadOffloadCustomer());
            Info.setPreferenceItem(this, "hideCreditCardLoadCustomer", configDetails.getHideCreditCardLoadCustomer());
            Info.setPreferenceItem(this, "enableATMCashIn", configDetails.getEnableATMCashIn());
            Info.setPreferenceItem(this, "showVisaTab", configDetails.getShowVisaTab());
            Info.setPreferenceItem(this, "dislayNativeCardView", configDetails.getDislayNativeCardView());
            Info.setPreferenceItem(this, "virtualFontColor", configDetails.getVirtualFontColor());
            Info.setPreferenceItem(this, "physicalFontColor", configDetails.getPhysicalFontColor());
            Info.setPreferenceItem(this, "balanceAlignmet", configDetails.getBalanceAlignmet());

            Info.setPreferenceItem(this, "showPremiumCard", configDetails.getShowPremiumCard());
            Info.setPreferenceItem(this, "enableAsPayrollPortal", configDetails.getEnableAsPayrollPortal());
            Info.setPreferenceItem(this, "ccMerchantDescriptor", configDetails.getCcMerchantDescriptor());

            // The language id is written to two places: LANG_ID, and selectedLanguage under
            // languagePrefernce. setDefaultLocale is called only after both writes.
            int languageID = configDetails.getLanguageID();
            Info.setPreferenceItem(this, "LANG_ID", "" + configDetails.getLanguageID());
            Preference.setPreference(this, "languagePrefernce", "selectedLanguage", String.valueOf(languageID));
            setDefaultLocale(this);

            Info.setPreferenceItem(this, "MUSIC_ENABLED", "" + configDetails.getShowMusicToWallet());
            Info.setPreferenceItem(this, "CRYPTO_ENABLED", "" + configDetails.getShowCryptoToWallet());
            Info.setPreferenceItem(this, "METALS_ENABLED", "" + configDetails.getEnablePreciousMetalsTrading());
            Info.setPreferenceItem(this, "CHANNEL_DOMAIN", configDetails.getChannelDomain());
            Info.setPreferenceItem(this, "MW_ENABLED", "" + configDetails.getShowMobileWallet());
            Info.setPreferenceItem(this, "WIRELESS_ENABLED", configDetails.getShowWireless());
            Info.setPreferenceItem(this, "DEBITCARD_ENABLED", configDetails.getShowDebitCardWallet());
            Info.setPreferenceItem(this, "DEBITCARD_URL", configDetails.getIsSuccess());
            Info.setPreferenceItem(this, "VIRTUAL_ENABLED", configDetails.getHasVirtualCard());
            Info.setPreferenceItem(this, "MCASH_NAME", configDetails.getmCashName());
            Info.setPreferenceItem(this, "MCHANNEL_NAME", configDetails.getChannelName());
            Info.setPreferenceItem(this, "HIDE_CREDIT_CARD_LOAD", configDetails.getHideCreditCardLoad());
            Info.setPreferenceItem(this, "MAX_INITIAL_LOAD_AMOUNT", configDetails.getAddAchMaxInitialLoadAmount());
            Info.setPreferenceItem(this, "enableInvestmentEquity", configDetails.getEnableInvestmentEquity());
            Info.setPreferenceItem(this, "hideOtherBankAccount", configDetails.getHideOtherBankAccount());

            Info.setPreferenceItem(this, "debitCardId", configDetails.getDebitCardId());
            Info.setPreferenceItem(this, "privacyPolicyLink", configDetails.getPrivacyPolicyLink());
            Info.setPreferenceItem(this, "enableInternationalVirtualCard", configDetails.getEnableInternationalVirtualCard());
            Info.setPreferenceItem(this, "hasWirelessAccount", configDetails.getHasWirelessAccount());

            Info.setPreferenceItem(this, "atmMaxPerTransLimit", configDetails.getAtmMaxPerTransLimit());
            Info.setPreferenceItem(this, "atmDailyLimit", configDetails.getAtmDailyLimit());
            Info.setPreferenceItem(this, "allowInternationalPhysicalCardToApply", configDetails.getAllowInternationalPhysicalCardToApply());

            Info.setPreferenceItem(this, "enableMoveMoneyGlobally", configDetails.getEnableMoveMoneyGlobally());
            Info.setPreferenceItem(this, "enabledAirwallax", configDetails.getEnabledAirwallax());

            Info.setPreferenceItem(this, "atmCashInMinPerTransLimit", configDetails.getAtmCashInMinPerTransLimit());
            Info.setPreferenceItem(this, "atmCashInMaxPerTransLimit", configDetails.getAtmCashInMaxPerTransLimit());
            Info.setPreferenceItem(this, "atmCashInDailyLimit", configDetails.getAtmCashInDailyLimit());
            Info.setPreferenceItem(this, "atmCashInLoadFee", configDetails.getAtmCashInLoadFee());

            Info.setPreferenceItem(this, "showPremiumCard", configDetails.getShowPremiumCard());
            Info.setPreferenceItem(this, "enablePersonalLoanProcessing", configDetails.getEnablePersonalLoanProcessing());
            Info.setPreferenceItem(this, "monevoCampaignCode", configDetails.getMonevoCampaignCode());
            Info.setPreferenceItem(this, "distributorId", configDetails.getDistributorId());
            Info.setPreferenceItem(this, "channelInstance", configDetails.getChannelInstance());
            Info.setPreferenceItem(this, "personalLoanURL", configDetails.getPersonalLoanURL());

            Info.setPreferenceItem(this, "showBankTellerLoad", configDetails.getShowBankTellerLoad());

            Info.setPreferenceItem(this, "enableZelle", configDetails.getEnableZelle());
            Info.setPreferenceItem(this, "enablePushToCard", configDetails.getEnablePushToCard());
            Info.setPreferenceItem(this, "zelleFee", configDetails.getZelleFee());
            Info.setPreferenceItem(this, "pushToCardFee", configDetails.getPushToCardFee());

            Info.setPreferenceItem(this, "enabledMCNWeb", configDetails.getEnabledMCNWeb());
            Info.setPreferenceItem(this, "zelleSendMoneyLimit", configDetails.getZelleSendMoneyLimit());
            Info.setPreferenceItem(this, "pushtoCardSendMoneyLimit", configDetails.getPushtoCardSendMoneyLimit());
            Info.setPreferenceItem(this, "enabledEquity", configDetails.getEnabledEquity());

            Info.setPreferenceItem(this, "ccLoadDailyLimit", configDetails.getCcLoadDailyLimit());
            Info.setPreferenceItem(this, "achLoadDailyLimit", configDetails.getAchLoadDailyLimit());
            Info.setPreferenceItem(this, "enableMyHealth", configDetails.getEnableMyHealth());
            Info.setPreferenceItem(this, "pendingSimActivation", configDetails.getPendingSimActivation());
            Info.setPreferenceItem(this, "simActivationURL", configDetails.getSimActivationURL());
            Info.setPreferenceItem(this, "enableWirelessTransfer", configDetails.isEnableWirelessTransfer());
            Info.setPreferenceItem(this, "idScanInprocess", configDetails.getIdScanInprocess());
            Info.setPreferenceItem(this, "allowUserToUnsuspend", configDetails.getAllowUserToUnsuspend());
            Info.setPreferenceItem(this, "bankAccountLoadFee", configDetails.getBankAccountLoadFee());
            Info.setPreferenceItem(this, "bankAccountLoadFeeFloatValue", configDetails.getBankAccountLoadFeeFloatValue());
            Info.setPreferenceItem(this, "enablePaymentProcessingWidget", configDetails.getEnablePaymentProcessingWidget());
            Info.setPreferenceItem(this, "achLoadFeeFloatValue", configDetails.getAchLoadFeeFloatvalue());

            // The value compared against is the isWirelessOnlyAccount entry written earlier in
            // this same call, so this check always sees the fresh config value. The comparison
            // ignores case. The method does not return after starting the login screen, so every
            // step below still runs.
            if (Info.getPreferenceItem(act, "mwLogout", "").equalsIgnoreCase(Info.getPreferenceItem(act, "isWirelessOnlyAccount", ""))) {
                localStorageDataClear();
                // sf must already be assigned by the time this branch runs. Writing SignOut as 1
                // happens before the stored items are cleared on act.
                SharedPreferences.Editor editor = sf.edit();
                editor.putString("SignOut", "1");
                editor.apply();
                if (act != null) {
                    Info.clearPreferenceItem(act);
                    act.finish();
                }
                Intent lgnIntent = new Intent(act, LoginActivity.class);
                act.startActivity(lgnIntent);
                act.finish();
            }

            // ChannelName is set after the logout branch, so it is assigned even when that branch
            // has already started the login screen.
            AppData.ChannelName = configDetails.getChannelName();
            Info.setPreferenceItem(this, "showBillPay", configDetails.getShowBillpay());
            Info.setPreferenceItem(this, "QR_CODE_ENABLED", configDetails.getQrCodeEnabled());

            // The URL is stored even when it is empty. The image is loaded only when showProfile
            // is visible and the URL is non-empty.
            String profileImageURL = configDetails.getProfileImageURL();
            Info.setPreferenceItem(this, "USER_IMAGE", configDetails.getProfileImageURL());

            // Users who have already been shown the migration prompt
            ArrayList<String> arrList = new ArrayList<>();
            // This is set to true when the current username is already in the stored list, meaning
            // the migration prompt has been handled for that user.
            boolean showDilog = false;
            // The list is read once to test for null and read again to use it.
            if (Info.getPreferenceshowDialog(this.act) != null) {
                arrList = Info.getPreferenceshowDialog(this);
                for (String s1 : arrList) {
                    if (s1.equalsIgnoreCase(AppData.USERNAME)) {
                        showDilog = true;
                        break;
                    }
                }
            }
            if (!showDilog) {
                // The username is recorded before migrationPQAlert is checked. A user seen while
                // the alert flag is off is still added, so that user gets no prompt if the flag
                // turns on later. If nothing was stored, the list starts empty and holds only this
                // user.
                arrList.add(AppData.USERNAME);
                Info.setPreferenceshowDialog(this.act, arrList, "key");
                if (Info.getPreferenceItem(this.act, "migrationPQAlert", "").equalsIgnoreCase("true")) {
                    new AlertDialog.Builder(this.act).setMessage(Info.getPreferenceItem(this.act, "migrationPQAlertMessage", ""))
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // migrationMessage is set to 1 only when the positive button
                                    // is pressed. Dismissing the dialog any other way leaves it
                                    // unset, and the user is still not prompted again.
                                    Info.setPreferenceItem(MainActivity.this.act, "migrationMessage", "1");
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }

            if (showProfile.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(profileImageURL)) {
                Glide.with(this).load(profileImageURL).into(showProfile);
            }

            // This if statement and the if/else chain inside it have no braces. The final else
            // pairs with this outer if, because the inner chain already ends in its own else.
            // mWallet gates only the crypto part of the outer test. Upper-casing before
            // contains("TRUE") accepts any stored value containing true in any letter case.
            if ((mWallet && Info.getPreferenceItem(instanse, "CRYPTO_ENABLED", "false").toUpperCase().contains("TRUE")) || (Info.getPreferenceItem(instanse, "METALS_ENABLED", "false").toUpperCase().contains("TRUE")) || (Info.getPreferenceItem(instanse, "enableInvestmentEquity", "").equalsIgnoreCase("true")))

                if (Info.getPreferenceItem(act, "forceCryptoDisable", "").equalsIgnoreCase("false") && Info.getPreferenceItem(instanse, "CRYPTO_ENABLED", "false").toUpperCase().contains("TRUE") && Info.getPreferenceItem(act, "cryptoShow", "").equalsIgnoreCase("1")) {
                    cryptoLayout.setVisibility(View.VISIBLE);
                } else if (Info.getPreferenceItem(instanse, "METALS_ENABLED", "false").toUpperCase().contains("TRUE") || (Info.getPreferenceItem(instanse, "enableInvestmentEquity", "").equalsIgnoreCase("true"))) {
                    cryptoLayout.setVisibility(View.VISIBLE);

                } else {
                    cryptoLayout.setVisibility(View.GONE);

                }
            else
                cryptoLayout.setVisibility(View.GONE);
        } else {
            // Nothing is stored when the config is missing, so earlier preference values stay in
            // place.
            LogFile.e("Debug : ", "Debug Login Success User object null");
        }
    }

    /**
     * The loading indicator is shown before the request. GET_BILL_PAY is the tag passed to the
     * common service call manager with the GET request.
     */
    private void getBillPayOption() {
        Utils.showLoading(this);
        String serviceUrl = UrlBuilder.GetBillPayOption();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(this, com.android.volley.Request.Method.GET, serviceUrl, null, "GET_BILL_PAY");
    }

    /**
     * FLAG_NOT_TOUCHABLE covers the whole window. Every call needs a matching loaderHide, or the
     * screen keeps ignoring touches. The view is looked up again on each call.
     */
    public void loaderShow() {
        animation_view = (LottieAnimationView) findViewById(R.id.animation_view);
        animation_view.setVisibility(View.VISIBLE);
        // Block touches while the loader is visible
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Clearing the flag when it is not set has no effect, so this can be called without a prior
     * loaderShow.
     */
    public void loaderHide() {
        animation_view = (LottieAnimationView) findViewById(R.id.animation_view);
        animation_view.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }


}

/*
 * Holds one customer's account profile and feature switches, filled either from a server JSON
 * reply or from an Android Parcel. fromJson hands the object under the reply's "data" key to a
 * plain Gson instance, which sets each field whose Java name (or @SerializedName) matches a key
 * and leaves the rest at their initial values. writeToParcel and the protected User(Parcel)
 * constructor form a matched pair that CREATOR uses to rebuild a copy on the receiving side. Apart
 * from those, the members are plain accessors. Many yes/no settings are kept as raw strings
 * exactly as received, while others are real booleans.
 */
package com.brimevik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gson and the Parcel code reach fields directly and never go through the accessors below.
 * Renaming a field therefore changes the JSON key it is read from, and the change must be made in
 * both Parcel methods.
 */
public class User implements Parcelable {

    /**
     * Android looks up this public static field by the exact name CREATOR when unparcelling, so
     * renaming it or making it non-static breaks reading User from a Parcel or Bundle.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which must take values off the Parcel in
            // exactly the order writeToParcel put them on.
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            // Returns an array of nulls, and the framework fills the slots when it reads a typed
            // array.
            return new User[size];
        }
    };
    @Expose
    @SerializedName("addAchMaxInitialLoadAmount")
    private String addAchMaxInitialLoadAmount;
    /**
     * Fields with no access modifier are package-private, and Gson still fills them by name. This
     * value and several below arrive as strings and are stored unparsed, so any test of their
     * meaning happens in the caller.
     */
    String pendingSimActivation;
    String simActivationURL;
    String hasWirelessAccount;
    String isWirelessOnlyAccount;
    String pendingPaymentLabel;
    String passwordResetRequired;
    String enableAsPayrollPortal;
    String notificationNumber;
    String notificationEmail;
    String alternateId;
    String marketPlaceURL;
    private String noUrl;
    String userGuideUrl;
    String pendingPaymentFontColor;
    String customerCurrencyShortSymbol;
    String enablePaymentProcessingWidget;
    /**
     * Every boolean starts false, so a JSON reply without the key, or a User() built by hand,
     * reads as the setting being off.
     */
    private boolean hasVirtualCard = false;
    private boolean showWireless = false;
    private boolean showDebitCardWallet = false;
    private boolean showMobileWallet = false;
    private boolean showMusicToWallet = false;
    private boolean showCryptoToWallet = false;
    private boolean messageForDebitCard = false;
    private boolean transferToDebitCard = false;
    private boolean showLoadMoney = false;
    private boolean trustDevice = false;
    /**
     * Gson matches on the field name, so the reply key must be isSuccess, while the accessor pair
     * is isSuccess() and setSuccess.
     */
    private boolean isSuccess = false;
    private boolean allowCCLoad = false;
    private boolean allowACHLoad = false;
    private boolean enableMarketPlace = false;
    private boolean enableVideoSearch = false;
    private boolean virtualDebitCardOnly = false;
    private boolean enableSendReceiveCrypto = false;
    private boolean enableMyHealth = false;
    private boolean enableATMCashIn = false;
    private boolean enableATMCashOut = false;
    /**
     * Both ints stay 0 when the JSON omits them, because Gson leaves an absent primitive at its
     * default.
     */
    private int languageID;
    private int channelId;
    private String channelDomain;
    /**
     * These initial values survive only for JSON without the key and for User(). The Parcel
     * constructor overwrites them with whatever was written, null included.
     */
    private String customerCurrency = "USD";
    private String secondaryMdn = "";
    private String bgColor = "Blue";
    private String mdn;
    private String securityCode;
    private String customerId;
    private String message;
    private String subRole;
    private String role;
    private String mCashName;
    private String channelName;
    private String apiAccessToken;
    private boolean allowInstantManualVerificationACH = false;
    /**
     * The JSON key is isInternationalCustomer, the field name, and not internationalCustomer as
     * the setter parameter would suggest.
     */
    private boolean isInternationalCustomer = false;
    private boolean enablePreciousMetalsTrading = false;
    private String enableMobileDeposit;
    private String mobileDepositFee;
    private String approveForFutureTrans;
    String debitCardSupplierId;

    public boolean isEnableATMCashOut() {
        return enableATMCashOut;
    }

    public void setEnableATMCashOut(boolean enableATMCashOut) {
        this.enableATMCashOut = enableATMCashOut;
    }

    public boolean isEnableATMCashIn() {
        return enableATMCashIn;
    }

    public void setEnableATMCashIn(boolean enableATMCashIn) {
        this.enableATMCashIn = enableATMCashIn;
    }

    public boolean isEnableMyHealth() {
        return enableMyHealth;
    }

    public void setEnableMyHealth(boolean enableMyHealth) {
        this.enableMyHealth = enableMyHealth;
    }

    public boolean isEnableSendReceiveCrypto() {
        return enableSendReceiveCrypto;
    }

    public void setEnableSendReceiveCrypto(boolean enableSendReceiveCrypto) {
        this.enableSendReceiveCrypto = enableSendReceiveCrypto;
    }

    /**
     * Returns the raw string. It is null when the reply lacked the key or the Parcel carried null.
     */
    public String getEnablePaymentProcessingWidget() {
        return enablePaymentProcessingWidget;
    }

    public void setEnablePaymentProcessingWidget(String enablePaymentProcessingWidget) {
        this.enablePaymentProcessingWidget = enablePaymentProcessingWidget;
    }

    public String getPendingSimActivation() {
        return pendingSimActivation;
    }

    public void setPendingSimActivation(String pendingSimActivation) {
        this.pendingSimActivation = pendingSimActivation;
    }

    public String getSimActivationURL() {
        return simActivationURL;
    }

    public void setSimActivationURL(String simActivationURL) {
        this.simActivationURL = simActivationURL;
    }

    public String getHasWirelessAccount() {
        return hasWirelessAccount;
    }

    public void setHasWirelessAccount(String hasWirelessAccount) {
        this.hasWirelessAccount = hasWirelessAccount;
    }

    public String getIsWirelessOnlyAccount() {
        return isWirelessOnlyAccount;
    }

    public void setIsWirelessOnlyAccount(String isWirelessOnlyAccount) {
        this.isWirelessOnlyAccount = isWirelessOnlyAccount;
    }

    public String getDebitCardSupplierId() {
        return debitCardSupplierId;
    }

    public void setDebitCardSupplierId(String debitCardSupplierId) {
        this.debitCardSupplierId = debitCardSupplierId;
    }

    public String getPendingPaymentLabel() {
        return pendingPaymentLabel;
    }

    public void setPendingPaymentLabel(String pendingPaymentLabel) {
        this.pendingPaymentLabel = pendingPaymentLabel;
    }

    public String getPasswordResetRequired() {
        return passwordResetRequired;
    }

    public void setPasswordResetRequired(String passwordResetRequired) {
        this.passwordResetRequired = passwordResetRequired;
    }

    public String getEnableAsPayrollPortal() {
        return enableAsPayrollPortal;
    }

    public void setEnableAsPayrollPortal(String enableAsPayrollPortal) {
        this.enableAsPayrollPortal = enableAsPayrollPortal;
    }

    public String getNotificationNumber() {
        return notificationNumber;
    }

    public void setNotificationNumber(String notificationNumber) {
        this.notificationNumber = notificationNumber;
    }

    public String getNotificationEmail() {
        return notificationEmail;
    }

    public void setNotificationEmail(String notificationEmail) {
        this.notificationEmail = notificationEmail;
    }

    public String getAlternateId() {
        return alternateId;
    }

    public void setAlternateId(String alternateId) {
        this.alternateId = alternateId;
    }

    /**
     * Returns the amount as the server's text, unparsed, so a caller doing arithmetic or a limit
     * check must convert it first.
     */
    public String getAddAchMaxInitialLoadAmount() {
        return addAchMaxInitialLoadAmount;
    }

    public void setAddAchMaxInitialLoadAmount(String addAchMaxInitialLoadAmount) {
        this.addAchMaxInitialLoadAmount = addAchMaxInitialLoadAmount;
    }

    public String getEnableMobileDeposit() {
        return enableMobileDeposit;
    }

    public void setEnableMobileDeposit(String enableMobileDeposit) {
        this.enableMobileDeposit = enableMobileDeposit;
    }

    public String getMobileDepositFee() {
        return mobileDepositFee;
    }

    public void setMobileDepositFee(String mobileDepositFee) {
        this.mobileDepositFee = mobileDepositFee;
    }

    public String getApproveForFutureTrans() {
        return approveForFutureTrans;
    }

    public void setApproveForFutureTrans(String approveForFutureTrans) {
        this.approveForFutureTrans = approveForFutureTrans;
    }

    public boolean isVirtualDebitCardOnly() {
        return virtualDebitCardOnly;
    }

    public void setVirtualDebitCardOnly(boolean virtualDebitCardOnly) {
        this.virtualDebitCardOnly = virtualDebitCardOnly;
    }

    public String getCustomerCurrencyShortSymbol() {
        return customerCurrencyShortSymbol;
    }

    public void setCustomerCurrencyShortSymbol(String customerCurrencyShortSymbol) {
        this.customerCurrencyShortSymbol = customerCurrencyShortSymbol;
    }

    public String getPendingPaymentFontColor() {
        return pendingPaymentFontColor;
    }

    public void setPendingPaymentFontColor(String pendingPaymentFontColor) {
        this.pendingPaymentFontColor = pendingPaymentFontColor;
    }

    public boolean isEnablePreciousMetalsTrading() {
        return enablePreciousMetalsTrading;
    }

    public void setEnablePreciousMetalsTrading(boolean enablePreciousMetalsTrading) {
        this.enablePreciousMetalsTrading = enablePreciousMetalsTrading;
    }

    public boolean isInternationalCustomer() {
        return isInternationalCustomer;
    }

    /**
     * The parameter name differs from the field, so no this. qualifier is needed.
     */
    public void setInternationalCustomer(boolean internationalCustomer) {
        isInternationalCustomer = internationalCustomer;
    }

    public boolean isAllowInstantManualVerificationACH() {
        return allowInstantManualVerificationACH;
    }

    public void setAllowInstantManualVerificationACH(boolean allowInstantManualVerificationACH) {
        this.allowInstantManualVerificationACH = allowInstantManualVerificationACH;
    }

    public String getUserGuideUrl() {
        return userGuideUrl;
    }

    public void setUserGuideUrl(String userGuideUrl) {
        this.userGuideUrl = userGuideUrl;
    }

    public boolean isEnableVideoSearch() {
        return enableVideoSearch;
    }

    public void setEnableVideoSearch(boolean enableVideoSearch) {
        this.enableVideoSearch = enableVideoSearch;
    }

    public String getMarketPlaceURL() {
        return marketPlaceURL;
    }

    public void setMarketPlaceURL(String marketPlaceURL) {
        this.marketPlaceURL = marketPlaceURL;
    }

    public boolean isEnableMarketPlace() {
        return enableMarketPlace;
    }

    public void setEnableMarketPlace(boolean enableMarketPlace) {
        this.enableMarketPlace = enableMarketPlace;
    }

    public String getNoUrl() {
        return noUrl;
    }

    public void setNoUrl(String noUrl) {
        this.noUrl = noUrl;
    }

    public boolean isAllowCCLoad() {
        return allowCCLoad;
    }

    public void setAllowCCLoad(boolean allowCCLoad) {
        this.allowCCLoad = allowCCLoad;
    }

    public boolean isAllowACHLoad() {
        return allowACHLoad;
    }

    public void setAllowACHLoad(boolean allowACHLoad) {
        this.allowACHLoad = allowACHLoad;
    }


    /**
     * Reads 23 booleans stored as bytes (nonzero means true), then languageID and channelId as
     * ints, then 34 strings, mirroring writeToParcel. Parcel data carries no field names, so one
     * value read out of place shifts every field after it.
     */
    protected User(Parcel in) {
        // Field initializers have already run, so every assignment here replaces a default such as
        // customerCurrency "USD".
        hasVirtualCard = in.readByte() != 0;
        showWireless = in.readByte() != 0;
        showDebitCardWallet = in.readByte() != 0;
        showMobileWallet = in.readByte() != 0;
        showMusicToWallet = in.readByte() != 0;
        showCryptoToWallet = in.readByte() != 0;
        messageForDebitCard = in.readByte() != 0;
        transferToDebitCard = in.readByte() != 0;
        showLoadMoney = in.readByte() != 0;
        trustDevice = in.readByte() != 0;
        isSuccess = in.readByte() != 0;
        allowCCLoad = in.readByte() != 0;
        allowACHLoad = in.readByte() != 0;
        enableMarketPlace = in.readByte() != 0;
        allowInstantManualVerificationACH = in.readByte() != 0;
        enableVideoSearch = in.readByte() != 0;
        virtualDebitCardOnly = in.readByte() != 0;
        enableSendReceiveCrypto = in.readByte() != 0;
        enableMyHealth = in.readByte() != 0;
        enableATMCashIn = in.readByte() != 0;
        enableATMCashOut = in.readByte() != 0;
        isInternationalCustomer = in.readByte() != 0;
        enablePreciousMetalsTrading = in.readByte() != 0;
        // The two ints come after all 23 flag bytes, matching the two writeInt calls.
        languageID = in.readInt();
        channelId = in.readInt();
        // readString returns null wherever writeString was given null, so unset strings come back
        // unset.
        channelDomain = in.readString();
        customerCurrency = in.readString();
        secondaryMdn = in.readString();
        bgColor = in.readString();
        mdn = in.readString();
        securityCode = in.readString();
        customerId = in.readString();
        message = in.readString();
        subRole = in.readString();
        role = in.readString();
        mCashName = in.readString();
        channelName = in.readString();
        noUrl = in.readString();
        apiAccessToken = in.readString();
        marketPlaceURL = in.readString();
        userGuideUrl = in.readString();
        pendingPaymentFontColor = in.readString();
        customerCurrencyShortSymbol = in.readString();
        isWirelessOnlyAccount = in.readString();
        hasWirelessAccount = in.readString();
        pendingPaymentLabel = in.readString();
        enableMobileDeposit = in.readString();
        mobileDepositFee = in.readString();
        approveForFutureTrans = in.readString();
        debitCardSupplierId = in.readString();
        addAchMaxInitialLoadAmount = in.readString();
        pendingSimActivation = in.readString();
        simActivationURL = in.readString();
        passwordResetRequired = in.readString();
        enableAsPayrollPortal = in.readString();
        notificationNumber = in.readString();
        notificationEmail = in.readString();
        alternateId = in.readString();
        enablePaymentProcessingWidget = in.readString();
    }

    /**
     * Gson calls this no-argument constructor, which is why the initial values take effect for
     * keys the reply omits.
     */
    public User() {
    }

    /**
     * Returns the same shared CREATOR instance on every call.
     */
    public static Creator<User> getCREATOR() {
        return CREATOR;
    }

    /**
     * This write order is the format that User(Parcel) reads back, and any new field must go at
     * the same position in both methods. addAchMaxInitialLoadAmount, pendingSimActivation,
     * simActivationURL, passwordResetRequired, enableAsPayrollPortal, notificationNumber,
     * notificationEmail, alternateId and enablePaymentProcessingWidget are written last, after
     * debitCardSupplierId.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean becomes one byte, 1 for true and 0 for false. For example, trustDevice true
        // writes 1, and the constructor's != 0 check turns it back into true.
        dest.writeByte((byte) (hasVirtualCard ? 1 : 0));
        dest.writeByte((byte) (showWireless ? 1 : 0));
        dest.writeByte((byte) (showDebitCardWallet ? 1 : 0));
        dest.writeByte((byte) (showMobileWallet ? 1 : 0));
        dest.writeByte((byte) (showMusicToWallet ? 1 : 0));
        dest.writeByte((byte) (showCryptoToWallet ? 1 : 0));
        dest.writeByte((byte) (messageForDebitCard ? 1 : 0));
        dest.writeByte((byte) (transferToDebitCard ? 1 : 0));
        dest.writeByte((byte) (showLoadMoney ? 1 : 0));
        dest.writeByte((byte) (trustDevice ? 1 : 0));
        dest.writeByte((byte) (isSuccess ? 1 : 0));
        dest.writeByte((byte) (allowCCLoad ? 1 : 0));
        dest.writeByte((byte) (allowACHLoad ? 1 : 0));
        dest.writeByte((byte) (enableMarketPlace ? 1 : 0));
        dest.writeByte((byte) (allowInstantManualVerificationACH ? 1 : 0));
        dest.writeByte((byte) (enableVideoSearch ? 1 : 0));
        dest.writeByte((byte) (virtualDebitCardOnly ? 1 : 0));
        dest.writeByte((byte) (enableSendReceiveCrypto ? 1 : 0));
        dest.writeByte((byte) (enableMyHealth ? 1 : 0));
        dest.writeByte((byte) (enableATMCashIn ? 1 : 0));
        dest.writeByte((byte) (enableATMCashOut ? 1 : 0));
        dest.writeByte((byte) (isInternationalCustomer ? 1 : 0));
        dest.writeByte((byte) (enablePreciousMetalsTrading ? 1 : 0));
        // The ints follow the 23 flag bytes, in the order the constructor reads them.
        dest.writeInt(languageID);
        dest.writeInt(channelId);
        // writeString accepts null, so strings that were never set need no guard before writing.
        dest.writeString(channelDomain);
        dest.writeString(customerCurrency);
        dest.writeString(secondaryMdn);
        dest.writeString(bgColor);
        dest.writeString(mdn);
        dest.writeString(securityCode);
        dest.writeString(customerId);
        dest.writeString(message);
        dest.writeString(subRole);
        dest.writeString(role);
        dest.writeString(mCashName);
        dest.writeString(channelName);
        dest.writeString(noUrl);
        dest.writeString(apiAccessToken);
        dest.writeString(marketPlaceURL);
        dest.writeString(userGuideUrl);
        dest.writeString(pendingPaymentFontColor);
        dest.writeString(customerCurrencyShortSymbol);
        dest.writeString(isWirelessOnlyAccount);
        dest.writeString(hasWirelessAccount);
        dest.writeString(pendingPaymentLabel);
        dest.writeString(enableMobileDeposit);
        dest.writeString(mobileDepositFee);
        dest.writeString(approveForFutureTrans);
        dest.writeString(debitCardSupplierId);
        dest.writeString(addAchMaxInitialLoadAmount);
        dest.writeString(pendingSimActivation);
        dest.writeString(simActivationURL);
        dest.writeString(passwordResetRequired);
        dest.writeString(enableAsPayrollPortal);
        dest.writeString(notificationNumber);
        dest.writeString(notificationEmail);
        dest.writeString(alternateId);
        dest.writeString(enablePaymentProcessingWidget);
    }

    /**
     * Returning 0 declares that the Parcel holds no file descriptors, which fits fields that are
     * only primitives and strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Expects a reply shaped like {"data": {...}} and maps only the inner object. If "data" is
     * missing or is not an object, getJSONObject throws JSONException and the method returns null,
     * so callers must check for null. A null argument is not caught and throws
     * NullPointerException. Gson's JsonSyntaxException for a mistyped value, such as text where
     * languageID needs an int, also propagates.
     */
    public static User fromJson(JSONObject object) {

        try {
            // The inner object is turned back into text because Gson parses JSON strings, not
            // org.json objects. A new Gson is built on each call.
            return new Gson().fromJson(object.getJSONObject("data").toString(), User.class);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Boolean getters use the is- prefix only as a Java convention, and neither Gson nor the
     * Parcel code relies on them.
     */
    public boolean isHasVirtualCard() {
        return hasVirtualCard;
    }

    public void setHasVirtualCard(boolean hasVirtualCard) {
        this.hasVirtualCard = hasVirtualCard;
    }

    public boolean isShowWireless() {
        return showWireless;
    }

    public void setShowWireless(boolean showWireless) {
        this.showWireless = showWireless;
    }

    public boolean isShowDebitCardWallet() {
        return showDebitCardWallet;
    }

    public void setShowDebitCardWallet(boolean showDebitCardWallet) {
        this.showDebitCardWallet = showDebitCardWallet;
    }

    public boolean isShowMobileWallet() {
        return showMobileWallet;
    }

    public void setShowMobileWallet(boolean showMobileWallet) {
        this.showMobileWallet = showMobileWallet;
    }

    public boolean isShowMusicToWallet() {
        return showMusicToWallet;
    }

    public void setShowMusicToWallet(boolean showMusicToWallet) {
        this.showMusicToWallet = showMusicToWallet;
    }

    public boolean isShowCryptoToWallet() {
        return showCryptoToWallet;
    }

    public void setShowCryptoToWallet(boolean showCryptoToWallet) {
        this.showCryptoToWallet = showCryptoToWallet;
    }

    public boolean isMessageForDebitCard() {
        return messageForDebitCard;
    }

    public void setMessageForDebitCard(boolean messageForDebitCard) {
        this.messageForDebitCard = messageForDebitCard;
    }

    public boolean isTransferToDebitCard() {
        return transferToDebitCard;
    }

    public void setTransferToDebitCard(boolean transferToDebitCard) {
        this.transferToDebitCard = transferToDebitCard;
    }

    public boolean isShowLoadMoney() {
        return showLoadMoney;
    }

    public void setShowLoadMoney(boolean showLoadMoney) {
        this.showLoadMoney = showLoadMoney;
    }

    public boolean isTrustDevice() {
        return trustDevice;
    }

    public void setTrustDevice(boolean trustDevice) {
        this.trustDevice = trustDevice;
    }

    /**
     * When fromJson built this object from a reply without an isSuccess key, this returns false.
     */
    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public int getLanguageID() {
        return languageID;
    }

    public void setLanguageID(int languageID) {
        this.languageID = languageID;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getChannelDomain() {
        return channelDomain;
    }

    public void setChannelDomain(String channelDomain) {
        this.channelDomain = channelDomain;
    }

    /**
     * A reply with no customerCurrency key yields "USD". A reply with "customerCurrency": null
     * yields null, because Gson writes an explicit null over the initial value for object fields.
     */
    public String getCustomerCurrency() {
        return customerCurrency;
    }

    public void setCustomerCurrency(String customerCurrency) {
        this.customerCurrency = customerCurrency;
    }

    /**
     * Returns "" rather than null unless the reply or a Parcel supplied another value, null
     * included.
     */
    public String getSecondaryMdn() {
        return secondaryMdn;
    }

    public void setSecondaryMdn(String secondaryMdn) {
        this.secondaryMdn = secondaryMdn;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getMdn() {
        return mdn;
    }

    public void setMdn(String mdn) {
        this.mdn = mdn;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSubRole() {
        return subRole;
    }

    public void setSubRole(String subRole) {
        this.subRole = subRole;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * The accessor names keep the field's lowercase m, as in getmCashName, and the JSON key is
     * mCashName.
     */
    public String getmCashName() {
        return mCashName;
    }

    public void setmCashName(String mCashName) {
        this.mCashName = mCashName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getApiAccessToken() {
        return apiAccessToken;
    }

    public void setApiAccessToken(String apiAccessToken) {
        this.apiAccessToken = apiAccessToken;
    }
}

/*
 * Carries a flat set of account and channel settings read from the "data" object of a JSON
 * response, with a getter and a setter per field for the rest of the program. The static fromJson
 * pulls that object out with org.json, turns it back into text and hands it to a fresh Gson, which
 * fills the fields by reflection and never calls the setters. Values stay as received: flags are
 * boxed Booleans or plain strings, most amounts and limits are strings, and nothing here
 * validates, parses or converts them. A field absent from the JSON keeps its Java default, so
 * callers see null for boxed and String fields, false or zero for primitives, and "true" for
 * isPayrollApp.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializable lets a whole instance pass through Java serialization, and every field is a String,
 * a boxed number or Boolean, or a primitive, all of which serialize. No constructor is declared,
 * so Gson can use the implicit no-argument one, which runs the field initializers before the JSON
 * values are written over them.
 */
public class ConfigDetails implements Serializable{
	/**
	 * Version stamp checked by Java serialization: changing it makes streams written with the old
	 * value fail with InvalidClassException, while keeping it lets streams load across added or
	 * removed fields, with defaults for fields the stream lacks.
	 */
	private static final long serialVersionUID = 3892162318337983471L;
	
	@SerializedName("displayNativeCardView")
	@Expose
	private String displayNativeCardView;
	/**
	 * Boxed Boolean, like most flags here: a missing key leaves it null, and unboxing null, for
	 * example in an if condition or an assignment to boolean, throws NullPointerException, so
	 * callers need a null check first.
	 */
	@SerializedName("showDebitCardWallet")
	@Expose
	private Boolean showDebitCardWallet;
	@SerializedName("qrCodeEnabled")
	@Expose
	private Boolean qrCodeEnabled;
	@SerializedName("showMobileWallet")
	@Expose
	private Boolean showMobileWallet;
	@SerializedName("mCashName")
	@Expose
	private String mCashName;
	@SerializedName("message")
	@Expose
	private String message;
	@SerializedName("bgColor")
	@Expose
	private String bgColor;
	/**
	 * Some on/off values, this one included, are stored as String rather than Boolean; Gson's
	 * string adapter turns a JSON true into the text "true" and a number such as 1 into "1", so
	 * callers must compare text and cannot rely on one spelling.
	 */
	@SerializedName("enabledMCNWeb")
	@Expose
	private String enabledMCNWeb;
	@SerializedName("ccMerchantDescriptor")
	@Expose
	private String ccMerchantDescriptor;
	@SerializedName("distributorId")
	@Expose
	private String distributorId;
	@SerializedName("showKYCImageUploadUS")
	@Expose
	private Boolean showKYCImageUploadUS;
	@SerializedName("noUrl")
	@Expose
	private String noUrl;
	@SerializedName("lastAppImageUpdatedDate")
	@Expose
	private String lastAppImageUpdatedDate;
	@SerializedName("customerId")
	@Expose
	private String customerId;
	/**
	 * Gson reads a JSON number or numeric string into this Integer, so 12 and "12" both give 12; a
	 * fractional or non-numeric value throws Gson's unchecked JsonSyntaxException, which fromJson
	 * does not catch.
	 */
	@SerializedName("channelId")
	@Expose
	private Integer channelId;
	@SerializedName("mdn")
	@Expose
	private String mdn;
	@SerializedName("messageForDebitCard")
	@Expose
	private Boolean messageForDebitCard;
	@SerializedName("customerCurrency")
	@Expose
	private String customerCurrency;
	@SerializedName("customerCurrencySymbol")
	@Expose
	private String customerCurrencySymbol;
	@SerializedName("customerCurrencyShortSymbol")
	@Expose
	private String customerCurrencyShortSymbol;
	@SerializedName("migrationPQAlert")
	@Expose
	private Boolean migrationPQAlert;
	@SerializedName("migrationPQAlertMessage")
	@Expose
	private String migrationPQAlertMessage;
	@SerializedName("languageID")
	@Expose
	private Integer languageID;
	@SerializedName("channelDomain")
	@Expose
	private String channelDomain;
	@SerializedName("enablePreciousMetalsTrading")
	@Expose
	private Boolean enablePreciousMetalsTrading;
	@SerializedName("hideCreditCardLoad")
	@Expose
	private Boolean hideCreditCardLoad;
	@SerializedName("allowACHLoad")
	@Expose
	private Boolean allowACHLoad;
	@SerializedName("allowCCLoad")
	@Expose
	private Boolean allowCCLoad;
	@SerializedName("personalLoanURL")
	@Expose
	private String personalLoanURL;
	@SerializedName("marketPlaceURL")
	@Expose
	private String marketPlaceURL;
	@SerializedName("enableMarketPlace")
	@Expose
	private Boolean enableMarketPlace;
	@SerializedName("enableVideoSearch")
	@Expose
	private Boolean enableVideoSearch;
	@SerializedName("monevoCampaignCode")
	@Expose
	private String monevoCampaignCode;
	@SerializedName("showMusicToWallet")
	@Expose
	private Boolean showMusicToWallet;
	@SerializedName("showBillpay")
	@Expose
	private Boolean showBillpay;
	@SerializedName("showWireless")
		@Expose
	private Boolean showWireless;
	
	@SerializedName("showLoadMoney")
	@Expose
	private Boolean showLoadMoney;
	@SerializedName("profileImageURL")
	@Expose
	private String profileImageURL;
	@SerializedName("transferToDebitCard")
	@Expose
	private Boolean transferToDebitCard;
	/**
	 * Kept as text even when the JSON carries a number, since the String adapter accepts numbers
	 * and stores their digits.
	 */
	@SerializedName("statusCode")
	@Expose
	private String statusCode;
	@SerializedName("hasVirtualCard")
	@Expose
	private Boolean hasVirtualCard;
	@SerializedName("channelName")
	@Expose
	private String channelName;
	@SerializedName("identityVerified")
	@Expose
	private Boolean identityVerified;
	@SerializedName("allowCheckbookLoad")
	@Expose
	private Boolean allowCheckbookLoad;
	@SerializedName("userGuideUrl")
	@Expose
	private String userGuideUrl;
	@SerializedName("allowInstantManualVerificationACH")
	@Expose
	private Boolean allowInstantManualVerificationACH;
	/**
	 * Read and written by two accessor pairs, getInternationalCustomer and
	 * getIsInternationalCustomer with their setters, which all touch this one field.
	 */
	@SerializedName("isInternationalCustomer")
	@Expose
	private Boolean isInternationalCustomer;
	@SerializedName("virtualDebitCardOnly")
	@Expose
	private Boolean virtualDebitCardOnly;
	@SerializedName("enableMobileDeposit")
	@Expose
	private Boolean enableMobileDeposit;
	/**
	 * The only Double field: a value such as 1.5 arrives as a number, while the other fees and
	 * limits in this class are Strings or a float.
	 */
	@SerializedName("mobileDepositFee")
	@Expose
	private Double mobileDepositFee;
	@SerializedName("pendingPaymentLabel")
	@Expose
	private String pendingPaymentLabel;
	@SerializedName("pendingPaymentFontColor")
	@Expose
	private String pendingPaymentFontColor;
	@SerializedName("approveForFutureTrans")
	@Expose
	private Boolean approveForFutureTrans;
	@SerializedName("enableSendReceiveCrypto")
	@Expose
	private Boolean enableSendReceiveCrypto;
	@SerializedName("showCryptoToWallet")
	@Expose
	private Boolean showCryptoToWallet;
	/**
	 * Its accessors drop the is prefix, as getRequestReplacementCard and
	 * setRequestReplacementCard, while the JSON key keeps it.
	 */
	@SerializedName("isRequestReplacementCard")
	@Expose
	private Boolean isRequestReplacementCard;
	/**
	 * Primitive float, so it is never null: an absent key leaves 0.0f, and an explicit JSON null
	 * also leaves 0.0f because Gson skips assigning null to primitive fields, which makes "absent"
	 * and "zero" look the same to callers.
	 */
	@SerializedName("atmMarkup")
	@Expose
	private float atmMarkup;
	@SerializedName("enableDonateModule")
	@Expose
	private Boolean enableDonateModule;
	@SerializedName("enableDonateRoundUp")
	@Expose
	private Boolean enableDonateRoundUp;
	@SerializedName("hideIld")
	@Expose
	private Boolean hideIld;
	@SerializedName("enableSetResetMobileNotifcation")
	@Expose
	private Boolean enableSetResetMobileNotifcation;
	@SerializedName("enableATMCashOut")
	@Expose
    private Boolean enableATMCashOut;
	@SerializedName("enableMyHealth")
	@Expose
	private String enableMyHealth;
	@SerializedName("addAchMaxInitialLoadAmount")
	@Expose
	private String addAchMaxInitialLoadAmount;
	@SerializedName("migrationMessage")
	@Expose
	private String migrationMessage;
	/**
	 * Shared by two accessor pairs, getSuccess and getIsSuccess with their setters.
	 */
	@SerializedName("isSuccess")
	@Expose
    private Boolean isSuccess;
    @SerializedName("debitCardSupplierId")
	@Expose
    private String debitCardSupplierId;
    /**
     * Held as text, so comparing it with an amount means parsing it first, and a non-numeric value
     * then throws NumberFormatException in the caller.
     */
    @SerializedName("maxAllowedBalance")
	@Expose
	private String maxAllowedBalance;
    @SerializedName("showVisaTab")
	@Expose
	private String showVisaTab;
    @SerializedName("balanceAlignmet")
	@Expose
	private String balanceAlignmet;
    @SerializedName("physicalFontColor")
	@Expose
	private String physicalFontColor;
    @SerializedName("virtualFontColor")
	@Expose
	private String virtualFontColor;
    @SerializedName("isInternationalVDCP")
   	@Expose
   	private String isInternationalVDCP;
    @SerializedName("channelInstance")
   	@Expose
   	private String channelInstance;
    @SerializedName("enableATMCashIn")
   	@Expose
   	private String enableATMCashIn;
    @SerializedName("enableAsPayrollPortal")
   	@Expose
   	private String enableAsPayrollPortal;
    @SerializedName("showBankTellerLoad")
   	@Expose
   	private String showBankTellerLoad;
    /**
     * The only field with an initializer: when the key is absent it stays "true", but Gson assigns
     * an explicit JSON null to non-primitive fields, so "isPayrollApp": null leaves it null
     * instead.
     */
    @SerializedName("isPayrollApp")
   	@Expose
   	private String isPayrollApp="true";
    @SerializedName("hideCreditCardLoadCustomer")
   	@Expose
   	private String hideCreditCardLoadCustomer;
    @SerializedName("hideBankLoadOffloadCustomer")
   	@Expose
   	private String hideBankLoadOffloadCustomer;
    @SerializedName("privacyPolicyLink")
   	@Expose
   	private String privacyPolicyLink;
    @SerializedName("hideManualACHLink")
   	@Expose
   	private Boolean hideManualACHLink;
    @SerializedName("isAccountApproved")
   	@Expose
   	private Boolean isAccountApproved;
   	/**
   	 * No annotations and package-private: the plain Gson in fromJson still maps it, using the
   	 * field name enabledEquity as the JSON key, and classes in com.brimevik.model can read or
   	 * write it without the accessors.
   	 */
   	String enabledEquity;
	
    @SerializedName("zelleFee")
   	@Expose
   	private String zelleFee;
    
    @SerializedName("pushToCardFee")
   	@Expose
   	private String pushToCardFee;
    
    @SerializedName("enablePushToCard")
	@Expose
    private Boolean enablePushToCard;
    
    @SerializedName("enableZelle")
	@Expose
    private Boolean enableZelle;
    
	/**
	 * Unannotated, so its JSON key is the field name exactly, including the lowercase t in pushto;
	 * a key spelled differently in case is not matched.
	 */
	String pushtoCardSendMoneyLimit;
    
	/**
	 * Unannotated as well; mapped under the key zelleSendMoneyLimit.
	 */
	String zelleSendMoneyLimit;
    
    @SerializedName("enablePersonalLoanProcessing")
	@Expose
	private String enablePersonalLoanProcessing;
    
    @SerializedName("showPremiumCard")
	@Expose
	private String showPremiumCard;
    
	/**
	 * Public primitive boolean with no annotations: defaults to false, a JSON null leaves it
	 * false, and any class can write it directly as well as through its setter, since both touch
	 * the same storage.
	 */
	public boolean enableWirelessTransfer;
    
    public boolean enabledSigue;
    
    /**
     * Java keeps field and method names apart, so the accessor further down with this same name
     * compiles and returns this field.
     */
    public boolean isSigueCMSEnabled;
    
    @SerializedName("atmCashInLoadFee")
   	@Expose
	private String atmCashInLoadFee;
    
    @SerializedName("atmCashInMinPerTransLimit")
	@Expose
	private String atmCashInMinPerTransLimit;
    
    @SerializedName("atmCashInMaxPerTransLimit")
	@Expose
	private String atmCashInMaxPerTransLimit;
    
    @SerializedName("atmCashInDailyLimit")
	@Expose
	private String atmCashInDailyLimit;
    
    @SerializedName("forceCryptoDisable")
	@Expose
	private String forceCryptoDisable;
    
    @SerializedName("enabledAirwallax")
	@Expose
	private String enabledAirwallax;
    
    @SerializedName("mobileWalletCCLoadPercent")
	@Expose
	private String mobileWalletCCLoadPercent;
    
    @SerializedName("mobileWalletACHLoadOffloadFee")
	@Expose
	private String mobileWalletACHLoadOffloadFee;
    
    @SerializedName("debitCardFixedMarkup")
	@Expose
	private String debitCardFixedMarkup;
    
    @SerializedName("enableMoveMoneyGlobally")
	@Expose
	private String enableMoveMoneyGlobally;
    
    @SerializedName("allowInternationalPhysicalCardToApply")
	@Expose
	private String allowInternationalPhysicalCardToApply;
    
    @SerializedName("atmDailyLimit")
	@Expose
    private String atmDailyLimit;
    
    @SerializedName("atmMaxPerTransLimit")
   	@Expose
    private String atmMaxPerTransLimit;
    
    @SerializedName("hasWirelessAccount")
   	@Expose
    private Boolean hasWirelessAccount;
    
    @SerializedName("enableInternationalVirtualCard")
   	@Expose
    private String enableInternationalVirtualCard;
    
    @SerializedName("enableInvestmentEquity")
   	@Expose
    private Boolean enableInvestmentEquity;
    
    @SerializedName("debitCardFixedMarkupFee")
	@Expose
	private String debitCardFixedMarkupFee;
    
    @SerializedName("debitCardId")
   	@Expose
    private String debitCardId;
    
	/**
	 * Public and unannotated, like ccLoadFee and achLoadFee below: Gson maps each under its field
	 * name, and any class can change it without going through the setter.
	 */
	public String countryId;
    
	public String ccLoadFee;
    
		public String achLoadFee;
    
    @SerializedName("hideOtherBankAccount")
   	@Expose
    private Boolean hideOtherBankAccount;
    
    @SerializedName("maxAmountLoad")
	@Expose
    private String maxAmountLoad;
    
    /**
     * This run of package-private, unannotated Strings down to achLoadDailyLimit is filled by
     * fromJson under keys equal to the field names; a JSON number or boolean under one of those
     * keys is stored as its text, so 500 becomes "500".
     */
    String allowUserToUnsuspend;
    
    String idScanInprocess;
    
    String isWirelessOnlyAccount;
    
    String pendingSimActivation;
    
    String simActivationURL;
    
    String enablePaymentProcessingWidget;
    
    String bankAccountLoadFee;
    
    String ccLoadDailyLimit;
    
    String achLoadDailyLimit;
    
    /**
     * The JSON key comes from the annotation, so the differently cased accessors
     * getAchLoadFeeFloatvalue and setAchLoadFeeFloatvalue below have no effect on parsing.
     */
    @SerializedName("achLoadFeeFloatValue")
	@Expose
	private String achLoadFeeFloatValue;
    
       /**
        * Unlike achLoadFeeFloatValue and ccLoadFeeFloatValue it carries no annotation, yet its key
        * is still bankAccountLoadFeeFloatValue because plain Gson falls back to the field name.
        */
       String bankAccountLoadFeeFloatValue;
    
    @SerializedName("ccLoadFeeFloatValue")
   	@Expose
       private String ccLoadFeeFloatValue;
    
       /**
        * Public, so the accessor pair below is optional for callers; Gson maps it under its field
        * name.
        */
       public String ccFeeForDebitCard;
    
	/**
	 * Accessors are plain reads and writes with no checks; Gson sets fields by reflection during
	 * fromJson, so any logic added to a setter would not run when an instance is built from JSON.
	 */
	public String getCcLoadFeeFloatValue() {
		return ccLoadFeeFloatValue;
	}
	public void setCcLoadFeeFloatValue(String ccLoadFeeFloatValue) {
		this.ccLoadFeeFloatValue = ccLoadFeeFloatValue;
	}
	public String getCcFeeForDebitCard() {
		return ccFeeForDebitCard;
	}
	public void setCcFeeForDebitCard(String ccFeeForDebitCard) {
		this.ccFeeForDebitCard = ccFeeForDebitCard;
	}
    
	
	
	public String getPrivacyPolicyLink() {
		return privacyPolicyLink;
	}
	/**
	 * Returns "true" both for a freshly constructed instance and for one parsed from JSON without
	 * the isPayrollApp key, because of the field initializer.
	 */
	public String getIsPayrollApp() {
		return isPayrollApp;
	}
	/**
	 * Reads achLoadFeeFloatValue; with the lowercase v in the method name, bean introspection
	 * derives a property named achLoadFeeFloatvalue, which differs from the field and JSON key.
	 */
	public String getAchLoadFeeFloatvalue() {
		return achLoadFeeFloatValue;
	}
	public void setAchLoadFeeFloatvalue(String achLoadFeeFloatvalue) {
		this.achLoadFeeFloatValue = achLoadFeeFloatvalue;
	}
	public String getEnablePaymentProcessingWidget() {
		return enablePaymentProcessingWidget;
	}
	public void setEnablePaymentProcessingWidget(String enablePaymentProcessingWidget) {
		this.enablePaymentProcessingWidget = enablePaymentProcessingWidget;
	}

	public String getBankAccountLoadFeeFloatValue() {
		return bankAccountLoadFeeFloatValue;
	}

	public void setBankAccountLoadFeeFloatValue(String bankAccountLoadFeeFloatValue) {
		this.bankAccountLoadFeeFloatValue = bankAccountLoadFeeFloatValue;
	}

	public String getBankAccountLoadFee() {
		return bankAccountLoadFee;
	}
	public void setBankAccountLoadFee(String bankAccountLoadFee) {
		this.bankAccountLoadFee = bankAccountLoadFee;
	}

	public String getAllowUserToUnsuspend() {
		return allowUserToUnsuspend;
	}
	public void setAllowUserToUnsuspend(String allowUserToUnsuspend) {
		this.allowUserToUnsuspend = allowUserToUnsuspend;
	}

	public String getIdScanInprocess() {
		return idScanInprocess;
	}

	public void setIdScanInprocess(String idScanInprocess) {
		this.idScanInprocess = idScanInprocess;
	}

	public String getIsWirelessOnlyAccount() {
		return isWirelessOnlyAccount;
	}

	public void setIsWirelessOnlyAccount(String isWirelessOnlyAccount) {
		this.isWirelessOnlyAccount = isWirelessOnlyAccount;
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

	public String getCcLoadDailyLimit() {
		return ccLoadDailyLimit;
	}
	public void setCcLoadDailyLimit(String ccLoadDailyLimit) {
		this.ccLoadDailyLimit = ccLoadDailyLimit;
	}
	
	public String getAchLoadDailyLimit() {
		return achLoadDailyLimit;
	}
	public void setAchLoadDailyLimit(String achLoadDailyLimit) {
		this.achLoadDailyLimit = achLoadDailyLimit;
	}
	public String getEnabledEquity() {
		return enabledEquity;
	}
	public void setEnabledEquity(String enabledEquity) {
		this.enabledEquity = enabledEquity;
	}
	public String getPushtoCardSendMoneyLimit() {
		return pushtoCardSendMoneyLimit;
	}
	public void setPushtoCardSendMoneyLimit(String pushtoCardSendMoneyLimit) {
		this.pushtoCardSendMoneyLimit = pushtoCardSendMoneyLimit;
	}
	public String getZelleSendMoneyLimit() {
		return zelleSendMoneyLimit;
	}
	public void setZelleSendMoneyLimit(String zelleSendMoneyLimit) {
		this.zelleSendMoneyLimit = zelleSendMoneyLimit;
	}
	public String getEnabledMCNWeb() {
		return enabledMCNWeb;
	}
	public void setEnabledMCNWeb(String enabledMCNWeb) {
		this.enabledMCNWeb = enabledMCNWeb;
	}
	public String getCcMerchantDescriptor() {
		return ccMerchantDescriptor;
	}
	public void setCcMerchantDescriptor(String ccMerchantDescriptor) {
		this.ccMerchantDescriptor = ccMerchantDescriptor;
	}
	/**
	 * Shares displayNativeCardView with getDislayNativeCardView and setDislayNativeCardView
	 * further down, so a write through either setter is seen by both getters.
	 */
	public String getDisplayNativeCardView() {
		return displayNativeCardView;
	}
	public void setDisplayNativeCardView(String displayNativeCardView) {
		this.displayNativeCardView = displayNativeCardView;
	}

	public String getZelleFee() {
		return zelleFee;
	}
	public void setZelleFee(String zelleFee) {
		this.zelleFee = zelleFee;
	}
	public String getPushToCardFee() {
		return pushToCardFee;
	}
	public void setPushToCardFee(String pushToCardFee) {
		this.pushToCardFee = pushToCardFee;
	}
	public Boolean getEnablePushToCard() {
		return enablePushToCard;
	}
	public void setEnablePushToCard(Boolean enablePushToCard) {
		this.enablePushToCard = enablePushToCard;
	}
	public Boolean getEnableZelle() {
		return enableZelle;
	}
	public void setEnableZelle(Boolean enableZelle) {
		this.enableZelle = enableZelle;
	}
	public String getEnableAsPayrollPortal() {
		return enableAsPayrollPortal;
	}
	public void setEnableAsPayrollPortal(String enableAsPayrollPortal) {
		this.enableAsPayrollPortal = enableAsPayrollPortal;
	}
	/**
	 * Passing null replaces the "true" default outright; only setting "true" again restores that
	 * value.
	 */
	public void setIsPayrollApp(String isPayrollApp) {
		this.isPayrollApp = isPayrollApp;
	}
	public String getShowBankTellerLoad() {
		return showBankTellerLoad;
	}
	public void setShowBankTellerLoad(String showBankTellerLoad) {
		this.showBankTellerLoad = showBankTellerLoad;
	}
	public String getPersonalLoanURL() {
		return personalLoanURL;
	}
	public void setPersonalLoanURL(String personalLoanURL) {
		this.personalLoanURL = personalLoanURL;
	}
	public String getMonevoCampaignCode() {
		return monevoCampaignCode;
	}
	public void setMonevoCampaignCode(String monevoCampaignCode) {
		this.monevoCampaignCode = monevoCampaignCode;
	}
	public String getDistributorId() {
		return distributorId;
	}
	public void setDistributorId(String distributorId) {
		this.distributorId = distributorId;
	}
	public String getChannelInstance() {
		return channelInstance;
	}
	public void setChannelInstance(String channelInstance) {
		this.channelInstance = channelInstance;
	}
	public String getEnablePersonalLoanProcessing() {
		return enablePersonalLoanProcessing;
	}
	public void setEnablePersonalLoanProcessing(String enablePersonalLoanProcessing) {
		this.enablePersonalLoanProcessing = enablePersonalLoanProcessing;
	}
	public String getShowPremiumCard() {
		return showPremiumCard;
	}
	public void setShowPremiumCard(String showPremiumCard) {
		this.showPremiumCard = showPremiumCard;
	}
	public String getAtmCashInLoadFee() {
		return atmCashInLoadFee;
	}
	public void setAtmCashInLoadFee(String atmCashInLoadFee) {
		this.atmCashInLoadFee = atmCashInLoadFee;
	}
	public String getAtmCashInMinPerTransLimit() {
		return atmCashInMinPerTransLimit;
	}
	public void setAtmCashInMinPerTransLimit(String atmCashInMinPerTransLimit) {
		this.atmCashInMinPerTransLimit = atmCashInMinPerTransLimit;
	}
	public String getAtmCashInMaxPerTransLimit() {
		return atmCashInMaxPerTransLimit;
	}
	public void setAtmCashInMaxPerTransLimit(String atmCashInMaxPerTransLimit) {
		this.atmCashInMaxPerTransLimit = atmCashInMaxPerTransLimit;
	}
	public String getAtmCashInDailyLimit() {
		return atmCashInDailyLimit;
	}
	public void setAtmCashInDailyLimit(String atmCashInDailyLimit) {
		this.atmCashInDailyLimit = atmCashInDailyLimit;
	}
	public String getEnabledAirwallax() {
		return enabledAirwallax;
	}
	public void setEnabledAirwallax(String enabledAirwallax) {
		this.enabledAirwallax = enabledAirwallax;
	}
	public String getDebitCardFixedMarkupFee() {
		return debitCardFixedMarkupFee;
	}
	public void setDebitCardFixedMarkupFee(String debitCardFixedMarkupFee) {
		this.debitCardFixedMarkupFee = debitCardFixedMarkupFee;
	}
	public String getEnableMoveMoneyGlobally() {
		return enableMoveMoneyGlobally;
	}
	public void setEnableMoveMoneyGlobally(String enableMoveMoneyGlobally) {
		this.enableMoveMoneyGlobally = enableMoveMoneyGlobally;
	}

	public String getAllowInternationalPhysicalCardToApply() {
		return allowInternationalPhysicalCardToApply;
	}
	public void setAllowInternationalPhysicalCardToApply(String allowInternationalPhysicalCardToApply) {
		this.allowInternationalPhysicalCardToApply = allowInternationalPhysicalCardToApply;
	}
	
	public String getAtmDailyLimit() {
		return atmDailyLimit;
	}
	public void setAtmDailyLimit(String atmDailyLimit) {
		this.atmDailyLimit = atmDailyLimit;
	}
	
	public String getAtmMaxPerTransLimit() {
		return atmMaxPerTransLimit;
	}
	public void setAtmMaxPerTransLimit(String atmMaxPerTransLimit) {
		this.atmMaxPerTransLimit = atmMaxPerTransLimit;
	}
	
	
	public Boolean getHasWirelessAccount() {
		return hasWirelessAccount;
	}
	public void setHasWirelessAccount(Boolean hasWirelessAccount) {
		this.hasWirelessAccount = hasWirelessAccount;
	}
	public String getEnableInternationalVirtualCard() {
		return enableInternationalVirtualCard;
	}
	public void setEnableInternationalVirtualCard(String enableInternationalVirtualCard) {
		this.enableInternationalVirtualCard = enableInternationalVirtualCard;
	}

	public void setPrivacyPolicyLink(String privacyPolicyLink) {
		this.privacyPolicyLink = privacyPolicyLink;
	}
	public String getDebitCardId() {
		return debitCardId;
	}
	public void setDebitCardId(String debitCardId) {
		this.debitCardId = debitCardId;
	}
	public Boolean getHideOtherBankAccount() {
		return hideOtherBankAccount;
	}
	public void setHideOtherBankAccount(Boolean hideOtherBankAccount) {
		this.hideOtherBankAccount = hideOtherBankAccount;
	}
	public Boolean getEnableInvestmentEquity() {
		return enableInvestmentEquity;
	}
	public void setEnableInvestmentEquity(Boolean enableInvestmentEquity) {
		this.enableInvestmentEquity = enableInvestmentEquity;
	}
	public String getStatusCode() {
		return statusCode;
	}
	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}
	/**
	 * Returns null, not false, when the isRequestReplacementCard key was absent from the JSON.
	 */
	public Boolean getRequestReplacementCard() {
		return isRequestReplacementCard;
	}
	public void setRequestReplacementCard(Boolean isRequestReplacementCard) {
		this.isRequestReplacementCard = isRequestReplacementCard;
	}
	/**
	 * Second accessor pair over displayNativeCardView; it returns exactly what
	 * getDisplayNativeCardView returns.
	 */
	public String getDislayNativeCardView() {
		return displayNativeCardView;
	}
	public void setDislayNativeCardView(String displayNativeCardView) {
		this.displayNativeCardView = displayNativeCardView;
	}
	public String getVirtualFontColor() {
		return virtualFontColor;
	}
	public void setVirtualFontColor(String virtualFontColor) {
		this.virtualFontColor = virtualFontColor;
	}
	public String getPhysicalFontColor() {
		return physicalFontColor;
	}
	public void setPhysicalFontColor(String physicalFontColor) {
		this.physicalFontColor = physicalFontColor;
	}
	public String getBalanceAlignmet() {
		return balanceAlignmet;
	}
	public void setBalanceAlignmet(String balanceAlignmet) {
		this.balanceAlignmet = balanceAlignmet;
	}
	public String getShowVisaTab() {
		return showVisaTab;
	}
	public void setShowVisaTab(String showVisaTab) {
		this.showVisaTab = showVisaTab;
	}
	public String getEnableATMCashIn() {
		return enableATMCashIn;
	}
	public void setEnableATMCashIn(String enableATMCashIn) {
		this.enableATMCashIn = enableATMCashIn;
	}
	public String getHideCreditCardLoadCustomer() {
		return hideCreditCardLoadCustomer;
	}
	public void setHideCreditCardLoadCustomer(String hideCreditCardLoadCustomer) {
		this.hideCreditCardLoadCustomer = hideCreditCardLoadCustomer;
	}
	public String getHideBankLoadOffloadCustomer() {
		return hideBankLoadOffloadCustomer;
	}
	public void setHideBankLoadOffloadCustomer(String hideBankLoadOffloadCustomer) {
		this.hideBankLoadOffloadCustomer = hideBankLoadOffloadCustomer;
	}
	public String getForceCryptoDisable() {
		return forceCryptoDisable;
	}
	public void setForceCryptoDisable(String forceCryptoDisable) {
		this.forceCryptoDisable = forceCryptoDisable;
	}
	public String getIsInternationalVDCP() {
		return isInternationalVDCP;
	}
	public void setIsInternationalVDCP(String isInternationalVDCP) {
		this.isInternationalVDCP = isInternationalVDCP;
	}
	public String getMaxAmountLoad() {
		return maxAmountLoad;
	}
	public void setMaxAmountLoad(String maxAmountLoad) {
		this.maxAmountLoad = maxAmountLoad;
	}
	
	public Boolean getHideManualACHLink() {
		return hideManualACHLink;
	}
	public void setHideManualACHLink(Boolean hideManualACHLink) {
		this.hideManualACHLink = hideManualACHLink;
	}
	/**
	 * Returns the boxed isAccountApproved, so null when the key was absent; callers testing it as
	 * a condition must check for null first.
	 */
	public Boolean getAccountApproved() {
		return isAccountApproved;
	}
	public void setAccountApproved(Boolean isAccountApproved) {
		this.isAccountApproved = isAccountApproved;
	}
	public String getMobileWalletACHLoadOffloadFee() {
		return mobileWalletACHLoadOffloadFee;
	}
	public void setMobileWalletACHLoadOffloadFee(String mobileWalletACHLoadOffloadFee) {
		this.mobileWalletACHLoadOffloadFee = mobileWalletACHLoadOffloadFee;
	}
	public String getDebitCardFixedMarkup() {
		return debitCardFixedMarkup;
	}
	public void setDebitCardFixedMarkup(String debitCardFixedMarkup) {
		this.debitCardFixedMarkup = debitCardFixedMarkup;
	}
	
	public String getMobileWalletCCLoadPercent() {
		return mobileWalletCCLoadPercent;
	}
	public void setMobileWalletCCLoadPercent(String mobileWalletCCLoadPercent) {
		this.mobileWalletCCLoadPercent = mobileWalletCCLoadPercent;
	}
	/**
	 * Returns the public field of the same name directly; because that field is public, callers
	 * may also read or set it without this method or its setter.
	 */
	public boolean isSigueCMSEnabled() {
		return isSigueCMSEnabled;
	}
	public void setSigueCMSEnabled(boolean isSigueCMSEnabled) {
		this.isSigueCMSEnabled = isSigueCMSEnabled;
	}
	public boolean isEnabledSigue() {
		return enabledSigue;
	}
	public void setEnabledSigue(boolean enabledSigue) {
		this.enabledSigue = enabledSigue;
	}
	public boolean isEnableWirelessTransfer() {
		return enableWirelessTransfer;
	}
	public void setEnableWirelessTransfer(boolean enableWirelessTransfer) {
		this.enableWirelessTransfer = enableWirelessTransfer;
	}
	public String getCountryId() {
		return countryId;
	}
	public void setCountryId(String countryId) {
		this.countryId = countryId;
	}
	public String getCcLoadFee() {
		return ccLoadFee;
	}
	public void setCcLoadFee(String ccLoadFee) {
		this.ccLoadFee = ccLoadFee;
	}
	public String getAchLoadFee() {
		return achLoadFee;
	}
	public void setAchLoadFee(String achLoadFee) {
		this.achLoadFee = achLoadFee;
	}
	/**
	 * Same field as getIsInternationalCustomer and setIsInternationalCustomer; the two pairs are
	 * interchangeable.
	 */
	public Boolean getInternationalCustomer() {
		return isInternationalCustomer;
	}
	public void setInternationalCustomer(Boolean isInternationalCustomer) {
		this.isInternationalCustomer = isInternationalCustomer;
	}
	/**
	 * getSuccess and getIsSuccess both read isSuccess, and either setter changes what both return.
	 */
	public Boolean getSuccess() {
		return isSuccess;
	}
	public void setSuccess(Boolean isSuccess) {
		this.isSuccess = isSuccess;
	}
	public String getMigrationMessage() {
		return migrationMessage;
	}
	public void setMigrationMessage(String migrationMessage) {
		this.migrationMessage = migrationMessage;
	}
	public Boolean getEnableDonateModule() {
		return enableDonateModule;
	}
	public void setEnableDonateModule(Boolean enableDonateModule) {
		this.enableDonateModule = enableDonateModule;
	}
	public Boolean getEnableDonateRoundUp() {
		return enableDonateRoundUp;
	}
	public void setEnableDonateRoundUp(Boolean enableDonateRoundUp) {
		this.enableDonateRoundUp = enableDonateRoundUp;
	}
	public Boolean getHideIld() {
		return hideIld;
	}
	public void setHideIld(Boolean hideIld) {
		this.hideIld = hideIld;
	}
	public Boolean getEnableSetResetMobileNotifcation() {
		return enableSetResetMobileNotifcation;
	}
	public void setEnableSetResetMobileNotifcation(Boolean enableSetResetMobileNotifcation) {
		this.enableSetResetMobileNotifcation = enableSetResetMobileNotifcation;
	}
	public Boolean getEnableATMCashOut() {
		return enableATMCashOut;
	}
	public void setEnableATMCashOut(Boolean enableATMCashOut) {
		this.enableATMCashOut = enableATMCashOut;
	}
	public String getEnableMyHealth() {
		return enableMyHealth;
	}
	public void setEnableMyHealth(String enableMyHealth) {
		this.enableMyHealth = enableMyHealth;
	}
	public String getAddAchMaxInitialLoadAmount() {
		return addAchMaxInitialLoadAmount;
	}
	public void setAddAchMaxInitialLoadAmount(String addAchMaxInitialLoadAmount) {
		this.addAchMaxInitialLoadAmount = addAchMaxInitialLoadAmount;
	}
	public String getDebitCardSupplierId() {
		return debitCardSupplierId;
	}
	public void setDebitCardSupplierId(String debitCardSupplierId) {
		this.debitCardSupplierId = debitCardSupplierId;
	}
	public String getCustomerId() {
		return customerId;
	}
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	/**
	 * May return null when channelId was absent; unboxing the result into an int then throws
	 * NullPointerException.
	 */
	public Integer getChannelId() {
		return channelId;
	}
	public void setChannelId(Integer channelId) {
		this.channelId = channelId;
	}
	public String getMdn() {
		return mdn;
	}
	public void setMdn(String mdn) {
		this.mdn = mdn;
	}
	public Boolean getShowLoadMoney() {
		return showLoadMoney;
	}
	public void setShowLoadMoney(Boolean showLoadMoney) {
		this.showLoadMoney = showLoadMoney;
	}
	public Boolean getTransferToDebitCard() {
		return transferToDebitCard;
	}
	public void setTransferToDebitCard(Boolean transferToDebitCard) {
		this.transferToDebitCard = transferToDebitCard;
	}
	public Boolean getMessageForDebitCard() {
		return messageForDebitCard;
	}
	public void setMessageForDebitCard(Boolean messageForDebitCard) {
		this.messageForDebitCard = messageForDebitCard;
	}
	public String getBgColor() {
		return bgColor;
	}
	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}
	public String getCustomerCurrency() {
		return customerCurrency;
	}
	public void setCustomerCurrency(String customerCurrency) {
		this.customerCurrency = customerCurrency;
	}
	/**
	 * Same parsing rules as channelId: JSON numbers or numeric strings become an Integer, and
	 * absence gives null.
	 */
	public Integer getLanguageID() {
		return languageID;
	}
	public void setLanguageID(Integer languageID) {
		this.languageID = languageID;
	}


	public Boolean getShowMusicToWallet() {
		return showMusicToWallet;
	}
	public void setShowMusicToWallet(Boolean showMusicToWallet) {
		this.showMusicToWallet = showMusicToWallet;
	}
	public Boolean getShowCryptoToWallet() {
		return showCryptoToWallet;
	}
	public void setShowCryptoToWallet(Boolean showCryptoToWallet) {
		this.showCryptoToWallet = showCryptoToWallet;
	}
	public String getChannelDomain() {
		return channelDomain;
	}
	public void setChannelDomain(String channelDomain) {
		this.channelDomain = channelDomain;
	}
	public Boolean getShowMobileWallet() {
		return showMobileWallet;
	}
	public void setShowMobileWallet(Boolean showMobileWallet) {
		this.showMobileWallet = showMobileWallet;
	}
	public Boolean getShowWireless() {
		return showWireless;
	}
	public void setShowWireless(Boolean showWireless) {
		this.showWireless = showWireless;
	}

	public Boolean getShowDebitCardWallet() {
		return showDebitCardWallet;
	}
	public void setShowDebitCardWallet(Boolean showDebitCardWallet) {
		this.showDebitCardWallet = showDebitCardWallet;
	}
	public String getNoUrl() {
		return noUrl;
	}
	public void setNoUrl(String noUrl) {
		this.noUrl = noUrl;
	}
	public Boolean getHasVirtualCard() {
		return hasVirtualCard;
	}
	public void setHasVirtualCard(Boolean hasVirtualCard) {
		this.hasVirtualCard = hasVirtualCard;
	}
	/**
	 * Reads mCashName, whose JSON key is also mCashName; with a lowercase m after get, bean
	 * introspection names the property mCashName, matching the field.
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
	public String getLastAppImageUpdatedDate() {
		return lastAppImageUpdatedDate;
	}
	public void setLastAppImageUpdatedDate(String lastAppImageUpdatedDate) {
		this.lastAppImageUpdatedDate = lastAppImageUpdatedDate;
	}
	public Boolean getAllowCCLoad() {
		return allowCCLoad;
	}
	public void setAllowCCLoad(Boolean allowCCLoad) {
		this.allowCCLoad = allowCCLoad;
	}
	public Boolean getAllowACHLoad() {
		return allowACHLoad;
	}
	public void setAllowACHLoad(Boolean allowACHLoad) {
		this.allowACHLoad = allowACHLoad;
	}
	public Boolean getEnableMarketPlace() {
		return enableMarketPlace;
	}
	public void setEnableMarketPlace(Boolean enableMarketPlace) {
		this.enableMarketPlace = enableMarketPlace;
	}
	public String getMarketPlaceURL() {
		return marketPlaceURL;
	}
	public void setMarketPlaceURL(String marketPlaceURL) {
		this.marketPlaceURL = marketPlaceURL;
	}
	public Boolean getEnableVideoSearch() {
		return enableVideoSearch;
	}
	public void setEnableVideoSearch(Boolean enableVideoSearch) {
		this.enableVideoSearch = enableVideoSearch;
	}
	public String getUserGuideUrl() {
		return userGuideUrl;
	}
	public void setUserGuideUrl(String userGuideUrl) {
		this.userGuideUrl = userGuideUrl;
	}
	public Boolean getAllowInstantManualVerificationACH() {
		return allowInstantManualVerificationACH;
	}
	public void setAllowInstantManualVerificationACH(Boolean allowInstantManualVerificationACH) {
		this.allowInstantManualVerificationACH = allowInstantManualVerificationACH;
	}
	public Boolean getIsInternationalCustomer() {
		return isInternationalCustomer;
	}
	public void setIsInternationalCustomer(Boolean isInternationalCustomer) {
		this.isInternationalCustomer = isInternationalCustomer;
	}
	public String getCustomerCurrencySymbol() {
		return customerCurrencySymbol;
	}
	public void setCustomerCurrencySymbol(String customerCurrencySymbol) {
		this.customerCurrencySymbol = customerCurrencySymbol;
	}
	public String getPendingPaymentFontColor() {
		return pendingPaymentFontColor;
	}
	public void setPendingPaymentFontColor(String pendingPaymentFontColor) {
		this.pendingPaymentFontColor = pendingPaymentFontColor;
	}
	public String getCustomerCurrencyShortSymbol() {
		return customerCurrencyShortSymbol;
	}
	public void setCustomerCurrencyShortSymbol(String customerCurrencyShortSymbol) {
		this.customerCurrencyShortSymbol = customerCurrencyShortSymbol;
	}

	public Boolean getVirtualDebitCardOnly() {
		return virtualDebitCardOnly;
	}
	public void setVirtualDebitCardOnly(Boolean virtualDebitCardOnly) {
		this.virtualDebitCardOnly = virtualDebitCardOnly;
	}
	public Boolean getEnableMobileDeposit() {
		return enableMobileDeposit;
	}
	public void setEnableMobileDeposit(Boolean enableMobileDeposit) {
		this.enableMobileDeposit = enableMobileDeposit;
	}
	/**
	 * Can return null when the key was absent, unlike getAtmMarkup, which returns a primitive.
	 */
	public Double getMobileDepositFee() {
		return mobileDepositFee;
	}
	public void setMobileDepositFee(Double mobileDepositFee) {
		this.mobileDepositFee = mobileDepositFee;
	}
	public Boolean getApproveForFutureTrans() {
		return approveForFutureTrans;
	}
	public void setApproveForFutureTrans(Boolean approveForFutureTrans) {
		this.approveForFutureTrans = approveForFutureTrans;
	}
	public String getPendingPaymentLabel() {
		return pendingPaymentLabel;
	}
	public void setPendingPaymentLabel(String pendingPaymentLabel) {
		this.pendingPaymentLabel = pendingPaymentLabel;
	}
	public Boolean getEnableSendReceiveCrypto() {
		return enableSendReceiveCrypto;
	}
	public void setEnableSendReceiveCrypto(Boolean enableSendReceiveCrypto) {
		this.enableSendReceiveCrypto = enableSendReceiveCrypto;
	}
	/**
	 * Never null; 0.0f comes back both when the JSON set zero and when the key was missing or
	 * null.
	 */
	public float getAtmMarkup() {
		return atmMarkup;
	}
	public void setAtmMarkup(float atmMarkup) {
		this.atmMarkup = atmMarkup;
	}
	public String getProfileImageURL() {
		return profileImageURL;
	}
	public void setProfileImageURL(String profileImageURL) {
		this.profileImageURL = profileImageURL;
	}
	public Boolean getShowBillpay() {
		return showBillpay;
	}
	public void setShowBillpay(Boolean showBillpay) {
		this.showBillpay = showBillpay;
	}
	public Boolean getQrCodeEnabled() {
		return qrCodeEnabled;
	}
	public void setQrCodeEnabled(Boolean qrCodeEnabled) {
		this.qrCodeEnabled = qrCodeEnabled;
	}
	public Boolean getEnablePreciousMetalsTrading() {
		return enablePreciousMetalsTrading;
	}
	public void setEnablePreciousMetalsTrading(Boolean enablePreciousMetalsTrading) {
		this.enablePreciousMetalsTrading = enablePreciousMetalsTrading;
	}
	public Boolean getHideCreditCardLoad() {
		return hideCreditCardLoad;
	}
	public void setHideCreditCardLoad(Boolean hideCreditCardLoad) {
		this.hideCreditCardLoad = hideCreditCardLoad;
	}
	public Boolean getShowKYCImageUploadUS() {
		return showKYCImageUploadUS;
	}
	public void setShowKYCImageUploadUS(Boolean showKYCImageUploadUS) {
		this.showKYCImageUploadUS = showKYCImageUploadUS;
	}
	public Boolean getAllowCheckbookLoad() {
		return allowCheckbookLoad;
	}
	public void setAllowCheckbookLoad(Boolean allowCheckbookLoad) {
		this.allowCheckbookLoad = allowCheckbookLoad;
	}
	public Boolean getMigrationPQAlert() {
		return migrationPQAlert;
	}
	public void setMigrationPQAlert(Boolean migrationPQAlert) {
		this.migrationPQAlert = migrationPQAlert;
	}
	public String getMigrationPQAlertMessage() {
		return migrationPQAlertMessage;
	}
	public void setMigrationPQAlertMessage(String migrationPQAlertMessage) {
		this.migrationPQAlertMessage = migrationPQAlertMessage;
	}
	public Boolean getIsSuccess() {
		return isSuccess;
	}
	public void setIsSuccess(Boolean isSuccess) {
		this.isSuccess = isSuccess;
	}
	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Boolean getIdentityVerified() {
		return identityVerified;
	}

	public void setIdentityVerified(Boolean identityVerified) {
		this.identityVerified = identityVerified;
	}
	/**
	 * Returns the text as received, so a numeric comparison needs parsing, which fails on empty or
	 * non-numeric text.
	 */
	public String getMaxAllowedBalance() {
		return maxAllowedBalance;
	}
	public void setMaxAllowedBalance(String maxAllowedBalance) {
		this.maxAllowedBalance = maxAllowedBalance;
	}

	/**
	 * Expects the response wrapper, not the settings object itself: for {"data": {"channelId": 5,
	 * "showBillpay": true}} it returns an instance with channelId 5, showBillpay true,
	 * isPayrollApp "true" and every other boxed or String field null. A missing or non-object
	 * "data" raises JSONException, which becomes a null return; a null argument throws
	 * NullPointerException, and type mismatches inside data throw Gson's unchecked
	 * JsonSyntaxException, neither of which is caught here.
	 */
	public static ConfigDetails fromJson(JSONObject json) {
        try
        {
			// getJSONObject throws instead of returning null when the key is missing or holds
			// another type, so the catch below is what turns those cases into a null result.
			JSONObject jobj = json.getJSONObject("data");
			// Goes through text because the org.json and Gson trees are separate types; a new
			// default Gson per call ignores @Expose, skips unknown keys, and matches keys
			// case-sensitively to the annotation or field name.
			return new Gson().fromJson(jobj.toString(), ConfigDetails.class);
        } catch (JSONException e) {
            // A null result marks only the JSONException path; an empty "data" object still yields
            // a non-null instance holding nothing but defaults.
            return null;
        }
    }

	/**
	 * Static and returns the constant; Java serialization reads the private field itself, so this
	 * method plays no part in version checking.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
}

/*
 * Holds sign-up configuration taken from the object under a response's "data" key. It includes
 * feature flags, lists of countries, states, currencies, ID types, card types, charities and
 * wellness plans, plus several links. fromJson binds it with a plain Gson, so each JSON key must
 * equal a Java field name. Keys missing from the response leave booleans false, the int 0 and
 * references null.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brimevik.model.Signup.CardType;
import com.brimevik.model.Signup.CharityDetailsModel;
import com.brimevik.model.Signup.CountryList;
import com.brimevik.model.Signup.Currency;
import com.brimevik.model.Signup.GovernmentId;
import com.brimevik.model.Signup.StateListSignup;
import com.brimevik.model.Signup.WellnessPlanListModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Signup_Registration {

    @Expose
    @SerializedName("maxAmountLoad")
    private String maxAmountLoad;

    public String getMaxAmountLoad() {
        return maxAmountLoad;
    }

    public void setMaxAmountLoad(String maxAmountLoad) {
        this.maxAmountLoad = maxAmountLoad;
    }
    /**
     * Unannotated fields bind by name. This one reads the key "enableDonateModule" and stays false
     * when it is absent.
     */
    public boolean enableDonateModule;
    public boolean activateNonKYCCustomer;
    public boolean isRequiredDocumentUpload;
    /**
     * Private fields bind just like public ones, because Gson sets fields by reflection regardless
     * of access.
     */
    private String termsOfServiceLink;
    private String privacyPolicyLink;
    /**
     * countryList and allCountryList share a type but come from separate keys. Nothing in this
     * class keeps the two lists related.
     */
    public ArrayList<CountryList>  countryList;
    public ArrayList<Currency>  currencies;
    public ArrayList<StateListSignup>  stateList;
    public ArrayList<CountryList>  allCountryList;
    /**
     * Reached through two accessor pairs, getGovernmentIds/setGovernmentIds and
     * getGovernmentIdTypes/setGovernmentIdTypes. Either setter replaces this same list.
     */
    public ArrayList<GovernmentId> governmentIdTypes;
    /**
     * Returns governmentUsIds, which is bound from its own key and kept apart from
     * governmentIdTypes.
     */
    public ArrayList<GovernmentId> getGovernmentUsIds() {
        return governmentUsIds;
    }

    public void setGovernmentUsIds(ArrayList<GovernmentId> governmentUsIds) {
        this.governmentUsIds = governmentUsIds;
    }

    /**
     * Returns governmentIdTypes; no field or key named governmentIds exists.
     */
    public ArrayList<GovernmentId> getGovernmentIds() {
        return governmentIdTypes;
    }

    public void setGovernmentIds(ArrayList<GovernmentId> ids) {
        this.governmentIdTypes = ids;
    }


    public ArrayList<GovernmentId> getGovernmentIdTypes() {
        return governmentIdTypes;
    }

    public void setGovernmentIdTypes(ArrayList<GovernmentId> ids) {
        this.governmentIdTypes = ids;
    }
    public ArrayList<GovernmentId>  governmentUsIds;
    public ArrayList<CharityDetailsModel>  charityDetails;

    public ArrayList<CharityDetailsModel> getCharityDetails() {
        return charityDetails;
    }

    public void setCharityDetails(ArrayList<CharityDetailsModel> charityDetails) {
        this.charityDetails = charityDetails;
    }

    public ArrayList<WellnessPlanListModel>  wellnessPlanList;

    public ArrayList<WellnessPlanListModel> getWellnessPlanList() {
        return wellnessPlanList;
    }

    public void setWellnessPlanList(ArrayList<WellnessPlanListModel> wellnessPlanList) {
        this.wellnessPlanList = wellnessPlanList;
    }

    public ArrayList<CountryList> getAllCountryList() {
        return allCountryList;
    }

    public void setAllCountryList(ArrayList<CountryList> allCountryList) {
        this.allCountryList = allCountryList;
    }

    public ArrayList<CardType> getCardTypes() {
        return cardTypes;
    }

    public void setCardTypes(ArrayList<CardType> cardTypes) {
        this.cardTypes = cardTypes;
    }

    /**
     * Declared after its accessors. Field position has no effect on how Gson binds it.
     */
    public ArrayList<CardType> cardTypes;



    public ArrayList<CountryList> getCountryList() {
        return countryList;
    }

    public void setCountryList(ArrayList<CountryList> countryList) {
        this.countryList = countryList;
    }

    public ArrayList<Currency> getCurrencies() {
        return currencies;
    }

    public void setCurrencies(ArrayList<Currency> currencies) {
        this.currencies = currencies;
    }

    public ArrayList<StateListSignup> getStateList() {
        return stateList;
    }

    public void setStateList(ArrayList<StateListSignup> stateList) {
        this.stateList = stateList;
    }
    /**
     * The JSON key keeps the "is" prefix ("isDebitCardEnabled"), while setDebitCardEnabled drops
     * it. Renaming the field would change which key is read.
     */
    public boolean isDebitCardEnabled;

    /**
     * Returns isAllowCreditcardLoad, which binds only from a key of that exact spelling, with a
     * lowercase c in "Creditcard".
     */
    public boolean isAllowCreditcardLoad() {
        return isAllowCreditcardLoad;
    }

    public void setAllowCreditcardLoad(boolean allowCreditcardLoad) {
        isAllowCreditcardLoad = allowCreditcardLoad;
    }

    public boolean isAllowCreditcardLoad;

    public boolean isEnableWellnessServicesToPOS() {
        return enableWellnessServicesToPOS;
    }

    public void setEnableWellnessServicesToPOS(boolean enableWellnessServicesToPOS) {
        this.enableWellnessServicesToPOS = enableWellnessServicesToPOS;
    }

    public boolean enableWellnessServicesToPOS;

    /**
     * A string, not a boolean. It comes back exactly as the response sent it, and null when
     * absent.
     */
    public String getShowKYCImageUploadUS() {
        return showKYCImageUploadUS;
    }

    public void setShowKYCImageUploadUS(String showKYCImageUploadUS) {
        this.showKYCImageUploadUS = showKYCImageUploadUS;
    }

    private String showKYCImageUploadUS;

    public String getAgreementLink() {
        return agreementLink;
    }

    public void setAgreementLink(String agreementLink) {
        this.agreementLink = agreementLink;
    }

    private String agreementLink;




    public boolean isDebitCardEnabled() {
        return isDebitCardEnabled;
    }

    public void setDebitCardEnabled(boolean debitCardEnabled) {
        isDebitCardEnabled = debitCardEnabled;
    }

    /**
     * The accessor isEnabledSendSMSToEnrollMW() shares this field's name. Java allows that because
     * methods and fields live in separate namespaces.
     */
    public boolean isEnabledSendSMSToEnrollMW;

    /**
     * The misspelling "Tablate" is also the JSON key this field binds from.
     */
    private String visaCardFeeImageLink;
    private String visaCardFeeTablateImageLink;
    private String welcomeTextImageLink;
    private String welcomeTextTabletImageLink;

    public String getVisaCardFeeImageLink() {
        return visaCardFeeImageLink;
    }

    public void setVisaCardFeeImageLink(String visaCardFeeImageLink) {
        this.visaCardFeeImageLink = visaCardFeeImageLink;
    }

    public String getVisaCardFeeTablateImageLink() {
        return visaCardFeeTablateImageLink;
    }

    public void setVisaCardFeeTablateImageLink(String visaCardFeeTablateImageLink) {
        this.visaCardFeeTablateImageLink = visaCardFeeTablateImageLink;
    }

    public String getWelcomeTextImageLink() {
        return welcomeTextImageLink;
    }

    public void setWelcomeTextImageLink(String welcomeTextImageLink) {
        this.welcomeTextImageLink = welcomeTextImageLink;
    }

    public String getWelcomeTextTabletImageLink() {
        return welcomeTextTabletImageLink;
    }

    public void setWelcomeTextTabletImageLink(String welcomeTextTabletImageLink) {
        this.welcomeTextTabletImageLink = welcomeTextTabletImageLink;
    }


    public boolean isAllowUSMobileWalletOnly() {
        return isAllowUSMobileWalletOnly;
    }

    public void setAllowUSMobileWalletOnly(boolean allowUSMobileWalletOnly) {
        isAllowUSMobileWalletOnly = allowUSMobileWalletOnly;
    }

    public boolean isAllowUSMobileWalletOnly;

    /**
     * This key has no "is" prefix, unlike isInternationalVDCP below it. Each key follows its own
     * field name exactly.
     */
    public boolean virtualDebitCardOnly;

    public boolean isVirtualDebitCardOnly() {
        return virtualDebitCardOnly;
    }

    public void setVirtualDebitCardOnly(boolean virtualDebitCardOnly) {
        this.virtualDebitCardOnly = virtualDebitCardOnly;
    }

    public boolean isInternationalVDCP;

    public boolean isInternationalVDCP() {
        return isInternationalVDCP;
    }

    public void setInternationalVDCP(boolean internationalVDCP) {
        isInternationalVDCP = internationalVDCP;
    }

    /**
     * An int, so a missing key or a JSON null leaves it at 0 rather than null.
     */
    public int channelSupplierId;

    public int getChannelSupplierId() {
        return channelSupplierId;
    }

    public void setChannelSupplierId(int channelSupplierId) {
        this.channelSupplierId = channelSupplierId;
    }

    public boolean isDebitCardAvailableToFulfill;

    public boolean isDebitCardAvailableToFulfill() {
        return isDebitCardAvailableToFulfill;
    }

    public void setDebitCardAvailableToFulfill(boolean debitCardAvailableToFulfill) {
        isDebitCardAvailableToFulfill = debitCardAvailableToFulfill;
    }

    /**
     * Two independent flags bound from separate keys. Nothing here ties
     * forceKYCVirtualDebitCardOnly to forceKYCVirtualDebitCard.
     */
    public boolean forceKYCVirtualDebitCard;
    public boolean forceKYCVirtualDebitCardOnly;

    public boolean isForceKYCVirtualDebitCardOnly() {
        return forceKYCVirtualDebitCardOnly;
    }

    public void setForceKYCVirtualDebitCardOnly(boolean forceKYCVirtualDebitCardOnly) {
        this.forceKYCVirtualDebitCardOnly = forceKYCVirtualDebitCardOnly;
    }

    public boolean isForceKYCVirtualDebitCard() {
        return forceKYCVirtualDebitCard;
    }

    public void setForceKYCVirtualDebitCard(boolean forceKYCVirtualDebitCard) {
        this.forceKYCVirtualDebitCard = forceKYCVirtualDebitCard;
    }

    public boolean isActivateNonKYCCustomer() {
        return activateNonKYCCustomer;
    }

    public void setActivateNonKYCCustomer(boolean activateNonKYCCustomer) {
        this.activateNonKYCCustomer = activateNonKYCCustomer;
    }

    public boolean isRequiredDocumentUpload() {
        return isRequiredDocumentUpload;
    }

    public void setRequiredDocumentUpload(boolean requiredDocumentUpload) {
        isRequiredDocumentUpload = requiredDocumentUpload;
    }

    public String getTermsOfServiceLink() {
        return termsOfServiceLink;
    }

    public void setTermsOfServiceLink(String termsOfServiceLink) {
        this.termsOfServiceLink = termsOfServiceLink;
    }

    public String getPrivacyPolicyLink() {
        return privacyPolicyLink;
    }

    public void setPrivacyPolicyLink(String privacyPolicyLink) {
        this.privacyPolicyLink = privacyPolicyLink;
    }

    public boolean isEnabledSendSMSToEnrollMW() {
        return isEnabledSendSMSToEnrollMW;
    }

    public void setEnabledSendSMSToEnrollMW(boolean enabledSendSMSToEnrollMW) {
        isEnabledSendSMSToEnrollMW = enabledSendSMSToEnrollMW;
    }

    /**
     * Package-private, but Gson still binds it from "internationalDebitCardSupplierId". It is a
     * string, unlike the int channelSupplierId.
     */
    String internationalDebitCardSupplierId;

    public String getInternationalDebitCardSupplierId() {
        return internationalDebitCardSupplierId;
    }

    public void setInternationalDebitCardSupplierId(String internationalDebitCardSupplierId) {
        this.internationalDebitCardSupplierId = internationalDebitCardSupplierId;
    }

    /**
     * Binds only the object under "data". A missing or non-object "data" throws JSONException and
     * returns null. Only JSONException is caught, so exceptions Gson raises while binding reach
     * the caller.
     */
    public static Signup_Registration fromJson(JSONObject jsonObject) {

        Signup_Registration response;
        try {

            response = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), Signup_Registration.class);
        } catch (JSONException e) {
            return null;
        }

        return response;
    }
}

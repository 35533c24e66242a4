/*
 * Builds the request URL strings that the app's network calls use; no method here sends anything,
 * each only returns a String. Most methods append a fixed path to the shared, mutable
 * SERVER_API_URL, which is read at call time, so it must be assigned before the results are
 * absolute URLs. A few methods use SERVER_API_URL_IMAGE, BASE_URL or fixed external hosts instead.
 * Query strings come either from addParams, which percent-encodes each key and value and drops
 * null values, or from direct concatenation, which inserts values exactly as given. The FTNI
 * methods choose between a test host and a production host by checking whether SERVER_API_URL
 * contains "staging".
 */
package com.brimevik.network;

import android.net.Uri;
import android.util.Pair;

import com.brimevik.appdata.AppData;
import com.brimevik.util.Constant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds no instance state; every member is static, so SERVER_API_URL and SERVER_API_URL_IMAGE are
 * shared by every caller in the process, and one assignment changes every URL built after it.
 */
public class UrlBuilder {

    /**
     * Computed once, when the class is initialized, from AppData; being final, it does not follow
     * later changes in AppData. getEndPointUrl and getDataAppEndpoint append paths with no leading
     * slash, so this value must end with its own separator.
     */
    public static final String BASE_URL = AppData.getBaseServerUrl(AppData.getAppType);

    // FTNI Test WS
    public static final String FTNI_API_URL = "https://test.ftnirdc.com/webapi2";

    // FTNI production WS
    public static final String FTNI_PRODUCTION_API_URL = " https://mobile2.ftnirdc.com";


    /**
     * Starts empty and is read on every call, so URLs built before it is assigned hold only the
     * path; for example, login() then returns "/accounts/v2/Login". The paths appended to it begin
     * with "/", so a trailing slash here would produce a double slash.
     */
    public static String SERVER_API_URL = "";
    /**
     * Read by the card-image and CommonDataHandler builders. The card-image paths start with
     * "/Handlers" but the CommonDataHandler paths start with "Pages" and no slash, so the two
     * groups expect different endings on this value.
     */
    public static String SERVER_API_URL_IMAGE = "";
    /**
     * Joins the user part and the domain part with "@" into one user@domain string, built anew on
     * each call.
     */
    public static String getFTNIUsername() {
        String mFtniUserName = "YOUR_FTNI_USERNAME";
        return (mFtniUserName + "@" + "YOUR_FTNI_DOMAIN");
    }

    // authentication
    public static String FTNIAuthUrl() {
        return (UrlBuilder.SERVER_API_URL.contains("staging")) ? FTNI_API_URL + "/Authentication/api/Session" : FTNI_PRODUCTION_API_URL + "/Authentication/api/Session";
    }

    public static String FTNICheckImage(String sessionToken) {
        // Uses the same host choice as FTNIAuthUrl. The session token becomes the last path
        // segment unencoded, so a "/" or "?" inside it would change the path or start a query.
        return (UrlBuilder.SERVER_API_URL.contains("staging")) ? FTNI_API_URL + "/Mobile/api/CheckImage/" + sessionToken : FTNI_PRODUCTION_API_URL + "/Mobile/api/CheckImage/" + sessionToken;
    }


    public static String FTNIRetrieveIQA(String CheckId) {
        // Same host choice; CheckId is appended raw as the final path segment, and a null id
        // becomes the text "null".
        return (UrlBuilder.SERVER_API_URL.contains("staging")) ? FTNI_API_URL + "/Mobile/api/IQA/" + CheckId : FTNI_PRODUCTION_API_URL + "/Mobile/api/IQA/" + CheckId;
    }

    public static String FTNISubmitCheck(String CheckId) {
        // Same path shape as FTNIRetrieveIQA but under Check instead of IQA, so the two calls
        // differ only in that segment for the same CheckId.
        return (UrlBuilder.SERVER_API_URL.contains("staging")) ? FTNI_API_URL + "/Mobile/api/Check/" + CheckId : FTNI_PRODUCTION_API_URL + "/Mobile/api/Check/" + CheckId;
    }


    public static String SaveFTNISubmissionsData() {
        // Points at the app's own server, not the FTNI host, so the staging check above does not
        // apply here even though the data concerns FTNI submissions.
        return SERVER_API_URL + "/mobilewallet/SaveFTNISubmissionsData";
    }

    public static String getMobileDepositFee() {
        return SERVER_API_URL + "/mobilewallet/GetMobileDipositFee";
    }

    public static String UpdateFTNISubmissionsData() {
        return SERVER_API_URL + "/mobilewallet/UpdateFTNISubmissionsData";
    }

    public static String getTotalPortfolioGraphData() {
        return SERVER_API_URL + "/investment/GetTotalPortfolioGraphData";
    }

    public static String approveDeclinePendingPayments() {
        return SERVER_API_URL + "/mobilewallet/ApproveDeclinePendingPayments";
    }

    public static String getCustomerShippingAddress() {
        return SERVER_API_URL + "/mobilewallet/GetCustomerShippingAddress";
    }

    public static String getCustomerShippingAddressV1() {
        return SERVER_API_URL + "/mobilewallet/v1/GetCustomerShippingAddress";
    }

    public static String getCustomerPersonalInfo() {
        return SERVER_API_URL + "/mobilewallet/GetCustomerPersonalInfo";
    }

    public static String updateCustomerPersonalInfo() {
        return SERVER_API_URL + "/mobilewallet/UpdateCustomerPersonalInfo";
    }

    public static String fundTransferUsingAxeOrUnionPay() {
        return SERVER_API_URL + "/mobilewallet/FundTransferUsingAxeOrUnionPay";
    }

    public static String getProductId(String search) {
        // Uses a fixed stream-service host, so changing SERVER_API_URL has no effect here. The
        // search text is encoded by addParams: "a b" gives ".../sqs/?stream=a%20b", and a null
        // search leaves the URL ending in a bare "?".
        Pair<String, Object> params1 = new Pair<>("stream", search);
        String url = "https://api.stream-service.example/sqs/";
        return url + addParams(params1);
    }

    public static String getProductListFromTrigger() {
        return SERVER_API_URL + "/mobilewallet/ProductListFromTrigger";
    }

    public static String createPaymentForTrigger() {
        return SERVER_API_URL + "/mobilewallet/CreatePaymentForTrigger";
    }

    public static String login() {
        // Paths carry their own version segment (v1, v2, v3) chosen per endpoint; editing the
        // segment sends the request to a different server route, not to a newer variant of the
        // same one.
        return SERVER_API_URL + "/accounts/v2/Login";
    }

    public static String validateSecurityCode() {
        return SERVER_API_URL + "/accounts/v3/ValidateSecurityCode";
    }

    public static String getAllSecurityItems() {
        return SERVER_API_URL + "/accounts/GetAllSecurityItems";
    }

    public static String closeAccount() {
        return SERVER_API_URL + "/mobilewallet/CloseAccount";
    }

    public static String moneyINOUT() {
        return SERVER_API_URL + "/mobilewallet/GetMoneyInOutAmount";
    }

    public static String unLinkAccount() {
        return SERVER_API_URL + "/mobilewallet/UnlinkAccount";
    }

    public static String forgotPin(String newPin) {
        // The new PIN travels in the query string, encoded by addParams. A null newPin drops the
        // pair, leaving "/mobilewallet/ForgotPin?".
        String url = "/mobilewallet/ForgotPin";
        Pair<String, Object> params1 = new Pair<>("newPin", newPin);
        return SERVER_API_URL + url + addParams(params1);
    }

    public static String checkSignIn(String appName, String android) {
        String url = "/accounts/CheckSignIn";
        Pair<String, Object> params1 = new Pair<>("appName", appName);
        Pair<String, Object> params2 = new Pair<>("android", android);
        // Pairs are emitted in argument order, so a full call gives "?appName=x&android=y"; if
        // android is null only "?appName=x" remains, with no trailing "&".
        return SERVER_API_URL + url + addParams(params1, params2);
    }

    public static String getActiveAccountTypes() {
        return SERVER_API_URL + "/mobilewallet/GetActiveAccountTypes";
    }

    public static String getCellularBalances(String activationId) {
        String url = "/cellular/GetCellularBalances";
        Pair<String, Object> params1 = new Pair<>("activationId", activationId);
        // This activationId pattern repeats in the cellular lookups below: the id is encoded by
        // addParams, and a null id leaves only "?" after the path.
        return SERVER_API_URL + url + addParams(params1);
    }

    public static String deleteShippingAddress(String recordId, String userPinCode) {
        String url = "/mobilewallet/DeleteShippingAddress";
        Pair<String, Object> params1 = new Pair<>("recordId", recordId);
        Pair<String, Object> params2 = new Pair<>("userPinCode", userPinCode);
        // Both values go into the query in the order recordId, then userPinCode; a null pin is
        // omitted rather than sent empty.
        return SERVER_API_URL + url + addParams(params1, params2);
    }

    public static String deleteMessageShippingAddress() {
        // Targets the mobilewallet route; deletePrimaryShippingAddress further down builds the
        // cellular route of the same name, so the two are not interchangeable.
        return SERVER_API_URL + "/mobilewallet/DeletePrimaryShippingAddress";
    }

    public static String getDebitCardBalance(String debitCardId) {
        String url = "/debitcard/GetDebitCardBalance";
        Pair<String, Object> params1 = new Pair<>("debitCardId", debitCardId);
        // debitCardId is sent as the only query pair; for example id 42 gives
        // "/debitcard/GetDebitCardBalance?debitCardId=42".
        return SERVER_API_URL + url + addParams(params1);
    }


    public static String getCallRoutingStrategy() {
        return SERVER_API_URL + "/mobilewallet/GetPhoneATA";
    }

    public static String replenishMonth() {
        return SERVER_API_URL + "/cellular/ReplenishMonth";
    }

    public static String replenishCashCard() {
        return SERVER_API_URL + "/cellular/ReplenishCashCard";
    }

    public static String suspendUnSuspendSMSData() {
        return SERVER_API_URL + "/cellular/SuspendUnsuspendSMSData";
    }

    public static String getFeatureList(String activationId) {
        String url = "/cellular/GetFeatureList";
        Pair<String, Object> params1 = new Pair<>("activationId", activationId);
        // Same single-activationId shape as getCellularBalances; only the path differs.
        return SERVER_API_URL + url + addParams(params1);
    }

    public static String getReplenishRatePlans(String activationId) {
        String url = "/cellular/GetReplenishRatePlans";
        Pair<String, Object> params1 = new Pair<>("activationId", activationId);
        return SERVER_API_URL + url + addParams(params1);
    }

    public static String getRatePlanCashCards(String activationId) {
        String url = "/cellular/GetRateplanCashCards";
        Pair<String, Object> params1 = new Pair<>("activationId", activationId);
        return SERVER_API_URL + url + addParams(params1);
    }

    public static String getUsageDetails(String activationId, String billCycleEndDate, String detailType) {
        String url = "/cellular/GetUsageDetails";
        Pair<String, Object> params1 = new Pair<>("activationId", activationId);
        Pair<String, Object> params2 = new Pair<>("billCycleEndDate", billCycleEndDate);
        Pair<String, Object> params3 = new Pair<>("detailType", detailType);
        // Three pairs in fixed order; addParams encodes "/" inside a date string as "%2F", so
        // "a/b" reaches the server as "a%2Fb", which the server decodes back.
        return SERVER_API_URL + url + addParams(params1, params2, params3);
    }

    public static String getBillCycles(String activationId) {
        String url = "/cellular/GetBillCycles";
        Pair<String, Object> params1 = new Pair<>("activationId", activationId);
        return SERVER_API_URL + url + addParams(params1);
    }

    public static String getCarriersList() {
        return SERVER_API_URL + "/cellular/GetCarriersList";
    }

    public static String getCountryCodeList() {
        return SERVER_API_URL + "/mobilewallet/GetCountryCodeList";
    }

    public static String initRegistration() {
        return SERVER_API_URL + "/accounts/v1/InitRegistration";
    }

    public static String getGetAllMDNs() {
        return SERVER_API_URL + "/cellular/GetAllMDNs";
    }

    public static String GetNextSteps() {
        return SERVER_API_URL + "/mobilewallet/GetNextStepsData";
    }

    public static String getMarketPlace() {
        return SERVER_API_URL + "/bestbuy/GetMarketPlaceAccessToken";
    }

    public static String getMCommunicationMessages() {
        return SERVER_API_URL + "/mobilewallet/GetMCommunicationMessages";
    }


    public static String getMCashTransactionHistory(String fromDate, String toDate) {
        // The values are concatenated raw, not passed through addParams, so a null date becomes
        // the text "null" and spaces or "&" are not escaped. The query key names are literal text
        // and must match what the server reads.
        return SERVER_API_URL + "/mobilewallet/GetmCashTransactionHistory" + "?fromtDate=" + fromDate + "&toDate=" + toDate;
    }

    public static String getMCashTransactionHistoryMW(String fromDate, String toDate, String mwNumber) {
        // Same path and raw concatenation as the two-date variant, with mwNumber appended as a
        // third raw pair.
        return SERVER_API_URL + "/mobilewallet/GetmCashTransactionHistory" + "?fromtDate=" + fromDate + "&toDate=" + toDate + "&mwNumber=" + mwNumber;
    }

    public static String getDashBoardMCashTransHistory(String days) {
        String url = "/mobilewallet/GetmCashTransactionHistory";
        Pair<String, Object> params1 = new Pair<>("days", days);

        // Same path as getMCashTransactionHistory, but filtered by days through addParams, so a
        // null days value yields the path plus a bare "?".
        return SERVER_API_URL + url + addParams(params1);
    }

    public static String changeAutopayStatus() {
        return SERVER_API_URL + "/cellular/ChangeAutopayStatus";
    }

    public static String deleteMCommunication(String messageId) {
        String url = "/mobilewallet/DeleteMCommunication";
        Pair<String, Object> params1 = new Pair<>("messageId", messageId);

        // messageId is encoded and sent as the only query pair.
        return SERVER_API_URL + url + addParams(params1);
    }

    public static String getAutopayList(String activationId) {
        String url = "/cellular/GetAutopayList";
        Pair<String, Object> params1 = new Pair<>("activationId", activationId);
        return SERVER_API_URL + url + addParams(params1);
    }

    public static String mCashLinks(String deviceType) {
        String url = "/mobilewallet/MCashLinks";
        Pair<String, Object> params1 = new Pair<>("deviceType", deviceType);
        // deviceType is the only query pair; a null value leaves a bare "?".
        return SERVER_API_URL + url + addParams(params1);
    }

    public static String getReminder(String activationId) {
        String url = "/cellular/GetReminder";
        Pair<String, Object> params1 = new Pair<>("activationId", activationId);
        return SERVER_API_URL + url + addParams(params1);
    }

    public static String setReminder() {
        return SERVER_API_URL + "/cellular/SetReminder";
    }

    public static String createTroubleTicket() {
        return SERVER_API_URL + "/mobilewallet/CreateTroubleTicket";
    }

    public static String troubleTicketType(String accountType) {
        String url = "/mobilewallet/GetTicketTypeList";
        Pair<String, Object> params1 = new Pair<>("accountType", accountType);
        // accountType goes through addParams, so spaces become "%20".
        return SERVER_API_URL + url + addParams(params1);
    }

    public static String SetCommunicationMessageRead() {
        return SERVER_API_URL + "/mobilewallet/SetCommunicationMessageRead";
    }

    public static String suspendWirelessAccount(String activationId) {
        String url = "/mobilewallet/SuspendWirelessAccount";
        Pair<String, Object> params1 = new Pair<>("activationId", activationId);
        return SERVER_API_URL + url + addParams(params1);
    }

    public static String setCallroutingStrategy(String routingOption) {
        String url = "/mobilewallet/SetCallroutingStrategy";
        Pair<String, Object> params1 = new Pair<>("routingOption", routingOption);
        // routingOption is encoded by addParams and sent as the only pair.
        return SERVER_API_URL + url + addParams(params1);
    }

    public static String UnSuspendWirelessAccount(String activationId) {
        String url = "/mobilewallet/UnSuspendWirelessAccount";
        Pair<String, Object> params1 = new Pair<>("activationId", activationId);
        return SERVER_API_URL + url + addParams(params1);
    }

    public static String suspendDebitCard() {
        return SERVER_API_URL + "/debitcard/SuspendDebitCard";
    }

    public static String getPaymentHistory(String activationId) {
        String url = "/cellular/GetPaymentHistory";
        Pair<String, Object> params1 = new Pair<>("activationId", activationId);
        return SERVER_API_URL + url + addParams(params1);
    }

    public static String unSuspendDebitCard() {
        return SERVER_API_URL + "/debitcard/UnSuspendDebitCard";
    }

    public static String suspendAccount() {
        return SERVER_API_URL + "/mobilewallet/SuspendAccount";
    }

    public static String unSuspendAccount() {
        return SERVER_API_URL + "/mobilewallet/UnSuspendAccount";
    }


    public static String moveMoney() {
        return SERVER_API_URL + "/mobilewallet/v2/MoveMoney";
    }

    public static String getMWalletNicknames() {
        return SERVER_API_URL + "/mobilewallet/GetMwalletNicknames";
    }

    public static String getScheduledTransaction() {
        return SERVER_API_URL + "/mobilewallet/GetScheduledTransaction";
    }

    public static String uploadFtniImage() {
        return SERVER_API_URL + "/mobilewallet/ConvertImageToTIF";
    }


    public static String deleteScheduledTransaction(String id) {
        String url = "/mobilewallet/DeleteScheduledTransaction";
        Pair<String, Object> params1 = new Pair<>("id", id);
        // The scheduled-transaction id is the only query pair, under the key "id".
        return SERVER_API_URL + url + addParams(params1);
    }

    public static String setCustomerLanguage(String langId) {
        String url = "/mobilewallet/SetCustomerLanguage";
        Pair<String, Object> params1 = new Pair<>("langId", langId);
        // langId is passed as given, encoded; a null langId leaves a bare "?".
        return SERVER_API_URL + url + addParams(params1);
    }

    public static String setCustomerCurrency() {
        return SERVER_API_URL + "/mobilewallet/SetCustomerCurrency";
    }

    public static String getAvailableCurrencies() {
        return SERVER_API_URL + "/mobilewallet/GetAvailableCurrencies";
    }


    public static String FundTransferOutsideUS() {
        return SERVER_API_URL + "/mobilewallet/FundTransferOutsideUS";
    }

    public static String initFundTransferOutsideUS() {
        return SERVER_API_URL + "/mobilewallet/InitFundTransferOutsideUS";
    }

    public static String deleteMWalletNickname(String nicknameId) {
        String url = "/mobilewallet/DeleteMwalletNickname";
        Pair<String, Object> params1 = new Pair<>("nicknameId", nicknameId);
        // nicknameId is encoded and sent as the only pair.
        return SERVER_API_URL + url + addParams(params1);
    }

    public static String getNickNames() {
        return SERVER_API_URL + "/mobilewallet/v2/GetNickNames";
    }

    public static String addScheduleTransactions() {
        return SERVER_API_URL + "/mobilewallet/AddScheduleTransactions";
    }

    public static String updatedScheduleTransactions() {
        return SERVER_API_URL + "/mobilewallet/UpdateScheduleTransactions";
    }

    public static String updateCustomerShippingAddress() {
        return SERVER_API_URL + "/mobilewallet/UpdateCustomerShippingAddress";
    }

    public static String requestFunds() {
        return SERVER_API_URL + "/mobilewallet/RequestFunds";
    }

    public static String getSupplierTypeList() {
        return SERVER_API_URL + "/mobilewallet/GetSupplierTypeList";
    }

    public static String getNewSupplierTypeList(String countryId) {
        // countryId is appended raw after "=", so it is not encoded and a null value becomes
        // "null", unlike the addParams-based builders.
        return SERVER_API_URL + "/mobilewallet/GetSigueSupplierTypeList?countryId=" + countryId;
    }

    public static String getSupplierList() {
        return SERVER_API_URL + "/mobilewallet/SupplierList";
    }

    public static String setFundTransfers() {
        return SERVER_API_URL + "/mobilewallet/FundTransferToPrepaidWirelessAccount";
    }

    public static String setFundTransferUsingPayQuicker() {
        return SERVER_API_URL + "/mobilewallet/FundTransferUsingPayQuicker";
    }

    public static String setBeneficiaryBankRequiredInformation() {
        return SERVER_API_URL + "/mobilewallet/BeneficiaryBankRequiredInformation";
    }

    public static String getCountryList() {
        return SERVER_API_URL + "/mobilewallet/GetCountryList";
    }

    public static String getSigueCancelTransactionList(String benificiaryId)
    {
        // Only null selects the all-transactions route, which has no query; any non-null id,
        // including an empty string, selects the recipient route with receiverId appended raw.
        if(benificiaryId != null) {
            return SERVER_API_URL + "/mobilewallet/GetRecipientAllTransaction?receiverId="+benificiaryId;
        } else {
            return SERVER_API_URL + "/mobilewallet/GetSigueAllTransactionDetails";
        }
    }

    public static String getSigueCancelationReasonList() {
        return SERVER_API_URL + "/mobilewallet/GetSigueCancelationReasonList";
    }


    public static String getSigueCancelTransactions() {
        return SERVER_API_URL + "/mobilewallet/GetSigueCancelTransactionList";
    }

    public static String sigueCancelTransaction() {
        return SERVER_API_URL + "/mobilewallet/SigueCancelTransaction";
    }


    public static String sigueSendToRecipient() {
        return SERVER_API_URL + "/mobilewallet/SigueSendToRecipient";
    }

    public static String getPaymentMethods() {
        return SERVER_API_URL + "/mobilewallet/GetPaymentMethods";
    }

    public static String getBankAccountType() {
        return SERVER_API_URL + "/mobilewallet/GetBankAccountType";
    }

    public static String getOwnershipTypes() {
        return SERVER_API_URL + "/mobilewallet/GetOwnershipTypes";
    }

    public static String getSendvalueList(String productCode, String providerCode, String countryId, String accountNumber) {
        // The path ends with "/" before addParams adds "?", so the result looks like
        // "/mobilewallet/SendValue/?productCode=...". The four pairs follow this order, and any
        // null one is dropped.
        String url = "/mobilewallet/SendValue/";
        Pair<String, Object> params1 = new Pair<>("productCode", productCode);
        Pair<String, Object> params2 = new Pair<>("providerCode", providerCode);
        Pair<String, Object> params3 = new Pair<>("countryId", countryId);
        Pair<String, Object> params4 = new Pair<>("accountNumber", accountNumber);

        return SERVER_API_URL + url + addParams(params1, params2, params3, params4);

    }

    public static String VerifyIdentity
            (
                    String firstName, String lastName, String address, String city, String status, String zip, String ssn, String dobDay, String dobMonth, String dobYear, String email, String countryCodeId
            ) {
        // The query follows the order of the pairs, not the parameter list: dobDay is declared
        // third among the dates but is emitted last. Keys use lowercase "firstname" and
        // "lastname". If only firstName "x" and lastName "y" are non-null, the result is
        // "?firstname=x&lastname=y".
        String url = "/mobilewallet/USOnlyCustomerKYC";
        Pair<String, Object> params1 = new Pair<>("firstname", firstName);
        Pair<String, Object> params2 = new Pair<>("lastname", lastName);
        Pair<String, Object> params3 = new Pair<>("address", address);
        Pair<String, Object> params4 = new Pair<>("city", city);
        Pair<String, Object> params5 = new Pair<>("status", status);
        Pair<String, Object> params6 = new Pair<>("zip", zip);
        Pair<String, Object> params7 = new Pair<>("ssn", ssn);
        Pair<String, Object> params8 = new Pair<>("dobMonth", dobMonth);
        Pair<String, Object> params9 = new Pair<>("dobYear", dobYear);
        Pair<String, Object> params10 = new Pair<>("email", email);
        Pair<String, Object> params11 = new Pair<>("countryCodeId", countryCodeId);
        Pair<String, Object> params12 = new Pair<>("dobDay", dobDay);


        // All twelve pairs pass through addParams, so every personal field is percent-encoded, and
        // each null field is left out rather than sent empty.
        return SERVER_API_URL + url + addParams(params1, params2, params3, params4, params5, params6, params7, params8, params9, params10, params11, params12);
    }

    public static String VerifyIdentityQUE() {
        return SERVER_API_URL + "/mobilewallet/USOnlyCustomerKYCQuestionAnswer";
    }


    public static String getproviderList(String accountNumber, String providerId) {
        // The pairs are built in the reverse of the argument order: "id" (from providerId) comes
        // first, then accountNumber.
        String url = "/mobilewallet/v2/Provider/";
        Pair<String, Object> params1 = new Pair<>("id", providerId);
        Pair<String, Object> params2 = new Pair<>("accountNumber", accountNumber);

        String urla = SERVER_API_URL + url + addParams(params1, params2);
        return urla;
    }

    public static String getproductList(String accountNumber, String countryId, String providerCode) {
        // Same trailing-slash path as productList below; this builder adds the three encoded pairs
        // in the order accountNumber, countryId, providerCode.
        String url = "/mobilewallet/Product/";
        Pair<String, Object> params1 = new Pair<>("accountNumber", accountNumber);
        Pair<String, Object> params2 = new Pair<>("countryId", countryId);
        Pair<String, Object> params3 = new Pair<>("providerCode", providerCode);

        String urla = SERVER_API_URL + url + addParams(params1, params2, params3);
        return urla;
    }

    public static String productList() {
        // Returns the same base path as getproductList with no query at all.
        String url = "/mobilewallet/Product/";
        return SERVER_API_URL + url;
    }

    public static String getAllAchAccounts(boolean isAllowCheckBook) {
        String url = "/mobilewallet/GetAllAchAccounts";
        // The boolean is boxed and so is never null, which means the pair is always present: false
        // gives "?isAllowCheckBook=false".
        Pair<String, Object> pair = new Pair<>("isAllowCheckBook", isAllowCheckBook);
        return SERVER_API_URL + url + addParams(pair);
    }

    public static String getMobileWalletLogo(int channelId) {
        // channelId is an int appended directly, so it is always a plain decimal number with no
        // encoding needed.
        return SERVER_API_URL + "/mobilewallet/GetMobileWalletLogo?channelId=" + channelId;
    }


    public static String getAllAchAccounts() {
        // This overload without arguments builds the same path as getAllAchAccounts(boolean), but
        // with no query string.
        return SERVER_API_URL + "/mobilewallet/GetAllAchAccounts";
    }

    public static String setPrimaryAchAccount() {
        return SERVER_API_URL + "/mobilewallet/SetPrimaryAchAccount";
    }

    public static String setPrimaryCreditCard() {
        return SERVER_API_URL + "/mobilewallet/SetPrimaryCreditCard";
    }

    public static String deleteCreditCard() {
        return SERVER_API_URL + "/mobilewallet/DeleteCreditCard";
    }

    public static String deleteAchAccount() {
        return SERVER_API_URL + "/mobilewallet/DeleteAchAccount";
    }

    public static String generateSMSCaptchaForAlternateNumber() {
        return SERVER_API_URL + "/mobilewallet/GenerateSMSCaptchaforAlternateNumber";
    }

    public static String changeAlternateSmsNumber() {
        return SERVER_API_URL + "/mobilewallet/ChangeAlternateSmsNumber";
    }

    public static String getLastFailedVerification() {
        return SERVER_API_URL + "/mobilewallet/GetLastFailedVerification";
    }

    public static String getCustomerUnVerifiedCreditCard() {
        return SERVER_API_URL + "/mobilewallet/GetCustomerUnVerifiedCreditCard";
    }

    public static String getUnVerifiedAchAccounts() {
        return SERVER_API_URL + "/mobilewallet/GetUnVerifiedAchAccounts";
    }

    public static String getCurrentmCashBalance() {
        return SERVER_API_URL + "/mobilewallet/GetCurrentmCashBalance";
    }

    public static String getCompanionCardBalance(String id) {
        // id is appended raw under the key cardId; a null id becomes "cardId=null".
        return SERVER_API_URL + "/debitcard/GetCompanionCardBalance?cardId=" + id;
    }


    public static String getCreditCardOption() {
        return SERVER_API_URL + "/mobilewallet/GetCreditcardOption";
    }

    public static String getChannelAllowCheckbookLoad() {
        return SERVER_API_URL + "/mobilewallet/GetChannelAllowCheckbookLoad";
    }

    public static String verifyCustomerCreditCard() {
        return SERVER_API_URL + "/mobilewallet/VerifyCustomerCreditCard";
    }

    public static String verifyMicroDeposits() {
        return SERVER_API_URL + "/mobilewallet/VerifyMicroDeposits";
    }

    public static String transferToBankFromMWallet() {
        return SERVER_API_URL + "/mobilewallet/TransfertoBankFromMwallet";
    }

    public static String transferFundNonLinkedAC() {
        return SERVER_API_URL + "/mobilewallet/TransferFundNonLinkedAC";
    }

    public static String loadMoneyTomCashCard() {
        return SERVER_API_URL + "/mobilewallet/LoadMoneytomCashCard";
    }

    public static String loadMoneyWithPaymentMethod() {
        return SERVER_API_URL + "/mobilewallet/LoadMoneyWithPaymentMethod";
    }

    public static String getDefaultLoadMethod() {
        return SERVER_API_URL + "/mobilewallet/GetDefaultLoadMethod";
    }

    public static String getCustomInfo() {
        return SERVER_API_URL + "/mobilewallet/GetCustomerInfo";
    }

    public static String getCustomInfoData() {
        return SERVER_API_URL + "/mobilewallet/GetCustomerInfoData";
    }

    public static String generateLoadItBarCode() {
        return SERVER_API_URL + "/blackhawk/GenerateLoadItBarCode";
    }


    // Investment

    public static String getCryptoBalance() {
        // Same method name pattern as the mobilewallet balance builder, but this path is under
        // /investment, so the two return different URLs.
        return SERVER_API_URL + "/investment/GetCurrentmCashBalance";
    }

    public static String getInvestmentTotalBalance() {
        return SERVER_API_URL + "/investment/GetInvestmentTotalBalance";
    }


    public static String createMWalletNickname() {
        return SERVER_API_URL + "/mobilewallet/CreateMwalletNickname";
    }

    public static String updateMWalletNickname() {
        return SERVER_API_URL + "/mobilewallet/UpdateMwalletNickname";
    }


    public static String addAchAccount() {
        return SERVER_API_URL + "/mobilewallet/v3/AddAchAccount";
    }


    public static String transferFundFromPrepaidDebitCard() {
        return SERVER_API_URL + "/debitcard/TransferFundFromPrepaidDebitCard";
    }

    public static String forgetPassword() {
        return SERVER_API_URL + "/accounts/v1/ForgetPassword";
    }

    public static String getPendingPayments() {
        return SERVER_API_URL + "/mobilewallet/GetPendingPayments";
    }

    public static String getSearchHistory() {
        return SERVER_API_URL + "/mobilewallet/ProductListSearchHistory";
    }

    public static String addCreditCard() {
        return SERVER_API_URL + "/mobilewallet/AddCreditCard";
    }

    public static String addBankDebitCard() {
        return SERVER_API_URL + "/mobilewallet/AddBankDebitCard";
    }

    //---------------------- Companion Card API

    public static String OrderCompanionCard() {
        return SERVER_API_URL + "/debitcard/OrderCompanionCard";
    }

    public static String deactivateCompanionCard() {
        return SERVER_API_URL + "/debitcard/DeactivateCompanionCard";
    }

    public static String suspendCompanionCard(String debitCardId) {
        return SERVER_API_URL + "/debitcard/SuspendCompanionCard";
    }

    public static String unsuspendCompanionCard(String debitCardId) {
        return SERVER_API_URL + "/debitcard/UnSuspendCompanionCard";
    }

    public static String updateCreditCard() {
        return SERVER_API_URL + "/mobilewallet/UpdateCreditCard";
    }

    public static String savePushNotificationToken() {
        return SERVER_API_URL + "/mobilewallet/SavePushNotificationToken";
    }

    public static String changePassword() {
        return SERVER_API_URL + "/accounts/v1/ChangePassword";
    }

    public static String changeMobileWalletNumber() {
        return SERVER_API_URL + "/mobilewallet/v2/ChangeMobileWalletNumber";
    }

    public static String getCreditCardDetailsById(String cardId) {
        String url = "/mobilewallet/GetCreditCardDetailsById";
        Pair<String, Object> params1 = new Pair<>("cardId", cardId);
        // cardId is encoded through addParams and sent as the only pair.
        return SERVER_API_URL + url + addParams(params1);
    }

    public static String getInitCompanionCardOrder() {
        return SERVER_API_URL + "/debitcard/InitCompanionCardOrder";
    }

    public static String changeAlternateId() {
        return SERVER_API_URL + "/mobilewallet/ChangeAlternateId";
    }

    public static String getMCommunicationImage(String imageId) {
        String url = "/mobilewallet/GetmCommunicationImage";
        Pair<String, Object> params1 = new Pair<>("imageId", imageId);
        // imageId is the only query pair; a null id leaves the path followed by a bare "?".
        return SERVER_API_URL + url + addParams(params1);
    }

    public static String getDataAppImage(String locId) {
        String url = "/mobilewallet/GetDataAppImage";
        Pair<String, Object> params1 = new Pair<>("locId", locId);
        // locId is the only query pair, encoded by addParams.
        return SERVER_API_URL + url + addParams(params1);
    }

    public static String getWalletLogo() {
        return SERVER_API_URL + "/mobilewallet/GetWalletLogo";
    }

    public static String referAFriend() {
        return SERVER_API_URL + "/mobilewallet/ReferAFriend";
    }

    public static String reOrderCompanionCard() {
        return SERVER_API_URL + "/debitcard/ReOrderCompanionCard";
    }

    public static String validateUser() {
        // The path comes from Constant and is joined with "/", so the constant must not begin with
        // a slash or the URL gets "//".
        return SERVER_API_URL + "/" + Constant.VALIDATE_USER_API_END_POINT;
    }

    public static String mobileVerified() {
        // Builds the fixed ValidateUser path directly, independent of the Constant used by
        // validateUser above.
        return SERVER_API_URL + "/accounts/v1/ValidateUser";
    }


    public static String uploadProfilePic() {
        return SERVER_API_URL + "/mobilewallet/UploadProfileImage";
    }

    public static String activatePhysicalCard() {
        return SERVER_API_URL + "/debitcard/ActivatePhysicalCard";
    }

    public static String activateCompanionCard() {
        return SERVER_API_URL + "/debitcard/ActivateCompanionCard";
    }


    public static String orderVirtualCardAfterDocumentApproved() {
        return SERVER_API_URL + "/debitcard/OrderVirtualCardAfterDocumentApproved";
    }

    public static String orderPhysicalCardAfterDocumentApproved() {
        return SERVER_API_URL + "/debitcard/OrderPhysicalCardAfterDocumentApproved";
    }


    public static String agentOrSubAgents() {
        return SERVER_API_URL + "/mobilewallet/AgentsOrSubAgents";
    }

    public static String agentLocation() {
        return SERVER_API_URL + "/mobilewallet/AgentLocation";
    }

    public static String initSigueInfoData() {
        return SERVER_API_URL + "/mobilewallet/InitSigueInfoData";
    }

    public static String currency() {
        return SERVER_API_URL + "/mobilewallet/SigueCurrencyAndAgentLocation";
    }

    public static String transferFundToPrepaidDebitCard() {
        return SERVER_API_URL + "/debitcard/TransferFundtoPrepaidDebitCard";
    }

    public static String debitCardReportStolen() {
        return SERVER_API_URL + "/debitcard/DebitCardReportStolen";
    }

    public static String purchaseOrder() {
        return SERVER_API_URL + "/investment/v2/PurchaseOrder";
    }

    public static String debitCardChangePin() {
        return SERVER_API_URL + "/debitcard/DebitCardChangePin";
    }

    public static String getCustomerDebitCards() {
        return SERVER_API_URL + "/debitcard/GetCustomerDebitCards";
    }


    public static String getDebitCardToken(String cardType) {
        // cardType is appended raw; a null value gives "cardType=null".
        return SERVER_API_URL + "/debitcard/GetDebitCardToken?cardType=" + cardType;
    }

    public static String getCustomerDebitCards(String cardType) {
        // Overloads getCustomerDebitCards by argument count: the no-argument form hits
        // GetCustomerDebitCards, while this one hits a different route with cardType appended raw.
        return SERVER_API_URL + "/debitcard/GetDebitCardListByCardType?cardType=" + cardType;
    }

    public static String getCustomerCompanionCards() {
        return SERVER_API_URL + "/debitcard/GetCustomerCompanionCards";
    }

    public static String getCustomerCompanionCardsNO() {
        // Same route as getCustomerCompanionCards, with a fixed withBalance=N query added.
        return SERVER_API_URL + "/debitcard/GetCustomerCompanionCards?withBalance=N";
    }
    public static String getAllCreditCards() {
        return SERVER_API_URL + "/mobilewallet/GetAllCreditCards";
    }

    public static String getVerifiedCreditCards() {
        return SERVER_API_URL + "/mobilewallet/GetVerifiedCreditCards";
    }

    public static String getAchAccountList() {
        return SERVER_API_URL + "/mobilewallet/GetAchAccountList";
    }


    public static String getDebitCardTransactions(String debitCardId, String pending, String fromDate, String toDate) {
        String url = "/debitcard/GetDebitCardTransactions";
        Pair<String, Object> params1 = new Pair<>("debitCardId", debitCardId);
        Pair<String, Object> params2 = new Pair<>("pending", pending);
        Pair<String, Object> params3 = new Pair<>("fromDate", fromDate);
        Pair<String, Object> params4 = new Pair<>("toDate", toDate);
        // Four pairs in this order; any null filter is omitted, so the server receives only the
        // filters that were supplied. Passing only debitCardId gives "?debitCardId=..." alone.
        return SERVER_API_URL + url + addParams(params1, params2, params3, params4);
    }

    public static String changeMobileWalletPin(String oldPin, String newPin) {
        String url = "/mobilewallet/ChangeMobileWalletPin";
        Pair<String, Object> params1 = new Pair<>("oldPin", oldPin);
        Pair<String, Object> params2 = new Pair<>("newPin", newPin);
        // Both PINs are percent-encoded by addParams; if oldPin is null, the query starts directly
        // with newPin.
        return SERVER_API_URL + url + addParams(params1, params2);
    }


    public static String forgetUsername() {
        return SERVER_API_URL + "/accounts/v1/ForgetUsername";
    }

    public static String getPortfolioTotalValue() {
        return SERVER_API_URL + "/investment/GetPortfolioTotalValue";
    }


    public static String getPortfolioItems() {
        return SERVER_API_URL + "/investment/GetPortfolioItems";
    }

    public static String getCurrencyTypesByChannel() {
        return SERVER_API_URL + "/investment/GetCurrencyTypesByChannel";
    }

    public static String getUnSetteledOrders() {
        return SERVER_API_URL + "/investment/GetUnSetteledOrders";
    }

    public static String getcancelOrder(String id, String cryptoId) {
        String url = "/investment/CancelOrder";
        Pair<String, Object> params1 = new Pair<>("id", id);
        Pair<String, Object> params2 = new Pair<>("cryptoId", cryptoId);
        // id comes before cryptoId in the query; each pair is dropped when null.
        return SERVER_API_URL + url + addParams(params1, params2);
    }


    public static String removeDebitCard() {
        return SERVER_API_URL + "/debitcard/RemoveDebitCard";
    }


    public static String getCustomerInvestments() {
        return SERVER_API_URL + "/investment/GetCustomerInvestments";
    }


    //order

    public static String getSupportedOrderTypes() {
        return SERVER_API_URL + "/investment/GetSupportedOrderTypes";
    }


    // Portfolio

    public static String getMyPortfolio() {
        return SERVER_API_URL + "/investment/GetMyPortfolio";
    }

    //Recent Activities

    public static String getRecentActivities() {
        return SERVER_API_URL + "/investment/GetRecentActivities";
    }

    public static String getCustomerAvailableDebitCards() {
        return SERVER_API_URL + "/debitcard/GetCustomerAvailableDebitCard";
    }

    public static String getCustomerAvailableDebitCardBalances() {
        return SERVER_API_URL + "/debitcard/GetCustomerDebitCardBalance";
    }

    public static String SendMoneyCompanionCard() {
        return SERVER_API_URL + "/debitcard/SendMoney";
    }

    // Builds a query string from the pairs, skipping those with a null value
    @SafeVarargs
    public static String addParams(Pair<String, Object>... pairs) {

        // Starting with "?" means the result always begins with it. With no pairs, or with every
        // value null, the string stays "?", and the trailing check below leaves it as is, so
        // callers get their path plus a bare "?".
        String url = "?";
        // Copying the varargs keeps argument order, and that order is the order of the pairs in
        // the query.
        List<Pair<String, Object>> params = new ArrayList<>(Arrays.asList(pairs));
        for (Pair<String, Object> pair : params) {
            // Uri.encode escapes characters such as "&", "=" and space, so values cannot split the
            // query: key "a" with value "x&y" becomes "a=x%26y&". String.valueOf turns an Integer
            // 5 into "5" and a Boolean into "true" or "false".
            if (pair.second != null)
                url += Uri.encode(pair.first) + "=" + Uri.encode(String.valueOf(pair.second)) + "&";
        }

        // Removes the single "&" left after the last pair: "?a=1&b=2&" becomes "?a=1&b=2". The
        // charAt call cannot fail because url always holds at least "?".
        if (url.charAt(url.length() - 1) == '&')
            url = url.substring(0, url.length() - 1);

        return url;
    }

    @SafeVarargs
    public static String addLiveParams(Pair<String, Object>... pairs) {

        // Follows the same steps as addParams and produces the same string for the same pairs,
        // including the bare "?" when every value is null.
        String url = "?";
        List<Pair<String, Object>> params = new ArrayList<>(Arrays.asList(pairs));
        for (Pair<String, Object> pair : params) {
            if (pair.second != null)
                url += Uri.encode(pair.first) + "=" + Uri.encode(String.valueOf(pair.second)) + "&";
        }

        // The same trailing-"&" trim as in addParams; a string holding only "?" passes through
        // unchanged.
        if (url.charAt(url.length() - 1) == '&')
            url = url.substring(0, url.length() - 1);
        return url;
    }

    // Bill Pay API Start

    public static String getInitBillPayData() {
        return SERVER_API_URL + "/mobilewallet/InitBillPayData";
    }

    public static String getSubCategoryList(String categoryId) {
        String url = "/mobilewallet/GetBillPaymentSubCategory";
        Pair<String, Object> params1 = new Pair<>("categoryId", categoryId);
        // categoryId is encoded and sent as the only pair.
        return SERVER_API_URL + url + addParams(params1);
    }

    public static String getBiller(String subCategoryName) {
        String url = "/mobilewallet/GetBiller";
        Pair<String, Object> params1 = new Pair<>("subCategoryName", subCategoryName);
        return SERVER_API_URL + url + addParams(params1);
    }

    public static String getBillerInformation(String billerName) {
        String url = "/mobilewallet/GetBillerInformation";
        Pair<String, Object> params1 = new Pair<>("billerName", billerName);
        return SERVER_API_URL + url + addParams(params1);
    }

    public static String getBillerInformationByDeliveryOption(String billerName, String deliveryOptionId) {
        String url = "/mobilewallet/GetBillerInfoByDeleveryOption";
        Pair<String, Object> params1 = new Pair<>("billerName", billerName);
        Pair<String, Object> params2 = new Pair<>("deliveryOptionId", deliveryOptionId);
        // The pairs are emitted in the order billerName, then deliveryOptionId; either one is
        // dropped when null.
        return SERVER_API_URL + url + addParams(params1, params2);
    }

    public static String getIdentificationInformation(String identificationTypeName) {
        String url = "/mobilewallet/GetIdentificationInformation";
        // The key starts with a capital I, unlike most keys here; keys are sent exactly as
        // written, so the case must match what the server expects.
        Pair<String, Object> params1 = new Pair<>("IdentificationTypeName", identificationTypeName);
        return SERVER_API_URL + url + addParams(params1);
    }

    public static String billPayCalculateFee() {
        return SERVER_API_URL + "/mobilewallet/BillPaymentCalculateFee";
    }

    public static String billPayCreateTransaction() {
        return SERVER_API_URL + "/mobilewallet/BillPaymentCreateTransaction";
    }

    public static String billPayTransactionReceipt() {
        return SERVER_API_URL + "/mobilewallet/BillPayTransactionReceipt";
    }

    // Bill Pay API End

    public static String getSigueCountryList() {
        return SERVER_API_URL + "/mobilewallet/GetSigueCountryList";
    }


    public static String getTransactionInterval() {
        return SERVER_API_URL + "/mobilewallet/GetTransactionInterval";
    }


    public static String billPaymentCancelTransaction() {
        return SERVER_API_URL + "/mobilewallet/BillPaymentCancelTransaction";
    }


    public static String getAllTransactionDetails(String interval) {
        String url = "/mobilewallet/GetAllTransactionDetails";
        Pair<String, Object> params1 = new Pair<>("transactionIntervalId", interval);
        // The interval argument is sent under the key transactionIntervalId.
        return SERVER_API_URL + url + addParams(params1);
    }

    public static String getStates() {
        return SERVER_API_URL + "/mobilewallet/GetStates";
    }


    // Investment


    public static String getTransactionFee() {
        // Builds the same URL as estimateTransactionFees below; both use the
        // /investment/EstimateTransactionFee path.
        return SERVER_API_URL + "/investment/EstimateTransactionFee";
    }

    public static String getWalletAccountDetails(String id) {
        String url = "/investment/GetWalletAccountDetails";
        Pair<String, Object> params1 = new Pair<>("cryptoCurrencyId", id);
        // The id is sent under the key cryptoCurrencyId.
        return SERVER_API_URL + url + addParams(params1);
    }

    public static String getRegisteredSender() {
        return SERVER_API_URL + "/mobilewallet/GetRegisteredSender";
    }

    public static String getAllBeneficiaryDetails(String beneficiaryId, String countryName) {
        String url = "/mobilewallet/GetBeneficiaryDetails";
        Pair<String, Object> params1 = new Pair<>("countryName", countryName);
        Pair<String, Object> params2 = new Pair<>("beneficiaryId", beneficiaryId);
        // countryName is emitted before beneficiaryId, the reverse of the parameter order;
        // getAllBeneficiaryDetails_Sigue uses the opposite order.
        return SERVER_API_URL + url + addParams(params1, params2);
    }

    public static String getAllBeneficiary(String countryCode) {
        String url = "/mobilewallet/GetAllBeneficiary";
        Pair<String, Object> params1 = new Pair<>("countryName", countryCode);
        // The countryCode argument is sent under the key countryName.
        return SERVER_API_URL + url + addParams(params1);
    }

    public static String FundTransferUsingSigue() {
        return SERVER_API_URL + "/mobilewallet/FundTransferUsingSigueConfirm";
    }

    public static String FundTransferUsingSigueConfirm() {
        return SERVER_API_URL + "/mobilewallet/FundTransferUsingSigue";
    }


    public static String Registration() {
        return SERVER_API_URL + "/accounts/v1/Registration";
    }

    public static String estimateTransactionFees() {
        String url = "/investment/EstimateTransactionFee";
        return SERVER_API_URL + url;
    }

    public static String sendCrypto() {
        String url = "/investment/v2/SendCrypto";
        return SERVER_API_URL + url;
    }


    // ATM Start URL Section
    public static String requestFundsAmount() {
        return SERVER_API_URL + "/mobilecash/v1/RequestFunds";
    }

    public static String getRequestStatus() {
        // Appending the current millisecond clock makes every call return a different URL; two
        // calls a millisecond apart differ only in the ts value.
        return SERVER_API_URL + "/mobilecash/RequestStatus?ts=" + System.currentTimeMillis();
    }

    public static String updateRequestStatus() {
        return SERVER_API_URL + "/mobilecash/UpdateStatus";
    }

    public static String getCashOutATMLocations() {
        return SERVER_API_URL + "/mobilecash/GetCashOutAtmLocations";
    }
    // ATM End URL Section

    public static String getAtmMarkupFee() {
        return SERVER_API_URL + "/mobilecash/GetAtmMarkupFee";
    }


    public static String getConfigDetailsURl(String id, String version, String type, String app) {
        // equalsIgnoreCase is called on app, so app must not be null. "OGPAY" or "ogpayconsumer"
        // add an appName pair; any other name omits it. In both branches the values are
        // concatenated raw, without encoding.
        if(app.equalsIgnoreCase("ogpay") || app.equalsIgnoreCase("ogpayconsumer")){
            return SERVER_API_URL + "/mobilewallet/GetConfigDetails?channelId="+id+"&appVersion="+version+"&deviceType="+type+ "&appName="+app;
        }else {
            return SERVER_API_URL + "/mobilewallet/GetConfigDetails?channelId="+id+"&appVersion="+version+"&deviceType="+type;
        }
    }

    public static String GetBillPayOption() {
        return SERVER_API_URL + "/mobilewallet/GetBillPayOption";
    }


    public static String sendQRCodeEmail() {
        return SERVER_API_URL + "/mobilewallet/SendQRCodeEmail";
    }


    // -------------------------------  BUY SELL METAL API's Start ---------------------------------------------------//
    public static String getMetalTypesByChannel() {
        return SERVER_API_URL + "/buysellmetal/GetMetalTypesByChannel";
    }


    public static String getMetalsOrderHistory() {
        return SERVER_API_URL + "/buysellmetal/GetMetalsOrderHistory";
    }


    public static String purchaseOrderMetal() {
        return SERVER_API_URL + "/buysellmetal/v2/PurchaseOrder";
    }


    public static String getMetalPortfolioValue(String symbol) {
        // The symbol is appended raw to the query under the key precMetalSymbol.
        String url = "/buysellmetal/GetPortfolioTotalValue?precMetalSymbol=" + symbol;
        return SERVER_API_URL + url;
    }


    public static String getPortfolioGraphData(String metalId) {
        // metalId is appended raw; a null id becomes the text "null".
        String url = "/buysellmetal/GetTotalPortfolioGraphData?metalId=" + metalId;
        return SERVER_API_URL + url;
    }


    public static String getMyPortfolioMetals() {
        String url = "/buysellmetal/GetMyPortfolio";
        return SERVER_API_URL + url;
    }
    // -------------------------------   BUY SELL METAL API's End  ---------------------------------------------------//


    public static String getVirtualCardImageSignup(int channelId) {
        // locId is fixed in the path, so only channelId varies between calls; the path starts with
        // "/", so SERVER_API_URL_IMAGE should not end with one.
        return SERVER_API_URL_IMAGE + "/Handlers/ImageHandler.ashx?method=getVCard&locId=182&channelid=" + channelId;
    }

    public static String getPhysicalCardImageSignup(int channelId) {
        // Same handler and method as the virtual signup image, with a different fixed locId; again
        // only channelId varies.
        return SERVER_API_URL_IMAGE + "/Handlers/ImageHandler.ashx?method=getVCard&locId=211&channelid=" + channelId;
    }

    public static String getVirtualCardImage(String locId, int channelId) {
        // The caller supplies locId raw. This body is identical to getPhysicalCardImage, so for
        // the same arguments both methods return the same URL, and only locId decides which card
        // image is returned.
        return SERVER_API_URL_IMAGE + "/Handlers/ImageHandler.ashx?method=getVCard&locId=" + locId + "&channelid=" + channelId;
    }

    public static String getPhysicalCardImage(String locId, int channelId) {
        return SERVER_API_URL_IMAGE + "/Handlers/ImageHandler.ashx?method=getVCard&locId=" + locId + "&channelid=" + channelId;
    }

    // Autocomplete
    public static String getLocationURL(String input, String key) {
        // Calls the Google Places autocomplete endpoint directly, independent of SERVER_API_URL.
        // The input text is not encoded, so spaces or "&" in it pass through unescaped; the key
        // comes from the caller.
        return "https://maps.googleapis.com/maps/api/place/autocomplete/json?input=" + input + "&key=" + key;
    }

    // Place Id
    public static String getLocationDetails(String placeId, String key) {
        // Google Places details lookup with a fixed sensor=false; placeId and key are appended
        // raw.
        return "https://maps.googleapis.com/maps/api/place/details/json?placeid=" + placeId + "&sensor=false&key=" + key;
    }

    public static String verifyCardType(){
        return SERVER_API_URL+"/mobilewallet/VerifyCardType";
    }


    public static String getCardInfoDataURL(String UserToken) {
        // "Pages/..." has no leading slash, so SERVER_API_URL_IMAGE must end with "/" here. The
        // origin value is the raw SERVER_API_URL, whose ":" and "/" are not escaped, and
        // CustomerId is read from AppData at call time. A ts timestamp makes each URL distinct.
        return SERVER_API_URL_IMAGE+"Pages/CommonDataHandler.ashx?Req=authdata&usertoken="+UserToken+"&origin="+SERVER_API_URL+"&CustomerId="+AppData.CUSTOMERID+"&ts="+System.currentTimeMillis();
    }
    public static String getReqPciDataURL(String req,String UserToken,String destToken) {
        // Same handler as getCardInfoDataURL, but req picks the action and destToken is added; all
        // values are inserted raw, with a fresh ts on every call.
        return SERVER_API_URL_IMAGE+"Pages/CommonDataHandler.ashx?Req="+req+"&usertoken="+UserToken+"&desttoken="+destToken+"&CustomerId="+AppData.CUSTOMERID+"&ts="+System.currentTimeMillis();
    }

    public static String setDebitCardToken(){
        return SERVER_API_URL+"/debitcard/SetDebitCardToken";
    }


    public  static String getExistingDependents(){
        return SERVER_API_URL + "/myhealth/GetExistingDependants";
    }

    public static String getMyHealthPlanDetails(){
        return SERVER_API_URL + "/myhealth/GetMyHealthPlanDetails";
    }

    public static String updateDependent(){
        return SERVER_API_URL + "/myhealth/UpdateDependent";
    }

    public static String removeDependent(String memberId){
        // memberId is appended raw under the key id.
        return SERVER_API_URL + "/myhealth/RemoveDependent?id="+memberId;
    }

    public static String getSubscriptionPlan(){
        return SERVER_API_URL + "/myhealth/GetHealthSubscriptionPlan";
    }

    public static String getInitMyHealth(){
        return SERVER_API_URL + "/myhealth/InitMyHealth";
    }

    public static String addDependent(){
        return SERVER_API_URL + "/myhealth/AddDependent";
    }

    public static String assignPolicy(String policyId){
        // policyId is appended raw under the key id.
        return SERVER_API_URL + "/myhealth/AddPolicy?id="+policyId;
    }

    public static String getExistingDependentDetail(String memberId){
        return SERVER_API_URL + "/myhealth/GetDependentMemberDetails?id="+memberId;
    }

    public static String UpdatePrimaryPolicyHolder(){
        return SERVER_API_URL + "/myhealth/UpdatePrimaryPolicyHolder";
    }

    public static String EnrollMe(){
        return SERVER_API_URL + "/myhealth/EnrollMe";
    }

    public static String addRecipient(){
        return SERVER_API_URL + "/mobilewallet/AddRecipient";
    }

    public static String uploadSigueIdentityDocument(){
        return SERVER_API_URL + "/mobilewallet/UploadSigueIdentityDocument";
    }

    public static String CancelPolicy(){
        return SERVER_API_URL + "/myhealth/CancelPolicy";
    }

    public static String renewPolicy(){
        return SERVER_API_URL + "/myhealth/RenewPolicy";
    }

    public static String enableAutoRenew(boolean autoRenew){
        // The boolean is concatenated as "true" or "false".
        return SERVER_API_URL + "/myhealth/EnableDisableAutoRenew?enableAutoRenew="+autoRenew;
    }

    public static String VerifySecurityCode(){
        return SERVER_API_URL + "/accounts/v1/VerifySecurityCode";
    }

    public static String ResendSecurityCode(){
        // Builds the same URL as ResendCryptoSecurityCode below; otpResendSecurityCode uses the
        // separate v3 ReSend path.
        return SERVER_API_URL + "/accounts/v2/ResendSecurityCode";
    }

    public static String ProcessEFTNIData(){
        return SERVER_API_URL + "/mobilewallet/ProcessEFTNIData";
    }

    public static String SendCryptoSecurityCode(){
        return SERVER_API_URL + "/accounts/SendSecurityCode";
    }

    public static String VerifyCryptoSecurityCode(){ //ValidateCryptoSecurityCode
        // The method name differs from the path: it returns the ValidateCryptoSecurityCode route.
        return SERVER_API_URL + "/accounts/ValidateCryptoSecurityCode";
    }
    public static String ResendCryptoSecurityCode(){
        return SERVER_API_URL + "/accounts/v2/ResendSecurityCode";
    }


    public static String transferMoneyToNonExistAccount() {
        return SERVER_API_URL + "/mobilewallet/TransferMoneyToNonExistAccount";
    }
    public static String transferMoneyToNonExistAccountNickname() {
        return SERVER_API_URL + "/mobilewallet/TransferMoneyToNonExistAccountNickname";
    }
    public static String validatePIN() {
        return SERVER_API_URL + "/mobilewallet/ValidatePin";
    }


    public static String getAllBeneficiaryDetails_Sigue(int beneficiaryId, String countryName) {
        String url = "/mobilewallet/GetBeneficiaryDetails";
        // The int id is boxed and so is never null, so beneficiaryId is always the first pair,
        // followed by countryName when that is not null.
        Pair<String, Object> params1 = new Pair<>("beneficiaryId", beneficiaryId);
        Pair<String, Object> params2 = new Pair<>("countryName", countryName);
        return SERVER_API_URL + url + addParams(params1, params2);
    }

    public static String getEndPointUrl(int channelId) {
        // BASE_URL is joined with no slash between it and "AppDataAPIV2"; channelId is an int and
        // is appended directly.
        return BASE_URL + "AppDataAPIV2/api/accounts/GetDataAppEndpoint?channelid="+channelId;
    }

    public static String getDataAppEndpoint(){
        // The same base as getEndPointUrl, but on the v1 route and without a channel query.
        return BASE_URL + "AppDataAPIV2/api/accounts/v1/GetDataAppEndpoint";
    }

    public static String validateReferralCode() {
        return SERVER_API_URL + "/accounts/ValidateReferralCode";
    }

    public static String getInitCharity() {
        return SERVER_API_URL + "/mobilewallet/InitCharity";
    }

    public static String processDonation() {
        return SERVER_API_URL + "/mobilewallet/ProcessDonation";
    }

    public static String getCustomerCharityDetails(String scheduledId) {
        // scheduledId is appended raw, not encoded.
        return SERVER_API_URL + "/mobilewallet/GetCustomerCharityDetails?scheduledId="+scheduledId;
    }

    public static String getCharityTransactionHistory(String days) {
        // days is appended raw; null becomes "days=null".
        return SERVER_API_URL + "/mobilewallet/GetCharityTransactionHistory?days="+days;
    }

    public static String getSigueBanks() {
        return SERVER_API_URL + "/mobilewallet/SigueBanks";
    }
    public static String searchSigueCity(String countryName, String cityName) {
        String url = "/mobilewallet/SearchSigueCity";
        Pair<String, Object> params1 = new Pair<>("countryName", countryName);
        Pair<String, Object> params2 = new Pair<>("cityName", cityName);
        // countryName comes before cityName; a city name with spaces is encoded as "%20".
        return SERVER_API_URL + url + addParams(params1, params2);
    }

    public static String getAllBeneficiary_Sigue(String countryName) {
        String url = "/mobilewallet/GetAllBeneficiary";
        Pair<String, Object> params1 = new Pair<>("countryName", countryName);
        // The same route and key as getAllBeneficiary, with the argument already named
        // countryName.
        return SERVER_API_URL + url + addParams(params1);
    }

    public static String getSigueCurrency(String countryId) {
        String url = "/mobilewallet/GetSigueCurrency";
        Pair<String, Object> params1 = new Pair<>("countryId", countryId);
        // countryId is encoded and sent as the only pair.
        return SERVER_API_URL + url + addParams(params1);
    }


    public static String sigueCancelTransactionByTransactionId() {
        String url = "/mobilewallet/SigueCancelTransactionByTransactionId";
        return SERVER_API_URL + url;
    }

    public static String getRates(String countryName) {
        String url = "/mobilewallet/GetIldRates?countryName=";
        // The path literal already ends in "countryName=", so the name is appended raw and a null
        // name gives "countryName=null".
        return SERVER_API_URL + url + countryName;
    }

    public static String requestPhysicalCard() {
        return SERVER_API_URL + "/debitcard/ProcessPhysicalReplaceCard";
    }

    public static String requestCompanionCard() {
        return SERVER_API_URL + "/debitcard/ProcessCompanionReplaceCard";
    }

    public static String doNotDisplayActivatePopup() {
        return SERVER_API_URL + "/debitcard/DoNotDisplayActivatePopup";
    }

    public static String getGovernmentIdTypeList(){
        return SERVER_API_URL + "/mobilewallet/GetDocumentTypeList";
    }
    public static String internationalCustomerKYC(){
        return SERVER_API_URL + "/mobilewallet/InternationalCustomerKYC";
    }

    public static String cancelRequest(String authoCode){
        // The authorization code is appended raw under the key authorizationCode.
        return SERVER_API_URL + "/mobilecashin/CancelRequest?authorizationCode="+authoCode;
    }

    public static String getCashInATMLocations(){
        return SERVER_API_URL + "/mobilecashin/GetCashInATMLocations";
    }

    public static String GetCashInAuthCode(){
        return SERVER_API_URL + "/mobilecashin/GetCashInAuthCode";
    }

    public static String getLinkToken(){
        return SERVER_API_URL + "/mobilewallet/GetPlaidLinkToken";
    }

    public static String getBankAccountPlaidWithAuth(){
        return SERVER_API_URL + "/mobilewallet/GetBankAccountPlaidWithAuth";
    }


    public static String validateMobile() {
        // The endpoint comes from Constant and is joined with "/", following the same rule as
        // validateUser.
        return SERVER_API_URL +"/"+ Constant.VALIDATE_MOBILE_API_END_POINT;
    }


    public static String getBillPayDetailsByTransactionId(String transactionId) {
        // transactionId is appended raw, not encoded.
        return SERVER_API_URL + "/mobilewallet/GetBillPayDetailsByTransactionId?transactionId="+transactionId;
    }

    public static String getScheduledTransactionById(String transactionId) {
        // transactionId is sent under the key id.
        return SERVER_API_URL + "/mobilewallet/GetScheduledTransactionById?id="+transactionId;
    }

    public static String changeUsername() {
        return SERVER_API_URL + "/accounts/ChangeUsername";
    }

    public static String saveCharityScheduledTransaction() {
        return SERVER_API_URL + "/mobilewallet/SaveCharityScheduledTransaction";
    }

    public static String qrCodePdfData() {
        return SERVER_API_URL + "/mobilewallet/QRCodePdfData";
    }

    public static String getAllWalletNumbers() {
        return SERVER_API_URL + "/mobilewallet/GetAllWalletNumbers";
    }

    public static String getLogout() {
        return SERVER_API_URL + "/accounts/Logout";
    }

    public static String getNotificationType() {
        return SERVER_API_URL + "/mobilewallet/GetNotificationType";
    }

    public static String getCustomerNotification() {
        return SERVER_API_URL + "/mobilewallet/GetCustomerNotification";
    }

    public static String setCustomerNotification() {
        return SERVER_API_URL + "/mobilewallet/v1/SetCustomerNotificationMethod";
    }

    public static String getOpenTicket() {
        return SERVER_API_URL + "/mobilewallet/GetOpenTickets";
    }

    public static String closeTicket() {
        return SERVER_API_URL + "/mobilewallet/CloseTicket";
    }

    public static String addTicketComment() {
        return SERVER_API_URL + "/mobilewallet/AddTicketComment";
    }

    public static String ticketDetails(String id) {
        // id is appended raw under the key ticketId.
        return SERVER_API_URL + "/mobilewallet/GetTicketDetailsById?ticketId=" + id;
    }

    public static String getClosedTickets() {
        return SERVER_API_URL + "/mobilewallet/GetClosedTickets";
    }

    public static String validateDebitCardCountry() {
        return SERVER_API_URL + "/accounts/ValidateDebitCardCountry";
    }

    public static String getLegalAgreement() {
        return SERVER_API_URL + "/mobilewallet/GetLegalAgreement";
    }

    public static String getRequestCodeStatus(String accountNumber, String authCode) {
        // Both values are appended raw, and the millisecond ts makes each polling URL unique.
        return SERVER_API_URL + "/mobilecashin/GetCashInRequestStatus?accountNumber=" + accountNumber+"&authorizationCode="+authCode + "&ts=" + System.currentTimeMillis();
    }

    public static String getcurrencyEx(String currencyCode) {
        // currencyCode is appended raw.
        return SERVER_API_URL + "/merchant/CurrencyEx?currencyCode=" + currencyCode;  //CurrencyEx
    }
    public static String storemagenticCardDetails() {
        return SERVER_API_URL + "/mobilewallet/SaveCardData";   //SaveCardData
    }
    public static String storeCardReaderTransaction() {
        return SERVER_API_URL + "/accounts/CardReaderTransaction";   //CardReaderTransaction
    }
    public static String transactionFeeConfirmation() {
        return SERVER_API_URL + "/mobilewallet/TransactionFeeConfirmation";
    }
    public static String getAtmCashInFee() {
        return SERVER_API_URL + "/mobilecashin/GetAtmCashInFee";
    }

    public static String addMicroTransaction() {
        return SERVER_API_URL + "/mobilewallet/AddMicroCreditCardTransactions";
    }
    public static String getCustomerInvestmentsSell() {
        return SERVER_API_URL + "/buysellmetal/GetCustomerInvestments";
    }
    public static String otpResendSecurityCode() {
        return SERVER_API_URL + "/accounts/v3/ReSendSecurityCode";
    }


    public static String ErrorLog() {
        return SERVER_API_URL + "/accounts/ErrorLog";
    }

    public static String getDebitCardReceipents() {
        return SERVER_API_URL + "/mobilewallet/GetDebitCardRecipient";
    }
    public static String getDebitCardExistingRecipient() {
        return SERVER_API_URL + "/mobilewallet/GetDebitCardExistingRecipient";
    }
    public static String getZelleReceipents() {
        return SERVER_API_URL + "/mobilewallet/GetZelleRecipient";
    }
    public static String  sendMoneyUsingZelle() {
        return SERVER_API_URL + "/mobilewallet/SendMoneyUsingZelle";
    }
    public static String  deleteZelleAccount() {
        return SERVER_API_URL + "/mobilewallet/DeleteZelleAccount";
    }
    public static String  deleteDebitCardAccount() {
        return SERVER_API_URL + "/mobilewallet/DeleteDebitCardAccount";
    }
    public static String  sendMoneyUsingAnyDebitCard() {
        return SERVER_API_URL + "/mobilewallet/SendMoneyUsingAnyDebitCard";
    }
    public static String updateZelleAccount() {
        return SERVER_API_URL + "/mobilewallet/UpdateZelleAccount"; //UpdateZelleAccount
    }
    public static String getZelleAccountDetailsById(String id) {
        // The id is sent under the key cardId.
        return SERVER_API_URL + "/mobilewallet/GetZelleAccountDetailsById?cardId=" + id;
    }
    public static String getDebitCardAccountDetailsById(String id) {
        // Same key name as the Zelle lookup above, on a different route.
        return SERVER_API_URL + "/mobilewallet/GetDebitCardAccountDetailsById?cardId=" + id;
    }
    public static String getDashboardSection() {
        String url = "/accounts/v1/DashboardSection";
        return SERVER_API_URL + url;
    }
    public static String verifyUserResetPassword() {
        String url = "/accounts/VerifyUserResetPassword";
        return SERVER_API_URL + url;
    }


    public static String GetDashboardCelluarInfo(String activationId) {
        String url = "/cellular/GetDashboardCellularInfo";
        Pair<String, Object> params1 = new Pair<>("activationId", activationId);
        // activationId is encoded and sent as the only pair.
        return SERVER_API_URL + url + addParams(params1);
    }
    public static String UpdateCellularNickname() {
        String url = "/cellular/UpdateCellularNickname";
        return SERVER_API_URL + url;
    }

    public static String UpdateDefaultLine() {
        String url = "/cellular/UpdateDefaultLine";
        return SERVER_API_URL + url;
    }

    public static String SetSmsAlert() {
        String url = "/cellular/SetSmsAlert";
        return SERVER_API_URL + url;
    }

    public static String SetCommunication() {
        String url = "/cellular/SetCommunication";
        return SERVER_API_URL + url;
    }

    public static String GetCellularAllCreditCards() {
        String url = "/cellular/GetCellularAllCreditCards";
        return SERVER_API_URL + url;
    }

    public static String GetBucketBalance(String activationId) {
        String url = "/cellular/GetBucketBalance";
        Pair<String, Object> params1 = new Pair<>("activationId", activationId);
        return SERVER_API_URL + url + addParams(params1);
    }

    public static String deleteWirelessCard() {
        String url = "/cellular/DeleteCreditCard";
        return SERVER_API_URL + url;
    }



    public static String addWirelessCreditCard() {
        String url = "/cellular/AddCreditCard";
        return SERVER_API_URL + url;
    }

    public static String updateWirelessCreditCard() {
        String url = "/cellular/UpdateCreditCard";
        return SERVER_API_URL + url;
    }



    public static String GetCreditCardInfoById(String ccId) {
        String url = "/cellular/GetCreditCardInfoById";
        Pair<String, Object> params1 = new Pair<>("ccId", ccId);
        // ccId is encoded and sent as the only pair.
        return SERVER_API_URL + url + addParams(params1);
    }

    public static String updateWirelessCustomerShippingAddress() {
        String url = "/cellular/UpdateCustomerShippingAddress";
        return SERVER_API_URL + url;
    }

    public static String deletePrimaryShippingAddress() {
        String url = "/cellular/DeletePrimaryShippingAddress";
        // This is the cellular route; the similarly named deleteMessageShippingAddress builds the
        // mobilewallet one.
        return SERVER_API_URL + url;
    }

    public static String deleteWirelessShippingAddress(String recordId) {
        String url = "/cellular/DeleteShippingAddress";
        Pair<String, Object> params1 = new Pair<>("recordId", recordId);
        // Only recordId is sent, unlike the mobilewallet deleteShippingAddress, which also adds
        // userPinCode.
        return SERVER_API_URL + url + addParams(params1);
    }

    public static String getSimCardInfo() {
        String url = "/cellular/SimCardInfo";
        return SERVER_API_URL + url;
    }

    public static String getSimCardAccessories(String activationId) {
        String url = "/cellular/GetSimCardAccessories";
        Pair<String, Object> params1 = new Pair<>("activationId", activationId);
        // activationId is encoded; a null id leaves a bare "?".
        return SERVER_API_URL + url + addParams(params1);
    }

    public static String purchaseSimCard() {
        String url = "/cellular/PurchaseSimCard";
        return SERVER_API_URL + url;
    }

    public static String cashInAuthCode() {
        return SERVER_API_URL + "/mobilecashin/CashInAuthCode";
    }

    public static String getDingSupplierTypeList() {
        return SERVER_API_URL + "/mobilewallet/GetDingSupplierList";
    }


    public static String getCustomerActiveCompanionCards() {
        // withBalance=N is fixed in the path, as in getCustomerCompanionCardsNO, but on the
        // active-cards route.
        return SERVER_API_URL + "/debitcard/GetCustomerActiveCompanionCards?withBalance=N";
    }

    public static String SendMoneyCompanionCardNewVersion() {
        return SERVER_API_URL + "/debitcard/v1/SendMoney";
    }

    public static String getCurrencyExOther(String currencyCode) {
        // currencyCode is appended raw.
        return SERVER_API_URL + "/merchant/GetCurrencyExOther?currencyCode="+currencyCode;
    }

    public static String getFTNIPassword() {
        // Returns a constant string without checking SERVER_API_URL, unlike the FTNI URL builders.
        return "YOUR_FTNI_PASSWORD";
    }
    public static String getFTNIProductionPassword() {
        // Returns the same literal as getFTNIPassword.
        return "YOUR_FTNI_PASSWORD";
    }

    public static String getStreamName() {
        // A fixed host, unaffected by SERVER_API_URL.
        return "https://api.stream-service.example/eyeq-get-stream/";
    }

    public static String imageUploadUrl() {
        // A fixed upload host, unaffected by SERVER_API_URL or SERVER_API_URL_IMAGE.
        return "https://image-upload.example/Prod/postImage/";
    }
}

package com.brimevik.network;

import android.util.Log;
import android.util.Pair;

import com.brimevik.fingerprint.InjectedApplication;
import com.brimevik.model.CustomerPersonalInfo;
import com.brimevik.model.SQSProductId;
import com.brimevik.util.Constant;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelID;
import com.brimevik.view.activity.Info;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static builders for request bodies. Every builder returns the object from addParams,
 * addParamsNew or addParamsP, so a null argument drops its key instead of sending JSON null.
 * Arguments of type int, double and boolean are autoboxed and always present. Several builders
 * read shared state when they run: ChannelID.getValue(), fields of Info, and the application
 * clock. The object therefore reflects those values as of the call, not as of sending. Keys are
 * sent exactly as spelled here, including their case.
 */
public class JsonBuilder {

    public static JSONObject setPrimaryAchAccount(String acctInfo) {
        return addParams(new Pair("acctInfo", acctInfo));
    }

    public static JSONObject deleteAchAccount(String acctInfo) {
        return addParams(new Pair("acctInfo", acctInfo));
    }

    public static JSONObject setPrimaryCreditCard(String cardId) {
        return addParams(new Pair("cardId", cardId));
    }

    public static JSONObject deleteCreditCard(String cardId) {
        return addParams(new Pair("cardId", cardId));
    }

    public static JSONObject getActiveAccountTypes(String mdn) {
        return addParams(new Pair("mdn", mdn));
    }

    /**
     * triggerId is a primitive int, autoboxed, so the key is always present, including for 0.
     */
    public static JSONObject createPaymentForTrigger(int triggerId) {
        return addParams(new Pair("triggerId", triggerId));
    }


    /**
     * This four-argument form adds deviceType from Constant.ANDROID, which the eight-argument
     * overload does not send.
     */
    public static JSONObject approveDeclinePendingPayments(String userPinCode, String transactionId, String approve) {
        return addParams(new Pair("userPinCode", userPinCode),
                new Pair("transactionId", transactionId), new Pair("approve", approve), new Pair("deviceType", Constant.ANDROID));
    }

    /**
     * The eight-argument form sends no deviceType. Its extra values each drop out when null, so
     * one method serves requests with or without tip, size, quantity, shipping address and
     * product. The product key is spelled productID.
     */
    public static JSONObject approveDeclinePendingPayments(String userPinCode, String transactionId, String approve, String tipAmount, String size, String quantity, String shippingAddress, String productId) {
        return addParams(new Pair("userPinCode", userPinCode),
                new Pair("transactionId", transactionId),
                new Pair("approve", approve),
                new Pair("tipAmount", tipAmount),
                new Pair("size", size),
                new Pair("quantity", quantity),
                new Pair("shippingAddress", shippingAddress),
                new Pair("productID", productId));
    }

    /**
     * Built with addParamsNew from a single Integer, so a null id yields an empty object {}.
     */
    public static JSONObject setCommunicationMessageRead(Integer id) {
        return addParamsNew(new Pair("id", id));
    }

    /**
     * channelId is read from ChannelID.getValue() at call time, so a null there throws before
     * anything is built. The captcha path passed to Utils.captchaToken names this call.
     */
    public static JSONObject forgetUsername(String mdn, String mobileWalletNumber) {
        return addParams(new Pair("mdn", mdn), new Pair("channelId", ChannelID.getValue().getchannelID()),
                new Pair("captchaToken", Utils.captchaToken("/accounts/v1/ForgetUsername")),
                new Pair("mobileWalletNumber", mobileWalletNumber));
    }

    /**
     * The pin passes through encryptData before it is put. The captcha path passed to
     * Utils.captchaToken names this call.
     */
    public static JSONObject validatePIN(String pin) {
        return addParams(new Pair<>("pin", Utils.encryptData(pin)),
                new Pair<>("captchaToken", Utils.captchaToken("/mobilewallet/ValidatePin")));
    }

    public static JSONObject createTroubleTicket(String subject, String comments,
                                                 String ttType, String fileName, String fileContent) {
        return addParams(new Pair("subject", subject),
                new Pair("comments", comments), new Pair("ttType", ttType), new Pair("fileName", fileName),
                new Pair("fileContent", fileContent));
    }

    /**
     * Uses the same channelId and captcha pattern as forgetUsername, with its own path.
     */
    public static JSONObject forgetPassword(String userName) {
        return addParams(new Pair("userName", userName),
                new Pair("channelId", ChannelID.getValue().getchannelID()),
                new Pair("captchaToken", Utils.captchaToken("/accounts/v1/ForgetPassword")));
    }

    public static JSONObject setCustomerCurrency(String currency) {
        return addParams(new Pair("currency", currency));
    }

    /**
     * Old and new passwords are each passed through encryptData, and userName is sent as given.
     * deviceType comes from Constant.ANDROID and channelId from ChannelID at call time.
     */
    public static JSONObject changePassword(String userName, String oldPassword, String newPassword,
                                            String pin, String otpCode) {
        return addParams(new Pair<>("userName", userName),
                new Pair<>("oldPassword", Utils.encryptData(oldPassword)),
                new Pair<>("newPassword", Utils.encryptData(newPassword)),
                new Pair<>("captchaToken", Utils.captchaToken("/accounts/v1/ChangePassword")),
                new Pair<>("deviceType", Constant.ANDROID),
                new Pair<>("appVersion", "30.7"),
                new Pair<>("channelId", ChannelID.getValue().getchannelID()));
    }

    /**
     * appName and ipAddress are always sent as empty strings, since addParams drops only null
     * values. The pin is encrypted; both usernames are sent as given.
     */
    public static JSONObject changeUsername(String oldUsername, String newUsername, String pin) {
        return addParams(new Pair("oldUserName", oldUsername),
                new Pair("newUsername", newUsername),
                new Pair("pin", Utils.encryptData(pin)),
                new Pair("captchaToken", Utils.captchaToken("/accounts/ChangeUsername")),
                new Pair("deviceType", Constant.ANDROID),
                new Pair("appVersion", "30.7"),
                new Pair("appName", ""),
                new Pair("ipAddress", ""));
    }

    public static JSONObject transferFundFromPrepaidDebitCard(String userPinCode, String amount, String debitCardId, String description, String deviceId) {
        return addParams(new Pair("userPinCode", userPinCode), new Pair("amount", amount),
                new Pair("debitCardId", debitCardId), new Pair("description", description),
                new Pair("clientRefId", deviceId));
    }

    public static JSONObject savePushNotificationToken(String pushToken, String deviceType, String appName) {
        return addParams(new Pair("pushToken", pushToken),
                new Pair("deviceType", deviceType),
                new Pair("appName", appName));
    }

    public static JSONObject changeAlternateId(String alternateId, String pin) {
        return addParams(new Pair("alternateId", alternateId),
                new Pair("pin", pin));
    }


    public static JSONObject unLinkAccount(String firstName, String lastName) {
        return addParams(new Pair("pushToken", firstName), new Pair("deviceType", lastName));
    }

    public static JSONObject changeMobileWalletNumber(String newmdn, String countryCodeId) {
        return addParams(new Pair("newMdn", newmdn), new Pair("countryCodeId", countryCodeId));
    }

    public static JSONObject referAFriend(String mdn, String firstName, String lastName) {

        return addParams(new Pair("toMdn", mdn),
                new Pair("toEmailAddress", firstName),
                new Pair("countryCode", lastName));
    }

    public static JSONObject tokenPCI(String token) {
        return addParams(new Pair("token", token));
    }

    public static JSONObject addMicroTransaction(String ccid) {
        return addParams(new Pair("ccId", ccid));
    }

    /**
     * The list goes through addParams and is stored unconverted. It is neither turned into a
     * JSONArray nor filtered, unlike lists given to addParamsNew.
     */
    public static JSONObject getAllWalletNumber(ArrayList list) {
        return addParams(new Pair("mobileNumber", list));
    }

    public static JSONObject reorderCompanionCard(String cardID) {
        return addParams(new Pair("companionCardId", cardID));
    }

    public static JSONObject validateUser(String secDat, String queType, String captcha, boolean isplusVisible, int channelId, boolean flag, String acknowTechMDN) {
        // flag decides whether sendSecurityCode is sent. isplusVisible is a primitive boolean, so
        // it can never be dropped as null, and only the false branch omits it. acknowTechMDN is
        // the argument handed to Utils.captchaToken. channelId is always present.
        if(flag==true){
            return addParams(new Pair("key", secDat), new Pair("text", queType), new Pair<>("captchaToken", Utils.captchaToken(acknowTechMDN)), new Pair("countryCodeId", captcha), new Pair("sendSecurityCode", isplusVisible), new Pair("channelId", channelId));
        }
        else{
            return addParams(new Pair("key", secDat), new Pair("text", queType), new Pair<>("captchaToken", Utils.captchaToken(acknowTechMDN)), new Pair("countryCodeId", captcha), new Pair("channelId", channelId));

        }
    }

    /**
     * Same body as validateUser with flag true, so sendSecurityCode is always sent.
     */
    public static JSONObject mobileVerified(String secDat, String queType, String captcha, boolean isplusVisible, int channelId, String acknowTechMDN) {

        return addParams(new Pair("key", secDat), new Pair("text", queType), new Pair<>("captchaToken", Utils.captchaToken(acknowTechMDN)), new Pair("countryCodeId", captcha), new Pair("sendSecurityCode", isplusVisible), new Pair("channelId", channelId));
    }

    public static JSONObject VerifySecurityCodeData(String mobileNumber, String carrierRestrictId, String dba) {
        return addParams(new Pair("mobileNumber", mobileNumber), new Pair("securityCode", carrierRestrictId), new Pair("sessionId", dba), new Pair<>("captchaToken", Utils.captchaToken("/accounts/v1/VerifySecurityCode")));
    }

    /**
     * channelId is a primitive int and always present.
     */
    public static JSONObject ResendSecurityCodeData(String mobileNumber, String carrierRestrictId, int dba) {
        return addParams(new Pair("mobileNumber", mobileNumber), new Pair("countryCodeId", carrierRestrictId), new Pair("channelId", dba), new Pair<>("captchaToken", Utils.captchaToken("/accounts/v2/ResendSecurityCode")));
    }
    public static JSONObject SendCryptoSecurityCodeData(String appName){
        return addParams(new Pair<>("appName", appName), new Pair<>("captchaToken", Utils.captchaToken("/accounts/SendSecurityCode")));
    }
    /**
     * The securityCode passes through encryptData. appName is sent as given.
     */
    public static JSONObject VerifyCryptoSecurityCodeData(String appName, String securityCode){
        return addParams(new Pair<>("appName", appName), new Pair<>("securityCode", Utils.encryptData(securityCode)), new Pair<>("captchaToken", Utils.captchaToken("/accounts/ValidateCryptoSecurityCode")));
    }
    /**
     * channelId is a primitive and always present. The captcha path is the same one
     * ResendSecurityCodeData uses.
     */
    public static JSONObject ResendCryptoSecurityCodeData(String mobileNumber, String countryCodeId, int channelId, String mdn){
        return addParams(new Pair<>("mobileNumber", mobileNumber), new Pair<>("countryCodeId", countryCodeId),new Pair<>("channelId", channelId), new Pair<>("mdn", mdn), new Pair<>("captchaToken", Utils.captchaToken("/accounts/v2/ResendSecurityCode")));
    }

    public static JSONObject uploadProfile(String image) {
        return addParams(new Pair("profileImage", image));
    }

    public static JSONObject uploadFtniImage(String imageXZ) {
        return addParams(new Pair("imageString", imageXZ));
    }

    /**
     * A null id leaves the key out and yields an empty object.
     */
    public static JSONObject removeDebitCard(Integer id) {
        return addParams(new Pair("debitCardId", id));
    }

    /**
     * isPayment is a primitive and always sent, false included.
     */
    public static JSONObject generateLoadItBarCode(boolean bln) {
        return addParams(new Pair("isPayment", bln));
    }

    public static JSONObject activatePhysicalCard(String cardNum) {
        return addParams(new Pair("cardNumber", cardNum));
    }

    public static JSONObject orderVirtualCardAfterDoc(String softFailureId) {
        return addParams(new Pair("softFailureId", softFailureId));
    }

    public static JSONObject orderPhysicalCardAfterDoc(String softFailureId) {
        return addParams(new Pair("softFailureId", softFailureId));
    }

    public static JSONObject requestedAmount(String amt, String pin, String schedType) {
        return addParams(new Pair("requestedAmount", amt), new Pair("pin", pin), new Pair("requestedDateTime", schedType));
    }

    public static JSONObject referenceId(String reference) {
        return addParams(new Pair("referenceId", reference));
    }

    public static JSONObject ATMLocations(String latitude, String longitude, String postalCode, String distanceRadius) {
        return addParams(new Pair<>("latitude", latitude), new Pair<>("longitude", longitude), new Pair<>("postalCode", postalCode), new Pair<>("recordCount", distanceRadius));
    }

    public static JSONObject cashInAuthCode(String pin) {
        return addParams(new Pair<>("pin", pin));
    }

    public static JSONObject agentSubAgent(String countryId, String bankName, String cityName, String amount) {
        return addParams(new Pair<>("cityName", countryId), new Pair<>("stateName", bankName), new Pair<>("countryId", cityName), new Pair<>("paymentMethodId", amount));

    }

    public static JSONObject agentLocation(String bankName, String countryId, String agentId, String cityName) {
        return addParams(new Pair<>("countryId", bankName), new Pair<>("cityName", countryId), new Pair<>("paymentMethodId", agentId), new Pair<>("agentId", cityName));

    }

    public static JSONObject initSigueSenderInfo(String bankName, String countryId) {
        return addParams(new Pair<>("countryId", bankName), new Pair<>("paymentMethodId", countryId));
    }

    public static JSONObject currency(String bankName, String countryId, String agentId, String cityName) {
        return addParams(new Pair<>("countryId", bankName), new Pair<>("cityName", countryId), new Pair<>("paymentMethodId", agentId), new Pair<>("agentId", cityName));
    }

    public static JSONObject createMWalletNickname(String bankName, String countryId, String agentId, String cityName, String atmlocatorOption) {
        return addParams(new Pair<>("firstName", bankName), new Pair<>("lastName", countryId), new Pair<>("nickName", agentId), new Pair<>("mWalletNumber", cityName), new Pair<>("isRequiredInvitation", atmlocatorOption));

    }

    public static JSONObject updateMWalletNickname(String bankName, String countryId, String agentId, String cityName, String atmlocatorTitle) {
        return addParams(new Pair<>("nickNameId", bankName), new Pair<>("firstName", countryId), new Pair<>("lastName", agentId), new Pair<>("nickName", cityName), new Pair<>("mWalletNumber", atmlocatorTitle));
    }

    public static JSONObject addAchAccount(String routingNumber, String accountNumber, String typeOfBankAccount, String typeAccount, String checkBox, String checkBook, String checkBookUserId, boolean isManual, String displayAccountNumber, String institutionId, String publicToken, String accountId) {
        // The manual path sends only the seven base keys. checkBookUserId, displayAccountNumber,
        // institutionId, publicToken and accountId are left out even when they are non-null.
        // isManual is a primitive and is sent as true.
        if (isManual) {
            return addParams(new Pair<>("routingNumber", routingNumber),
                    new Pair<>("accountNumber", accountNumber),
                    new Pair<>("typeOfBankAccount", typeOfBankAccount),
                    new Pair<>("nameOnAccount", typeAccount),
                    new Pair<>("amount", checkBox),
                    new Pair<>("nickName", checkBook),
                    new Pair<>("isManual", isManual));
        } else {
            // The non-manual path sends the base keys plus five further fields, each left out only
            // when null. isManual is sent as false.
            return addParams(new Pair<>("routingNumber", routingNumber),
                    new Pair<>("accountNumber", accountNumber),
                    new Pair<>("typeOfBankAccount", typeOfBankAccount),
                    new Pair<>("nameOnAccount", typeAccount),
                    new Pair<>("amount", checkBox),
                    new Pair<>("nickName", checkBook),
                    new Pair<>("isManual", isManual),
                    new Pair<>("checkBookUserId", checkBookUserId),
                    new Pair<>("displayAccountNumber", displayAccountNumber),
                    new Pair<>("institutionId", institutionId),
                    new Pair<>("publicAccessToken", publicToken),
                    new Pair<>("accountId", accountId));
        }
    }

    public static JSONObject VerifyIdentity(String bankName, String countryId, String agentId, String cityName, String atmlocatorTitle, String checkBox, String stateName, String stateName1, String stateName2, String stateName3, String stateName4, String id) {
        return addParams(new Pair<>("firstName", bankName), new Pair<>("lastName", countryId),
                new Pair<>("address", agentId), new Pair<>("city", cityName),
                new Pair<>("state", atmlocatorTitle), new Pair<>("zip", checkBox), new Pair<>("ssn", stateName),
                new Pair<>("dobDay", stateName1), new Pair<>("dobMonth", stateName2),
                new Pair<>("dobYear", stateName3), new Pair<>("email", stateName4), new Pair<>("countryCodeId", id));
    }

    public static JSONObject internationalCustomerKYC(String bankName, String countryId, String agentId, String cityName, String atmlocatorTitle, String zip, String stateName1, String stateName2, String stateName3, String ssn, String front, String back, String codeId) {
        return addParams(new Pair<>("firstName", bankName), new Pair<>("lastName", countryId),
                new Pair<>("address", agentId), new Pair<>("city", cityName),
                new Pair<>("state", atmlocatorTitle), new Pair<>("zip", zip),
                new Pair<>("dobDay", stateName1), new Pair<>("dobMonth", stateName2),
                new Pair<>("dobYear", stateName3), new Pair<>("documentId", ssn),
                new Pair<>("frontImage", front),new Pair<>("backImage", back), new Pair<>("countryCodeId", codeId));
    }

    public static JSONObject VerifyIdentityQUE(String bankName, String countryId, String agentId, String cityName, String atmlocatorTitle, String checkBox, String stateName, String stateName1, String stateName2) {
        return addParams(new Pair<>("idNumber", bankName), new Pair<>("questionType1", countryId),
                new Pair<>("questionType1Answer", checkBox), new Pair<>("questionType2", agentId),
                new Pair<>("questionType2Answer", stateName),
                new Pair<>("questionType3", cityName), new Pair<>("questionType3Answer", stateName1),
                new Pair<>("questionType4", atmlocatorTitle), new Pair<>("questionType4Answer", stateName2));
    }

    public static JSONObject provider(String userID, String auth) {
        return addParams(new Pair<>("id", auth), new Pair<>("accountNumber", userID));

    }

    public static JSONObject ImageUploadUrl(String accountNumber) {
        return addParams(new Pair<>("accountNumber", accountNumber));

    }

    public static JSONObject product(String userID, String roaming, String countryId) {
        return addParams(new Pair<>("accountNumber", userID), new Pair<>("countryId", roaming), new Pair<>("providerCode", countryId));

    }

    public static JSONObject sendValue(String userID, String auth, String roaming, String countryId) {
        return addParams(new Pair<>("productCode", userID), new Pair<>("providerCode", auth), new Pair<>("countryId", roaming), new Pair<>("accountNumber", countryId));

    }

    /**
     * The password and the captcha text both pass through encryptData. userName and otpCode are
     * sent as given, and a null otpCode leaves out securityCode. channelId is a primitive and
     * always present, and deviceType comes from Info.deviceType at call time. The appVersion
     * literal is repeated in several builders in this class, so changing it means changing each
     * occurrence.
     */
    public static JSONObject login(String userName, String password, int channelId, String otpCode) {
        // This address is used only inside the captcha text. It is not sent as a key of its own.
        String macaddress = Constants.getMacOrIpAddress();
        String captchaToken = "{url:\"/accounts/v2/Login\",timestamp:" + Utils.toUTC(InjectedApplication.getApp().getCurrentTime().getPosixTimeMs()) + ",ipaddress:" + '"' + macaddress + '"' + "}";
        Log.d("Captcha", captchaToken);
        return addParams(new Pair<>("userName", userName),
                new Pair<>("captchaToken", Utils.encryptData(captchaToken)),
                new Pair<>("password", Utils.encryptData(password)),
                new Pair<>("channelId", channelId),
                new Pair<>("deviceType", Info.deviceType),
                new Pair<>("appVersion", "30.7"),
                new Pair<>("securityCode", otpCode));

    }

    /**
     * Same captcha text layout as login, with this call's url path and an ipAddress supplied by
     * the caller instead of Constants.getMacOrIpAddress(). The ipAddress appears only inside the
     * encrypted token, never as a separate key. The value under appName always comes from
     * Info.mWallet.
     */
    public static JSONObject endPoint(int channelId, String appName, String securityCode, String ipAddress) {
        String captchaToken = "{url:\"/accounts/v1/GetDataAppEndpoint\",timestamp:" + Utils.toUTC(InjectedApplication.getApp().getCurrentTime().getPosixTimeMs()) + ",ipaddress:" + '"' + ipAddress + '"' + "}";
        Log.d("Captcha", captchaToken);
        return addParams(new Pair<>("channelId", channelId),
                new Pair<>("deviceType", appName),
                new Pair<>("appVersion", securityCode),
                new Pair<>("appName", Info.mWallet),
                new Pair<>("captchaToken", Utils.encryptData(captchaToken)));

    }

    /**
     * deviceFingerPrint fills both the ipaddress field inside the captcha text and the plain
     * ipAddress key, so the two always agree. channelId is a primitive and always present.
     */
    public static JSONObject initRegistration(int channelId, String appName, String securityCode, String userDrivenAuthentication, String deviceFingerPrint) {
        String captchaToken = "{url:\"/accounts/v1/InitRegistration\",timestamp:" + Utils.toUTC(InjectedApplication.getApp().getCurrentTime().getPosixTimeMs()) + ",ipaddress:" + '"' + deviceFingerPrint + '"' + "}";
        Log.d("Captcha", captchaToken);
        return addParams(new Pair<>("channelId", channelId),
                new Pair<>("languageId", appName),
                new Pair<>("deviceType", securityCode),
                new Pair<>("appVersion", userDrivenAuthentication),
                new Pair<>("ipAddress", deviceFingerPrint),
                new Pair<>("captchaToken", Utils.encryptData(captchaToken)));

    }

    /**
     * ipAddress fills both the captcha text and the plain ipAddress key, as in initRegistration.
     * channelId is always present.
     */
    public static JSONObject validateDebitCardCountry(int channelId, String countryName, String deviceType, String appVersion, String ipAddress) {
        String captchaToken = "{url:\"/accounts/ValidateDebitCardCountry\",timestamp:" + Utils.toUTC(InjectedApplication.getApp().getCurrentTime().getPosixTimeMs()) + ",ipaddress:" + '"' + ipAddress + '"' + "}";
        Log.d("Captcha", captchaToken);
        return addParams(new Pair<>("channelId", channelId),
                new Pair<>("countryName", countryName),
                new Pair<>("deviceType", deviceType),
                new Pair<>("appVersion", appVersion),
                new Pair<>("ipAddress", ipAddress),
                new Pair<>("captchaToken", Utils.encryptData(captchaToken)));

    }

    /**
     * Builds the captcha text from Constants.getMacOrIpAddress(), as login does. Three values pass
     * through encryptData: the captcha text, the value under securityCode and the value under
     * password. The value under mdn and userName are sent as given.
     */
    public static JSONObject validateSecurityCode(String userName, String pin, String password,String mId) {
        String macaddress = Constants.getMacOrIpAddress();
        String captchaToken = "{url:\"/accounts/v3/ValidateSecurityCode\",timestamp:" + Utils.toUTC(InjectedApplication.getApp().getCurrentTime().getPosixTimeMs()) + ",ipaddress:" + '"' + macaddress + '"' + "}";
        return addParams(new Pair<>("userName", userName),
                new Pair<>("captchaToken", Utils.encryptData(captchaToken)),
                new Pair<>("securityCode", Utils.encryptData(pin)),
                new Pair<>("mdn", password),
                new Pair<>("password", Utils.encryptData(mId)));

    }

    public static JSONObject purchaseOrder(String mdn, String op, String purchaseString,
                                           String comment, String inputMemo, String inputString, String inputstringtwo, String pricePerUnit, String orderType, String timeInForce, String expireDateTimeInUTC, String currentPricePerCoin, String pin) {
        return addParams(new Pair<>("currencyId", mdn),
                new Pair<>("volumePurchase", op),
                new Pair<>("price", purchaseString),
                new Pair<>("currency", comment),
                new Pair<>("tradeType", inputMemo),
                new Pair<>("loadMethod", inputString),
                new Pair<>("loadMethodId", inputstringtwo),
                new Pair<>("pricePerUnit", pricePerUnit),
                new Pair<>("orderType", orderType),
                new Pair<>("timeInForce", timeInForce),
                new Pair<>("expireDateTimeInUTC", expireDateTimeInUTC),
                new Pair<>("currentPricePerCoin", currentPricePerCoin),
                new Pair<>("pin", pin));
    }

    public static JSONObject debitCardReportStolen(String mdn, String op, String purchaseString,
                                                   String comment, String inputMemo, String inputString, String inputstringtwo, String orderType, String timeInForce, String expireDateTimeInUTC, String pin, String flag) {
        return addParams(new Pair<>("mdn", mdn),
                new Pair<>("status", op),
                new Pair<>("pin", purchaseString),
                new Pair<>("stolenDate", comment),
                new Pair<>("debitCardId", inputMemo),
                new Pair<>("recordId", inputString),
                new Pair<>("address", inputstringtwo),
                new Pair<>("address2", orderType),
                new Pair<>("city", timeInForce),
                new Pair<>("state", expireDateTimeInUTC),
                new Pair<>("zip", pin),
                new Pair<>("countryCodeId", flag));
    }

    public static JSONObject debitCardChangePin(String mdn, String op, String purchaseString,
                                                String comment) {
        return addParams(new Pair<>("mdn", mdn),
                new Pair<>("debitCardId", op),
                new Pair<>("oldPin", purchaseString),
                new Pair<>("newPin", comment));
    }

    public static JSONObject debitCardChangePinPCI(String mdn, String op,
                                                   String comment) {
        return addParams(new Pair<>("oldPin", mdn),
                new Pair<>("newPin", op),
                new Pair<>("confirmNewPin", comment));
    }

    /**
     * enableDonateRoundup comes from a primitive boolean and is always sent.
     */
    public static JSONObject transferFundtoPrepaidDebitCard(String mdn, String op, String purchaseString,
                                                            String comment, String inputMemo,boolean clientRefId,String deviceId) {
        return addParams(new Pair<>("mdn", mdn),
                new Pair<>("debitCardId", op),
                new Pair<>("userPinCode", purchaseString),
                new Pair<>("amount", comment),
                new Pair<>("description", inputMemo),
                new Pair<>("enableDonateRoundup", clientRefId),
                new Pair<>("clientRefId", deviceId));
    }

    public static JSONObject changeAutoPayStatus(String mdn, String op) {
        return addParams(new Pair<>("activationId", mdn),
                new Pair<>("status", op));
    }

    public static JSONObject suspendUnSuspendSMSData(String mdn, String op, String purchaseString, String comment) {
        return addParams(new Pair<>("activationId", mdn),
                new Pair<>("celluarMdn", op),
                new Pair<>("featureCode", purchaseString),
                new Pair<>("actionCode", comment));
    }

    public static JSONObject suspendUnSuspendDebitCard(String mdn, String op) {
        return addParams(new Pair<>("mdn", mdn),
                new Pair<>("debitCardId", op));
    }

    /**
     * enableDonateRoundup is a primitive and always present. The other four values drop out when
     * null.
     */
    public static JSONObject moveMoney(String mdn, String op, String purchaseString,
                                       String comment, boolean inputMemo) {
        return addParams(new Pair<>("userPinCode", mdn),
                new Pair<>("toMdn", op),
                new Pair<>("amount", purchaseString),
                new Pair<>("description", comment),
                new Pair<>("enableDonateRoundup", inputMemo));
    }

    public static JSONObject transferMoneyToNonExistAccount(String mdn, String op, String purchaseString,
                                                            String comment, String inputMemo, String inputString, String inputstringtwo) {
        return addParams(new Pair<>("userPinCode", mdn),
                new Pair<>("mobileNumber", op),
                new Pair<>("notificationType", purchaseString),
                new Pair<>("email", comment),
                new Pair<>("amount", inputMemo),
                new Pair<>("description", inputString),
                new Pair<>("countryCodeId", inputstringtwo));
    }

    public static JSONObject TransferMoneyToNonExistAccountNickname(String mdn, String op,
                                                                    String comment, String inputMemo, String inputString, String inputstringtwo) {
        return addParams(new Pair<>("mobileNumber", mdn),
                new Pair<>("notificationType", op),
                new Pair<>("email", comment),
                new Pair<>("amount", inputMemo),
                new Pair<>("description", inputString),
                new Pair<>("countryCodeId", inputstringtwo));
    }

    /**
     * This two-argument overload sends only userPinCode and amount.
     */
    public static JSONObject loadMoneyTomCashCard(String mdn, String op) {
        return addParams(new Pair<>("userPinCode", mdn),
                new Pair<>("amount", op));
    }

    public static JSONObject suspend_UnsuspendComapnioncard(String id) {
        return addParams(new Pair<>("companionCardId", id));
    }

    /**
     * This overload adds the eftId, card, cvv, description and signature keys. Its boolean under
     * enableDonateRoundup is always present.
     */
    public static JSONObject loadMoneyTomCashCard(String mdn, String op, String comment,
                                                  String card, String inputMemo, boolean inputString, String inputstringtwo,String signature) {
        return addParams(new Pair<>("userPinCode", mdn),
                new Pair<>("amount", op),
                new Pair<>("eftId", comment),
                new Pair<>("cardId", card),
                new Pair<>("cvv", inputMemo),
                new Pair<>("enableDonateRoundup", inputString),
                new Pair<>("description", inputstringtwo),
                new Pair<>("signature", signature));
    }

    /**
     * enableDonateRoundup is a primitive and always present.
     */
    public static JSONObject transferToBankFromMWallet(String mdn, String op, String purchaseString,
                                                       String comment, boolean inputMemo) {
        return addParams(new Pair<>("userPinCode", mdn),
                new Pair<>("amount", op),
                new Pair<>("description", purchaseString),
                new Pair<>("acctInfo", comment),
                new Pair<>("enableDonateRoundup", inputMemo));
    }

    /**
     * accountType is an Integer, so a null leaves the key out rather than sending zero.
     */
    public static JSONObject transferFundNonLinkedAC(String routingNumber,
                                                     String accountNumber,
                                                     Integer accountType,
                                                     String nameOnAccount, String pin,
                                                     String amount, String description) {
        return addParams(new Pair<>("routingNumber", routingNumber),
                new Pair<>("accountNumber", accountNumber),
                new Pair<>("accountType", accountType),
                new Pair<>("nameOnAccount", nameOnAccount),
                new Pair<>("pin", pin),
                new Pair<>("amount", amount),
                new Pair<>("description", description));
    }

    public static JSONObject requestFunds(String mdn, String op, String purchaseString,
                                          String comment, String inputMemo, String inputString, String inputstringtwo) {
        return addParams(new Pair<>("mobileWalletNumber", mdn),
                new Pair<>("userPinCode", op),
                new Pair<>("amount", purchaseString),
                new Pair<>("requestedFrom", comment),
                new Pair<>("description", inputMemo),
                new Pair<>("tip", inputString),
                new Pair<>("requestShippingAddress", inputstringtwo));
    }

    public static JSONObject replenishMonth(String mdn, String op, String purchaseString,
                                            String comment, String inputMemo, String inputString, String inputstringtwo) {
        return addParams(new Pair<>("mdnToRecharge", mdn),
                new Pair<>("ratePlanId", op),
                new Pair<>("paymentMethod", purchaseString),
                new Pair<>("ratePlanItemId", comment),
                new Pair<>("pin", inputMemo),
                new Pair<>("isReset", inputString),
                new Pair<>("ccId", inputstringtwo));
    }

    public static JSONObject replenishCashCard(String mdn, String op, String purchaseString,
                                               String comment, String inputMemo) {
        return addParams(new Pair<>("mdnToRecharge", mdn),
                new Pair<>("accessoryItemId", op),
                new Pair<>("paymentMethod", purchaseString),
                new Pair<>("pin", comment),
                new Pair<>("ccId", inputMemo));
    }

    public static JSONObject setReminder(String mdn, String op, String purchaseString,
                                         String comment, String inputMemo, String inputString, String inputstringtwo,
                                         String pin, String orderType, String timeInForce, String expireDateTimeInUTC,
                                         String currentPricePerCoin, String coinType,String currencyId,
                                         String carrierId, String cellularMdn) {
        return addParams(new Pair<>("activationId", mdn),
                new Pair<>("lowMinsThreshold", op),
                new Pair<>("lowSmsThreshold", purchaseString),
                new Pair<>("lowDataThreshold", comment),
                new Pair<>("lowCashThreshold", inputMemo),
                new Pair<>("emailAddress1", inputString),
                new Pair<>("emailAddress2", inputstringtwo),
                new Pair<>("emailAddress3", pin),
                new Pair<>("receiveSummary", orderType),
                new Pair<>("summaryOption", timeInForce),
                new Pair<>("alertMobileNumber", expireDateTimeInUTC),
                new Pair<>("lowMinOnDemand", currentPricePerCoin),
                new Pair<>("lowSmsOnDemand", coinType),
                new Pair<>("lowDataOnDemand", currencyId),
                new Pair<>("carrierId", carrierId),
                new Pair<>("cellularMdn", cellularMdn));
    }

    public static JSONObject changeAlternateSmsNumber(String mdn, String op, String orderType,
                                                      String comment, String inputMemo) {
        return addParams(new Pair<>("newMdn", mdn),
                new Pair<>("countryID", op),
                new Pair<>("userName", orderType),
                new Pair<>("password", comment),
                new Pair<>("smsCode", inputMemo));
    }

    public static JSONObject generateSMSCaptchaForAlternateNumber(String comment, String inputMemo) {
        return addParams(new Pair<>("removeRequest", comment),
                new Pair<>("alternateNumber", inputMemo));
    }

    public static JSONObject verifyCustomerCreditCard(String comment, String inputMemo, String inputstringtwo) {
        return addParams(new Pair<>("id", comment),
                new Pair<>("deposit1", inputMemo),
                new Pair<>("deposit2", inputstringtwo));
    }

    public static JSONObject verifyMicroDeposits(String comment, String inputMemo, String inputstringtwo) {
        return addParams(new Pair<>("id", comment),
                new Pair<>("deposit1", inputMemo),
                new Pair<>("deposit2", inputstringtwo));
    }

    public static JSONObject addScheduleTransactions(String action, String eftId, String eftIdNickName,
                                                     String nameOnAccount, String achRouting, String achAccount, String achAccountType,
                                                     String mobileNumber, String amount, String pin, String schedType,
                                                     String oneTime, String dayOfWeek, String dayOfMonth, String weekOfMonth,
                                                     String weekDay, String startDate, String endDate, String continuous,
                                                     String description, String isMcashPaymentRequest, String requesterMdn) {
        return addParams(new Pair<>("action", action),
                new Pair<>("eftId", eftId),
                new Pair<>("EftIdNickName", eftIdNickName),
                new Pair<>("nameOnAccount", nameOnAccount),
                new Pair<>("achRouting", achRouting),
                new Pair<>("achAccount", achAccount),
                new Pair<>("achAccountType", achAccountType),
                new Pair<>("mobileNumber", mobileNumber),
                new Pair<>("amount", amount),
                new Pair<>("pin", pin),
                new Pair<>("schedType", schedType),
                new Pair<>("oneTime", oneTime),
                new Pair<>("dayOfWeek", dayOfWeek),
                new Pair<>("dayOfMonth", dayOfMonth),
                new Pair<>("weekOfMonth", weekOfMonth),
                new Pair<>("weekDay", weekDay),
                new Pair<>("startDate", startDate),
                new Pair<>("endDate", endDate),
                new Pair<>("continuous", continuous),
                new Pair<>("description", description),
                new Pair<>("isMcashPaymentRequest", isMcashPaymentRequest),
                new Pair<>("requesterMdn", requesterMdn));
    }

    public static JSONObject updateScheduleTransactions(String action, String eftId, String eftIdNickName,
                                                        String nameOnAccount, String achRouting, String achAccount, String achAccountType,
                                                        String mobileNumber, String amount, String pin, String schedType,
                                                        String oneTime, String dayOfWeek, String dayOfMonth, String weekOfMonth,
                                                        String weekDay, String startDate, String endDate, String transactionId,
                                                        String continuous, String description, String isMcashPaymentRequest, String requesterMdn) {
        return addParams(new Pair<>("action", action),
                new Pair<>("eftId", eftId),
                new Pair<>("EftIdNickName", eftIdNickName),
                new Pair<>("nameOnAccount", nameOnAccount),
                new Pair<>("achRouting", achRouting),
                new Pair<>("achAccount", achAccount),
                new Pair<>("achAccountType", achAccountType),
                new Pair<>("mobileNumber", mobileNumber),
                new Pair<>("amount", amount),
                new Pair<>("pin", pin),
                new Pair<>("schedType", schedType),
                new Pair<>("oneTime", oneTime),
                new Pair<>("dayOfWeek", dayOfWeek),
                new Pair<>("dayOfMonth", dayOfMonth),
                new Pair<>("weekOfMonth", weekOfMonth),
                new Pair<>("weekDay", weekDay),
                new Pair<>("startDate", startDate),
                new Pair<>("endDate", endDate),
                new Pair<>("transactionId", transactionId),
                new Pair<>("continuous", continuous),
                new Pair<>("description", description),
                new Pair<>("isMcashPaymentRequest", isMcashPaymentRequest),
                new Pair<>("requesterMdn", requesterMdn));
    }

    public static JSONObject updateCustomerShippingAddress(String userPinCode, String isDefault, String recordId,
                                                           String customerId, String nameOfAccount, String firstName, String lastName,
                                                           String nickName, String address, String address2, String address3,
                                                           String city, String state, String zip, String country,
                                                           String daytimePhone, String emailAddress) {
        return addParams(new Pair<>("userPinCode", userPinCode),
                new Pair<>("isDefault", isDefault),
                new Pair<>("recordId", recordId),
                new Pair<>("customerId", customerId),
                new Pair<>("nameOfAccount", nameOfAccount),
                new Pair<>("firstName", firstName),
                new Pair<>("lastName", lastName),
                new Pair<>("nickName", nickName),
                new Pair<>("address", address),
                new Pair<>("address2", address2),
                new Pair<>("address3", address3),
                new Pair<>("city", city),
                new Pair<>("state", state),
                new Pair<>("zip", zip),
                new Pair<>("country", country),
                new Pair<>("daytimePhone", daytimePhone),
                new Pair<>("emailAddress", emailAddress));
    }

    /**
     * info must not be null, since every getter is called on it. Each getter that returns null
     * drops its key.
     */
    public static JSONObject updateCustomerInfo(CustomerPersonalInfo info) {
        return addParams(new Pair<>("firstName", info.getFirstName()),
                new Pair<>("middleName", info.getMiddleName()),
                new Pair<>("lastName", info.getLastName()),
                new Pair<>("secondLastName", info.getSecondLastName()),
                new Pair<>("address", info.getAddress()),
                new Pair<>("address1", info.getAddress1()),
                new Pair<>("city", info.getCity()),
                new Pair<>("state", info.getState()),
                new Pair<>("country", info.getCountry()),
                new Pair<>("zip", info.getZip()),
                new Pair<>("emailAddress", info.getEmailAddress()),
                new Pair<>("dateOfBirth", info.getDateOfBirth()),
                new Pair<>("contactNumber", info.getContactNumber()),
                new Pair<>("shipToFirstName", info.getShipToFirstName()),
                new Pair<>("shipToLastName", info.getShipToLastName()),
                new Pair<>("shipToAddress", info.getShipToAddress()),
                new Pair<>("shipToAddress2", info.getShipToAddress2()),
                new Pair<>("shipToCity", info.getShipToCity()),
                new Pair<>("shipToState", info.getShipToState()),
                new Pair<>("shipToZip", info.getShipToZip()),
                new Pair<>("shipToCountry", info.getShipToCountry()),
                new Pair<>("currency", info.getCurrency()),
                new Pair<>("isBillingAsShipping", info.getCurrency()),
                new Pair<>("updateLinkedCreditDebitAddress", info.isUpdateLinkedCreditDebitAddress()),
                new Pair<>("IsDefaultForMWDC", info.isDefaultForMWDC()));
    }

    public static JSONObject addCreditCard(String cardNumber, String cardType, String cardExpirationMonth,
                                           String cardExpirationYear, String cardNameOnCard,
                                           String nickName, String firstName,
                                           String lastName, String addressLine1, String addressLine2,
                                           String city, String state, String zip,
                                           String country, String cvv, boolean verifyCard, String initialLoadAmount) {
        // initialLoadAmount must not be null. length() is called before addParams could drop a
        // null, so null throws NullPointerException here. An empty string takes the else branch
        // and omits initialLoadAmount; any other value is sent. verifyCard is a primitive and
        // always present in both branches.
        if (initialLoadAmount.length() > 0){
            return addParams(new Pair<>("cardNumber", cardNumber),
                    new Pair<>("cardType", cardType),
                    new Pair<>("cardExpirationMonth", cardExpirationMonth),
                    new Pair<>("cardExpirationYear", cardExpirationYear),
                    new Pair<>("cardNameOnCard", cardNameOnCard),
                    new Pair<>("nickName", nickName),
                    new Pair<>("firstName", firstName),
                    new Pair<>("lastName", lastName),
                    new Pair<>("addressLine1", addressLine1),
                    new Pair<>("addressLine2", addressLine2),
                    new Pair<>("city", city),
                    new Pair<>("state", state),
                    new Pair<>("zip", zip),
                    new Pair<>("country", country),
                    new Pair<>("cvv", cvv),
                    new Pair<>("verifyCard", verifyCard),
                    new Pair<>("initialLoadAmount", initialLoadAmount));
        }else{
            return addParams(new Pair<>("cardNumber", cardNumber),
                    new Pair<>("cardType", cardType),
                    new Pair<>("cardExpirationMonth", cardExpirationMonth),
                    new Pair<>("cardExpirationYear", cardExpirationYear),
                    new Pair<>("cardNameOnCard", cardNameOnCard),
                    new Pair<>("nickName", nickName),
                    new Pair<>("firstName", firstName),
                    new Pair<>("lastName", lastName),
                    new Pair<>("addressLine1", addressLine1),
                    new Pair<>("addressLine2", addressLine2),
                    new Pair<>("city", city),
                    new Pair<>("state", state),
                    new Pair<>("zip", zip),
                    new Pair<>("country", country),
                    new Pair<>("cvv", cvv),
                    new Pair<>("verifyCard", verifyCard));
        }
    }

    public static JSONObject updateCreditCard(String cardId, String cardNumber,
                                              String cardType, String cardExpirationMonth,
                                              String cardExpirationYear, String cardNameOnCard,
                                              String nickName, String firstName,
                                              String lastName, String addressLine1,
                                              String addressLine2, String city,
                                              String state, String cvv,
                                              String zip, String country) {
        return addParams(new Pair<>("cardId", cardId),
                new Pair<>("cardNumber", cardNumber),
                new Pair<>("cardType", cardType),
                new Pair<>("cardExpirationMonth", cardExpirationMonth),
                new Pair<>("cardExpirationYear", cardExpirationYear),
                new Pair<>("cardNameOnCard", cardNameOnCard),
                new Pair<>("nickName", nickName),
                new Pair<>("firstName", firstName),
                new Pair<>("lastName", lastName),
                new Pair<>("addressLine1", addressLine1),
                new Pair<>("addressLine2", addressLine2),
                new Pair<>("city", city),
                new Pair<>("state", state),
                new Pair<>("zip", zip),
                new Pair<>("country", country),
                new Pair<>("cvv", cvv));
    }


    /**
     * Built with addParamsNew, so supplierTypes becomes a JSONArray of its Integer elements. An
     * empty list still sends []. enableDonateRoundup is a primitive and always present.
     */
    public static JSONObject getSupplierList(String resdd, String orderType,ArrayList<Integer> supplierTypes, boolean enableDonateRoundup) {
        return addParamsNew(new Pair("id", resdd),
                new Pair("amount", orderType),
                new Pair("supplierTypes", supplierTypes),
                new Pair("enableDonateRoundup", enableDonateRoundup));
    }

    public static JSONObject cancel_order(String requestId, String orderType) {
        return addParams(new Pair("id", requestId),
                new Pair("cryptoId", orderType));
    }

    public static JSONObject productListFromTrigger(ArrayList<SQSProductId> list) {
        return addParamsNew(new Pair("supplierTypes", list));
    }


    /**
     * Built with addParamsNew. A NaN or infinite Float under amount ends the loop there, so
     * supplierTypes is then lost. Null Integer arguments only omit their keys.
     */
    public static JSONObject BeneficiaryBankRequiredInformation(Integer residentCountryId, Integer nationalityId, Float nature_of_business_id, ArrayList<Integer> eiaFile) {
        return addParamsNew(new Pair("mcnSupplierId", residentCountryId),
                new Pair("countryId", nationalityId),
                new Pair("amount", nature_of_business_id),
                new Pair("supplierTypes", eiaFile));
    }

    public static JSONObject registration(Integer channelId, String firstName, String lastName,
                                          String address, String address1, String address2,
                                          String address3, String address4, String address5,
                                          String address6, String address7, String address8,
                                          String address9, String address10, String address11,
                                          String address12, String address13, String address14,
                                          String address15, String address16, String address17,
                                          String address18, String address19, String address20,
                                          String address21, String address22, String address23,
                                          String address24, String address25, String address26,
                                          String address27, String address28, String address29,
                                          String address30, String address31,
                                          // accepted but not included in the request
                                          String skipped,
                                          String address32,
                                          String address33, String address34, String address35,
                                          String address36, String address37, String address38,
                                          String address39, String address40, String address41,
                                          String address42, String address43, String address44,
                                          String address45, String address46, String address47,
                                          String address48, String address49, String address50,
                                          String address51) {
        // Goes through addParamsNew but passes no ArrayList, so the result is the same as with
        // addParams. channelId is an Integer, and a null omits it.
        return addParamsNew(new Pair("channelId", channelId),
                new Pair("country", firstName),
                new Pair("referCode", lastName),
                new Pair("firstName", address),
                new Pair("lastname", address1),
                new Pair("emailAddress", address2),
                new Pair("confirmedEmail", address3),
                new Pair("address1", address4),
                new Pair("address2", address5),
                new Pair("city", address6),
                new Pair("state", address7),
                new Pair("zipCode", address8),
                new Pair("userName", address9),
                new Pair("password", address10),
                new Pair("confirmedPassword", address11),
                new Pair("pin", address12),
                new Pair("confirmPin", address13),
                new Pair("securityQuestion", address14),
                new Pair("securityAnswer", address15),
                new Pair("dobMonth", address16),
                new Pair("dobDay", address17),
                new Pair("dobYear", address18),
                new Pair("countryCode", address19),
                new Pair("mobileNumber", address20),
                new Pair("displayCurrency", address21),
                new Pair("socialSecurityNumber", address22),
                new Pair("typeOfGovernmentId", address23),
                new Pair("governmentIdNumber", address24),
                new Pair("idFrontImage", address25),
                new Pair("idBackImage", address26),
                new Pair("cardType", address27),
                new Pair("nameOnCard", address28),
                new Pair("cardNumber", address29),
                new Pair("cardExpiry", address30),
                new Pair("cardCVV", address31),
                new Pair("amountLoad", address32),
                new Pair("isVirtualCard", address33),
                new Pair("isPhysicalCard", address34),
                new Pair("debitCardNickName", address35),
                new Pair("physicalNickName", address36),
                new Pair("govtBirthMonth", address37),
                new Pair("govtBirthDay", address38),
                new Pair("govtBirthYear", address39),
                new Pair("monthGovIssueDate", address40),
                new Pair("dayGovIssueDate", address41),
                new Pair("yearGovIssueDate", address42),
                new Pair("monthGovExpDate", address43),
                new Pair("dayGovExpDate", address44),
                new Pair("yearGovExpDate", address45),
                new Pair("eSign", address46),
                new Pair("isAggreed", address47),
                new Pair("idologyResult", address48),
                new Pair("idologyDocumentType", address49),
                new Pair("IdologyQueryId", address50),
                new Pair("IdologyNumber", address51));
    }


    public static JSONObject FundTransferUsingPayQuicker(String pin, String accountType, String bankAccountOwnerShipType,
                                                         String bankInformationName, String description, String beneficiaryName,
                                                         String beneficiaryAddressLine1, String beneficiaryAddressLine2, String beneficiaryCity,
                                                         String beneficiaryState, String beneficiaryZipCode, String beneficiaryPhoneNumber,
                                                         String beneficiaryNationality, String beneficiaryCountryOfBirth,
                                                         String bankName, String bankCode, String swiftCode, String bankAccountNumber, String bankAddress,
                                                         String bankCity, String bankRegion, String bankPostalCode, String bankAchAba, String bankBranchCode,
                                                         String bankBsbCode, String bankClabe, String bankCurp, String bankNuban, String bankRfc,
                                                         String bankSortCode, String bankTransitCode, String beneficiaryAccountNumber,
                                                         String beneficiaryTaxId, String accountNumber,
                                                         Integer mcnSupplierId, Integer supplierCountryId, Float supplierAmount, ArrayList<Integer> supplierTypes) {
        // Outer keys go through addParams and the three nested objects through addParamsNew. Each
        // nested object is always present, as {} if all its fields are null, and pin alone drops
        // out when null. supplierTypes keeps only its Integer elements. A NaN or infinite
        // supplierAmount stops the supplier object after countryId, so supplierTypes is then
        // missing.
        return addParams(new Pair("pin", pin),
                new Pair("bankInformation", addParamsNew(new Pair("accountType", accountType),
                        new Pair("bankAccountOwnerShipType", bankAccountOwnerShipType), new Pair("bankName", bankInformationName),
                        new Pair("description", description))),
                new Pair("BeneficiaryBankInformation", addParamsNew(new Pair("beneficiaryName", beneficiaryName),
                        new Pair("beneficiaryAddressLine1", beneficiaryAddressLine1),
                        new Pair("beneficiaryAddressLine2", beneficiaryAddressLine2),
                        new Pair("beneficiaryCity", beneficiaryCity),
                        new Pair("beneficiaryState", beneficiaryState),
                        new Pair("beneficiaryZipCode", beneficiaryZipCode),
                        new Pair("beneficiaryPhoneNumber", beneficiaryPhoneNumber),
                        new Pair("beneficiaryNationality", beneficiaryNationality),
                        new Pair("beneficiaryCountryOfBirth", beneficiaryCountryOfBirth),

                        new Pair("bankName", bankName),
                        new Pair("bankCode", bankCode),
                        new Pair("swiftCode", swiftCode),
                        new Pair("bankAccountNumber", bankAccountNumber),
                        new Pair("bankAddress", bankAddress),
                        new Pair("bankCity", bankCity),
                        new Pair("bankRegion", bankRegion),
                        new Pair("bankPostalCode", bankPostalCode),
                        new Pair("bankAchAba", bankAchAba),
                        new Pair("bankBranchCode", bankBranchCode),
                        new Pair("bankBsbCode", bankBsbCode),

                        new Pair("bankClabe", bankClabe),
                        new Pair("bankCurp", bankCurp),
                        new Pair("bankNuban", bankNuban),
                        new Pair("bankRfc", bankRfc),
                        new Pair("bankSortCode", bankSortCode),
                        new Pair("bankTransitCode", bankTransitCode),
                        new Pair("beneficiaryAccountNumber", beneficiaryAccountNumber),
                        new Pair("beneficiaryTaxId", beneficiaryTaxId),

                        new Pair("accountNumber", accountNumber))),

                new Pair("supplier", addParamsNew(new Pair("mcnSupplierId", mcnSupplierId),
                        new Pair("countryId", supplierCountryId),
                        new Pair("amount", supplierAmount),
                        new Pair("supplierTypes", supplierTypes)))
        );
    }

    public static JSONObject FundTransferOutsideUSWireless(String mobileNumber,
                                                           String amount,
                                                           Float countryId,
                                                           String description,
                                                           String zelleAdd,
                                                           String Amount,
                                                           String password,
                                                           Integer mcnSupplierId, Integer supplierCountryId, Float supplierAmount, ArrayList<Integer> supplierTypes) {
        // The Float under amount is the first numeric value. A NaN or infinite value there ends
        // the outer loop, losing every later key, including pin and the supplier object. The
        // supplier object is built first and always present otherwise, with supplierTypes filtered
        // to its Integer elements.
        return addParams(new Pair<>("providerCode", mobileNumber),
                new Pair<>("productCode", amount),
                new Pair<>("amount", countryId),
                new Pair<>("accountNumber", description),
                new Pair<>("countryId", zelleAdd),
                new Pair<>("description", Amount),
                new Pair<>("pin", password),
                new Pair<>("enableDonateRoundup", Amount),
                new Pair("supplier", addParamsNew(new Pair("mcnSupplierId", mcnSupplierId),
                        new Pair("countryId", supplierCountryId),
                        new Pair("amount", supplierAmount),
                        new Pair("supplierTypes", supplierTypes)))
        );
    }

    public static JSONObject FundTransferOutsideUSWirelessTwo(String mobileNumber,
                                                              String amount,
                                                              Float countryId,
                                                              String description,
                                                              String zelleAdd,
                                                              String Amount,
                                                              String Number,
                                                              String password,
                                                              Integer mcnSupplierId, Integer supplierCountryId, Float supplierAmount, ArrayList<Integer> supplierTypes) {
        // enableDonateRoundup is read from Info.enableDonateRoundup when this method runs, not
        // taken from an argument. The supplier object is built as in the other transfer builders
        // and is always present.
        return addParams(new Pair<>("providerCode", mobileNumber),
                new Pair<>("productCode", amount),
                new Pair<>("amount", countryId),
                new Pair<>("accountNumber", description),
                new Pair<>("countryId", zelleAdd),
                new Pair<>("description", Amount),
                new Pair<>("enableDonateRoundup", Info.enableDonateRoundup),
                new Pair<>("pin", password),
                new Pair("supplier", addParamsNew(new Pair("mcnSupplierId", mcnSupplierId),
                        new Pair("countryId", supplierCountryId),
                        new Pair("amount", supplierAmount),
                        new Pair("supplierTypes", supplierTypes)))
        );
    }

    public static JSONObject FundTransferOutsideUS(String mobileNumber,
                                                   String amount,
                                                   String SWIFTNumber,
                                                   String countryId,
                                                   Integer accountTypeId,
                                                   Double zelleAdd,
                                                   String total, String Amount,
                                                   String Number,
                                                   String password, String smsCode,String country, String h, String h1, String h2,
                                                   Integer mcnSupplierId, Integer supplierCountryId, Double supplierAmount, ArrayList<Integer> supplierTypes) {
        // The Double under totalAmount is the only numeric value at the outer level. A NaN or
        // infinite value there ends the loop, losing pin and every key after it, supplier
        // included. A null Integer under accountType only omits that key.
        return addParams(new Pair<>("nameOnAccount", mobileNumber),
                new Pair<>("swiftNumber", amount),
                new Pair<>("accountNumber", SWIFTNumber),
                new Pair<>("transitNumber", countryId),
                new Pair<>("accountType", accountTypeId),
                new Pair<>("totalAmount", zelleAdd),
                new Pair<>("pin", total),
                new Pair<>("description", Amount),
                new Pair<>("country", Number),
                new Pair<>("currency", password),
                new Pair<>("address1", smsCode),
                new Pair<>("address2", country),
                new Pair<>("city", h),
                new Pair<>("postalCode", h1),
                new Pair<>("otherDescription", h2),
                new Pair("supplier", addParamsNew(new Pair("mcnSupplierId", mcnSupplierId),
                        new Pair("countryId", supplierCountryId),
                        new Pair("amount", supplierAmount),
                        new Pair("supplierTypes", supplierTypes))));
    }

    public static JSONObject FundTransferUsingSigue(String mobileNumber,
                                                    String amount,
                                                    String SWIFTNumber,
                                                    String countryId,
                                                    String agentId,
                                                    String agentLocationId,
                                                    String total, String password,
                                                    String Number,
                                                    String smippingAdd,
                                                    String flag, String h, String h1, String h2, String h3, String h4, String h5, String h6, String h7, String h8, String h9,
                                                    String h10, String h11, String h12, String h13, String h14, String h15, String h16, String h17, String h18, String h19,
                                                    String h20, String h21, String h22, String h23, String h24, String h25, String h26,
                                                    String h27, String h28, String h29, String h30, String h31, String h32, String h33, String h34, String h35,
                                                    String h36, String h37, String h38,
                                                    Integer mcnSupplierId, Integer supplierCountryId, Float supplierAmount, ArrayList<Integer> supplierTypes) {
        // Same layout as the other transfer builders: plain outer keys, then senderInformation,
        // beneficiaryInformation and supplier built by addParamsNew, each always present. In
        // supplier, a NaN or infinite supplierAmount drops supplierTypes. The Integer-only filter
        // applies to supplierTypes.
        return addParams(new Pair<>("countryName", mobileNumber),
                new Pair<>("city", amount),
                new Pair<>("state", SWIFTNumber),
                new Pair<>("paymentMethodId", countryId),
                new Pair<>("agentId", agentId),
                new Pair<>("agentLocationId", agentLocationId),
                new Pair<>("currencyId", total),
                new Pair<>("pin", password),
                new Pair<>("senderInformation", addParamsNew(new Pair<>("senderFirstName", Number),
                        new Pair<>("senderMiddleName", smippingAdd),
                        new Pair<>("senderLastName", flag),
                        new Pair<>("senderSecondLastName", h),
                        new Pair<>("senderDob", h1),
                        new Pair<>("senderAddressLine1", h2),
                        new Pair<>("senderAddressLine2", h3),
                        new Pair<>("senderCountryName", h4),
                        new Pair<>("senderStateName", h5),
                        new Pair<>("senderCityName", h6),
                        new Pair<>("senderZipcode", h7),
                        new Pair<>("senderGenderId", h8),
                        new Pair<>("senderOccupationTypeId", h9),
                        new Pair<>("senderSendingReasonId", h10),
                        new Pair<>("senderBeneficiaryRelationshipId", h11),
                        new Pair<>("senderPhone", h12),
                        new Pair<>("senderCellPhone", h13),
                        new Pair<>("senderEmail", h14),
                        new Pair<>("senderId", h15))),
                new Pair<>("beneficiaryInformation", addParamsNew(new Pair<>("receiverFirstName", h16),
                        new Pair<>("receiverMiddleName", h17),
                        new Pair<>("receiverLastName", h18),
                        new Pair<>("receiverSecondLastName", h19),
                        new Pair<>("receiverNickName", h20),
                        new Pair<>("receiverDob", h21),
                        new Pair<>("receiverAddress1", h22),
                        new Pair<>("receiverAddress2", h23),
                        new Pair<>("receiverZipcode", h24),
                        new Pair<>("receiverCountryName", h25),
                        new Pair<>("receiverStateName", h26),
                        new Pair<>("receiverCityName", h27),
                        new Pair<>("receiverGenderId", h28),
                        new Pair<>("receiverOccupationTypeId", h29),
                        new Pair<>("receivingReasonId", h30),
                        new Pair<>("receiverBeneficiaryRelationshipId", h31),
                        new Pair<>("receiverCellPhone", h32),
                        new Pair<>("receiverPhone", h33),
                        new Pair<>("receiverEmail", h34),
                        new Pair<>("recieverId", h35),
                        new Pair<>("accountNumber", h36),
                        new Pair<>("accountTypeId", h37),
                        new Pair<>("bankId", h38))),
                new Pair("supplier", addParamsNew(new Pair("mcnSupplierId", mcnSupplierId),
                        new Pair("countryId", supplierCountryId),
                        new Pair("amount", supplierAmount),
                        new Pair("supplierTypes", supplierTypes)))
        );
    }

    public static JSONObject billPayCreateTransaction(String mobileNumber,
                                                      String nameOnAccount,
                                                      String type,
                                                      String bankName,
                                                      String accountNumber,
                                                      String cardHolderName,
                                                      String expDateMonth,
                                                      String expDateYear,
                                                      String amount,
                                                      String cvv,
                                                      double billAmount,
                                                      String dob2Day,
                                                      String dobTwoMonth,
                                                      String dobTwoYear,
                                                      String pin,
                                                      String checkBox,
                                                      String smippingAdd, boolean payOnBehalf, String h, String h1, String h2, String h3, String h4, String h5, String h6, String h7, String h8,
                                                      String h9, String h10, String h11, String h12, String h13, String h14, String h15, String h16, String h17, String h18, String h19,
                                                      String h20, String h21, String h22, String h23,
                                                      boolean enableDonateRoundup) {
        // The double under amount is always present. A NaN or infinite value ends the loop there,
        // keeping only the ten keys before it, categoryId through qpcCode. payOnBehalf and
        // enableDonateRoundup are primitives and always sent, false included.
        return addParams(new Pair("categoryId", mobileNumber),
                new Pair("subCategoryId", nameOnAccount),
                new Pair("billerId", type),
                new Pair("billerName", bankName),
                new Pair("billChoice", accountNumber),
                new Pair("billerFee", cardHolderName),
                new Pair("deliveryOptionId", expDateMonth),
                new Pair("billerInstructions", expDateYear),
                new Pair("productType", amount),
                new Pair("qpcCode", cvv),
                new Pair("amount", billAmount),
                new Pair("accountNumber", dob2Day),
                new Pair("confirmAccountNumber", dobTwoMonth),
                new Pair("orderNumber", dobTwoYear),
                new Pair("billerZip", pin),
                new Pair("payFrom", checkBox),
                new Pair("nameInAccount", smippingAdd),
                new Pair("payOnBehalf", payOnBehalf),
                new Pair("firstName", h),
                new Pair("middleName", h1),
                new Pair("lastName", h2),
                new Pair("phone", h3),
                new Pair("city", h4),
                new Pair("state", h5),
                new Pair("address1", h6),
                new Pair("address2", h7),
                new Pair("zip", h8),
                new Pair("mobileNumber", h9),
                new Pair("dateOfBirth", h10),
                new Pair("securityNumber", h11),
                new Pair("occupationTypeId", h12),
                new Pair("identificationTypeId", h13),
                new Pair("identificationNumber", h14),
                new Pair("deliveryDate", h15),
                new Pair("identificationVoidDate", h16),
                new Pair("identificationIssueDate", h17),
                new Pair("issueCountry", h18),
                new Pair("identificationIssuePlace", h19),
                new Pair("bothSides", h20),
                new Pair("mainCountryIdentification", h21),
                new Pair("foreignIdentification", h22),
                new Pair("pin", h23),
                new Pair("enableDonateRoundup", enableDonateRoundup));
    }

    public static JSONObject transactionReceipt(String mobileNumber,
                                                String nameOnAccount) {
        // receiptType is always the fixed integer literal below, sent as a JSON number whatever
        // the arguments are.
        return addParams(new Pair("receiptNumber", mobileNumber),
                new Pair("receiptFormat", nameOnAccount),
                new Pair("receiptType", 1052));

    }


    public static JSONObject billPaymentCancelTransaction(String mobileNumber,
                                                          String nameOnAccount,
                                                          String type,
                                                          String bankName,
                                                          double amount) {
        // amount is the last pair, so a NaN or infinite amount loses only that key and the other
        // four are kept.
        return addParams(new Pair("createTransationKey", mobileNumber),
                new Pair("transactionReferenceId", nameOnAccount),
                new Pair("billerId", type),
                new Pair("transactionId", bankName),
                new Pair("amount", amount)

        );

    }

    public static JSONObject sendQRCodeParams(String emailId, String base64Image) {

        return addParams(new Pair("emailAddress", emailId),
                new Pair("qRCodeImage", base64Image)
        );
    }

    public static JSONObject renewPolicy(String planId, String planCode, String externalId, String endCycle) {
        return addParams(new Pair("planId", planId),
                new Pair("planCode", planCode),
                new Pair("externalId", externalId),
                new Pair("nextCycleEndDate", endCycle)
        );
    }

    public static JSONObject addDependentParams(String planCode,String relationId,
                                                String firstName,
                                                String middleName,
                                                String lastName,
                                                String email,
                                                String genderId,
                                                String address1,
                                                String address2,
                                                String cityId,
                                                String stateId,
                                                String zipCode,
                                                String dateOfBirth,
                                                String mobile) {
        return addParams(new Pair("planCode", planCode),
                new Pair("relationship", relationId),
                new Pair("firstName", firstName),
                new Pair("middleName", middleName),
                new Pair("lastName", lastName),
                new Pair("email", email),
                new Pair("gender", genderId),
                new Pair("address1", address1),
                new Pair("address2", address2),
                new Pair("city", cityId),
                new Pair("state", stateId),
                new Pair("zip", zipCode),
                new Pair("dateOfBirth", dateOfBirth),
                new Pair("mobileNumber", mobile)
        );

    }

    public static JSONObject updateDependentParams(String planCode,
                                                   String externalId,
                                                   String planType,
                                                   String relationId,
                                                   String firstName,
                                                   String middleName,
                                                   String lastname,
                                                   String emailAddress,
                                                   String genderId,
                                                   String address1,
                                                   String address2,
                                                   String stadeId,
                                                   String cityId,
                                                   String zipcode,
                                                   String birthdate,
                                                   String mobileNumber) {
        return addParams(new Pair("memberId", planCode),
                new Pair("externalId", externalId),
                new Pair("planCode", planType),
                new Pair("relationship", relationId),
                new Pair("firstName", firstName),
                new Pair("middleName", middleName),
                new Pair("lastName", lastname),
                new Pair("email", emailAddress),
                new Pair("gender", genderId),
                new Pair("address1", address1),
                new Pair("address2", address2),
                new Pair("city", stadeId),
                new Pair("state", cityId),
                new Pair("zip", zipcode),
                new Pair("dateOfBirth", birthdate),
                new Pair("mobileNumber", mobileNumber)
        );

    }

    public static JSONObject updatePolicyParams(String firstName,
                                                String middleName,
                                                String lastname,
                                                String emailAddress,
                                                String genderId,
                                                String address1,
                                                String address2,
                                                String stateId,
                                                String city,
                                                String zipcode,
                                                String birthdate,
                                                String mobileNumber) {
        return addParams(new Pair("firstName", firstName),
                new Pair("middleName", middleName),
                new Pair("lastName", lastname),
                new Pair("email", emailAddress),
                new Pair("gender", genderId),
                new Pair("address1", address1),
                new Pair("address2", address2),
                new Pair("city", stateId),
                new Pair("state", city),
                new Pair("zip", zipcode),
                new Pair("dateOfBirth", birthdate),
                new Pair("mobileNumber", mobileNumber)
        );
    }

    public static JSONObject enrollMeParams(String subscriptionPlanId,
                                            String pin,
                                            String firstName,
                                            String middleName,
                                            String lastname,
                                            String emailAddress,
                                            String genderId,
                                            String address1,
                                            String address2,
                                            String stadeId,
                                            String cityId,
                                            String zipcode,
                                            String birthdate,
                                            String mobileNumber) {
        return addParams(new Pair("subscriptionPlanId", subscriptionPlanId),
                new Pair("pin", pin),
                new Pair("firstName", firstName),
                new Pair("middleName", middleName),
                new Pair("lastName", lastname),
                new Pair("email", emailAddress),
                new Pair("gender", genderId),
                new Pair("address1", address1),
                new Pair("address2", address2),
                new Pair("city", stadeId),
                new Pair("state", cityId),
                new Pair("zip", zipcode),
                new Pair("dateOfBirth", birthdate),
                new Pair("mobileNumber", mobileNumber));
    }

    /**
     * enableAutoRenew is a primitive and always present, false included.
     */
    public static JSONObject enableautoRenew(boolean isValidated) {
        return addParams(new Pair("enableAutoRenew", isValidated));
    }

    /**
     * channelId is a primitive and always present.
     */
    public static JSONObject validateReferralCode(String text,int channelId) {
        return addParams(new Pair("referralCode", text),
                new Pair("channelId", channelId)
        );
    }


    public static JSONObject ProcessDonation(boolean isDonateNow,
                                             boolean enableDonateRound,
                                             String charityId,
                                             String charityName,
                                             String pattern,
                                             String payment,
                                             String paymentType,
                                             String amount,
                                             String _message,
                                             String s) {

        // The pin passes through encryptData. Both booleans are primitives and always sent. The
        // key here is enableDonateRoundUp with a capital U, unlike enableDonateRoundup in other
        // builders.
        return addParams(new Pair("isDonateNow", isDonateNow),
                new Pair("enableDonateRoundUp", enableDonateRound),
                new Pair("charityId", charityId),
                new Pair("charityName", charityName),
                new Pair("pattern", pattern),
                new Pair("paymentAction", payment),
                new Pair("paymentMethodId", paymentType),
                new Pair("amount", amount),
                new Pair("pin", Utils.encryptData(_message)),
                new Pair("appName", s),
                new Pair("captchaToken", Utils.captchaToken("/mobilewallet/ProcessDonation"))

        );

    }

    public static JSONObject SaveCharityScheduledTransaction(String scheduledId,
                                                             boolean isDonateNow,
                                                             boolean enableDonateRound,
                                                             String charityId,
                                                             String charityName,
                                                             String pattern,
                                                             String payment,
                                                             String paymentType,
                                                             String amount,
                                                             String pin,
                                                             String appName){
        // Same body as ProcessDonation plus scheduledId, with its own captcha path. The pin is
        // encrypted and both booleans are always present.
        return addParams(new Pair("scheduledId", scheduledId),
                new Pair("isDonateNow", isDonateNow),
                new Pair("enableDonateRoundUp", enableDonateRound),
                new Pair("charityId", charityId),
                new Pair("charityName", charityName),
                new Pair("pattern", pattern),
                new Pair("paymentAction", payment),
                new Pair("paymentMethodId", paymentType),
                new Pair("amount", amount),
                new Pair("pin", Utils.encryptData(pin)),
                new Pair("appName", appName),
                new Pair("captchaToken", Utils.captchaToken("/mobilewallet/SaveCharityScheduledTransaction"))
        );
    }

    /**
     * Core builder behind most methods in this class. Pairs are put in argument order into a new
     * JSONObject. A pair whose value is null is skipped, so its key is absent rather than sent as
     * JSON null. Empty strings, false and zero are not null and are always sent. A later pair with
     * the same key replaces the earlier value. Values go in unconverted: an ArrayList stays an
     * ArrayList here, and JSONObject or JSONArray values nest as objects and arrays. The result is
     * never null; if every value is null it is an empty object.
     */
    @SafeVarargs
    public static JSONObject addParams(Pair<String, Object>... pairs) {
        JSONObject jsonObject = new JSONObject();
        // The try wraps the whole loop, so the first JSONException ends it. Pairs already put
        // stay, every later pair is lost, and the partial object is returned with no signal to the
        // caller. Android's put throws for a Number that is NaN or infinite. For example, pairs
        // (a, 1), (b, NaN), (c, 2) yield only {"a":1}.
        try {
            for (Pair<String, Object> pair : pairs) {
                // Skipping null here also keeps a null value from erasing a key that an earlier
                // pair set, since put with a null value removes the mapping. A null Pair element
                // throws NullPointerException on this line, and the catch below does not handle
                // it.
                if (pair.second != null) {
                    jsonObject.put(pair.first, pair.second);
                }
            }
        } catch (JSONException ignored) {
        }

        return jsonObject;
    }

    public static JSONObject addRecipients(String country, String firstName, String middleName, String lastName, String secondLastName,
                                           String address1, String address2, String city, String state,
                                           String zipCode, String mobileNumber, String phone, String email) {
        return addParams(new Pair("firstName", firstName),
                new Pair("middleName", middleName),
                new Pair("lastName", lastName),
                new Pair("secondLastName", secondLastName),
                new Pair("phone", phone),
                new Pair("MobileNumber", mobileNumber),
                new Pair("email", email),
                new Pair("address1", address1),
                new Pair("address2", address2),
                new Pair("zipCode", zipCode),
                new Pair("country", country),
                new Pair("city", city),
                new Pair("state", state)
        );
    }

    public static JSONObject uploadSigueIdentityDocument(String frontImage, String backImage, String senderId, String identificationTypeId,
                                                         String deliveryDate, String identityCountryId, String issueDate, String issuePlace, String identityNumber, String voidDate) {
        return addParams(new Pair("frontImage", frontImage),
                new Pair("backImage", backImage),
                new Pair("senderId", senderId),
                new Pair("identificationTypeId", identificationTypeId),
                new Pair("deliveryDate", deliveryDate),
                new Pair("identityCountryId", identityCountryId),
                new Pair("issueDate", issueDate),
                new Pair("issuePlace", issuePlace),
                new Pair("identityNumber", identityNumber),
                new Pair("voidDate", voidDate));
    }

    public static JSONObject BankSigues(String accountNumber, String checkBox, String paymentMethodId, String mobileNumber,
                                        String loadwalletResponse, String transactionId, String mCashDollarAmount) {
        return addParams(new Pair("countryId", accountNumber),
                new Pair("amount", checkBox),
                new Pair("currencyId", paymentMethodId),
                new Pair("currencyName", mobileNumber),
                new Pair("cityName", loadwalletResponse),
                new Pair("stateName", transactionId),
                new Pair("supplierId", mCashDollarAmount));
    }

    public static JSONObject FundTransferUsingSigueChanges(String countryName,
                                                           String paymentMethodId,
                                                           String currencyId,
                                                           String pin,
                                                           String agentId,
                                                           Float amount,
                                                           String currencyName,
                                                           String stateName,
                                                           String cityName,
                                                           String senderFirstName,
                                                           String senderMiddleName,
                                                           String senderLastName,
                                                           String senderSecondLastName,
                                                           String senderDob,
                                                           String senderAddressLine1,
                                                           String senderAddressLine2,
                                                           String senderCountryName,
                                                           String senderStateName,
                                                           String senderCityName,
                                                           String senderZipcode,
                                                           String senderGenderId,
                                                           String senderOccupationTypeId,
                                                           String senderSendingReasonId,
                                                           String senderBeneficiaryRelationshipId,
                                                           String sesenderPhone,
                                                           String senderCellPhone,
                                                           String senderEmail,
                                                           String senderId,
                                                           String receiverId,
                                                           String beneficiaryAccountNumber,
                                                           String confirmBeneficiaryAccountNumber,
                                                           String accountTypeId,
                                                           String mcnBankTypeId,
                                                           String bankName,
                                                           String bankCode,
                                                           String receiverFirstName,
                                                           String receiverMiddleName,
                                                           String receiverLastName,
                                                           String receiverSecondLastName,
                                                           String receiverNickName,
                                                           String receiverDob,
                                                           String receiverAddress1,
                                                           String receiverAddress2,
                                                           String receiverZipcode,
                                                           String receiverCountryName,
                                                           String receiverStateName,
                                                           String receiverCityName,
                                                           String receiverGenderId,
                                                           String receiverOccupationTypeId,
                                                           String receivingReasonId,
                                                           String receiverBeneficiaryRelationshipId,
                                                           String receiverPhone,
                                                           String receiverEmail,
                                                           Integer mcnSupplierId, Integer supplierCountryId, Float supplierAmount, String supplierId, String countryId) {

        // Single-element JSONArray holding supplierId as a String. Because it is a JSONArray and
        // not an ArrayList, addParamsNew stores it unchanged and the String element survives. An
        // ArrayList holding the same String would be reduced to [].
        JSONArray array = new JSONArray();
        array.put(supplierId);
        // The top level goes through addParams and the three nested objects through addParamsNew.
        // The nested objects are built as arguments before the outer call runs, and they are never
        // null. So senderInformation, beneficiaryInformation and supplier are always present, as
        // {} when all their fields are null. A NaN or infinite amount ends the top-level loop at
        // amount, dropping countryId, supplierId and all three nested objects. supplierId is sent
        // here at the top level and again inside supplier.supplierTypes.
        return addParams(new Pair("countryName", countryName),
                new Pair("cityName", cityName),
                new Pair("stateName", stateName),
                new Pair("paymentMethodId", paymentMethodId),
                new Pair("currencyId", currencyId),
                new Pair("currencyName", currencyName),
                new Pair("pin", pin),
                new Pair("agentId", agentId),
                new Pair("amount", amount),
                new Pair("countryId", countryId),
                new Pair("supplierId", supplierId),
                new Pair("senderInformation", addParamsNew(new Pair("senderFirstName", senderFirstName),
                        new Pair("senderMiddleName", senderMiddleName),
                        new Pair("senderLastName", senderLastName),
                        new Pair("senderSecondLastName", senderSecondLastName),
                        new Pair("senderDob", senderDob),
                        new Pair("senderAddressLine1", senderAddressLine1),
                        new Pair("senderAddressLine2", senderAddressLine2),
                        new Pair("senderCountryName", senderCountryName),
                        new Pair("senderStateName", senderStateName),
                        new Pair("senderCityName", senderCityName),
                        new Pair("senderZipcode", senderZipcode),
                        new Pair("senderGenderId", senderGenderId),
                        new Pair("senderOccupationTypeId", senderOccupationTypeId),
                        new Pair("senderSendingReasonId", senderSendingReasonId),
                        new Pair("senderBeneficiaryRelationshipId", senderBeneficiaryRelationshipId),
                        new Pair("senderPhone", sesenderPhone),
                        new Pair("senderCellPhone", senderCellPhone),
                        new Pair("senderEmail", senderEmail),
                        new Pair("senderId", senderId))),
                new Pair("beneficiaryInformation", addParamsNew(new Pair("receiverFirstName", receiverFirstName),
                        new Pair("receiverMiddleName", receiverMiddleName),
                        new Pair("receiverLastName", receiverLastName),
                        new Pair("receiverSecondLastName", receiverSecondLastName),
                        new Pair("receiverNickName", receiverNickName),
                        new Pair("receiverDob", receiverDob),
                        new Pair("receiverAddress1", receiverAddress1),
                        new Pair("receiverAddress2", receiverAddress2),
                        new Pair("receiverZipcode", receiverZipcode),
                        new Pair("receiverCountryName", receiverCountryName),
                        new Pair("receiverStateName", receiverStateName),
                        new Pair("receiverCityName", receiverCityName),
                        new Pair("receiverGenderId", receiverGenderId),
                        new Pair("receiverOccupationTypeId", receiverOccupationTypeId),
                        new Pair("receivingReasonId", receivingReasonId),
                        new Pair("receiverBeneficiaryRelationshipId", receiverBeneficiaryRelationshipId),
                        new Pair("receiverPhone", receiverPhone),
                        new Pair("receiverEmail", receiverEmail),
                        new Pair("recieverId", receiverId), new Pair("accountNumber", beneficiaryAccountNumber),
                        new Pair("confirmAccountNumber", confirmBeneficiaryAccountNumber),
                        new Pair("accountTypeId", accountTypeId),
                        new Pair("bankId", mcnBankTypeId), new Pair("bankName", bankName), new Pair("LocalBankCode", bankCode))),
                new Pair("supplier", addParamsNew(new Pair("mcnSupplierId", mcnSupplierId),
                        new Pair("countryId", supplierCountryId),
                        new Pair("amount", supplierAmount),
                        new Pair("supplierTypes", array)))
        );
    }

    public static JSONObject cancelTransactionRequest(String uniqueId,
                                                      String transactionDate,
                                                      String cityName,
                                                      String stateName,
                                                      String countryName) {
        return addParams(new Pair("transactionId", uniqueId),
                new Pair("cancellationReasonId", transactionDate),
                new Pair("agentId", cityName),
                new Pair("comments", stateName),
                new Pair("transactionKey", countryName));
    }

    public static JSONObject sigueSendToRecipient(String recordId,
                                                  String transactionDate,
                                                  String cityName) {
        return addParams(new Pair("transactionId", recordId),
                new Pair("newAmount", transactionDate),
                new Pair("currencyId", cityName));
    }

    public static JSONObject closeTicket(String ticketId, String closingNotes) {
        return addParams(new Pair("ticketId", ticketId), new Pair("comment", closingNotes));
    }

    public static JSONObject sigueCancelTransactionByTransactionId(String transactionId) {
        return addParams(new Pair("transactionId", transactionId));
    }

    public static JSONObject setNotificationUpdates(String methodCode, String email, String cell,
                                                    String s,
                                                    String countryCodeId) {
        Constants.getMacOrIpAddress();
        // The pin passes through encryptData, and deviceType comes from Constant.ANDROID.
        // appVersion is the same literal used in the other builders.
        return addParams(new Pair("methodCode", methodCode),
                new Pair("email", email),
                new Pair("cell", cell),
                new Pair("pin", Utils.encryptData(s)),
                new Pair("countryCodeId", countryCodeId),
                new Pair("captchaToken", Utils.captchaToken("/mobilewallet/v1/SetCustomerNotificationMethod")),
                new Pair("deviceType", Constant.ANDROID),
                new Pair("appVersion", "30.7")
                );
    }

    // Like addParams, but converts ArrayList values into JSONArrays holding only their Integer elements
    @SafeVarargs
    public static JSONObject addParamsNew(Pair<String, Object>... pairs) {
        // Same contract as addParams: null values are skipped, a later duplicate key wins, and the
        // first JSONException ends the loop and returns what was built so far. Only the ArrayList
        // branch below differs.
        JSONObject jsonObject = new JSONObject();
        try {
            for (Pair<String, Object> pair : pairs) {
                if (pair.second != null) {
                    // Only ArrayList instances are converted. A JSONArray, or any other List type,
                    // falls to the else branch and is stored unchanged, so its elements are not
                    // filtered.
                    if (pair.second instanceof ArrayList) {
                        JSONArray jsonArray = new JSONArray();
                        for (Object intob : (ArrayList<Object>) pair.second) {
                            // The exact-class test keeps Integer elements and silently drops
                            // everything else, such as Long, Short, String or Float. For example,
                            // [3, "7", 5L, 9] becomes [3,9]. A null element makes getClass throw
                            // NullPointerException, which escapes this method because only
                            // JSONException is caught.
                            if (intob.getClass() == Integer.class)
                                jsonArray.put((Integer) intob);
                        }
                        // The array is put even when no element survived, so the key is then sent
                        // as []. Only a null list omits the key.
                        jsonObject.put(pair.first, jsonArray);
                    } else {
                        jsonObject.put(pair.first, pair.second);
                    }
                }
            }
        } catch (JSONException ignored) {
        }

        return jsonObject;
    }

    public static JSONObject processEFTNIData(String deviceToken, double amountText, String currencyNameUrl, String countryName) {
        // amount is the second pair, so a NaN or infinite value leaves only deviceId in the
        // result. deviceType is always the literal "android".
        return addParams(new Pair("deviceId", deviceToken),
                new Pair("amount", amountText),
                new Pair("frontImage", currencyNameUrl),
                new Pair("backImage", countryName),
                new Pair("deviceType", "android")

        );
    }

    public static JSONObject linkTokenRequestParams(String clientUID, String localeCode, JSONArray productArray,
                                                    JSONObject json, JSONArray countryArray, String packaheName) {
        // The two JSONArray arguments and the JSONObject nest as they are. A null for any of them
        // omits its key.
        return addParams(new Pair<>("clientName", clientUID),
                new Pair<>("countryCodes", countryArray),
                new Pair<>("language", localeCode),
                new Pair<>("user", json),
                new Pair<>("products", productArray),
                new Pair<>("androidPackageName", packaheName));
    }

    public static JSONObject addTicketComment(String ticketId, String ccValue, String comment, String fileName, String fileContent) {
        // preApproval is always the String "false". It serializes as a quoted JSON string, not as
        // the literal false.
        return addParams(new Pair("ticketId", ticketId),
                new Pair("subject", ccValue),
                new Pair("comment", comment),
                new Pair("fileName", fileName),
                new Pair("fileContent", fileContent),
                new Pair("preApproval", "false"));
    }

    public static JSONObject deleteMessageShippingAddress(String pinCode) {
        return addParams(new Pair("pin", pinCode));
    }

    public static JSONObject clientUserId(String androidID) {
        return addParams(new Pair("client_user_id", androidID));
    }

    public static JSONObject plaidBankAccountAuthRequestParams(String public_token,
                                                               String account_id, String firstName,
                                                               String middleName, String lastName, int channel_id) {
        // channel_id is a primitive and always sent under channelId.
        return addParams(new Pair<>("publicToken", public_token),
                new Pair<>("accountId", account_id),
                new Pair<>("firstName", firstName),
                new Pair<>("middleName", middleName),
                new Pair<>("lastName", lastName),
                new Pair<>("channelId", channel_id)
        );
    }

    public static JSONObject storeCardvalue(String txt36) {
        // The card data passes through encryptData before it is put. deviceType comes from
        // Constant.ANDROID.
        return addParams(new Pair("cardData", Utils.encryptData(txt36)),
                new Pair<>("captchaToken", Utils.captchaToken("/mobilewallet/SaveCardData")),
                new Pair<>("deviceType", Constant.ANDROID),
                new Pair<>("appVersion", "30.7"));
    }

    public static JSONObject storeCardReaderTransaction(String cardData){
        // The transaction data passes through encryptData before it is put.
        return addParams(new Pair("transactionData", Utils.encryptData(cardData)),
                new Pair<>("captchaToken", Utils.captchaToken("/accounts/CardReaderTransaction")),
                new Pair<>("deviceType", Constant.ANDROID),
                new Pair<>("appVersion", "30.7"));
    }

    public static JSONObject qrCodePdfData(String extras) {
        // isStringData is always the boolean true.
        return addParams(new Pair("qRCodeImage", extras),new Pair("isStringData",true));
    }

    public static JSONObject transactionFeeConfirmation(String amount, String fee,String customerCurrency,String transactionType){
        return addParams(new Pair("amount",amount),new Pair("fee",fee),new Pair("customerCurrency",customerCurrency),new Pair("transaactionType",transactionType));
    }

    public static JSONObject sendMoneyUsingZelle(String cardId, String nameOnAccount, String zelleAccount, boolean isSave, String Amount, String pin, String description, boolean enableDonateRoundup) {
        // The pin passes through encryptData. saveRecipient and enableDonateRoundup are primitives
        // and always sent.
        return addParams(
                new Pair("sendToId", cardId),
                new Pair("nameOnAccount", nameOnAccount),
                new Pair("zelleRecipientId", zelleAccount),
                new Pair("saveRecipient", isSave),
                new Pair("amount", Amount),
                new Pair("pin",  Utils.encryptData(pin)),
                new Pair("captchaToken", Utils.captchaToken("/mobilewallet/SendMoneyUsingZelle")),
                new Pair("description", description),
                new Pair("enableDonateRoundup", enableDonateRoundup));
    }

    public static JSONObject sendMoneyUsingAnyDebitCard(String cardId, String nameOnAccount, String recipientDebitCardNumber, boolean isSave, String Amount, String pin, String expiryMonth, String expiryYear, String description, boolean enableDonateRoundup) {
        // Same pattern as sendMoneyUsingZelle: the pin is encrypted, and saveRecipient and
        // enableDonateRoundup are always present.
        return addParams(
                new Pair("sendToId", cardId),
                new Pair("nameOnAccount", nameOnAccount),
                new Pair("recipientDebitCardNumber", recipientDebitCardNumber),
                new Pair("saveRecipient", isSave),
                new Pair("amount", Amount),
                new Pair("pin", Utils.encryptData(pin)),
                new Pair("captchaToken", Utils.captchaToken("/mobilewallet/SendMoneyUsingAnyDebitCard")),
                new Pair("expiryMonth", expiryMonth),
                new Pair("expiryYear", expiryYear),
                new Pair("description", description),
                new Pair("enableDonateRoundup", enableDonateRoundup));
    }

    public static JSONObject updateZelleAccount(String cardId, String nameOnAccount) {
        return addParams(new Pair<>("cardId",cardId),new Pair("nameOnAccount",nameOnAccount));
    }
    /**
     * The value under appName always comes from Info.mWallet, whatever the arguments are.
     */
    public static JSONObject errorLogs(String message, String secValue, String secAlter, String captureCheck, String ip){
        return addParams(new Pair<>("message",message),new Pair<>("deviceType",secValue),new Pair<>("appVersion",secAlter),
                new Pair<>("appName",Info.mWallet),new Pair<>("ipAddress",ip),new Pair<>("captchaToken",Utils.captchaToken("/accounts/ErrorLog")));
    }

    public static JSONObject deleteZelleAccount(String cardId){
        return addParams(new Pair<>("cardId", cardId));
    }

    public static JSONObject otpResendSecurityCode(String mobileNumber, String newOtpVal, String securityCode, String mdn, String password){
        // The password passes through encryptData. The value under userName is sent as given.
        return addParams(new Pair<>("deviceType",mobileNumber),new Pair<>("appVersion",newOtpVal),
                new Pair("userName", mdn),
                new Pair<>("password", Utils.encryptData(password)),
                new Pair<>("captchaToken", Utils.captchaToken("/accounts/v3/ReSendSecurityCode")));
    }
    public static JSONObject dashboardSection(String selectedValue, String location, String serviceName, String isEnable, String appName){
        return addParams(
                new Pair("channelId", ChannelID.getValue().getchannelID()),
                new Pair<>("captchaToken", Utils.captchaToken("/accounts/v1/DashboardSection")),
                new Pair<>("deviceType", Constant.ANDROID),
                new Pair("channelId", ChannelID.getValue().getchannelID())
        );
    }
    public static JSONObject verifyUserResetPassword(String mdn){
        return addParams(new Pair("userName", mdn),
                new Pair<>("captchaToken", Utils.captchaToken("/accounts/VerifyUserResetPassword")));
    }
    public static JSONObject UpdateCellularNickname(String activationId, String cellularNickName) {

        return addParams(new Pair<>("activationId", activationId),
                new Pair<>("nickname", cellularNickName));
    }
    public static JSONObject UpdateDefaultLine(String activationId){
        return addParams(new Pair<>("activationId", activationId));
    }
    public static JSONObject smsAlert(String activationId, boolean isVisible){
        // smsOption is a primitive boolean and always present.
        return addParams(new Pair<>("activationId", activationId),new Pair<>("smsOption", isVisible));
    }
    public static JSONObject setCommunication(String activationId, boolean isValue){
        // receivingOffer is a primitive boolean and always present.
        return addParams(new Pair<>("activationId", activationId),new Pair<>("receivingOffer", isValue));
    }
    public static JSONObject deleteWirelessCard(String ccId){
        return addParams(new Pair<>("ccId", ccId));
    }
    public static JSONObject addWirelessCreditCard(String pin, String cardNumber, String cardType, String cardExpirationMonth, String cardExpirationYear, String cardNameOnCard, String nickName, String firstName, String lastName, String addressLine1, String addressLine2, String addressLine3, String city, String state, String emailAddress, String zip, String cvv, String walletNumber){
        return addParams(new Pair<>("pin", pin), new Pair<>("cardNumber", cardNumber), new Pair<>("cardType", cardType) , new Pair<>("cardExpirationMonth", cardExpirationMonth), new Pair<>("cardExpirationYear", cardExpirationYear), new Pair<>("cardNameOnCard", cardNameOnCard), new Pair<>("nickName", nickName), new Pair<>("firstName", firstName), new Pair<>("lastName", lastName),
                new Pair<>("addressLine1", addressLine1), new Pair<>("addressLine2", addressLine2), new Pair<>("addressLine3", addressLine3), new Pair<>("city", city), new Pair<>("state", state), new Pair<>("emailAddress", emailAddress), new Pair<>("zip", zip), new Pair<>("cvv", cvv), new Pair<>("walletNumber", walletNumber));
    }
    // The pin argument is not sent; the request always carries an empty pin
    public static JSONObject updateWirelessCreditCard(String ccId, String pin, String cardNumber, String cardType, String cardExpirationMonth, String cardExpirationYear, String cardNameOnCard, String nickName, String firstName, String lastName, String addressLine1, String addressLine2, String addressLine3, String city, String state, String emailAddress, String zip, String walletNumber){
        return addParams(new Pair<>("ccId", ccId ), new Pair<>("pin", ""), new Pair<>("cardNumber", cardNumber), new Pair<>("cardType", cardType) , new Pair<>("cardExpirationMonth", cardExpirationMonth), new Pair<>("cardExpirationYear", cardExpirationYear), new Pair<>("cardNameOnCard", cardNameOnCard), new Pair<>("nickName", nickName), new Pair<>("firstName", firstName), new Pair<>("lastName", lastName),
                new Pair<>("addressLine1", addressLine1), new Pair<>("addressLine2", addressLine2), new Pair<>("addressLine3", addressLine3), new Pair<>("city", city), new Pair<>("state", state), new Pair<>("emailAddress", emailAddress), new Pair<>("zip", zip), new Pair<>("walletNumber", walletNumber));
    }
    public static JSONObject updateWirelessCustomerShippingAddress(String isDefault,String recordId,String customerId,String accountName, String shipToFirstName, String shipToLastName,String optionalName, String address1, String address2,String address3,String city,String state, String zip, String country, String phone, String verificationEmail ){
        return addParams(new Pair<>("isDefault", isDefault), new Pair<>("recordId", recordId), new Pair<>("customerId", customerId), new Pair<>("nameOfAccount", accountName) ,new Pair<>("firstName", shipToFirstName), new Pair<>("lastName", shipToLastName), new Pair<>("nickName", optionalName),
                new Pair<>("address", address1), new Pair<>("address2", address2), new Pair<>("address3", address3), new Pair<>("city", city), new Pair<>("state", state), new Pair<>("zip", zip), new Pair<>("country", country), new Pair<>("daytimePhone", phone), new Pair<>("emailAddress", verificationEmail));
    }
    public static JSONObject purchaseSimCard(String smNumber, String simCardFee, String qtyVal,String cardType, String cardNumber,String securityCode,JSONArray simcardArray){
        // simcardArray nests as a JSON array under phoneMake. The other values drop out when null.
        return addParams(new Pair<>("mobileNumber", smNumber), new Pair<>("accessoryValue", simCardFee), new Pair<>("quantity", qtyVal), new Pair<>("paymentMethod", cardType) ,new Pair<>("ccId", cardNumber), new Pair<>("pin", securityCode), new Pair<>("phoneMake", simcardArray));
    }
    public static JSONObject getSimCardInfo(String activation, String simCardFee, String qtyVal){
        return addParams(new Pair<>("activationId", activation), new Pair<>("accessoryValue", simCardFee), new Pair<>("quantity", qtyVal));
    }
    /**
     * Goes through addParamsNew with a single String and no list, so the result matches addParams.
     */
    public static JSONObject getDingSupplierList(String pin){
            return addParamsNew(new Pair("id",pin));
    }
    public static JSONObject sendMoneyCompanionCard(String pin, JSONArray sendReq){
        // sendReq is a JSONArray and nests as an array under moneyRequest. The pin is encrypted.
        return addParams(new Pair("pin", Utils.encryptData(pin)),new Pair("captchaToken", Utils.captchaToken("/debitcard/v1/SendMoney")),new Pair("moneyRequest" , sendReq));
    }

    /**
     * Variant of addParams limited to String values. Nulls are skipped and later duplicates win,
     * as there. A JSONException would still end the loop early, but with only Strings there is no
     * number for put to reject.
     */
    @SafeVarargs
    public static JSONObject addParamsP(Pair<String, String>... pairs) {
        JSONObject jsonObject = new JSONObject();
        try {
            for (Pair<String, String> pair : pairs) {
                if (pair.second != null) {
                    jsonObject.put(pair.first, pair.second);
                }
            }
        } catch (JSONException ignored) {
        }
        return jsonObject;
    }
}

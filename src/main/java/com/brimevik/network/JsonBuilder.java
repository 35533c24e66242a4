/*
 * Builds the JSON request bodies for the app's network calls. Each request method maps its
 * arguments to fixed key names and passes the pairs to addParams, or to addParamsNew when a value
 * may be an ArrayList of Integers. Both helpers leave out null values and stop filling the object
 * at the first JSONException. Some methods add computed values first: encrypted secrets from
 * Utils.encryptData, captcha tokens from Utils.captchaToken(path) or from a url/timestamp/address
 * string that is then encrypted, and a channel id read from ChannelID. Nested sections such as
 * sender, beneficiary or supplier details are built as separate JSONObjects and nested as values
 * of the outer object.
 */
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
 * Has no fields, so no state is shared between calls. Each method returns a new JSONObject, and a
 * caller may change it without affecting any other call.
 */
public class JsonBuilder {

    /**
     * The only key is acctInfo. A null acctInfo gives an empty object {}, because addParams skips
     * pairs whose value is null.
     */
    public static JSONObject setPrimaryAchAccount(String acctInfo) {
        return addParams(new Pair("acctInfo", acctInfo));
    }

    /**
     * Produces exactly the same body as setPrimaryAchAccount. Only the endpoint the caller sends
     * it to tells the two apart.
     */
    public static JSONObject deleteAchAccount(String acctInfo) {
        return addParams(new Pair("acctInfo", acctInfo));
    }

    /**
     * Sends the card id as a JSON string under cardId. A null cardId yields {}.
     */
    public static JSONObject setPrimaryCreditCard(String cardId) {
        return addParams(new Pair("cardId", cardId));
    }

    /**
     * Has the same body shape as setPrimaryCreditCard: one cardId string, or {} when cardId is
     * null.
     */
    public static JSONObject deleteCreditCard(String cardId) {
        return addParams(new Pair("cardId", cardId));
    }

    /**
     * The mdn travels unchanged as a string. A null mdn gives an empty object.
     */
    public static JSONObject getActiveAccountTypes(String mdn) {
        return addParams(new Pair("mdn", mdn));
    }

    /**
     * The int is autoboxed to Integer, so it is written as a JSON number, not a string. For
     * example, 42 becomes {"triggerId":42}. A primitive cannot be null, so this key is never
     * dropped.
     */
    public static JSONObject createPaymentForTrigger(int triggerId) {
        return addParams(new Pair("triggerId", triggerId));
    }


    /**
     * This short overload adds deviceType from Constant.ANDROID. The longer overload below does
     * not send deviceType.
     */
    public static JSONObject approveDeclinePendingPayments(String userPinCode, String transactionId, String approve) {
        return addParams(new Pair("userPinCode", userPinCode),
                new Pair("transactionId", transactionId), new Pair("approve", approve), new Pair("deviceType", Constant.ANDROID));
    }

    /**
     * The productId argument is written under the key productID, with capital ID. Any optional
     * field passed as null, such as tipAmount or shippingAddress, is left out of the object rather
     * than sent as null.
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

    public static JSONObject setCommunicationMessageRead(Integer id) {
        // Goes through addParamsNew, but an Integer is not an ArrayList, so it is put as a plain
        // number. A null id yields {}.
        return addParamsNew(new Pair("id", id));
    }

    /**
     * The channel id is read from ChannelID.getValue() each time this is called, so the value
     * current at build time is sent. The captcha token is produced for the ForgetUsername path
     * given here.
     */
    public static JSONObject forgetUsername(String mdn, String mobileWalletNumber) {
        return addParams(new Pair("mdn", mdn), new Pair("channelId", ChannelID.getValue().getchannelID()),
                new Pair("captchaToken", Utils.captchaToken("/accounts/v1/ForgetUsername")),
                new Pair("mobileWalletNumber", mobileWalletNumber));
    }

    /**
     * The PIN is passed through Utils.encryptData before it is stored, so the body holds the
     * encrypted form. The captcha token is tied to the ValidatePin path.
     */
    public static JSONObject validatePIN(String pin) {
        return addParams(new Pair<>("pin", Utils.encryptData(pin)),
                new Pair<>("captchaToken", Utils.captchaToken("/mobilewallet/ValidatePin")));
    }

    /**
     * When there is no attachment, passing null for fileName and fileContent leaves those keys
     * out, so only subject, comments and ttType are sent.
     */
    public static JSONObject createTroubleTicket(String subject, String comments,
                                                 String ttType, String fileName, String fileContent) {
        return addParams(new Pair("subject", subject),
                new Pair("comments", comments), new Pair("ttType", ttType), new Pair("fileName", fileName),
                new Pair("fileContent", fileContent));
    }

    /**
     * Like forgetUsername, this reads the channel id at call time and asks Utils.captchaToken for
     * a token bound to its own path.
     */
    public static JSONObject forgetPassword(String userName) {
        return addParams(new Pair("userName", userName),
                new Pair("channelId", ChannelID.getValue().getchannelID()),
                new Pair("captchaToken", Utils.captchaToken("/accounts/v1/ForgetPassword")));
    }

    /**
     * One key, currency. It is dropped when currency is null.
     */
    public static JSONObject setCustomerCurrency(String currency) {
        return addParams(new Pair("currency", currency));
    }

    /**
     * Both the old and the new password are encrypted separately with Utils.encryptData.
     * appVersion is the fixed literal "30.7". The same literal also appears in changeUsername,
     * login, storeCardvalue, storeCardReaderTransaction and setNotificationUpdates, so changing
     * the version means editing each of them.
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
     * appName and ipAddress are empty strings, not null, so addParams keeps them and the body
     * carries both keys with "" values. The PIN is encrypted. oldUserName keeps its capital N,
     * while newUsername does not.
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

    /**
     * The deviceId argument is sent under the key clientRefId. No deviceId key appears in the
     * body.
     */
    public static JSONObject transferFundFromPrepaidDebitCard(String userPinCode, String amount, String debitCardId, String description, String deviceId) {
        return addParams(new Pair("userPinCode", userPinCode), new Pair("amount", amount),
                new Pair("debitCardId", debitCardId), new Pair("description", description),
                new Pair("clientRefId", deviceId));
    }

    /**
     * deviceType comes from the caller here rather than from Constant.ANDROID, so the caller
     * decides the value.
     */
    public static JSONObject savePushNotificationToken(String pushToken, String deviceType, String appName) {
        return addParams(new Pair("pushToken", pushToken),
                new Pair("deviceType", deviceType),
                new Pair("appName", appName));
    }

    /**
     * Both values are sent as given. If either is null, that key is left out.
     */
    public static JSONObject changeAlternateId(String alternateId, String pin) {
        return addParams(new Pair("alternateId", alternateId),
                new Pair("pin", pin));
    }


    /**
     * Two string keys. Any null argument simply drops its key.
     */
    public static JSONObject unLinkAccount(String pushToken, String deviceType) {
        return addParams(new Pair("pushToken", pushToken), new Pair("deviceType", deviceType));
    }

    /**
     * newmdn is sent as newMdn and countryCodeId as countryCodeId.
     */
    public static JSONObject changeMobileWalletNumber(String newmdn, String countryCodeId) {
        return addParams(new Pair("newMdn", newmdn), new Pair("countryCodeId", countryCodeId));
    }

    /**
     * The mdn argument goes under the key toMdn.
     */
    public static JSONObject referAFriend(String mdn, String toEmailAddress, String countryCode) {

        return addParams(new Pair("toMdn", mdn),
                new Pair("toEmailAddress", toEmailAddress),
                new Pair("countryCode", countryCode));
    }

    /**
     * One key, token, omitted when null.
     */
    public static JSONObject tokenPCI(String token) {
        return addParams(new Pair("token", token));
    }

    /**
     * The ccid argument is sent under ccId.
     */
    public static JSONObject addMicroTransaction(String ccid) {
        return addParams(new Pair("ccId", ccid));
    }

    /**
     * The list goes through addParams, not addParamsNew. It is therefore stored as the ArrayList
     * object itself, without being converted to a JSONArray and without the Integer-only
     * filtering.
     */
    public static JSONObject getAllWalletNumber(ArrayList mobileNumber) {
        return addParams(new Pair("mobileNumber", mobileNumber));
    }

    /**
     * The cardID argument is sent as companionCardId.
     */
    public static JSONObject reorderCompanionCard(String cardID) {
        return addParams(new Pair("companionCardId", cardID));
    }

    public static JSONObject validateUser(String key, String text, String countryCodeId, boolean sendSecurityCode, int channelId, boolean flag, String acknowTechMDN) {
        // flag decides whether sendSecurityCode is sent. sendSecurityCode is a primitive boolean, so
        // it can never be dropped as null, and only the false branch omits it. acknowTechMDN is
        // the argument handed to Utils.captchaToken. channelId is always present.
        if(flag==true){
            return addParams(new Pair("key", key), new Pair("text", text), new Pair<>("captchaToken", Utils.captchaToken(acknowTechMDN)), new Pair("countryCodeId", countryCodeId), new Pair("sendSecurityCode", sendSecurityCode), new Pair("channelId", channelId));
        }
        else{
            return addParams(new Pair("key", key), new Pair("text", text), new Pair<>("captchaToken", Utils.captchaToken(acknowTechMDN)), new Pair("countryCodeId", countryCodeId), new Pair("channelId", channelId));

        }
    }

    /**
     * Builds the same six keys as validateUser does when its flag is true. sendSecurityCode and
     * channelId are primitives, so they are always present. acknowTechMDN only selects the captcha
     * token and is not sent on its own.
     */
    public static JSONObject mobileVerified(String key, String text, String countryCodeId, boolean sendSecurityCode, int channelId, String acknowTechMDN) {

        return addParams(new Pair("key", key), new Pair("text", text), new Pair<>("captchaToken", Utils.captchaToken(acknowTechMDN)), new Pair("countryCodeId", countryCodeId), new Pair("sendSecurityCode", sendSecurityCode), new Pair("channelId", channelId));
    }

    /**
     * Three caller values plus a captcha token for the v1 VerifySecurityCode path. The security
     * code is sent as given, without encryption.
     */
    public static JSONObject VerifySecurityCodeData(String mobileNumber, String securityCode, String sessionId) {
        return addParams(new Pair("mobileNumber", mobileNumber), new Pair("securityCode", securityCode), new Pair("sessionId", sessionId), new Pair<>("captchaToken", Utils.captchaToken("/accounts/v1/VerifySecurityCode")));
    }

    /**
     * channelId is an int, so it is sent as a JSON number. The token is requested for the v2
     * ResendSecurityCode path.
     */
    public static JSONObject ResendSecurityCodeData(String mobileNumber, String countryCodeId, int channelId) {
        return addParams(new Pair("mobileNumber", mobileNumber), new Pair("countryCodeId", countryCodeId), new Pair("channelId", channelId), new Pair<>("captchaToken", Utils.captchaToken("/accounts/v2/ResendSecurityCode")));
    }
    /**
     * Only appName and a captcha token for the SendSecurityCode path are sent.
     */
    public static JSONObject SendCryptoSecurityCodeData(String appName){
        return addParams(new Pair<>("appName", appName), new Pair<>("captchaToken", Utils.captchaToken("/accounts/SendSecurityCode")));
    }
    /**
     * Unlike VerifySecurityCodeData, the security code is encrypted with Utils.encryptData before
     * it is added.
     */
    public static JSONObject VerifyCryptoSecurityCodeData(String appName, String securityCode){
        return addParams(new Pair<>("appName", appName), new Pair<>("securityCode", Utils.encryptData(securityCode)), new Pair<>("captchaToken", Utils.captchaToken("/accounts/ValidateCryptoSecurityCode")));
    }
    /**
     * Sends the same keys as ResendSecurityCodeData plus mdn, and uses the same v2
     * ResendSecurityCode captcha path.
     */
    public static JSONObject ResendCryptoSecurityCodeData(String mobileNumber, String countryCodeId, int channelId, String mdn){
        return addParams(new Pair<>("mobileNumber", mobileNumber), new Pair<>("countryCodeId", countryCodeId),new Pair<>("channelId", channelId), new Pair<>("mdn", mdn), new Pair<>("captchaToken", Utils.captchaToken("/accounts/v2/ResendSecurityCode")));
    }

    /**
     * The image string is sent under profileImage exactly as passed.
     */
    public static JSONObject uploadProfile(String image) {
        return addParams(new Pair("profileImage", image));
    }

    /**
     * The argument is sent under the key imageString.
     */
    public static JSONObject uploadFtniImage(String imageXZ) {
        return addParams(new Pair("imageString", imageXZ));
    }

    /**
     * An Integer, not an int, so a null id drops the key and yields {}. Otherwise the id is
     * written as a JSON number.
     */
    public static JSONObject removeDebitCard(Integer debitCardId) {
        return addParams(new Pair("debitCardId", debitCardId));
    }

    /**
     * The boolean is written as JSON true or false and is always present.
     */
    public static JSONObject generateLoadItBarCode(boolean isPayment) {
        return addParams(new Pair("isPayment", isPayment));
    }

    /**
     * cardNum is sent as cardNumber.
     */
    public static JSONObject activatePhysicalCard(String cardNum) {
        return addParams(new Pair("cardNumber", cardNum));
    }

    /**
     * Has the same body shape as orderPhysicalCardAfterDoc: a single softFailureId.
     */
    public static JSONObject orderVirtualCardAfterDoc(String softFailureId) {
        return addParams(new Pair("softFailureId", softFailureId));
    }

    /**
     * Has the same body shape as orderVirtualCardAfterDoc.
     */
    public static JSONObject orderPhysicalCardAfterDoc(String softFailureId) {
        return addParams(new Pair("softFailureId", softFailureId));
    }

    /**
     * All three values are strings, so the amount and the date-time are sent as JSON strings, not
     * numbers.
     */
    public static JSONObject requestedAmount(String requestedAmount, String pin, String requestedDateTime) {
        return addParams(new Pair("requestedAmount", requestedAmount), new Pair("pin", pin), new Pair("requestedDateTime", requestedDateTime));
    }

    /**
     * The reference argument is sent under referenceId.
     */
    public static JSONObject referenceId(String reference) {
        return addParams(new Pair("referenceId", reference));
    }

    /**
     * Coordinates, postal code and record count are all passed as strings and written as JSON
     * strings. Null ones are left out, which lets a caller search by position or by postal code
     * alone.
     */
    public static JSONObject ATMLocations(String latitude, String longitude, String postalCode, String recordCount) {
        return addParams(new Pair<>("latitude", latitude), new Pair<>("longitude", longitude), new Pair<>("postalCode", postalCode), new Pair<>("recordCount", recordCount));
    }

    /**
     * The PIN is sent as given under pin.
     */
    public static JSONObject cashInAuthCode(String pin) {
        return addParams(new Pair<>("pin", pin));
    }

    /**
     * Four string keys. Any null value is omitted.
     */
    public static JSONObject agentSubAgent(String cityName, String stateName, String countryId, String paymentMethodId) {
        return addParams(new Pair<>("cityName", cityName), new Pair<>("stateName", stateName), new Pair<>("countryId", countryId), new Pair<>("paymentMethodId", paymentMethodId));

    }

    /**
     * Has the same key set as currency below. Only the order of insertion differs.
     */
    public static JSONObject agentLocation(String countryId, String cityName, String paymentMethodId, String agentId) {
        return addParams(new Pair<>("countryId", countryId), new Pair<>("cityName", cityName), new Pair<>("paymentMethodId", paymentMethodId), new Pair<>("agentId", agentId));

    }

    /**
     * Two keys, countryId and paymentMethodId.
     */
    public static JSONObject initSigueSenderInfo(String countryId, String paymentMethodId) {
        return addParams(new Pair<>("countryId", countryId), new Pair<>("paymentMethodId", paymentMethodId));
    }

    /**
     * Produces a body identical in keys to agentLocation.
     */
    public static JSONObject currency(String countryId, String cityName, String paymentMethodId, String agentId) {
        return addParams(new Pair<>("countryId", countryId), new Pair<>("cityName", cityName), new Pair<>("paymentMethodId", paymentMethodId), new Pair<>("agentId", agentId));
    }

    /**
     * isRequiredInvitation is a String, so it is sent as a JSON string even when it holds a word
     * like true.
     */
    public static JSONObject createMWalletNickname(String firstName, String lastName, String nickName, String mWalletNumber, String isRequiredInvitation) {
        return addParams(new Pair<>("firstName", firstName), new Pair<>("lastName", lastName), new Pair<>("nickName", nickName), new Pair<>("mWalletNumber", mWalletNumber), new Pair<>("isRequiredInvitation", isRequiredInvitation));

    }

    /**
     * Includes nickNameId first, followed by the same name and wallet keys as
     * createMWalletNickname, apart from the invitation flag.
     */
    public static JSONObject updateMWalletNickname(String nickNameId, String firstName, String lastName, String nickName, String mWalletNumber) {
        return addParams(new Pair<>("nickNameId", nickNameId), new Pair<>("firstName", firstName), new Pair<>("lastName", lastName), new Pair<>("nickName", nickName), new Pair<>("mWalletNumber", mWalletNumber));
    }

    /**
     * The isManual flag chooses the key set. The manual branch sends seven keys. The other branch
     * sends the same seven plus checkBookUserId, displayAccountNumber, institutionId,
     * publicAccessToken and accountId.
     */
    public static JSONObject addAchAccount(String routingNumber, String accountNumber, String typeOfBankAccount, String typeAccount, String amount, String nickName, String checkBookUserId, boolean isManual, String displayAccountNumber, String institutionId, String publicToken, String accountId) {
        // isManual itself is included in both branches, so the body always shows which branch
        // built it.
        if (isManual) {
            return addParams(new Pair<>("routingNumber", routingNumber),
                    new Pair<>("accountNumber", accountNumber),
                    new Pair<>("typeOfBankAccount", typeOfBankAccount),
                    new Pair<>("nameOnAccount", typeAccount),
                    new Pair<>("amount", amount),
                    new Pair<>("nickName", nickName),
                    new Pair<>("isManual", isManual));
        } else {
            // publicToken is sent under publicAccessToken. Null values among the extra keys are
            // still dropped individually.
            return addParams(new Pair<>("routingNumber", routingNumber),
                    new Pair<>("accountNumber", accountNumber),
                    new Pair<>("typeOfBankAccount", typeOfBankAccount),
                    new Pair<>("nameOnAccount", typeAccount),
                    new Pair<>("amount", amount),
                    new Pair<>("nickName", nickName),
                    new Pair<>("isManual", isManual),
                    new Pair<>("checkBookUserId", checkBookUserId),
                    new Pair<>("displayAccountNumber", displayAccountNumber),
                    new Pair<>("institutionId", institutionId),
                    new Pair<>("publicAccessToken", publicToken),
                    new Pair<>("accountId", accountId));
        }
    }

    /**
     * cityName is sent as city. Date of birth is split into three string keys, dobDay, dobMonth
     * and dobYear, rather than one date.
     */
    public static JSONObject VerifyIdentity(String firstName, String lastName, String address, String cityName, String state, String zip, String ssn, String dobDay, String dobMonth, String dobYear, String email, String countryCodeId) {
        return addParams(new Pair<>("firstName", firstName), new Pair<>("lastName", lastName),
                new Pair<>("address", address), new Pair<>("city", cityName),
                new Pair<>("state", state), new Pair<>("zip", zip), new Pair<>("ssn", ssn),
                new Pair<>("dobDay", dobDay), new Pair<>("dobMonth", dobMonth),
                new Pair<>("dobYear", dobYear), new Pair<>("email", email), new Pair<>("countryCodeId", countryCodeId));
    }

    /**
     * Sends the same name, address and birth-date keys as VerifyIdentity, without ssn and email.
     * It adds documentId and the two images as frontImage and backImage.
     */
    public static JSONObject internationalCustomerKYC(String firstName, String lastName, String address, String cityName, String state, String zip, String dobDay, String dobMonth, String dobYear, String documentId, String front, String back, String countryCodeId) {
        return addParams(new Pair<>("firstName", firstName), new Pair<>("lastName", lastName),
                new Pair<>("address", address), new Pair<>("city", cityName),
                new Pair<>("state", state), new Pair<>("zip", zip),
                new Pair<>("dobDay", dobDay), new Pair<>("dobMonth", dobMonth),
                new Pair<>("dobYear", dobYear), new Pair<>("documentId", documentId),
                new Pair<>("frontImage", front),new Pair<>("backImage", back), new Pair<>("countryCodeId", countryCodeId));
    }

    /**
     * Keys are inserted with each questionType followed by its answer, which is a different order
     * from the parameter list. For example, questionType1Answer comes right after questionType1.
     */
    public static JSONObject VerifyIdentityQUE(String idNumber, String questionType1, String questionType2, String questionType3, String questionType4, String questionType1Answer, String questionType2Answer, String questionType3Answer, String questionType4Answer) {
        return addParams(new Pair<>("idNumber", idNumber), new Pair<>("questionType1", questionType1),
                new Pair<>("questionType1Answer", questionType1Answer), new Pair<>("questionType2", questionType2),
                new Pair<>("questionType2Answer", questionType2Answer),
                new Pair<>("questionType3", questionType3), new Pair<>("questionType3Answer", questionType3Answer),
                new Pair<>("questionType4", questionType4), new Pair<>("questionType4Answer", questionType4Answer));
    }

    /**
     * The id is inserted before accountNumber, although the parameters are given the other way
     * round.
     */
    public static JSONObject provider(String accountNumber, String id) {
        return addParams(new Pair<>("id", id), new Pair<>("accountNumber", accountNumber));

    }

    /**
     * One key, accountNumber, omitted when null.
     */
    public static JSONObject ImageUploadUrl(String accountNumber) {
        return addParams(new Pair<>("accountNumber", accountNumber));

    }

    /**
     * Three string keys, each dropped when null.
     */
    public static JSONObject product(String accountNumber, String countryId, String providerCode) {
        return addParams(new Pair<>("accountNumber", accountNumber), new Pair<>("countryId", countryId), new Pair<>("providerCode", providerCode));

    }

    /**
     * Four string keys for a product selection. Nulls are skipped.
     */
    public static JSONObject sendValue(String productCode, String providerCode, String countryId, String accountNumber) {
        return addParams(new Pair<>("productCode", productCode), new Pair<>("providerCode", providerCode), new Pair<>("countryId", countryId), new Pair<>("accountNumber", accountNumber));

    }

    /**
     * Builds the captcha text itself instead of calling Utils.captchaToken, then encrypts both
     * that text and the password. The timestamp comes from the app's current time at build time,
     * so a body built early carries an older timestamp.
     */
    public static JSONObject login(String userName, String password, int channelId, String otpCode) {
        // The address read here becomes the ipaddress field inside the captcha text.
        String macaddress = Constants.getMacOrIpAddress();
        // The expression starts with a String, so each '"' char literal is appended as a
        // character, not added as a number. With timestamp T and address A the text reads
        // {url:"/accounts/v2/Login",timestamp:T,ipaddress:"A"}, where T is unquoted and A is
        // quoted.
        String captchaToken = "{url:\"/accounts/v2/Login\",timestamp:" + Utils.toUTC(InjectedApplication.getApp().getCurrentTime().getPosixTimeMs()) + ",ipaddress:" + '"' + macaddress + '"' + "}";
        Log.d("Captcha", captchaToken);
        // The captcha and password pairs both hold Utils.encryptData output. deviceType comes from
        // Info.deviceType, and securityCode is sent as given, so a null otpCode drops it.
        return addParams(new Pair<>("userName", userName),
                new Pair<>("captchaToken", Utils.encryptData(captchaToken)),
                new Pair<>("password", Utils.encryptData(password)),
                new Pair<>("channelId", channelId),
                new Pair<>("deviceType", Info.deviceType),
                new Pair<>("appVersion", "30.7"),
                new Pair<>("securityCode", otpCode));

    }

    /**
     * Uses the same captcha text layout as login, but the ipaddress field comes from the caller's
     * ipAddress rather than Constants.getMacOrIpAddress().
     */
    public static JSONObject endPoint(int channelId, String deviceType, String appVersion, String ipAddress) {
        // The url field here is /accounts/v1/GetDataAppEndpoint, and T and A are filled in just as
        // in login.
        String captchaToken = "{url:\"/accounts/v1/GetDataAppEndpoint\",timestamp:" + Utils.toUTC(InjectedApplication.getApp().getCurrentTime().getPosixTimeMs()) + ",ipaddress:" + '"' + ipAddress + '"' + "}";
        Log.d("Captcha", captchaToken);
        // appName is read from Info.mWallet. channelId is an int and is always present.
        return addParams(new Pair<>("channelId", channelId),
                new Pair<>("deviceType", deviceType),
                new Pair<>("appVersion", appVersion),
                new Pair<>("appName", Info.mWallet),
                new Pair<>("captchaToken", Utils.encryptData(captchaToken)));

    }

    /**
     * The deviceFingerPrint argument does two jobs. It fills the ipaddress field of the captcha
     * text and it is also sent as the ipAddress key.
     */
    public static JSONObject initRegistration(int channelId, String languageId, String deviceType, String appVersion, String deviceFingerPrint) {
        // The url field is /accounts/v1/InitRegistration. The fingerprint goes where the other
        // builders put an address.
        String captchaToken = "{url:\"/accounts/v1/InitRegistration\",timestamp:" + Utils.toUTC(InjectedApplication.getApp().getCurrentTime().getPosixTimeMs()) + ",ipaddress:" + '"' + deviceFingerPrint + '"' + "}";
        Log.d("Captcha", captchaToken);
        return addParams(new Pair<>("channelId", channelId),
                new Pair<>("languageId", languageId),
                new Pair<>("deviceType", deviceType),
                new Pair<>("appVersion", appVersion),
                new Pair<>("ipAddress", deviceFingerPrint),
                new Pair<>("captchaToken", Utils.encryptData(captchaToken)));

    }

    /**
     * Follows the same captcha pattern as endPoint. The caller's ipAddress is used both inside the
     * encrypted captcha text and as the plain ipAddress key.
     */
    public static JSONObject validateDebitCardCountry(int channelId, String countryName, String deviceType, String appVersion, String ipAddress) {
        // The url field is /accounts/ValidateDebitCardCountry, without a version segment.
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
     * Encrypts three values: the captcha text, the security code and the password. mdn and
     * userName are sent as given. Unlike login, nothing is logged here.
     */
    public static JSONObject validateSecurityCode(String userName, String securityCode, String mdn,String password) {
        String macaddress = Constants.getMacOrIpAddress();
        // The url field is /accounts/v3/ValidateSecurityCode, and the address comes from
        // Constants.getMacOrIpAddress() as in login.
        String captchaToken = "{url:\"/accounts/v3/ValidateSecurityCode\",timestamp:" + Utils.toUTC(InjectedApplication.getApp().getCurrentTime().getPosixTimeMs()) + ",ipaddress:" + '"' + macaddress + '"' + "}";
        return addParams(new Pair<>("userName", userName),
                new Pair<>("captchaToken", Utils.encryptData(captchaToken)),
                new Pair<>("securityCode", Utils.encryptData(securityCode)),
                new Pair<>("mdn", mdn),
                new Pair<>("password", Utils.encryptData(password)));

    }

    /**
     * Every value is a String, so prices, volumes and the expiry time are sent as JSON strings.
     * Keys are inserted in parameter order, ending with pin.
     */
    public static JSONObject purchaseOrder(String currencyId, String volumePurchase, String price,
                                           String currency, String tradeType, String loadMethod, String loadMethodId, String pricePerUnit, String orderType, String timeInForce, String expireDateTimeInUTC, String currentPricePerCoin, String pin) {
        return addParams(new Pair<>("currencyId", currencyId),
                new Pair<>("volumePurchase", volumePurchase),
                new Pair<>("price", price),
                new Pair<>("currency", currency),
                new Pair<>("tradeType", tradeType),
                new Pair<>("loadMethod", loadMethod),
                new Pair<>("loadMethodId", loadMethodId),
                new Pair<>("pricePerUnit", pricePerUnit),
                new Pair<>("orderType", orderType),
                new Pair<>("timeInForce", timeInForce),
                new Pair<>("expireDateTimeInUTC", expireDateTimeInUTC),
                new Pair<>("currentPricePerCoin", currentPricePerCoin),
                new Pair<>("pin", pin));
    }

    /**
     * Twelve string keys in parameter order. address2 or any other absent part of the address can
     * be passed as null to leave it out.
     */
    public static JSONObject debitCardReportStolen(String mdn, String status, String pin,
                                                   String stolenDate, String debitCardId, String recordId, String address, String address2, String city, String state, String zip, String countryCodeId) {
        return addParams(new Pair<>("mdn", mdn),
                new Pair<>("status", status),
                new Pair<>("pin", pin),
                new Pair<>("stolenDate", stolenDate),
                new Pair<>("debitCardId", debitCardId),
                new Pair<>("recordId", recordId),
                new Pair<>("address", address),
                new Pair<>("address2", address2),
                new Pair<>("city", city),
                new Pair<>("state", state),
                new Pair<>("zip", zip),
                new Pair<>("countryCodeId", countryCodeId));
    }

    /**
     * Both PINs are sent as given, in the order mdn, debitCardId, oldPin, newPin.
     */
    public static JSONObject debitCardChangePin(String mdn, String debitCardId, String oldPin,
                                                String newPin) {
        return addParams(new Pair<>("mdn", mdn),
                new Pair<>("debitCardId", debitCardId),
                new Pair<>("oldPin", oldPin),
                new Pair<>("newPin", newPin));
    }

    /**
     * Three PIN keys. Any comparison of newPin with confirmNewPin is left to whoever reads the
     * body.
     */
    public static JSONObject debitCardChangePinPCI(String oldPin, String newPin,
                                                   String confirmNewPin) {
        return addParams(new Pair<>("oldPin", oldPin),
                new Pair<>("newPin", newPin),
                new Pair<>("confirmNewPin", confirmNewPin));
    }

    /**
     * enableDonateRoundup is a primitive boolean and is always present. The string fields drop out
     * when null.
     */
    public static JSONObject transferFundtoPrepaidDebitCard(String mdn, String debitCardId, String userPinCode,
                                                            String amount, String description,boolean enableDonateRoundup,String clientRefId) {
        return addParams(new Pair<>("mdn", mdn),
                new Pair<>("debitCardId", debitCardId),
                new Pair<>("userPinCode", userPinCode),
                new Pair<>("amount", amount),
                new Pair<>("description", description),
                new Pair<>("enableDonateRoundup", enableDonateRoundup),
                new Pair<>("clientRefId", clientRefId));
    }

    /**
     * Two string keys, activationId and status.
     */
    public static JSONObject changeAutoPayStatus(String activationId, String status) {
        return addParams(new Pair<>("activationId", activationId),
                new Pair<>("status", status));
    }

    /**
     * The key celluarMdn is spelled exactly as the server-facing name here, and the parameter uses
     * the same spelling.
     */
    public static JSONObject suspendUnSuspendSMSData(String activationId, String celluarMdn, String featureCode, String actionCode) {
        return addParams(new Pair<>("activationId", activationId),
                new Pair<>("celluarMdn", celluarMdn),
                new Pair<>("featureCode", featureCode),
                new Pair<>("actionCode", actionCode));
    }

    /**
     * Two keys, mdn and debitCardId.
     */
    public static JSONObject suspendUnSuspendDebitCard(String mdn, String debitCardId) {
        return addParams(new Pair<>("mdn", mdn),
                new Pair<>("debitCardId", debitCardId));
    }

    /**
     * enableDonateRoundup is always sent. toMdn, amount and description are strings and are
     * skipped if null.
     */
    public static JSONObject moveMoney(String userPinCode, String toMdn, String amount,
                                       String description, boolean enableDonateRoundup) {
        return addParams(new Pair<>("userPinCode", userPinCode),
                new Pair<>("toMdn", toMdn),
                new Pair<>("amount", amount),
                new Pair<>("description", description),
                new Pair<>("enableDonateRoundup", enableDonateRoundup));
    }

    /**
     * Sends userPinCode, then contact details, amount and description, ending with countryCodeId.
     */
    public static JSONObject transferMoneyToNonExistAccount(String userPinCode, String mobileNumber, String notificationType,
                                                            String email, String amount, String description, String countryCodeId) {
        return addParams(new Pair<>("userPinCode", userPinCode),
                new Pair<>("mobileNumber", mobileNumber),
                new Pair<>("notificationType", notificationType),
                new Pair<>("email", email),
                new Pair<>("amount", amount),
                new Pair<>("description", description),
                new Pair<>("countryCodeId", countryCodeId));
    }

    /**
     * Has the same keys as transferMoneyToNonExistAccount without userPinCode.
     */
    public static JSONObject TransferMoneyToNonExistAccountNickname(String mobileNumber, String notificationType,
                                                                    String email, String amount, String description, String countryCodeId) {
        return addParams(new Pair<>("mobileNumber", mobileNumber),
                new Pair<>("notificationType", notificationType),
                new Pair<>("email", email),
                new Pair<>("amount", amount),
                new Pair<>("description", description),
                new Pair<>("countryCodeId", countryCodeId));
    }

    /**
     * The two-argument overload sends only userPinCode and amount.
     */
    public static JSONObject loadMoneyTomCashCard(String userPinCode, String amount) {
        return addParams(new Pair<>("userPinCode", userPinCode),
                new Pair<>("amount", amount));
    }

    /**
     * One key, companionCardId.
     */
    public static JSONObject suspend_UnsuspendComapnioncard(String companionCardId) {
        return addParams(new Pair<>("companionCardId", companionCardId));
    }

    /**
     * The longer overload sends card as cardId and adds eftId, cvv, the round-up flag, description
     * and signature. The flag is a primitive, so it is always present.
     */
    public static JSONObject loadMoneyTomCashCard(String userPinCode, String amount, String eftId,
                                                  String card, String cvv, boolean enableDonateRoundup, String description,String signature) {
        return addParams(new Pair<>("userPinCode", userPinCode),
                new Pair<>("amount", amount),
                new Pair<>("eftId", eftId),
                new Pair<>("cardId", card),
                new Pair<>("cvv", cvv),
                new Pair<>("enableDonateRoundup", enableDonateRoundup),
                new Pair<>("description", description),
                new Pair<>("signature", signature));
    }

    /**
     * acctInfo names the bank account. enableDonateRoundup is always present.
     */
    public static JSONObject transferToBankFromMWallet(String userPinCode, String amount, String description,
                                                       String acctInfo, boolean enableDonateRoundup) {
        return addParams(new Pair<>("userPinCode", userPinCode),
                new Pair<>("amount", amount),
                new Pair<>("description", description),
                new Pair<>("acctInfo", acctInfo),
                new Pair<>("enableDonateRoundup", enableDonateRoundup));
    }

    /**
     * accountType is an Integer, so it is written as a JSON number and dropped if null. The other
     * fields are strings.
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

    /**
     * tip and requestShippingAddress are strings. A null tip or a null address flag leaves that
     * key out.
     */
    public static JSONObject requestFunds(String mobileWalletNumber, String userPinCode, String amount,
                                          String requestedFrom, String description, String tip, String requestShippingAddress) {
        return addParams(new Pair<>("mobileWalletNumber", mobileWalletNumber),
                new Pair<>("userPinCode", userPinCode),
                new Pair<>("amount", amount),
                new Pair<>("requestedFrom", requestedFrom),
                new Pair<>("description", description),
                new Pair<>("tip", tip),
                new Pair<>("requestShippingAddress", requestShippingAddress));
    }

    /**
     * The mdn argument goes under mdnToRecharge. isReset is a String and is sent as a JSON string.
     */
    public static JSONObject replenishMonth(String mdn, String ratePlanId, String paymentMethod,
                                            String ratePlanItemId, String pin, String isReset, String ccId) {
        return addParams(new Pair<>("mdnToRecharge", mdn),
                new Pair<>("ratePlanId", ratePlanId),
                new Pair<>("paymentMethod", paymentMethod),
                new Pair<>("ratePlanItemId", ratePlanItemId),
                new Pair<>("pin", pin),
                new Pair<>("isReset", isReset),
                new Pair<>("ccId", ccId));
    }

    /**
     * Uses the same mdnToRecharge key as replenishMonth and adds accessoryItemId in place of the
     * rate-plan fields.
     */
    public static JSONObject replenishCashCard(String mdn, String accessoryItemId, String paymentMethod,
                                               String pin, String ccId) {
        return addParams(new Pair<>("mdnToRecharge", mdn),
                new Pair<>("accessoryItemId", accessoryItemId),
                new Pair<>("paymentMethod", paymentMethod),
                new Pair<>("pin", pin),
                new Pair<>("ccId", ccId));
    }

    /**
     * Sixteen string keys in parameter order. The threshold values are sent as strings, and any
     * email slot can be null to leave it out.
     */
    public static JSONObject setReminder(String activationId, String lowMinsThreshold, String lowSmsThreshold,
                                         String lowDataThreshold, String lowCashThreshold, String emailAddress1, String emailAddress2,
                                         String emailAddress3, String receiveSummary, String summaryOption, String alertMobileNumber,
                                         String lowMinOnDemand, String lowSmsOnDemand,String lowDataOnDemand,
                                         String carrierId, String cellularMdn) {
        return addParams(new Pair<>("activationId", activationId),
                new Pair<>("lowMinsThreshold", lowMinsThreshold),
                new Pair<>("lowSmsThreshold", lowSmsThreshold),
                new Pair<>("lowDataThreshold", lowDataThreshold),
                new Pair<>("lowCashThreshold", lowCashThreshold),
                new Pair<>("emailAddress1", emailAddress1),
                new Pair<>("emailAddress2", emailAddress2),
                new Pair<>("emailAddress3", emailAddress3),
                new Pair<>("receiveSummary", receiveSummary),
                new Pair<>("summaryOption", summaryOption),
                new Pair<>("alertMobileNumber", alertMobileNumber),
                new Pair<>("lowMinOnDemand", lowMinOnDemand),
                new Pair<>("lowSmsOnDemand", lowSmsOnDemand),
                new Pair<>("lowDataOnDemand", lowDataOnDemand),
                new Pair<>("carrierId", carrierId),
                new Pair<>("cellularMdn", cellularMdn));
    }

    /**
     * The mdn argument is sent as newMdn, and countryID keeps its capital ID.
     */
    public static JSONObject changeAlternateSmsNumber(String mdn, String countryID, String userName,
                                                      String password, String smsCode) {
        return addParams(new Pair<>("newMdn", mdn),
                new Pair<>("countryID", countryID),
                new Pair<>("userName", userName),
                new Pair<>("password", password),
                new Pair<>("smsCode", smsCode));
    }

    /**
     * Both values are strings. removeRequest is therefore a JSON string even when it reads true or
     * false.
     */
    public static JSONObject generateSMSCaptchaForAlternateNumber(String removeRequest, String alternateNumber) {
        return addParams(new Pair<>("removeRequest", removeRequest),
                new Pair<>("alternateNumber", alternateNumber));
    }

    /**
     * Has the same key set as verifyMicroDeposits: id plus two deposit amounts as strings.
     */
    public static JSONObject verifyCustomerCreditCard(String id, String deposit1, String deposit2) {
        return addParams(new Pair<>("id", id),
                new Pair<>("deposit1", deposit1),
                new Pair<>("deposit2", deposit2));
    }

    /**
     * Builds a body identical to verifyCustomerCreditCard.
     */
    public static JSONObject verifyMicroDeposits(String id, String deposit1, String deposit2) {
        return addParams(new Pair<>("id", id),
                new Pair<>("deposit1", deposit1),
                new Pair<>("deposit2", deposit2));
    }

    /**
     * The eftIdNickName argument is written under EftIdNickName, with a capital E. All twenty-two
     * values are strings, including the scheduling flags oneTime and continuous.
     */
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

    /**
     * Has the same keys as addScheduleTransactions, with transactionId inserted after endDate and
     * before continuous.
     */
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

    /**
     * The address argument goes under the key address, while address2 and address3 keep their
     * names. The body also carries nameOfAccount and daytimePhone.
     */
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
     * Every getter is called on info directly, so info must not be null, or a NullPointerException
     * is thrown before addParams runs. Any getter that returns null leaves its key out.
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

    /**
     * initialLoadAmount.length() is called directly, so a null amount throws a
     * NullPointerException. An empty string selects the branch without initialLoadAmount.
     */
    public static JSONObject addCreditCard(String cardNumber, String cardType, String cardExpirationMonth,
                                           String cardExpirationYear, String cardNameOnCard,
                                           String nickName, String firstName,
                                           String lastName, String addressLine1, String addressLine2,
                                           String city, String state, String zip,
                                           String country, String cvv, boolean verifyCard, String initialLoadAmount) {
        // For example, "25" has length 2 and takes this branch, giving seventeen keys. The value
        // "" has length 0 and falls to the sixteen-key branch.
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
            // Uses the same sixteen keys as above without initialLoadAmount. verifyCard is a
            // primitive, so it is present in both branches.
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

    /**
     * The parameters list cvv before zip and country, but the keys are inserted as zip, country,
     * then cvv. Callers must pass arguments by parameter position, not by key order.
     */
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


    public static JSONObject getSupplierList(String id, String amount,ArrayList<Integer> supplierTypes, boolean enableDonateRoundup) {
        // Uses addParamsNew, so supplierTypes becomes a JSONArray of its Integer elements. For
        // example, a list [3, 5] becomes "supplierTypes":[3,5]. The amount stays a string, and
        // enableDonateRoundup is always present.
        return addParamsNew(new Pair("id", id),
                new Pair("amount", amount),
                new Pair("supplierTypes", supplierTypes),
                new Pair("enableDonateRoundup", enableDonateRoundup));
    }

    /**
     * Two string keys, id and cryptoId.
     */
    public static JSONObject cancel_order(String id, String cryptoId) {
        return addParams(new Pair("id", id),
                new Pair("cryptoId", cryptoId));
    }

    public static JSONObject productListFromTrigger(ArrayList<SQSProductId> supplierTypes) {
        return addParamsNew(new Pair("supplierTypes", supplierTypes));
    }


    public static JSONObject BeneficiaryBankRequiredInformation(Integer mcnSupplierId, Integer countryId, Float amount, ArrayList<Integer> supplierTypes) {
        // Uses addParamsNew so that the supplierTypes list becomes a JSONArray. mcnSupplierId and
        // countryId are Integers and amount is a Float, so all three are JSON numbers and are
        // dropped if null.
        return addParamsNew(new Pair("mcnSupplierId", mcnSupplierId),
                new Pair("countryId", countryId),
                new Pair("amount", amount),
                new Pair("supplierTypes", supplierTypes));
    }

    /**
     * All values reach addParamsNew. channelId is an Integer, so a null one is omitted rather than
     * sent.
     */
    public static JSONObject registration(Integer channelId, String country, String referCode,
                                          String firstName, String lastname, String address2,
                                          String confirmedEmail, String address4, String address5,
                                          String city, String state, String zipCode,
                                          String userName, String password, String confirmedPassword,
                                          String pin, String confirmPin, String securityQuestion,
                                          String securityAnswer, String dobMonth, String dobDay,
                                          String dobYear, String countryCode, String mobileNumber,
                                          String displayCurrency, String socialSecurityNumber, String typeOfGovernmentId,
                                          String governmentIdNumber, String idFrontImage, String idBackImage,
                                          String cardType, String nameOnCard, String cardNumber,
                                          String cardExpiry, String cardCVV,
                                          // accepted but not included in the request
                                          String skipped,
                                          String amountLoad,
                                          String isVirtualCard, String isPhysicalCard, String debitCardNickName,
                                          String physicalNickName, String govtBirthMonth, String govtBirthDay,
                                          String govtBirthYear, String monthGovIssueDate, String dayGovIssueDate,
                                          String yearGovIssueDate, String monthGovExpDate, String dayGovExpDate,
                                          String yearGovExpDate, String eSign, String isAggreed,
                                          String idologyResult, String idologyDocumentType, String address50,
                                          String address51) {
        // Several arguments are sent under other keys: address2 fills emailAddress, address4 fills
        // address1, address5 fills address2, and address50 and address51 fill IdologyQueryId and
        // IdologyNumber. The key lastname keeps a lower-case n.
        return addParamsNew(new Pair("channelId", channelId),
                new Pair("country", country),
                new Pair("referCode", referCode),
                new Pair("firstName", firstName),
                new Pair("lastname", lastname),
                new Pair("emailAddress", address2),
                new Pair("confirmedEmail", confirmedEmail),
                new Pair("address1", address4),
                new Pair("address2", address5),
                new Pair("city", city),
                new Pair("state", state),
                new Pair("zipCode", zipCode),
                new Pair("userName", userName),
                new Pair("password", password),
                new Pair("confirmedPassword", confirmedPassword),
                new Pair("pin", pin),
                new Pair("confirmPin", confirmPin),
                new Pair("securityQuestion", securityQuestion),
                new Pair("securityAnswer", securityAnswer),
                new Pair("dobMonth", dobMonth),
                new Pair("dobDay", dobDay),
                new Pair("dobYear", dobYear),
                new Pair("countryCode", countryCode),
                new Pair("mobileNumber", mobileNumber),
                new Pair("displayCurrency", displayCurrency),
                new Pair("socialSecurityNumber", socialSecurityNumber),
                new Pair("typeOfGovernmentId", typeOfGovernmentId),
                new Pair("governmentIdNumber", governmentIdNumber),
                new Pair("idFrontImage", idFrontImage),
                new Pair("idBackImage", idBackImage),
                new Pair("cardType", cardType),
                new Pair("nameOnCard", nameOnCard),
                new Pair("cardNumber", cardNumber),
                new Pair("cardExpiry", cardExpiry),
                new Pair("cardCVV", cardCVV),
                new Pair("amountLoad", amountLoad),
                new Pair("isVirtualCard", isVirtualCard),
                new Pair("isPhysicalCard", isPhysicalCard),
                new Pair("debitCardNickName", debitCardNickName),
                new Pair("physicalNickName", physicalNickName),
                new Pair("govtBirthMonth", govtBirthMonth),
                new Pair("govtBirthDay", govtBirthDay),
                new Pair("govtBirthYear", govtBirthYear),
                new Pair("monthGovIssueDate", monthGovIssueDate),
                new Pair("dayGovIssueDate", dayGovIssueDate),
                new Pair("yearGovIssueDate", yearGovIssueDate),
                new Pair("monthGovExpDate", monthGovExpDate),
                new Pair("dayGovExpDate", dayGovExpDate),
                new Pair("yearGovExpDate", yearGovExpDate),
                new Pair("eSign", eSign),
                new Pair("isAggreed", isAggreed),
                new Pair("idologyResult", idologyResult),
                new Pair("idologyDocumentType", idologyDocumentType),
                new Pair("IdologyQueryId", address50),
                new Pair("IdologyNumber", address51));
    }


    /**
     * Builds a three-level body: pin at the top, then three nested objects named bankInformation,
     * BeneficiaryBankInformation and supplier. Each nested object is built by addParamsNew before
     * the outer call.
     */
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
        // bankInformationName goes under bankName inside bankInformation, while bankName is a
        // separate value inside BeneficiaryBankInformation. A nested object is never null, so each
        // section key is present even when all its fields are null, and then it holds {}.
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

    /**
     * The supplier section is built the same way as in the other fund-transfer methods. amount is
     * a Float at the top level and supplierAmount a Float inside supplier, so both are JSON
     * numbers.
     */
    public static JSONObject FundTransferOutsideUSWireless(String providerCode,
                                                           String productCode,
                                                           Float amount,
                                                           String accountNumber,
                                                           String countryId,
                                                           String Amount,
                                                           String pin,
                                                           Integer mcnSupplierId, Integer supplierCountryId, Float supplierAmount, ArrayList<Integer> supplierTypes) {
        return addParams(new Pair<>("providerCode", providerCode),
                new Pair<>("productCode", productCode),
                new Pair<>("amount", amount),
                new Pair<>("accountNumber", accountNumber),
                new Pair<>("countryId", countryId),
                new Pair<>("description", Amount),
                new Pair<>("pin", pin),
                new Pair<>("enableDonateRoundup", Amount),
                new Pair("supplier", addParamsNew(new Pair("mcnSupplierId", mcnSupplierId),
                        new Pair("countryId", supplierCountryId),
                        new Pair("amount", supplierAmount),
                        new Pair("supplierTypes", supplierTypes)))
        );
    }

    /**
     * enableDonateRoundup is read from Info.enableDonateRoundup when the body is built, not taken
     * from an argument.
     */
    public static JSONObject FundTransferOutsideUSWirelessTwo(String providerCode,
                                                              String productCode,
                                                              Float amount,
                                                              String accountNumber,
                                                              String countryId,
                                                              String description,
                                                              String Number,
                                                              String pin,
                                                              Integer mcnSupplierId, Integer supplierCountryId, Float supplierAmount, ArrayList<Integer> supplierTypes) {
        return addParams(new Pair<>("providerCode", providerCode),
                new Pair<>("productCode", productCode),
                new Pair<>("amount", amount),
                new Pair<>("accountNumber", accountNumber),
                new Pair<>("countryId", countryId),
                new Pair<>("description", description),
                new Pair<>("enableDonateRoundup", Info.enableDonateRoundup),
                new Pair<>("pin", pin),
                new Pair("supplier", addParamsNew(new Pair("mcnSupplierId", mcnSupplierId),
                        new Pair("countryId", supplierCountryId),
                        new Pair("amount", supplierAmount),
                        new Pair("supplierTypes", supplierTypes)))
        );
    }

    /**
     * totalAmount and supplierAmount are Doubles. A NaN or infinite value makes JSONObject.put
     * throw JSONException, and the catch in addParams then ends the loop, so the keys after that
     * point are missing. For example, a NaN totalAmount leaves only nameOnAccount through
     * accountType.
     */
    public static JSONObject FundTransferOutsideUS(String nameOnAccount,
                                                   String swiftNumber,
                                                   String accountNumber,
                                                   String transitNumber,
                                                   Integer accountTypeId,
                                                   Double totalAmount,
                                                   String pin, String description,
                                                   String country,
                                                   String currency, String address1,String address2, String city, String postalCode, String otherDescription,
                                                   Integer mcnSupplierId, Integer supplierCountryId, Double supplierAmount, ArrayList<Integer> supplierTypes) {
        return addParams(new Pair<>("nameOnAccount", nameOnAccount),
                new Pair<>("swiftNumber", swiftNumber),
                new Pair<>("accountNumber", accountNumber),
                new Pair<>("transitNumber", transitNumber),
                new Pair<>("accountType", accountTypeId),
                new Pair<>("totalAmount", totalAmount),
                new Pair<>("pin", pin),
                new Pair<>("description", description),
                new Pair<>("country", country),
                new Pair<>("currency", currency),
                new Pair<>("address1", address1),
                new Pair<>("address2", address2),
                new Pair<>("city", city),
                new Pair<>("postalCode", postalCode),
                new Pair<>("otherDescription", otherDescription),
                new Pair("supplier", addParamsNew(new Pair("mcnSupplierId", mcnSupplierId),
                        new Pair("countryId", supplierCountryId),
                        new Pair("amount", supplierAmount),
                        new Pair("supplierTypes", supplierTypes))));
    }

    /**
     * Groups the sender fields under senderInformation and the receiver fields under
     * beneficiaryInformation. accountNumber, accountTypeId and bankId belong to the beneficiary
     * object, not to the top level.
     */
    public static JSONObject FundTransferUsingSigue(String countryName,
                                                    String city,
                                                    String state,
                                                    String paymentMethodId,
                                                    String agentId,
                                                    String agentLocationId,
                                                    String currencyId, String pin,
                                                    String senderFirstName,
                                                    String senderMiddleName,
                                                    String senderLastName, String senderSecondLastName, String senderDob, String senderAddressLine1, String senderAddressLine2, String senderCountryName, String senderStateName, String senderCityName, String senderZipcode, String senderGenderId, String senderOccupationTypeId,
                                                    String senderSendingReasonId, String senderBeneficiaryRelationshipId, String senderPhone, String senderCellPhone, String senderEmail, String senderId, String receiverFirstName, String receiverMiddleName, String receiverLastName, String receiverSecondLastName,
                                                    String receiverNickName, String receiverDob, String receiverAddress1, String receiverAddress2, String receiverZipcode, String receiverCountryName, String receiverStateName,
                                                    String receiverCityName, String receiverGenderId, String receiverOccupationTypeId, String receivingReasonId, String receiverBeneficiaryRelationshipId, String receiverCellPhone, String receiverPhone, String receiverEmail, String recieverId,
                                                    String accountNumber, String accountTypeId, String bankId,
                                                    Integer mcnSupplierId, Integer supplierCountryId, Float supplierAmount, ArrayList<Integer> supplierTypes) {
        // Top-level keys come first, then the two nested objects, then supplier. Each nested
        // object is built fully by addParamsNew before the outer addParams call starts.
        return addParams(new Pair<>("countryName", countryName),
                new Pair<>("city", city),
                new Pair<>("state", state),
                new Pair<>("paymentMethodId", paymentMethodId),
                new Pair<>("agentId", agentId),
                new Pair<>("agentLocationId", agentLocationId),
                new Pair<>("currencyId", currencyId),
                new Pair<>("pin", pin),
                new Pair<>("senderInformation", addParamsNew(new Pair<>("senderFirstName", senderFirstName),
                        new Pair<>("senderMiddleName", senderMiddleName),
                        new Pair<>("senderLastName", senderLastName),
                        new Pair<>("senderSecondLastName", senderSecondLastName),
                        new Pair<>("senderDob", senderDob),
                        new Pair<>("senderAddressLine1", senderAddressLine1),
                        new Pair<>("senderAddressLine2", senderAddressLine2),
                        new Pair<>("senderCountryName", senderCountryName),
                        new Pair<>("senderStateName", senderStateName),
                        new Pair<>("senderCityName", senderCityName),
                        new Pair<>("senderZipcode", senderZipcode),
                        new Pair<>("senderGenderId", senderGenderId),
                        new Pair<>("senderOccupationTypeId", senderOccupationTypeId),
                        new Pair<>("senderSendingReasonId", senderSendingReasonId),
                        new Pair<>("senderBeneficiaryRelationshipId", senderBeneficiaryRelationshipId),
                        new Pair<>("senderPhone", senderPhone),
                        new Pair<>("senderCellPhone", senderCellPhone),
                        new Pair<>("senderEmail", senderEmail),
                        new Pair<>("senderId", senderId))),
                new Pair<>("beneficiaryInformation", addParamsNew(new Pair<>("receiverFirstName", receiverFirstName),
                        new Pair<>("receiverMiddleName", receiverMiddleName),
                        new Pair<>("receiverLastName", receiverLastName),
                        new Pair<>("receiverSecondLastName", receiverSecondLastName),
                        new Pair<>("receiverNickName", receiverNickName),
                        new Pair<>("receiverDob", receiverDob),
                        new Pair<>("receiverAddress1", receiverAddress1),
                        new Pair<>("receiverAddress2", receiverAddress2),
                        new Pair<>("receiverZipcode", receiverZipcode),
                        new Pair<>("receiverCountryName", receiverCountryName),
                        new Pair<>("receiverStateName", receiverStateName),
                        new Pair<>("receiverCityName", receiverCityName),
                        new Pair<>("receiverGenderId", receiverGenderId),
                        new Pair<>("receiverOccupationTypeId", receiverOccupationTypeId),
                        new Pair<>("receivingReasonId", receivingReasonId),
                        new Pair<>("receiverBeneficiaryRelationshipId", receiverBeneficiaryRelationshipId),
                        new Pair<>("receiverCellPhone", receiverCellPhone),
                        new Pair<>("receiverPhone", receiverPhone),
                        new Pair<>("receiverEmail", receiverEmail),
                        new Pair<>("recieverId", recieverId),
                        new Pair<>("accountNumber", accountNumber),
                        new Pair<>("accountTypeId", accountTypeId),
                        new Pair<>("bankId", bankId))),
                new Pair("supplier", addParamsNew(new Pair("mcnSupplierId", mcnSupplierId),
                        new Pair("countryId", supplierCountryId),
                        new Pair("amount", supplierAmount),
                        new Pair("supplierTypes", supplierTypes)))
        );
    }

    /**
     * billAmount is a primitive double sent under the key amount. payOnBehalf and
     * enableDonateRoundup are primitives and always present. Every other value is a string that
     * drops out when null.
     */
    public static JSONObject billPayCreateTransaction(String categoryId,
                                                      String subCategoryId,
                                                      String billerId,
                                                      String billerName,
                                                      String billChoice,
                                                      String billerFee,
                                                      String deliveryOptionId,
                                                      String billerInstructions,
                                                      String productType,
                                                      String qpcCode,
                                                      double billAmount,
                                                      String accountNumber,
                                                      String confirmAccountNumber,
                                                      String orderNumber,
                                                      String billerZip,
                                                      String payFrom,
                                                      String nameInAccount, boolean payOnBehalf, String firstName, String middleName, String lastName, String phone, String city, String state, String address1, String address2, String zip,
                                                      String mobileNumber, String dateOfBirth, String securityNumber, String occupationTypeId, String identificationTypeId, String identificationNumber, String deliveryDate, String identificationVoidDate, String identificationIssueDate, String issueCountry, String identificationIssuePlace,
                                                      String bothSides, String mainCountryIdentification, String foreignIdentification, String pin,
                                                      boolean enableDonateRoundup) {
        // A NaN billAmount makes put throw at the amount pair, and the catch in addParams ends the
        // loop. The body then holds only the ten keys before it, categoryId through qpcCode.
        return addParams(new Pair("categoryId", categoryId),
                new Pair("subCategoryId", subCategoryId),
                new Pair("billerId", billerId),
                new Pair("billerName", billerName),
                new Pair("billChoice", billChoice),
                new Pair("billerFee", billerFee),
                new Pair("deliveryOptionId", deliveryOptionId),
                new Pair("billerInstructions", billerInstructions),
                new Pair("productType", productType),
                new Pair("qpcCode", qpcCode),
                new Pair("amount", billAmount),
                new Pair("accountNumber", accountNumber),
                new Pair("confirmAccountNumber", confirmAccountNumber),
                new Pair("orderNumber", orderNumber),
                new Pair("billerZip", billerZip),
                new Pair("payFrom", payFrom),
                new Pair("nameInAccount", nameInAccount),
                new Pair("payOnBehalf", payOnBehalf),
                new Pair("firstName", firstName),
                new Pair("middleName", middleName),
                new Pair("lastName", lastName),
                new Pair("phone", phone),
                new Pair("city", city),
                new Pair("state", state),
                new Pair("address1", address1),
                new Pair("address2", address2),
                new Pair("zip", zip),
                new Pair("mobileNumber", mobileNumber),
                new Pair("dateOfBirth", dateOfBirth),
                new Pair("securityNumber", securityNumber),
                new Pair("occupationTypeId", occupationTypeId),
                new Pair("identificationTypeId", identificationTypeId),
                new Pair("identificationNumber", identificationNumber),
                new Pair("deliveryDate", deliveryDate),
                new Pair("identificationVoidDate", identificationVoidDate),
                new Pair("identificationIssueDate", identificationIssueDate),
                new Pair("issueCountry", issueCountry),
                new Pair("identificationIssuePlace", identificationIssuePlace),
                new Pair("bothSides", bothSides),
                new Pair("mainCountryIdentification", mainCountryIdentification),
                new Pair("foreignIdentification", foreignIdentification),
                new Pair("pin", pin),
                new Pair("enableDonateRoundup", enableDonateRoundup));
    }

    /**
     * Sends the two arguments plus receiptType fixed at 1052. That value is an int, so it is
     * written as a JSON number.
     */
    public static JSONObject transactionReceipt(String receiptNumber,
                                                String receiptFormat) {
        // receiptType is always present and cannot be set by the caller.
        return addParams(new Pair("receiptNumber", receiptNumber),
                new Pair("receiptFormat", receiptFormat),
                new Pair("receiptType", 1052));

    }


    /**
     * amount is a primitive double, so it is always present unless it is NaN or infinite. In that
     * case put throws and amount is left out, being the last pair.
     */
    public static JSONObject billPaymentCancelTransaction(String createTransationKey,
                                                          String transactionReferenceId,
                                                          String billerId,
                                                          String transactionId,
                                                          double amount) {
        return addParams(new Pair("createTransationKey", createTransationKey),
                new Pair("transactionReferenceId", transactionReferenceId),
                new Pair("billerId", billerId),
                new Pair("transactionId", transactionId),
                new Pair("amount", amount)

        );

    }

    /**
     * emailId is sent under emailAddress and base64Image under qRCodeImage.
     */
    public static JSONObject sendQRCodeParams(String emailId, String base64Image) {

        return addParams(new Pair("emailAddress", emailId),
                new Pair("qRCodeImage", base64Image)
        );
    }

    /**
     * The endCycle argument is sent as nextCycleEndDate.
     */
    public static JSONObject renewPolicy(String planId, String planCode, String externalId, String endCycle) {
        return addParams(new Pair("planId", planId),
                new Pair("planCode", planCode),
                new Pair("externalId", externalId),
                new Pair("nextCycleEndDate", endCycle)
        );
    }

    /**
     * genderId is sent as gender, cityId as city, stateId as state, zipCode as zip and mobile as
     * mobileNumber.
     */
    public static JSONObject addDependentParams(String planCode,String relationship,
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
                new Pair("relationship", relationship),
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

    /**
     * planType is sent under planCode, and lastname and emailAddress go under lastName and email.
     */
    public static JSONObject updateDependentParams(String memberId,
                                                   String externalId,
                                                   String planType,
                                                   String relationship,
                                                   String firstName,
                                                   String middleName,
                                                   String lastname,
                                                   String emailAddress,
                                                   String genderId,
                                                   String address1,
                                                   String address2,
                                                   String city,
                                                   String state,
                                                   String zip,
                                                   String dateOfBirth,
                                                   String mobileNumber) {
        return addParams(new Pair("memberId", memberId),
                new Pair("externalId", externalId),
                new Pair("planCode", planType),
                new Pair("relationship", relationship),
                new Pair("firstName", firstName),
                new Pair("middleName", middleName),
                new Pair("lastName", lastname),
                new Pair("email", emailAddress),
                new Pair("gender", genderId),
                new Pair("address1", address1),
                new Pair("address2", address2),
                new Pair("city", city),
                new Pair("state", state),
                new Pair("zip", zip),
                new Pair("dateOfBirth", dateOfBirth),
                new Pair("mobileNumber", mobileNumber)
        );

    }

    /**
     * Has the same person and address keys as updateDependentParams, without member, plan or
     * relationship fields.
     */
    public static JSONObject updatePolicyParams(String firstName,
                                                String middleName,
                                                String lastname,
                                                String emailAddress,
                                                String genderId,
                                                String address1,
                                                String address2,
                                                String city,
                                                String state,
                                                String zip,
                                                String dateOfBirth,
                                                String mobileNumber) {
        return addParams(new Pair("firstName", firstName),
                new Pair("middleName", middleName),
                new Pair("lastName", lastname),
                new Pair("email", emailAddress),
                new Pair("gender", genderId),
                new Pair("address1", address1),
                new Pair("address2", address2),
                new Pair("city", city),
                new Pair("state", state),
                new Pair("zip", zip),
                new Pair("dateOfBirth", dateOfBirth),
                new Pair("mobileNumber", mobileNumber)
        );
    }

    /**
     * subscriptionPlanId and pin come first, followed by the same twelve person fields as
     * updatePolicyParams.
     */
    public static JSONObject enrollMeParams(String subscriptionPlanId,
                                            String pin,
                                            String firstName,
                                            String middleName,
                                            String lastname,
                                            String emailAddress,
                                            String genderId,
                                            String address1,
                                            String address2,
                                            String city,
                                            String state,
                                            String zip,
                                            String dateOfBirth,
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
                new Pair("city", city),
                new Pair("state", state),
                new Pair("zip", zip),
                new Pair("dateOfBirth", dateOfBirth),
                new Pair("mobileNumber", mobileNumber));
    }

    /**
     * The primitive boolean is always present as JSON true or false.
     */
    public static JSONObject enableautoRenew(boolean enableAutoRenew) {
        return addParams(new Pair("enableAutoRenew", enableAutoRenew));
    }

    /**
     * channelId is an int and always present. referralCode is skipped if null.
     */
    public static JSONObject validateReferralCode(String referralCode,int channelId) {
        return addParams(new Pair("referralCode", referralCode),
                new Pair("channelId", channelId)
        );
    }


    /**
     * The payment argument is sent as paymentAction and paymentType as paymentMethodId. The PIN is
     * encrypted, and the captcha token uses the ProcessDonation path. Both booleans are always
     * present.
     */
    public static JSONObject ProcessDonation(boolean isDonateNow,
                                             boolean enableDonateRound,
                                             String charityId,
                                             String charityName,
                                             String pattern,
                                             String payment,
                                             String paymentType,
                                             String amount,
                                             String pin,
                                             String appName) {

        return addParams(new Pair("isDonateNow", isDonateNow),
                new Pair("enableDonateRoundUp", enableDonateRound),
                new Pair("charityId", charityId),
                new Pair("charityName", charityName),
                new Pair("pattern", pattern),
                new Pair("paymentAction", payment),
                new Pair("paymentMethodId", paymentType),
                new Pair("amount", amount),
                new Pair("pin", Utils.encryptData(pin)),
                new Pair("appName", appName),
                new Pair("captchaToken", Utils.captchaToken("/mobilewallet/ProcessDonation"))

        );

    }

    /**
     * Has the same keys as ProcessDonation, with scheduledId first and the
     * SaveCharityScheduledTransaction captcha path.
     */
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

    @SafeVarargs
    public static JSONObject addParams(Pair<String, Object>... pairs) {
        // Android's JSONObject keeps keys in insertion order, so the serialized body lists keys in
        // the order the pairs were given.
        JSONObject jsonObject = new JSONObject();
        // The try surrounds the whole loop, so the first JSONException stops every later pair. The
        // object filled so far is returned, with no error reported to the caller.
        try {
            // For example, the pairs (a, 1), (b, Double.NaN), (c, "x") give {"a":1}. The NaN makes
            // put throw at b, and c is never reached.
            for (Pair<String, Object> pair : pairs) {
                // Null values are skipped rather than stored. An absent field is therefore missing
                // from the body instead of appearing as null.
                if (pair.second != null) {
                    // put replaces any earlier value under the same key. A repeated key leaves one
                    // entry holding the last value.
                    jsonObject.put(pair.first, pair.second);
                }
            }
        } catch (JSONException ignored) {
        }

        // Never returns null. With no pairs, or only null values, the result is {}.
        return jsonObject;
    }

    /**
     * The parameters begin with country, but the country key is inserted near the end.
     * mobileNumber is sent under MobileNumber, with a capital M.
     */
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

    /**
     * Ten string keys for an identity document. Both images are sent as strings under frontImage
     * and backImage.
     */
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

    /**
     * All seven values are strings, including amount and supplierId.
     */
    public static JSONObject BankSigues(String countryId, String amount, String currencyId, String currencyName,
                                        String cityName, String stateName, String supplierId) {
        return addParams(new Pair("countryId", countryId),
                new Pair("amount", amount),
                new Pair("currencyId", currencyId),
                new Pair("currencyName", currencyName),
                new Pair("cityName", cityName),
                new Pair("stateName", stateName),
                new Pair("supplierId", supplierId));
    }

    /**
     * supplierId is sent in two places: as a top-level string key, and as the only element of
     * supplier.supplierTypes. The sesenderPhone argument fills senderPhone.
     */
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
                                                           String senderNationalityId,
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

        // This is a JSONArray, not an ArrayList, so addParamsNew puts it through the plain branch
        // unchanged and keeps its element even though that element is not an Integer.
        JSONArray array = new JSONArray();
        // For example, supplierId "7" produces "supplierId":"7" at the top level and
        // "supplierTypes":["7"] inside supplier.
        array.put(supplierId);
        // Unlike FundTransferUsingSigue, this body also adds senderNationalityId,
        // confirmAccountNumber, bankName and LocalBankCode. mcnBankTypeId is sent as bankId.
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
                        new Pair("senderId", senderId),
                        new Pair("senderNationalityId", senderNationalityId))),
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

    /**
     * Five string keys, each dropped when null.
     */
    public static JSONObject cancelTransactionRequest(String transactionId,
                                                      String cancellationReasonId,
                                                      String agentId,
                                                      String comments,
                                                      String transactionKey) {
        return addParams(new Pair("transactionId", transactionId),
                new Pair("cancellationReasonId", cancellationReasonId),
                new Pair("agentId", agentId),
                new Pair("comments", comments),
                new Pair("transactionKey", transactionKey));
    }

    /**
     * newAmount is a string and is sent as a JSON string.
     */
    public static JSONObject sigueSendToRecipient(String transactionId,
                                                  String newAmount,
                                                  String currencyId) {
        return addParams(new Pair("transactionId", transactionId),
                new Pair("newAmount", newAmount),
                new Pair("currencyId", currencyId));
    }

    /**
     * The closingNotes argument is sent under comment.
     */
    public static JSONObject closeTicket(String ticketId, String closingNotes) {
        return addParams(new Pair("ticketId", ticketId), new Pair("comment", closingNotes));
    }

    /**
     * One key, transactionId.
     */
    public static JSONObject sigueCancelTransactionByTransactionId(String transactionId) {
        return addParams(new Pair("transactionId", transactionId));
    }

    public static JSONObject setNotificationUpdates(String methodCode, String email, String cell,
                                                    String pin,
                                                    String countryCodeId) {
        Constants.getMacOrIpAddress();
        // The PIN is encrypted, and the captcha uses the v1 SetCustomerNotificationMethod path.
        // deviceType and the fixed appVersion literal are always included.
        return addParams(new Pair("methodCode", methodCode),
                new Pair("email", email),
                new Pair("cell", cell),
                new Pair("pin", Utils.encryptData(pin)),
                new Pair("countryCodeId", countryCodeId),
                new Pair("captchaToken", Utils.captchaToken("/mobilewallet/v1/SetCustomerNotificationMethod")),
                new Pair("deviceType", Constant.ANDROID),
                new Pair("appVersion", "30.7")
                );
    }

    // Like addParams, but converts ArrayList values into JSONArrays holding only their Integer elements
    @SafeVarargs
    public static JSONObject addParamsNew(Pair<String, Object>... pairs) {
        // Like addParams, one try surrounds the loop, so the first JSONException ends it and
        // returns the object built so far.
        JSONObject jsonObject = new JSONObject();
        try {
            for (Pair<String, Object> pair : pairs) {
                if (pair.second != null) {
                    // Only ArrayList values are converted. A JSONArray or another list type falls
                    // through to the plain put below.
                    if (pair.second instanceof ArrayList) {
                        JSONArray jsonArray = new JSONArray();
                        // The cast to ArrayList<Object> is unchecked. Each element is read as a
                        // plain Object and then tested for its class.
                        for (Object intob : (ArrayList<Object>) pair.second) {
                            // Elements must be non-null: a null element makes getClass() throw
                            // NullPointerException, which the JSONException catch does not handle.
                            // Elements of any other class are skipped, so [3, "x", 5] becomes
                            // [3,5].
                            if (intob.getClass() == Integer.class)
                                jsonArray.put((Integer) intob);
                        }
                        // The array is stored even when it is empty, so an empty list, or one with
                        // no Integer elements, is sent as [].
                        jsonObject.put(pair.first, jsonArray);
                    } else {
                        // Non-list values, including nested JSONObjects and JSONArrays, are put as
                        // they are.
                        jsonObject.put(pair.first, pair.second);
                    }
                }
            }
        } catch (JSONException ignored) {
        }

        return jsonObject;
    }

    /**
     * amountText is a primitive double sent under amount, and deviceToken goes under deviceId.
     * deviceType is the literal "android" rather than Constant.ANDROID.
     */
    public static JSONObject processEFTNIData(String deviceToken, double amountText, String frontImage, String backImage) {
        return addParams(new Pair("deviceId", deviceToken),
                new Pair("amount", amountText),
                new Pair("frontImage", frontImage),
                new Pair("backImage", backImage),
                new Pair("deviceType", "android")

        );
    }

    /**
     * The JSONArray and JSONObject arguments are nested as JSON values. clientUID is sent as
     * clientName and localeCode as language.
     */
    public static JSONObject linkTokenRequestParams(String clientUID, String localeCode, JSONArray productArray,
                                                    JSONObject user, JSONArray countryArray, String androidPackageName) {
        return addParams(new Pair<>("clientName", clientUID),
                new Pair<>("countryCodes", countryArray),
                new Pair<>("language", localeCode),
                new Pair<>("user", user),
                new Pair<>("products", productArray),
                new Pair<>("androidPackageName", androidPackageName));
    }

    /**
     * preApproval is always the string "false", not a JSON boolean.
     */
    public static JSONObject addTicketComment(String ticketId, String subject, String comment, String fileName, String fileContent) {
        return addParams(new Pair("ticketId", ticketId),
                new Pair("subject", subject),
                new Pair("comment", comment),
                new Pair("fileName", fileName),
                new Pair("fileContent", fileContent),
                new Pair("preApproval", "false"));
    }

    /**
     * The pinCode argument is sent under pin.
     */
    public static JSONObject deleteMessageShippingAddress(String pinCode) {
        return addParams(new Pair("pin", pinCode));
    }

    /**
     * The key uses snake case, client_user_id, unlike most keys here.
     */
    public static JSONObject clientUserId(String androidID) {
        return addParams(new Pair("client_user_id", androidID));
    }

    /**
     * The snake-case parameters map to camelCase keys: publicToken, accountId and channelId.
     * channel_id is an int and always present.
     */
    public static JSONObject plaidBankAccountAuthRequestParams(String public_token,
                                                               String account_id, String firstName,
                                                               String middleName, String lastName, int channel_id) {
        return addParams(new Pair<>("publicToken", public_token),
                new Pair<>("accountId", account_id),
                new Pair<>("firstName", firstName),
                new Pair<>("middleName", middleName),
                new Pair<>("lastName", lastName),
                new Pair<>("channelId", channel_id)
        );
    }

    /**
     * The card data is encrypted before it is added. The captcha path is SaveCardData, and
     * deviceType and the fixed appVersion are appended.
     */
    public static JSONObject storeCardvalue(String cardData) {
        return addParams(new Pair("cardData", Utils.encryptData(cardData)),
                new Pair<>("captchaToken", Utils.captchaToken("/mobilewallet/SaveCardData")),
                new Pair<>("deviceType", Constant.ANDROID),
                new Pair<>("appVersion", "30.7"));
    }

    /**
     * The body is the same as storeCardvalue except for the key name and captcha path. The
     * encrypted data goes under transactionData.
     */
    public static JSONObject storeCardReaderTransaction(String cardData){
        return addParams(new Pair("transactionData", Utils.encryptData(cardData)),
                new Pair<>("captchaToken", Utils.captchaToken("/accounts/CardReaderTransaction")),
                new Pair<>("deviceType", Constant.ANDROID),
                new Pair<>("appVersion", "30.7"));
    }

    /**
     * isStringData is the boolean true and is always present.
     */
    public static JSONObject qrCodePdfData(String qRCodeImage) {
        return addParams(new Pair("qRCodeImage", qRCodeImage),new Pair("isStringData",true));
    }

    /**
     * All four values are strings. transactionType is written under the key transaactionType,
     * spelled exactly so.
     */
    public static JSONObject transactionFeeConfirmation(String amount, String fee,String customerCurrency,String transactionType){
        return addParams(new Pair("amount",amount),new Pair("fee",fee),new Pair("customerCurrency",customerCurrency),new Pair("transaactionType",transactionType));
    }

    /**
     * cardId is sent as sendToId, zelleAccount as zelleRecipientId and isSave as saveRecipient.
     * The PIN is encrypted, and both booleans are always present.
     */
    public static JSONObject sendMoneyUsingZelle(String cardId, String nameOnAccount, String zelleAccount, boolean isSave, String Amount, String pin, String description, boolean enableDonateRoundup) {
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

    /**
     * Uses the same pattern as sendMoneyUsingZelle, with the recipient card number and its expiry
     * month and year in place of the recipient id.
     */
    public static JSONObject sendMoneyUsingAnyDebitCard(String cardId, String nameOnAccount, String recipientDebitCardNumber, boolean isSave, String Amount, String pin, String expiryMonth, String expiryYear, String description, boolean enableDonateRoundup) {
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

    /**
     * Two string keys, cardId and nameOnAccount.
     */
    public static JSONObject updateZelleAccount(String cardId, String nameOnAccount) {
        return addParams(new Pair<>("cardId",cardId),new Pair("nameOnAccount",nameOnAccount));
    }
    /**
     * appName is read from Info.mWallet and the caller's ip goes under ipAddress. The captcha path
     * is ErrorLog.
     */
    public static JSONObject errorLogs(String message, String deviceType, String appVersion, String captureCheck, String ip){
        return addParams(new Pair<>("message",message),new Pair<>("deviceType",deviceType),new Pair<>("appVersion",appVersion),
                new Pair<>("appName",Info.mWallet),new Pair<>("ipAddress",ip),new Pair<>("captchaToken",Utils.captchaToken("/accounts/ErrorLog")));
    }

    /**
     * One key, cardId.
     */
    public static JSONObject deleteZelleAccount(String cardId){
        return addParams(new Pair<>("cardId", cardId));
    }

    /**
     * The password is encrypted and userName is sent as given. The captcha path is v3
     * ReSendSecurityCode.
     */
    public static JSONObject otpResendSecurityCode(String deviceType, String appVersion, String securityCode, String userName, String password){
        return addParams(new Pair<>("deviceType",deviceType),new Pair<>("appVersion",appVersion),
                new Pair("userName", userName),
                new Pair<>("password", Utils.encryptData(password)),
                new Pair<>("captchaToken", Utils.captchaToken("/accounts/v3/ReSendSecurityCode")));
    }
    /**
     * The body holds channelId, captchaToken and deviceType. channelId is put twice with the same
     * value, and since put replaces an existing key, one entry remains.
     */
    public static JSONObject dashboardSection(String selectedValue, String location, String serviceName, String isEnable, String appName){
        return addParams(
                new Pair("channelId", ChannelID.getValue().getchannelID()),
                new Pair<>("captchaToken", Utils.captchaToken("/accounts/v1/DashboardSection")),
                new Pair<>("deviceType", Constant.ANDROID),
                new Pair("channelId", ChannelID.getValue().getchannelID())
        );
    }
    /**
     * userName plus a captcha token for the VerifyUserResetPassword path.
     */
    public static JSONObject verifyUserResetPassword(String userName){
        return addParams(new Pair("userName", userName),
                new Pair<>("captchaToken", Utils.captchaToken("/accounts/VerifyUserResetPassword")));
    }
    /**
     * The cellularNickName argument is sent under nickname.
     */
    public static JSONObject UpdateCellularNickname(String activationId, String cellularNickName) {

        return addParams(new Pair<>("activationId", activationId),
                new Pair<>("nickname", cellularNickName));
    }
    /**
     * One key, activationId.
     */
    public static JSONObject UpdateDefaultLine(String activationId){
        return addParams(new Pair<>("activationId", activationId));
    }
    /**
     * smsOption is a primitive boolean and is always present.
     */
    public static JSONObject smsAlert(String activationId, boolean smsOption){
        return addParams(new Pair<>("activationId", activationId),new Pair<>("smsOption", smsOption));
    }
    /**
     * receivingOffer is a primitive boolean and is always present.
     */
    public static JSONObject setCommunication(String activationId, boolean receivingOffer){
        return addParams(new Pair<>("activationId", activationId),new Pair<>("receivingOffer", receivingOffer));
    }
    /**
     * One key, ccId.
     */
    public static JSONObject deleteWirelessCard(String ccId){
        return addParams(new Pair<>("ccId", ccId));
    }
    /**
     * Eighteen string keys in parameter order, from pin through walletNumber. Null values drop out
     * individually.
     */
    public static JSONObject addWirelessCreditCard(String pin, String cardNumber, String cardType, String cardExpirationMonth, String cardExpirationYear, String cardNameOnCard, String nickName, String firstName, String lastName, String addressLine1, String addressLine2, String addressLine3, String city, String state, String emailAddress, String zip, String cvv, String walletNumber){
        return addParams(new Pair<>("pin", pin), new Pair<>("cardNumber", cardNumber), new Pair<>("cardType", cardType) , new Pair<>("cardExpirationMonth", cardExpirationMonth), new Pair<>("cardExpirationYear", cardExpirationYear), new Pair<>("cardNameOnCard", cardNameOnCard), new Pair<>("nickName", nickName), new Pair<>("firstName", firstName), new Pair<>("lastName", lastName),
                new Pair<>("addressLine1", addressLine1), new Pair<>("addressLine2", addressLine2), new Pair<>("addressLine3", addressLine3), new Pair<>("city", city), new Pair<>("state", state), new Pair<>("emailAddress", emailAddress), new Pair<>("zip", zip), new Pair<>("cvv", cvv), new Pair<>("walletNumber", walletNumber));
    }
    // The pin argument is not sent; the request always carries an empty pin
    public static JSONObject updateWirelessCreditCard(String ccId, String pin, String cardNumber, String cardType, String cardExpirationMonth, String cardExpirationYear, String cardNameOnCard, String nickName, String firstName, String lastName, String addressLine1, String addressLine2, String addressLine3, String city, String state, String emailAddress, String zip, String walletNumber){
        return addParams(new Pair<>("ccId", ccId ), new Pair<>("pin", ""), new Pair<>("cardNumber", cardNumber), new Pair<>("cardType", cardType) , new Pair<>("cardExpirationMonth", cardExpirationMonth), new Pair<>("cardExpirationYear", cardExpirationYear), new Pair<>("cardNameOnCard", cardNameOnCard), new Pair<>("nickName", nickName), new Pair<>("firstName", firstName), new Pair<>("lastName", lastName),
                new Pair<>("addressLine1", addressLine1), new Pair<>("addressLine2", addressLine2), new Pair<>("addressLine3", addressLine3), new Pair<>("city", city), new Pair<>("state", state), new Pair<>("emailAddress", emailAddress), new Pair<>("zip", zip), new Pair<>("walletNumber", walletNumber));
    }
    /**
     * accountName goes under nameOfAccount, shipToFirstName and shipToLastName under firstName and
     * lastName, address1 under address, and phone under daytimePhone.
     */
    public static JSONObject updateWirelessCustomerShippingAddress(String isDefault,String recordId,String customerId,String accountName, String shipToFirstName, String shipToLastName,String nickName, String address1, String address2,String address3,String city,String state, String zip, String country, String phone, String verificationEmail ){
        return addParams(new Pair<>("isDefault", isDefault), new Pair<>("recordId", recordId), new Pair<>("customerId", customerId), new Pair<>("nameOfAccount", accountName) ,new Pair<>("firstName", shipToFirstName), new Pair<>("lastName", shipToLastName), new Pair<>("nickName", nickName),
                new Pair<>("address", address1), new Pair<>("address2", address2), new Pair<>("address3", address3), new Pair<>("city", city), new Pair<>("state", state), new Pair<>("zip", zip), new Pair<>("country", country), new Pair<>("daytimePhone", phone), new Pair<>("emailAddress", verificationEmail));
    }
    public static JSONObject purchaseSimCard(String mobileNumber, String simCardFee, String quantity,String paymentMethod, String ccId,String pin,JSONArray phoneMake){
        // phoneMake nests as a JSON array. The other values drop out when null.
        return addParams(new Pair<>("mobileNumber", mobileNumber), new Pair<>("accessoryValue", simCardFee), new Pair<>("quantity", quantity), new Pair<>("paymentMethod", paymentMethod) ,new Pair<>("ccId", ccId), new Pair<>("pin", pin), new Pair<>("phoneMake", phoneMake));
    }
    /**
     * The activation argument is sent as activationId, and simCardFee as accessoryValue.
     */
    public static JSONObject getSimCardInfo(String activation, String simCardFee, String quantity){
        return addParams(new Pair<>("activationId", activation), new Pair<>("accessoryValue", simCardFee), new Pair<>("quantity", quantity));
    }
    public static JSONObject getDingSupplierList(String id){
            // Passes through addParamsNew with a single string, so it behaves like addParams:
            // {"id":...}, or {} when id is null.
            return addParamsNew(new Pair("id",id));
    }
    public static JSONObject sendMoneyCompanionCard(String pin, JSONArray moneyRequest){
        // moneyRequest is a JSONArray and nests as an array. The pin is encrypted.
        return addParams(new Pair("pin", Utils.encryptData(pin)),new Pair("captchaToken", Utils.captchaToken("/debitcard/v1/SendMoney")),new Pair("moneyRequest" , moneyRequest));
    }

    /**
     * Works like addParams but accepts only String values. The loop, the null skipping and the
     * early stop on JSONException are the same.
     */
    @SafeVarargs
    public static JSONObject addParamsP(Pair<String, String>... pairs) {
        // A new object on each call, never null.
        JSONObject jsonObject = new JSONObject();
        try {
            for (Pair<String, String> pair : pairs) {
                // A null value leaves its key out, just as in addParams.
                if (pair.second != null) {
                    jsonObject.put(pair.first, pair.second);
                }
            }
        } catch (JSONException ignored) {
        }
        // Returns whatever was added before any exception, or {} if nothing was.
        return jsonObject;
    }
}

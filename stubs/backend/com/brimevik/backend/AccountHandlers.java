// Stand-in backend (replaces the app's server, which can't be had): server lookup, sign-in with the
// security-code step, sign-in check, sign-out, push token, account closing, forgotten password and
// user name, password and user name changes, unlinking the device and card-reader transactions.
// Sign-in is a plain stand-in: the password and the security code arrive RSA-encrypted with the
// real server's public key, which this stand-in can't read; it checks the user name and that they
// are present. A sign-in from a device the user has not confirmed "sends" a security code (counted)
// and its token stays inactive until ValidateSecurityCode, which accepts any code while one is
// outstanding and returns a device code; a later sign-in that sends that device code as
// securityCode is trusted at once.
// Forgotten passwords: the stand-in "mails" a temporary password (counted) and marks the account for
// a forced reset, which the next sign-in and VerifyUserResetPassword report until ChangePassword.
// Card-reader data (transactionData) is RSA-encrypted too: it is kept as received, unread.
package com.brimevik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class AccountHandlers {

    /** Keys of the sign-in reply (model.User) that come from the account's configuration. */
    private static final String[] USER_CONFIG_KEYS = {
            "channelDomain", "channelName", "mCashName", "languageID", "customerCurrency", "customerCurrencyShortSymbol",
            "bgColor", "isWirelessOnlyAccount", "hasWirelessAccount", "pendingSimActivation", "simActivationURL",
            "enableAsPayrollPortal", "debitCardSupplierId", "pendingPaymentLabel", "pendingPaymentFontColor",
            "marketPlaceURL", "userGuideUrl", "noUrl", "enableMobileDeposit", "mobileDepositFee", "approveForFutureTrans",
            "enablePaymentProcessingWidget", "addAchMaxInitialLoadAmount", "hasVirtualCard", "showWireless",
            "showDebitCardWallet", "showMobileWallet", "showMusicToWallet", "showCryptoToWallet", "messageForDebitCard",
            "transferToDebitCard", "showLoadMoney", "allowCCLoad", "allowACHLoad", "enableMarketPlace", "enableVideoSearch",
            "virtualDebitCardOnly", "enableSendReceiveCrypto", "enableMyHealth", "enableATMCashIn", "enableATMCashOut",
            "allowInstantManualVerificationACH", "isInternationalCustomer", "enablePreciousMetalsTrading"};

    private AccountHandlers() {
    }

    static void register(StandInBackend backend) {
        backend.route("POST", "/AppDataAPIV2/api/accounts/v1/GetDataAppEndpoint", true, AccountHandlers::dataAppEndpoint);
        backend.api("POST", "/accounts/v2/Login", true, AccountHandlers::login);
        backend.api("POST", "/accounts/v3/ValidateSecurityCode", true, AccountHandlers::validateSecurityCode);
        backend.api("POST", "/accounts/v3/ReSendSecurityCode", true, AccountHandlers::resendSecurityCode);
        backend.api("GET", "/accounts/CheckSignIn", true, AccountHandlers::checkSignIn);
        backend.api("POST", "/accounts/Logout", false, AccountHandlers::logout);
        backend.api("POST", "/mobilewallet/SavePushNotificationToken", false, AccountHandlers::savePushNotificationToken);
        backend.api("DELETE", "/mobilewallet/CloseAccount", false, AccountHandlers::closeAccount);
        backend.api("POST", "/accounts/v1/ForgetPassword", true, AccountHandlers::forgetPassword);
        backend.api("POST", "/accounts/v1/ForgetUsername", true, AccountHandlers::forgetUsername);
        backend.api("POST", "/accounts/VerifyUserResetPassword", true, AccountHandlers::verifyUserResetPassword);
        backend.api("POST", "/accounts/v1/ChangePassword", true, AccountHandlers::changePassword);
        backend.api("POST", "/accounts/ChangeUsername", false, AccountHandlers::changeUsername);
        backend.api("PUT", "/mobilewallet/UnlinkAccount", false, AccountHandlers::unlinkAccount);
        backend.api("POST", "/accounts/CardReaderTransaction", true, AccountHandlers::cardReaderTransaction);
    }

    static boolean channelMatches(Call call, String channelId) {
        return channelId != null && channelId.trim().equals(Account.str(call.store().channel(), "channelId"));
    }

    static Reply dataAppEndpoint(Call call) {
        if (!channelMatches(call, call.param("channelId"))) {
            return Reply.fail("Unknown channel");
        }
        JsonObject data = new JsonObject();
        data.addProperty("domain", call.backend().getBaseUrl());
        return Reply.ok(data);
    }

    static Reply login(Call call) {
        Account account = call.store().account(call.param("userName"));
        if (account == null || !Call.present(call.param("password"))) {
            return Reply.status(403, "Invalid username or password");
        }
        if (!channelMatches(call, call.param("channelId"))) {
            return Reply.fail("Unknown channel");
        }
        if (account.bool("closed")) {
            return Reply.fail("This account is closed");
        }
        String deviceCode = call.param("securityCode");
        boolean needsCode = !trustedDevice(account, deviceCode);
        Session session = call.store().newSession(account, !needsCode);
        if (needsCode) {
            sendSecurityCode(account);
        }
        JsonObject config = account.config();
        JsonObject data = new JsonObject();
        for (String key : USER_CONFIG_KEYS) {
            if (config.has(key)) {
                data.add(key, config.get(key).deepCopy());
            }
        }
        String mdn = account.str("mdn");
        data.addProperty("apiAccessToken", session.token);
        data.addProperty("customerId", account.str("customerId"));
        data.addProperty("mdn", mdn);
        data.addProperty("channelId", call.store().channel().get("channelId").getAsInt());
        data.addProperty("trustDevice", !needsCode);
        if (!needsCode) {
            data.addProperty("securityCode", deviceCode);
        }
        data.addProperty("isSuccess", true);
        data.addProperty("passwordResetRequired", account.str("passwordResetRequired"));
        data.addProperty("notificationEmail", Account.str(account.obj("customer"), "emailAddress"));
        data.addProperty("notificationNumber", mdn);
        data.addProperty("role", account.str("role"));
        data.addProperty("message", needsCode ? "A security code was sent to the mobile number ending in "
                + mdn.substring(Math.max(0, mdn.length() - 4)) : "");
        return Reply.ok(data);
    }

    private static boolean trustedDevice(Account account, String deviceCode) {
        for (JsonElement code : account.list("trustedDevices")) {
            if (code.getAsString().equals(deviceCode)) {
                return true;
            }
        }
        return false;
    }

    private static void sendSecurityCode(Account account) {
        account.data().addProperty("securityCodePending", true);
        account.data().addProperty("securityCodesSent", account.data().has("securityCodesSent")
                ? account.data().get("securityCodesSent").getAsInt() + 1 : 1);
    }

    static Reply validateSecurityCode(Call call) {
        Account account = call.store().account(call.param("userName"));
        if (account == null) {
            return Reply.fail("Invalid username");
        }
        if (!Call.present(call.param("securityCode")) || !Call.present(call.param("password"))) {
            return Reply.fail("Please enter the security code");
        }
        String mdn = call.param("mdn");
        if (Call.present(mdn) && !mdn.trim().equals(account.str("mdn"))) {
            return Reply.fail("Invalid security code");
        }
        if (!account.bool("securityCodePending")) {
            return Reply.fail("No security code was requested");
        }
        account.data().addProperty("securityCodePending", false);
        for (Session session : call.store().sessions(account)) {
            session.active = true;
        }
        String deviceCode = call.store().newCode();
        account.list("trustedDevices").add(deviceCode);
        JsonObject data = new JsonObject();
        data.addProperty("trustDevice", true);
        data.addProperty("securityCode", deviceCode);
        return Reply.ok(data);
    }

    static Reply resendSecurityCode(Call call) {
        Account account = call.store().account(call.param("userName"));
        if (account == null || !Call.present(call.param("password"))) {
            return Reply.fail("Invalid username or password");
        }
        if (!account.bool("securityCodePending")) {
            return Reply.fail("No security code was requested");
        }
        sendSecurityCode(account);
        return Reply.ok();
    }

    static Reply checkSignIn(Call call) {
        if (!Call.present(call.query("appName"))) {
            return Reply.fail("appName is required");
        }
        JsonObject channel = call.store().channel();
        // also asked before sign-in, with no session: then the channel alone answers
        JsonObject config = call.session() != null ? call.account().config() : new JsonObject();
        JsonObject data = new JsonObject();
        data.addProperty("appVersion", Account.str(channel, "appVersion"));
        data.addProperty("isWireless", String.valueOf(Account.bool(config, "showWireless")));
        data.addProperty("isMobileWallet", String.valueOf(Account.bool(config, "showMobileWallet")));
        data.addProperty("url", Account.str(channel, "signupUrl"));
        data.addProperty("enableSignupWebPOS", String.valueOf(Account.bool(channel, "enableSignupWebPOS")));
        return Reply.ok(data);
    }

    static Reply logout(Call call) {
        call.store().endSession(call.session());
        return Reply.ok();
    }

    static Reply savePushNotificationToken(Call call) {
        String pushToken = call.param("pushToken");
        if (!Call.present(pushToken)) {
            return Reply.fail("pushToken is required");
        }
        JsonArray tokens = call.account().list("pushTokens");
        for (JsonElement token : tokens) {
            if (token.getAsString().equals(pushToken)) {
                return Reply.ok();
            }
        }
        tokens.add(pushToken);
        return Reply.ok();
    }

    static Reply closeAccount(Call call) {
        Account account = call.account();
        account.data().addProperty("closed", true);
        call.store().endSessions(account);
        return Reply.ok();
    }

    /** "alex.morgan@mail.example" as "a***@mail.example". */
    static String maskEmail(String email) {
        int at = email == null ? -1 : email.indexOf('@');
        return at < 1 ? "" : email.charAt(0) + "***" + email.substring(at);
    }

    /** Success whose errorMessage carries the text the forgot-password/-username screens show. */
    private static Reply okWithText(String text) {
        Reply reply = Reply.ok();
        reply.body.addProperty("errorMessage", text);
        return reply;
    }

    private static void count(Account account, String key) {
        account.data().addProperty(key, account.data().has(key) ? account.data().get(key).getAsInt() + 1 : 1);
    }

    static Reply forgetPassword(Call call) {
        if (!channelMatches(call, call.param("channelId"))) {
            return Reply.fail("Unknown channel");
        }
        Account account = call.store().account(call.param("userName"));
        if (account == null || account.bool("closed")) {
            return Reply.fail("No account was found with this username");
        }
        account.data().addProperty("passwordResetRequired", "true");
        count(account, "temporaryPasswordsSent");
        return okWithText("A temporary password has been sent to "
                + maskEmail(Account.str(account.obj("customer"), "emailAddress")));
    }

    static Reply forgetUsername(Call call) {
        if (!channelMatches(call, call.param("channelId"))) {
            return Reply.fail("Unknown channel");
        }
        String mdn = call.param("mdn");
        if (!Call.present(mdn)) {
            return Reply.fail("Please enter your account number");
        }
        Account account = call.store().accountByMdn(mdn.replaceAll("[^0-9]", ""));
        if (account == null || account.bool("closed")) {
            return Reply.fail("No account was found with this number");
        }
        count(account, "usernameRemindersSent");
        return okWithText("Your username has been sent to "
                + maskEmail(Account.str(account.obj("customer"), "emailAddress")));
    }

    static Reply verifyUserResetPassword(Call call) {
        Account account = call.store().account(call.param("userName"));
        if (account == null || account.bool("closed")) {
            return Reply.fail("No account was found with this username");
        }
        JsonObject data = new JsonObject();
        data.addProperty("passwordResetRequired", String.valueOf(Account.bool(account.data(), "passwordResetRequired")));
        return Reply.ok(data);
    }

    static Reply changePassword(Call call) {
        if (!channelMatches(call, call.param("channelId"))) {
            return Reply.fail("Unknown channel");
        }
        Account account = call.store().account(call.param("userName"));
        Session session = call.session();
        if (account == null || account.bool("closed")
                || (session != null && session.active && session.account != account)) {
            return Reply.fail("Invalid username");
        }
        if (!Call.present(call.param("oldPassword")) || !Call.present(call.param("newPassword"))) {
            return Reply.fail("Please enter the old and the new password");
        }
        account.data().addProperty("passwordResetRequired", "false");
        count(account, "passwordChanges");
        return Reply.ok();
    }

    static Reply changeUsername(Call call) {
        Account account = call.account();
        String oldUserName = call.param("oldUserName");
        String newUserName = call.param("newUsername");
        if (oldUserName == null || !oldUserName.trim().equalsIgnoreCase(account.userName())) {
            return Reply.fail("The current username is not correct");
        }
        if (!Call.present(newUserName)) {
            return Reply.fail("Please enter the new username");
        }
        newUserName = newUserName.trim();
        if (!Account.bool(account.config(), "isWirelessOnlyAccount") && !Call.present(call.param("pin"))) {
            return Reply.fail("Please enter your PIN");
        }
        Account holder = call.store().account(newUserName);
        if (holder != null) {
            return Reply.fail(holder == account ? "The new username must differ from the current one"
                    : "This username is already taken");
        }
        call.store().accounts.remove(account.userName().toLowerCase(java.util.Locale.ROOT));
        account.data().addProperty("userName", newUserName);
        call.store().accounts.put(newUserName.toLowerCase(java.util.Locale.ROOT), account);
        call.store().endSession(call.session());
        JsonObject data = new JsonObject();
        data.addProperty("apiAccessToken", call.store().newSession(account, true).token);
        return Reply.ok(data);
    }

    static Reply unlinkAccount(Call call) {
        Account account = call.account();
        String pushToken = call.param("pushToken");
        JsonArray tokens = account.list("pushTokens");
        for (int i = tokens.size() - 1; i >= 0; i--) {
            if (tokens.get(i).getAsString().equals(pushToken)) {
                tokens.remove(i);
            }
        }
        account.data().add("trustedDevices", new JsonArray());
        call.store().endSessions(account);
        return Reply.ok();
    }

    static Reply cardReaderTransaction(Call call) {
        if (!Call.present(call.param("transactionData"))) {
            return Reply.fail("No card data was received");
        }
        if (!Call.present(call.param("captchaToken")) || !Call.present(call.param("deviceType"))) {
            return Reply.fail("Invalid request");
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("transactionData", call.param("transactionData"));
        entry.addProperty("deviceType", call.param("deviceType"));
        entry.addProperty("appVersion", call.param("appVersion"));
        if (call.session() != null && call.session().active) {
            entry.addProperty("customerId", call.account().str("customerId"));
        }
        JsonArray received = call.store().channel().has("cardReaderTransactions")
                ? call.store().channel().getAsJsonArray("cardReaderTransactions") : new JsonArray();
        received.add(entry);
        call.store().channel().add("cardReaderTransactions", received);
        return Reply.ok();
    }
}

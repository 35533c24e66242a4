// Stand-in backend (replaces the app's server, which can't be had): sending and requesting money —
// wallet to wallet (and to non-members by invitation), wallet to own debit cards and back, to US bank
// accounts, Zelle, any US debit card, money abroad (suppliers, mobile top-up, PayQuicker, Sigue), bill
// payments, fund requests and QR-code requests. Every transfer moves the signed-in user's wallet
// balance (and the receiving member's or card's balance) and is listed under the user's "transfers".
// Reference data (other members, countries, suppliers, top-up providers, Sigue agents) is the
// channel's "sendMoney" part of seed.json. PINs arrive encrypted and are checked for presence only.
// Zelle, PayQuicker, Sigue, Ding and bill payees are partner services; here each is this plain
// stand-in, which records the payment and answers at once.
package com.brimevik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Locale;
import java.util.zip.DeflaterOutputStream;

import javax.imageio.ImageIO;

public final class SendMoneyHandlers {

    private SendMoneyHandlers() {
    }

    static void register(StandInBackend b) {
        b.api("POST", "/mobilewallet/v2/MoveMoney", false, SendMoneyHandlers::moveMoney);
        b.api("POST", "/mobilewallet/TransferMoneyToNonExistAccount", false, SendMoneyHandlers::transferToNonMember);
        b.api("POST", "/debitcard/TransferFundtoPrepaidDebitCard", false, SendMoneyHandlers::walletToCard);
        b.api("GET", "/mobilewallet/GetAllAchAccounts", false, SendMoneyHandlers::allAchAccounts);
        b.api("POST", "/mobilewallet/TransfertoBankFromMwallet", false, SendMoneyHandlers::transferToLinkedBank);
        b.api("POST", "/mobilewallet/TransferFundNonLinkedAC", false, SendMoneyHandlers::transferToOtherBank);
        b.api("GET", "/mobilewallet/GetZelleRecipient", false, SendMoneyHandlers::zelleRecipients);
        b.api("GET", "/mobilewallet/GetZelleAccountDetailsById", false, SendMoneyHandlers::zelleRecipientById);
        b.api("POST", "/mobilewallet/SendMoneyUsingZelle", false, SendMoneyHandlers::sendUsingZelle);
        b.api("POST", "/mobilewallet/UpdateZelleAccount", false, SendMoneyHandlers::updateZelleRecipient);
        b.api("GET", "/mobilewallet/GetDebitCardRecipient", false, SendMoneyHandlers::debitCardRecipients);
        b.api("GET", "/mobilewallet/GetDebitCardExistingRecipient", false, SendMoneyHandlers::debitCardRecipients);
        b.api("GET", "/mobilewallet/GetDebitCardAccountDetailsById", false, SendMoneyHandlers::debitCardRecipientById);
        b.api("POST", "/mobilewallet/SendMoneyUsingAnyDebitCard", false, SendMoneyHandlers::sendUsingAnyDebitCard);
        b.api("GET", "/mobilewallet/GetSupplierTypeList", false, SendMoneyHandlers::supplierTypes);
        b.api("POST", "/mobilewallet/SupplierList", false, SendMoneyHandlers::supplierList);
        b.api("POST", "/mobilewallet/GetDingSupplierList", false, SendMoneyHandlers::dingSupplierList);
        b.api("GET", "/mobilewallet/InitFundTransferOutsideUS", false, SendMoneyHandlers::initFundTransferOutsideUs);
        b.api("GET", "/merchant/GetCurrencyExOther", false, SendMoneyHandlers::currencyExchange);
        b.api("POST", "/mobilewallet/v2/Provider/", false, SendMoneyHandlers::providers);
        b.api("POST", "/mobilewallet/Product/", false, SendMoneyHandlers::products);
        b.api("POST", "/mobilewallet/SendValue/", false, SendMoneyHandlers::sendValues);
        b.api("POST", "/mobilewallet/FundTransferToPrepaidWirelessAccount", false, SendMoneyHandlers::wirelessTopUp);
        b.api("GET", "/mobilewallet/GetBankAccountType", false, call -> Reply.ok(ref(call).get("bankAccountTypes").deepCopy()));
        b.api("GET", "/mobilewallet/GetOwnershipTypes", false, call -> Reply.ok(ref(call).get("ownershipTypes").deepCopy()));
        b.api("POST", "/mobilewallet/BeneficiaryBankRequiredInformation", false, SendMoneyHandlers::beneficiaryBankFields);
        b.api("POST", "/mobilewallet/FundTransferUsingPayQuicker", false, SendMoneyHandlers::payQuickerTransfer);
        b.api("GET", "/mobilewallet/GetPaymentMethods", false, call -> Reply.ok(ref(call).get("paymentMethods").deepCopy()));
        b.api("POST", "/mobilewallet/AgentsOrSubAgents", false, SendMoneyHandlers::sigueAgents);
        b.api("POST", "/mobilewallet/SigueCurrencyAndAgentLocation", false, SendMoneyHandlers::sigueCurrencyAndLocation);
        b.api("POST", "/mobilewallet/AgentLocation", false, SendMoneyHandlers::sigueCurrencyAndLocation);
        b.api("POST", "/mobilewallet/InitSigueInfoData", false, SendMoneyHandlers::sigueInfo);
        b.api("GET", "/mobilewallet/GetRegisteredSender", false, SendMoneyHandlers::registeredSender);
        b.api("GET", "/mobilewallet/GetCustomerInfoData", false, SendMoneyHandlers::customerInfoData);
        b.api("GET", "/mobilewallet/GetAllBeneficiary", false, SendMoneyHandlers::sigueBeneficiaries);
        b.api("GET", "/mobilewallet/GetBeneficiaryDetails", false, SendMoneyHandlers::sigueBeneficiaryDetails);
        b.api("POST", "/mobilewallet/FundTransferUsingSigueConfirm", false, SendMoneyHandlers::sigueTransfer);
        b.api("POST", "/mobilewallet/FundTransferOutsideUS", false, SendMoneyHandlers::swiftTransfer);
        b.api("GET", "/bestbuy/GetMarketPlaceAccessToken", false, SendMoneyHandlers::marketPlaceToken);
        b.api("GET", "/mobilewallet/GetTransactionInterval", false, call -> Reply.ok(ref(call).get("transactionIntervals").deepCopy()));
        b.api("GET", "/mobilewallet/GetAllTransactionDetails", false, SendMoneyHandlers::billPayments);
        b.api("POST", "/mobilewallet/BillPaymentCancelTransaction", false, SendMoneyHandlers::cancelBillPayment);
        b.api("POST", "/mobilewallet/BillPayTransactionReceipt", false, SendMoneyHandlers::billPaymentReceipt);
        b.api("POST", "/mobilewallet/RequestFunds", false, SendMoneyHandlers::requestFunds);
        b.api("POST", "/mobilewallet/SendQRCodeEmail", false, SendMoneyHandlers::sendQrCodeEmail);
        b.api("POST", "/mobilewallet/QRCodePdfData", false, SendMoneyHandlers::qrCodePdf);
    }

    static JsonObject ref(Call call) {
        return call.store().channel().getAsJsonObject("sendMoney");
    }

    static JsonObject country(Call call, String id) {
        return find(call.store().channel().getAsJsonArray("countries"), "id", id);
    }

    /** A positive amount with at most two decimals, else null. */
    static BigDecimal amount(String text) {
        if (!Call.present(text)) {
            return null;
        }
        try {
            BigDecimal value = new BigDecimal(text.replace("$", "").replace(",", "").trim());
            return value.signum() > 0 ? value.setScale(2, RoundingMode.HALF_UP) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Whether the wallet's available balance (balance less holds) covers the total. */
    static boolean covers(Account account, BigDecimal total) {
        return DebitCardHandlers.walletAvailable(account).compareTo(total) >= 0;
    }

    /** Takes the amount and the fee from the wallet as transactions of its history (a negative amount pays back). */
    static void pay(Account account, String description, BigDecimal amount, BigDecimal fee) {
        WalletHomeHandlers.recordTransaction(account, description, amount.negate());
        if (fee.signum() > 0) {
            WalletHomeHandlers.recordTransaction(account, "Fee - " + description, fee.negate());
        }
    }

    /** A PIN the app sends as typed: it must be the wallet PIN. */
    static boolean pin(Call call, String key) {
        return WalletHomeHandlers.pinMatches(call.account(), call.param(key));
    }

    static String last4(String number) {
        return number == null ? "" : number.substring(Math.max(0, number.length() - 4));
    }

    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement element : list) {
            if (value != null && value.trim().equalsIgnoreCase(Account.str(element.getAsJsonObject(), key))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static String digits(String text) {
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }

    static BigDecimal fee(Account account, String key) {
        String value = Account.str(account.config(), key);
        BigDecimal fee = Call.present(value) ? Account.num(account.config(), key) : BigDecimal.ZERO;
        return fee.setScale(2, RoundingMode.HALF_UP);
    }

    // ---- wallet to wallet

    static Reply moveMoney(Call call) {
        Account account = call.account();
        if (!pin(call, "userPinCode")) {
            return Reply.fail("Invalid PIN");
        }
        BigDecimal amount = amount(call.param("amount"));
        if (amount == null) {
            return Reply.fail("Please enter a valid amount");
        }
        String toMdn = digits(call.param("toMdn"));
        if (toMdn.length() < 7 || toMdn.length() > 15) {
            return Reply.fail("Invalid mobile wallet number");
        }
        if (toMdn.equals(account.str("mdn"))) {
            return Reply.fail("You cannot send money to your own wallet");
        }
        Account other = call.store().accountByMdn(toMdn);
        JsonObject member = WalletHomeHandlers.member(call, toMdn);
        JsonObject data = new JsonObject();
        if (other == null && member == null) {
            data.addProperty("sendInvite", "true");
            data.addProperty("alternateId", "");
            return Reply.ok(data);
        }
        if (!covers(account, amount)) {
            return Reply.fail("Insufficient balance in your wallet");
        }
        String name;
        if (other != null) {
            name = WalletHomeHandlers.fullName(other);
            WalletHomeHandlers.recordTransaction(other, "Money received from " + WalletHomeHandlers.fullName(account), amount);
        } else {
            name = Account.str(member, "firstName") + " " + Account.str(member, "lastName");
            member.addProperty("balance", Account.num(member, "balance").add(amount));
        }
        pay(account, "Money sent to " + name, amount, BigDecimal.ZERO);
        data.addProperty("sendInvite", "false");
        data.addProperty("alternateId", toMdn);
        return Reply.ok(data);
    }

    static Reply transferToNonMember(Call call) {
        Account account = call.account();
        if (!pin(call, "userPinCode")) {
            return Reply.fail("Invalid PIN");
        }
        BigDecimal amount = amount(call.param("amount"));
        if (amount == null) {
            return Reply.fail("Please enter a valid amount");
        }
        String type = call.param("notificationType");
        String mobile = digits(call.param("mobileNumber"));
        String email = call.param("email");
        if (!"1".equals(type) && !"2".equals(type) && !"3".equals(type)) {
            return Reply.fail("Please select how to notify the recipient");
        }
        if (("2".equals(type) || "3".equals(type)) && (!Call.present(email) || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) {
            return Reply.fail("Please enter a valid email address");
        }
        if (("1".equals(type) || "3".equals(type))
                && (find(call.store().channel().getAsJsonArray("countries"), "id", call.param("countryCodeId")) == null
                || mobile.length() < 7 || mobile.length() > 15)) {
            return Reply.fail("Please enter a valid mobile number and country");
        }
        if (WalletHomeHandlers.isMember(call, mobile)) {
            return Reply.fail("This mobile number already has a wallet");
        }
        if (!covers(account, amount)) {
            return Reply.fail("Insufficient balance in your wallet");
        }
        pay(account, "Money sent to " + (Call.present(mobile) ? mobile : email.trim()) + " (invited)", amount, BigDecimal.ZERO);
        JsonObject invitation = new JsonObject();
        invitation.addProperty("mobileNumber", mobile);
        invitation.addProperty("countryCodeId", call.param("countryCodeId"));
        invitation.addProperty("email", email == null ? "" : email.trim());
        invitation.addProperty("notificationType", type);
        invitation.addProperty("amount", amount);
        invitation.addProperty("description", call.param("description"));
        account.list("invitations").add(invitation);
        return Reply.ok();
    }

    // ---- wallet and own debit cards

    static JsonObject ownCard(Account account, String id) {
        return find(account.list("debitCards"), "id", id);
    }

    static Reply walletToCard(Call call) {
        Account account = call.account();
        if (!pin(call, "userPinCode")) {
            return Reply.fail("Invalid PIN");
        }
        BigDecimal amount = amount(call.param("amount"));
        if (amount == null) {
            return Reply.fail("Please enter a valid amount");
        }
        JsonObject card = ownCard(account, call.param("debitCardId"));
        if (card == null) {
            return Reply.fail("Please select a debit card");
        }
        if (Account.bool(card, "isSuspended") || !Account.bool(card, "isActivated")) {
            return Reply.fail("This card is not active");
        }
        if (!covers(account, amount)) {
            return Reply.fail("Insufficient balance in your wallet");
        }
        pay(account, "Transfer to " + Account.str(card, "nickName") + " xxxx" + last4(Account.str(card, "cardNumber")), amount, BigDecimal.ZERO);
        DebitCardHandlers.addToBalance(card, amount);
        DebitCardHandlers.addTransaction(card, account, "Transfer from wallet", amount);
        return Reply.ok();
    }

    // ---- US bank accounts

    static Reply allAchAccounts(Call call) {
        JsonArray data = new JsonArray();
        for (JsonElement element : call.account().list("bankAccounts")) {
            JsonObject bank = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            String name = Account.str(bank, "bankName");
            String type = Account.str(bank, "accountType");
            item.addProperty("acctInfo", type + "|" + Account.str(bank, "id"));
            item.addProperty("eftId", Account.str(bank, "id"));
            item.addProperty("displayName", name + " " + (type == null ? "" : type + " ") + "xxxx" + last4(Account.str(bank, "accountNumber")));
            item.addProperty("nickName", Call.present(Account.str(bank, "nickName")) ? Account.str(bank, "nickName") : name);
            item.addProperty("achType", type);
            item.addProperty("shortName", name);
            item.addProperty("status", Account.bool(bank, "verified") ? "Verified" : "Unverified");
            item.addProperty("isPendingtransaction", "false");
            item.addProperty("primaryAccount", String.valueOf(Account.bool(bank, "isPrimary")));
            item.addProperty("logoImage", "");
            data.add(item);
        }
        return Reply.ok(data);
    }

    static Reply transferToLinkedBank(Call call) {
        Account account = call.account();
        if (!pin(call, "userPinCode")) {
            return Reply.fail("Invalid PIN");
        }
        BigDecimal amount = amount(call.param("amount"));
        if (amount == null) {
            return Reply.fail("Please enter a valid amount");
        }
        String acctInfo = call.param("acctInfo");
        JsonObject bank = acctInfo == null ? null : find(account.list("bankAccounts"), "id", acctInfo.substring(acctInfo.lastIndexOf('|') + 1));
        if (bank == null) {
            return Reply.fail("Please select a bank account");
        }
        if (!Account.bool(bank, "verified")) {
            return Reply.fail("This bank account is not verified yet");
        }
        BigDecimal fee = fee(account, "mobileWalletACHLoadOffloadFee");
        if (!covers(account, amount.add(fee))) {
            return Reply.fail("Insufficient balance in your wallet");
        }
        pay(account, "Transfer to " + Account.str(bank, "bankName") + " xxxx" + last4(Account.str(bank, "accountNumber")), amount, fee);
        return Reply.ok();
    }

    /** ABA routing number checksum. */
    static boolean routingNumber(String number) {
        if (number == null || !number.matches("\\d{9}")) {
            return false;
        }
        int[] weights = {3, 7, 1, 3, 7, 1, 3, 7, 1};
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += weights[i] * (number.charAt(i) - '0');
        }
        return sum % 10 == 0;
    }

    static Reply transferToOtherBank(Call call) {
        Account account = call.account();
        if (!pin(call, "pin")) {
            return Reply.fail("Invalid PIN");
        }
        BigDecimal amount = amount(call.param("amount"));
        if (amount == null) {
            return Reply.fail("Please enter a valid amount");
        }
        if (!Call.present(call.param("nameOnAccount"))) {
            return Reply.fail("Please enter the name on the account");
        }
        if (!routingNumber(call.param("routingNumber"))) {
            return Reply.fail("Invalid routing number");
        }
        String number = call.param("accountNumber");
        if (number == null || !number.matches("\\d{4,17}")) {
            return Reply.fail("Invalid account number");
        }
        String type = call.param("accountType");
        if (!"3".equals(type) && !"30".equals(type)) {
            return Reply.fail("Please select the account type");
        }
        BigDecimal fee = fee(account, "mobileWalletACHLoadOffloadFee");
        if (!covers(account, amount.add(fee))) {
            return Reply.fail("Insufficient balance in your wallet");
        }
        pay(account, "Transfer to " + call.param("nameOnAccount").trim() + " " + ("30".equals(type) ? "Savings" : "Checking")
                + " xxxx" + last4(number), amount, fee);
        return Reply.ok();
    }

    // ---- Zelle

    static Reply zelleRecipients(Call call) {
        JsonArray data = new JsonArray();
        for (JsonElement element : call.account().list("zelleRecipients")) {
            JsonObject recipient = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("cardId", Account.str(recipient, "cardId"));
            item.addProperty("cardNumber", Account.str(recipient, "zelleRecipientId"));
            item.addProperty("nameOnAccount", Account.str(recipient, "nameOnAccount"));
            data.add(item);
        }
        return Reply.ok(data);
    }

    static String maskZelleId(String id) {
        if (id == null) {
            return "";
        }
        int at = id.indexOf('@');
        if (at > 0) {
            return id.charAt(0) + "****" + id.substring(at);
        }
        return "******" + last4(id);
    }

    static Reply zelleRecipientById(Call call) {
        JsonObject recipient = find(call.account().list("zelleRecipients"), "cardId", call.query("cardId"));
        if (recipient == null) {
            return Reply.fail("Recipient not found");
        }
        JsonObject data = new JsonObject();
        data.addProperty("cardId", Account.str(recipient, "cardId"));
        data.addProperty("nameOnAccount", Account.str(recipient, "nameOnAccount"));
        data.addProperty("zelleRecipientId", Account.str(recipient, "zelleRecipientId"));
        data.addProperty("maskZelleRecipientId", maskZelleId(Account.str(recipient, "zelleRecipientId")));
        return Reply.ok(data);
    }

    static boolean zelleId(String id) {
        if (id == null) {
            return false;
        }
        id = id.trim();
        return id.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || id.replaceAll("[\\s()\\-+]", "").matches("\\d{10,11}");
    }

    static Reply sendUsingZelle(Call call) {
        Account account = call.account();
        if (!Call.present(call.param("pin"))) {
            return Reply.fail("Please enter your PIN");
        }
        BigDecimal amount = amount(call.param("amount"));
        if (amount == null) {
            return Reply.fail("Please enter a valid amount");
        }
        BigDecimal limit = Account.num(account.config(), "zelleSendMoneyLimit");
        if (limit.signum() > 0 && amount.compareTo(limit) > 0) {
            return Reply.fail("The amount is above the Zelle limit of " + account.money(limit));
        }
        String sendToId = call.param("sendToId");
        String name = call.param("nameOnAccount");
        String zelleId;
        JsonArray saved = account.list("zelleRecipients");
        if ("other".equalsIgnoreCase(sendToId)) {
            zelleId = call.param("zelleRecipientId");
            if (!zelleId(zelleId)) {
                return Reply.fail("Please enter a valid email address or US mobile number registered with Zelle");
            }
            if (!Call.present(name)) {
                return Reply.fail("Please enter the recipient's name");
            }
        } else {
            JsonObject recipient = find(saved, "cardId", sendToId);
            if (recipient == null) {
                return Reply.fail("Recipient not found");
            }
            zelleId = Account.str(recipient, "zelleRecipientId");
            name = Account.str(recipient, "nameOnAccount");
        }
        BigDecimal fee = fee(account, "zelleFee");
        if (!covers(account, amount.add(fee))) {
            return Reply.fail("Insufficient balance in your wallet");
        }
        if ("other".equalsIgnoreCase(sendToId) && "true".equalsIgnoreCase(call.param("saveRecipient"))
                && find(saved, "zelleRecipientId", zelleId.trim()) == null) {
            JsonObject recipient = new JsonObject();
            recipient.addProperty("cardId", Store.nextId(saved, "cardId"));
            recipient.addProperty("nameOnAccount", name.trim());
            recipient.addProperty("zelleRecipientId", zelleId.trim());
            saved.add(recipient);
        }
        pay(account, "Zelle to " + name.trim() + " " + zelleId.trim(), amount, fee);
        return Reply.ok();
    }

    static Reply updateZelleRecipient(Call call) {
        JsonObject recipient = find(call.account().list("zelleRecipients"), "cardId", call.param("cardId"));
        if (recipient == null) {
            return Reply.fail("Recipient not found");
        }
        String name = call.param("nameOnAccount");
        if (!Call.present(name)) {
            return Reply.fail("Please enter the recipient's name");
        }
        recipient.addProperty("nameOnAccount", name.trim());
        return Reply.ok();
    }

    // ---- any US debit card

    static boolean expired(String month, String year) {
        try {
            int m = Integer.parseInt(month.trim());
            int y = Integer.parseInt(year.trim());
            if (y < 100) {
                y += 2000;
            }
            Calendar now = Calendar.getInstance();
            int currentYear = now.get(Calendar.YEAR);
            int currentMonth = now.get(Calendar.MONTH) + 1;
            return m < 1 || m > 12 || y < currentYear || (y == currentYear && m < currentMonth);
        } catch (RuntimeException e) {
            return true;
        }
    }

    static JsonObject debitRecipientItem(JsonObject recipient) {
        JsonObject item = new JsonObject();
        item.addProperty("cardId", Account.str(recipient, "cardId"));
        item.addProperty("nameOnAccount", Account.str(recipient, "nameOnAccount"));
        item.addProperty("cardNumber", "xxxx" + last4(Account.str(recipient, "cardNumber")));
        item.addProperty("expiryMonth", Account.str(recipient, "expiryMonth"));
        item.addProperty("expiryYear", Account.str(recipient, "expiryYear"));
        item.addProperty("isExpired", String.valueOf(expired(Account.str(recipient, "expiryMonth"), Account.str(recipient, "expiryYear"))));
        return item;
    }

    static Reply debitCardRecipients(Call call) {
        JsonArray data = new JsonArray();
        for (JsonElement element : call.account().list("debitCardRecipients")) {
            data.add(debitRecipientItem(element.getAsJsonObject()));
        }
        return Reply.ok(data);
    }

    static Reply debitCardRecipientById(Call call) {
        JsonObject recipient = find(call.account().list("debitCardRecipients"), "cardId", call.query("cardId"));
        if (recipient == null) {
            return Reply.fail("Recipient not found");
        }
        JsonObject data = debitRecipientItem(recipient);
        data.addProperty("maskCardNumber", data.get("cardNumber").getAsString());
        return Reply.ok(data);
    }

    /** Luhn check of a card number. */
    static boolean cardNumber(String number) {
        if (number == null || !number.matches("\\d{13,19}")) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int d = number.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    static Reply sendUsingAnyDebitCard(Call call) {
        Account account = call.account();
        if (!Call.present(call.param("pin"))) {
            return Reply.fail("Please enter your PIN");
        }
        BigDecimal amount = amount(call.param("amount"));
        if (amount == null) {
            return Reply.fail("Please enter a valid amount");
        }
        BigDecimal limit = Account.num(account.config(), "pushtoCardSendMoneyLimit");
        if (limit.signum() > 0 && amount.compareTo(limit) > 0) {
            return Reply.fail("The amount is above the limit of " + account.money(limit));
        }
        String sendToId = call.param("sendToId");
        JsonArray saved = account.list("debitCardRecipients");
        String name = call.param("nameOnAccount");
        String number;
        String month = call.param("expiryMonth");
        String year = call.param("expiryYear");
        JsonObject recipient = "other".equalsIgnoreCase(sendToId) ? null : find(saved, "cardId", sendToId);
        if (recipient != null) {
            number = Account.str(recipient, "cardNumber");
            if (!Call.present(month) || !Call.present(year)) {
                month = Account.str(recipient, "expiryMonth");
                year = Account.str(recipient, "expiryYear");
            }
            if (!Call.present(name)) {
                name = Account.str(recipient, "nameOnAccount");
            }
        } else if ("other".equalsIgnoreCase(sendToId)) {
            number = digits(call.param("recipientDebitCardNumber"));
            if (!cardNumber(number)) {
                return Reply.fail("Invalid debit card number");
            }
        } else {
            return Reply.fail("Recipient not found");
        }
        if (!Call.present(name)) {
            return Reply.fail("Please enter the name on the card");
        }
        if (expired(month, year)) {
            return Reply.fail("The card's expiry month and year are not valid");
        }
        BigDecimal fee = fee(account, "pushToCardFee");
        if (!covers(account, amount.add(fee))) {
            return Reply.fail("Insufficient balance in your wallet");
        }
        if (recipient != null) {
            recipient.addProperty("expiryMonth", month);
            recipient.addProperty("expiryYear", year);
        } else if ("true".equalsIgnoreCase(call.param("saveRecipient")) && find(saved, "cardNumber", number) == null) {
            JsonObject item = new JsonObject();
            item.addProperty("cardId", Store.nextId(saved, "cardId"));
            item.addProperty("nameOnAccount", name.trim());
            item.addProperty("cardNumber", number);
            item.addProperty("expiryMonth", month);
            item.addProperty("expiryYear", year);
            saved.add(item);
        }
        pay(account, "Sent to " + name.trim() + " debit card xxxx" + last4(number), amount, fee);
        return Reply.ok();
    }

    // ---- money abroad: supplier types and quotes

    static Reply supplierTypes(Call call) {
        return Reply.ok(ref(call).getAsJsonArray("supplierTypes").deepCopy());
    }

    static JsonObject supplierQuote(Call call, JsonObject supplier, String countryId, BigDecimal amount) {
        JsonObject rate = find(ref(call).getAsJsonArray("exchangeRates"), "countryId", countryId);
        BigDecimal fee = Account.num(supplier, "fee").setScale(2, RoundingMode.HALF_UP);
        JsonObject item = new JsonObject();
        item.addProperty("mcnSupplierId", supplier.get("mcnSupplierId").getAsInt());
        item.addProperty("mcnSupplierName", Account.str(supplier, "mcnSupplierName"));
        item.addProperty("supplierTypeId", supplier.get("supplierTypeId").getAsInt());
        item.addProperty("actionPage", Account.str(supplier, "actionPage"));
        item.addProperty("logo", "");
        item.addProperty("speedOfDelivery", Account.str(supplier, "speedOfDelivery"));
        item.addProperty("masterMaxAmount", Account.num(supplier, "masterMaxAmount"));
        item.addProperty("amount", amount);
        item.addProperty("transactionCost", fee);
        item.addProperty("totalCost", amount.add(fee));
        item.addProperty("transactionFee", "$" + fee.toPlainString());
        item.addProperty("transferInCurrency", rate == null ? "USD " + amount.toPlainString() : Account.str(rate, "currencySymbol") + " "
                + amount.multiply(Account.num(rate, "exRate")).setScale(2, RoundingMode.HALF_UP).toPlainString());
        item.addProperty("selected", false);
        return item;
    }

    static boolean servesCountry(JsonObject supplier, String countryId) {
        for (JsonElement id : supplier.getAsJsonArray("countries")) {
            if (id.getAsString().equals(countryId)) {
                return true;
            }
        }
        return false;
    }

    static Reply supplierList(Call call) {
        String countryId = call.param("id");
        if (country(call, countryId) == null) {
            return Reply.fail("Please select a country");
        }
        BigDecimal amount = amount(call.param("amount"));
        if (amount == null) {
            return Reply.fail("Please enter a valid amount");
        }
        JsonElement types = call.body().get("supplierTypes");
        if (types == null || !types.isJsonArray() || types.getAsJsonArray().size() == 0) {
            return Reply.fail("Please select at least one supplier type");
        }
        JsonArray data = new JsonArray();
        for (JsonElement element : ref(call).getAsJsonArray("suppliers")) {
            JsonObject supplier = element.getAsJsonObject();
            if (servesCountry(supplier, countryId) && types.getAsJsonArray().contains(supplier.get("supplierTypeId"))
                    && amount.compareTo(Account.num(supplier, "masterMaxAmount")) <= 0) {
                data.add(supplierQuote(call, supplier, countryId, amount));
            }
        }
        if (data.size() == 0) {
            return Reply.fail("No supplier offers this transfer for the chosen country, amount and types");
        }
        return Reply.ok(data);
    }

    static Reply dingSupplierList(Call call) {
        String countryId = call.param("id");
        if (country(call, countryId) == null) {
            return Reply.fail("Please select a country");
        }
        JsonArray data = new JsonArray();
        for (JsonElement element : ref(call).getAsJsonArray("suppliers")) {
            JsonObject supplier = element.getAsJsonObject();
            if (servesCountry(supplier, countryId)) {
                data.add(supplierQuote(call, supplier, countryId, BigDecimal.ZERO.setScale(2)));
            }
        }
        if (data.size() == 0) {
            return Reply.fail("No supplier serves this country yet");
        }
        return Reply.ok(data);
    }

    static Reply initFundTransferOutsideUs(Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("availableBalance", call.account().money(DebitCardHandlers.walletAvailable(call.account())));
        return Reply.ok(data);
    }

    static Reply currencyExchange(Call call) {
        String code = call.query("currencyCode");
        JsonObject rate = find(ref(call).getAsJsonArray("exchangeRates"), "currencySymbol", code);
        if (rate == null) {
            return Reply.fail("Unknown currency");
        }
        JsonObject country = country(call, Account.str(rate, "countryId"));
        JsonObject data = new JsonObject();
        data.addProperty("exRate", Account.str(rate, "exRate"));
        data.addProperty("currencyRegionCode", Account.str(country, "countryName"));
        return Reply.ok(data);
    }

    static JsonObject provider(Call call, String countryId, String providerCode) {
        for (JsonElement element : ref(call).getAsJsonArray("providers")) {
            JsonObject provider = element.getAsJsonObject();
            if (Account.str(provider, "countryId").equals(countryId) && Account.str(provider, "providerCode").equalsIgnoreCase(providerCode)) {
                return provider;
            }
        }
        return null;
    }

    static Reply providers(Call call) {
        String countryId = call.param("id");
        String mobile = digits(call.param("accountNumber"));
        if (country(call, countryId) == null) {
            return Reply.fail("Please select a country");
        }
        if (mobile.length() < 7 || mobile.length() > 15) {
            return Reply.fail("Invalid mobile number");
        }
        JsonArray data = new JsonArray();
        for (JsonElement element : ref(call).getAsJsonArray("providers")) {
            JsonObject provider = element.getAsJsonObject();
            if (Account.str(provider, "countryId").equals(countryId)) {
                JsonObject item = new JsonObject();
                item.addProperty("name", Account.str(provider, "name"));
                item.addProperty("providerCode", Account.str(provider, "providerCode"));
                data.add(item);
            }
        }
        if (data.size() == 0) {
            return Reply.fail("No mobile operator found for this number");
        }
        return Reply.ok(data);
    }

    static Reply products(Call call) {
        JsonObject provider = provider(call, call.param("countryId"), call.param("providerCode"));
        if (provider == null) {
            return Reply.fail("Please select a provider");
        }
        JsonArray data = new JsonArray();
        for (JsonElement element : provider.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("productCode", Account.str(product, "productCode"));
            item.addProperty("productText", Account.str(product, "productText"));
            item.addProperty("defaultProductText", Account.str(product, "productText"));
            item.addProperty("hasRange", String.valueOf(Account.bool(product, "hasRange")));
            item.addProperty("amount", "[" + Account.num(product, "amount").setScale(2, RoundingMode.HALF_UP).toPlainString() + "]");
            data.add(item);
        }
        return Reply.ok(data);
    }

    static JsonObject product(JsonObject provider, String productCode) {
        return provider == null ? null : find(provider.getAsJsonArray("products"), "productCode", productCode);
    }

    static Reply sendValues(Call call) {
        JsonObject product = product(provider(call, call.param("countryId"), call.param("providerCode")), call.param("productCode"));
        if (product == null) {
            return Reply.fail("Please select a product");
        }
        JsonArray values = new JsonArray();
        if (product.has("sendValues")) {
            for (JsonElement value : product.getAsJsonArray("sendValues")) {
                JsonObject item = new JsonObject();
                BigDecimal v = value.getAsBigDecimal().setScale(2, RoundingMode.HALF_UP);
                item.addProperty("text", "$" + v.toPlainString());
                item.addProperty("value", v.toPlainString());
                values.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("sendValue", values);
        return Reply.ok(data);
    }

    static JsonObject supplier(Call call) {
        JsonElement supplier = call.body().get("supplier");
        if (supplier == null || !supplier.isJsonObject()) {
            return null;
        }
        String id = Account.str(supplier.getAsJsonObject(), "mcnSupplierId");
        return find(ref(call).getAsJsonArray("suppliers"), "mcnSupplierId", id);
    }

    static Reply wirelessTopUp(Call call) {
        Account account = call.account();
        if (!pin(call, "pin")) {
            return Reply.fail("Invalid PIN");
        }
        JsonObject provider = provider(call, call.param("countryId"), call.param("providerCode"));
        if (provider == null) {
            return Reply.fail("Please select a provider");
        }
        JsonObject product = product(provider, call.param("productCode"));
        if (product == null) {
            return Reply.fail("Please select a product");
        }
        String mobile = digits(call.param("accountNumber"));
        if (mobile.length() < 7 || mobile.length() > 15) {
            return Reply.fail("Invalid mobile number");
        }
        BigDecimal amount;
        if (Account.bool(product, "hasRange")) {
            amount = amount(call.param("amount"));
            boolean offered = false;
            for (JsonElement value : product.getAsJsonArray("sendValues")) {
                offered |= amount != null && value.getAsBigDecimal().compareTo(amount) == 0;
            }
            if (!offered) {
                return Reply.fail("Please select the amount to send");
            }
        } else {
            amount = Account.num(product, "amount").setScale(2, RoundingMode.HALF_UP);
        }
        JsonObject supplier = supplier(call);
        BigDecimal fee = supplier == null ? BigDecimal.ZERO : Account.num(supplier, "fee").setScale(2, RoundingMode.HALF_UP);
        if (!covers(account, amount.add(fee))) {
            return Reply.fail("Insufficient balance in your wallet");
        }
        pay(account, "Mobile top-up " + Account.str(product, "productText") + " to " + mobile, amount, fee);
        return Reply.ok();
    }

    // ---- PayQuicker bank payout

    static Reply beneficiaryBankFields(Call call) {
        JsonObject supplier = supplier(call);
        if (supplier == null) {
            supplier = find(ref(call).getAsJsonArray("suppliers"), "mcnSupplierId", call.param("mcnSupplierId"));
        }
        if (supplier == null || !servesCountry(supplier, call.param("countryId"))) {
            return Reply.fail("This supplier does not serve the chosen country");
        }
        JsonArray data = new JsonArray();
        for (JsonElement field : ref(call).getAsJsonArray("beneficiaryBankFields")) {
            JsonObject item = new JsonObject();
            item.addProperty("name", field.getAsString());
            item.addProperty("value", "");
            data.add(item);
        }
        return Reply.ok(data);
    }

    /** Charges a transfer abroad: the supplier's amount plus its fee. */
    static Reply chargeAbroad(Call call, String to) {
        Account account = call.account();
        JsonObject supplier = supplier(call);
        if (supplier == null) {
            return Reply.fail("Please choose a supplier");
        }
        JsonObject quote = call.body().getAsJsonObject("supplier");
        BigDecimal amount = amount(Account.str(quote, "amount"));
        if (amount == null) {
            return Reply.fail("Please enter a valid amount");
        }
        if (!servesCountry(supplier, Account.str(quote, "countryId"))) {
            return Reply.fail("This supplier does not serve the chosen country");
        }
        if (amount.compareTo(Account.num(supplier, "masterMaxAmount")) > 0) {
            return Reply.fail("The amount is above this supplier's limit");
        }
        BigDecimal fee = Account.num(supplier, "fee").setScale(2, RoundingMode.HALF_UP);
        if (!covers(account, amount.add(fee))) {
            return Reply.fail("Insufficient balance in your wallet");
        }
        pay(account, Account.str(supplier, "mcnSupplierName") + " to " + to + ", " + Account.str(country(call, Account.str(quote, "countryId")), "countryName"),
                amount, fee);
        return Reply.ok();
    }

    static Reply payQuickerTransfer(Call call) {
        if (!pin(call, "pin")) {
            return Reply.fail("Invalid PIN");
        }
        JsonElement info = call.body().get("BeneficiaryBankInformation");
        if (info == null || !info.isJsonObject()) {
            return Reply.fail("Please enter the beneficiary's details");
        }
        JsonObject beneficiary = info.getAsJsonObject();
        for (JsonElement field : ref(call).getAsJsonArray("beneficiaryBankFields")) {
            if (!Call.present(Account.str(beneficiary, field.getAsString()))) {
                return Reply.fail("Please enter " + field.getAsString());
            }
        }
        for (String key : new String[]{"beneficiaryAddressLine1", "beneficiaryCity", "beneficiaryPhoneNumber"}) {
            if (!Call.present(Account.str(beneficiary, key))) {
                return Reply.fail("Please enter " + key);
            }
        }
        String name = Account.str(beneficiary, "beneficiaryName");
        return chargeAbroad(call, (Call.present(name) ? name + " " : "") + Account.str(beneficiary, "bankName")
                + " xxxx" + last4(Account.str(beneficiary, "bankAccountNumber")));
    }

    // ---- Sigue

    static Reply sigueAgents(Call call) {
        if (!Call.present(call.param("cityName"))) {
            return Reply.fail("Please enter the city");
        }
        JsonArray data = new JsonArray();
        for (JsonElement element : ref(call).getAsJsonArray("sigueAgents")) {
            JsonObject agent = element.getAsJsonObject();
            boolean inCity = false;
            for (JsonElement city : agent.getAsJsonArray("cities")) {
                inCity |= city.getAsString().equalsIgnoreCase(call.param("cityName").trim());
            }
            if (inCity && Account.str(agent, "countryId").equals(call.param("countryId"))
                    && Account.str(agent, "paymentMethodId").equals(call.param("paymentMethodId"))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Account.str(agent, "id"));
                item.addProperty("name", Account.str(agent, "name"));
                data.add(item);
            }
        }
        if (data.size() == 0) {
            return Reply.fail("No agent pays out in this city");
        }
        return Reply.ok(data);
    }

    static Reply sigueCurrencyAndLocation(Call call) {
        JsonObject agent = find(ref(call).getAsJsonArray("sigueAgents"), "id", call.param("agentId"));
        if (agent == null) {
            return Reply.fail("Please select an agent");
        }
        JsonObject data = new JsonObject();
        data.add("currency", agent.get("currencies").deepCopy());
        data.add("agentLocation", agent.get("locations").deepCopy());
        return Reply.ok(data);
    }

    static Reply sigueInfo(Call call) {
        if (country(call, call.param("countryId")) == null) {
            return Reply.fail("Please select a country");
        }
        return Reply.ok(ref(call).get("sigueInfo").deepCopy());
    }

    static Reply registeredSender(Call call) {
        Account account = call.account();
        JsonObject sender = account.obj("sigueSender");
        if (!Call.present(Account.str(sender, "senderId"))) {
            return Reply.fail("Sender is not registered yet");
        }
        return Reply.ok(sender.deepCopy());
    }

    static Reply customerInfoData(Call call) {
        Account account = call.account();
        JsonObject customer = account.obj("customer");
        JsonObject data = new JsonObject();
        for (String key : new String[]{"firstName", "middleName", "lastName", "address", "address1", "city", "state", "zip",
                "countryName", "countryCodeId", "dateOfBirth", "emailAddress"}) {
            data.addProperty(key, Account.str(customer, key));
        }
        data.addProperty("ssn", "");
        return Reply.ok(data);
    }

    static Reply sigueBeneficiaries(Call call) {
        String country = call.query("countryName");
        JsonArray data = new JsonArray();
        for (JsonElement element : call.account().list("sigueBeneficiaries")) {
            JsonObject receiver = element.getAsJsonObject();
            JsonObject countryRow = find(call.store().channel().getAsJsonArray("countries"), "countryName", Account.str(receiver, "receiverCountryName"));
            if (country == null || country.equalsIgnoreCase(Account.str(receiver, "receiverCountryName"))
                    || (countryRow != null && (country.equalsIgnoreCase(Account.str(countryRow, "countryCode"))
                    || country.equals(Account.str(countryRow, "id"))))) {
                JsonObject item = new JsonObject();
                item.addProperty("receiverId", Account.str(receiver, "receiverId"));
                item.addProperty("receiverName", Account.str(receiver, "receiverFirstName") + " " + Account.str(receiver, "receiverLastName"));
                data.add(item);
            }
        }
        return Reply.ok(data);
    }

    static Reply sigueBeneficiaryDetails(Call call) {
        JsonObject receiver = find(call.account().list("sigueBeneficiaries"), "receiverId", call.query("beneficiaryId"));
        if (receiver == null) {
            return Reply.fail("Beneficiary not found");
        }
        JsonObject data = receiver.deepCopy();
        data.remove("receiverId");
        data.addProperty("recieverId", Account.str(receiver, "receiverId"));
        return Reply.ok(data);
    }

    /**
     * Both screens that send UrlBuilder.FundTransferUsingSigue() come here. The newer flow (siguemcnchanges,
     * its body names the supplierId) reads the order back to confirm it: its quote is SigueAtmHandlers'.
     * The native form names the agent's location and has no confirmation step: it is paid at once.
     */
    static Reply sigueTransfer(Call call) {
        if (call.body().has("supplierId")) {
            return SigueAtmHandlers.sigueQuote(call);
        }
        Account account = call.account();
        if (!pin(call, "pin")) {
            return Reply.fail("Invalid PIN");
        }
        if (!Call.present(call.param("city")) || !Call.present(call.param("paymentMethodId"))) {
            return Reply.fail("Please select the payment method and city");
        }
        JsonObject agent = find(ref(call).getAsJsonArray("sigueAgents"), "id", call.param("agentId"));
        JsonObject location = agent == null ? null : find(agent.getAsJsonArray("locations"), "agentLocationId", call.param("agentLocationId"));
        if (location == null || find(agent.getAsJsonArray("currencies"), "currencyId", call.param("currencyId")) == null) {
            return Reply.fail("Please select the agent, location and currency");
        }
        JsonElement senderInfo = call.body().get("senderInformation");
        JsonElement receiverInfo = call.body().get("beneficiaryInformation");
        if (senderInfo == null || !senderInfo.isJsonObject() || receiverInfo == null || !receiverInfo.isJsonObject()) {
            return Reply.fail("Please enter the sender's and the receiver's details");
        }
        JsonObject sender = senderInfo.getAsJsonObject();
        JsonObject receiver = receiverInfo.getAsJsonObject();
        if (!Call.present(Account.str(sender, "senderFirstName")) || !Call.present(Account.str(sender, "senderLastName"))) {
            return Reply.fail("Please enter the sender's name");
        }
        if (!Call.present(Account.str(receiver, "receiverFirstName")) || !Call.present(Account.str(receiver, "receiverLastName"))) {
            return Reply.fail("Please enter the receiver's name");
        }
        Reply reply = chargeAbroad(call, Account.str(receiver, "receiverFirstName") + " " + Account.str(receiver, "receiverLastName")
                + " at " + Account.str(location, "agentLocationName"));
        if (!reply.getBody().get("success").getAsBoolean()) {
            return reply;
        }
        JsonObject registered = sender.deepCopy();
        if (!Call.present(Account.str(registered, "senderId"))) {
            registered.addProperty("senderId", account.str("customerId"));
        }
        account.data().add("sigueSender", registered);
        JsonArray receivers = account.list("sigueBeneficiaries");
        if (find(receivers, "receiverId", Account.str(receiver, "recieverId")) == null) {
            JsonObject saved = receiver.deepCopy();
            saved.remove("recieverId");
            saved.addProperty("receiverId", Store.nextId(receivers, "receiverId"));
            receivers.add(saved);
        }
        return reply;
    }

    // ---- SWIFT transfer

    static Reply swiftTransfer(Call call) {
        if (!pin(call, "pin")) {
            return Reply.fail("Invalid PIN");
        }
        if (!Call.present(call.param("nameOnAccount")) || !Call.present(call.param("accountNumber"))) {
            return Reply.fail("Please enter the beneficiary's name and account number");
        }
        String swift = call.param("swiftNumber");
        if (swift == null || !swift.trim().matches("[A-Za-z]{6}[A-Za-z0-9]{2}([A-Za-z0-9]{3})?")) {
            return Reply.fail("Invalid SWIFT code");
        }
        return chargeAbroad(call, call.param("nameOnAccount") + " " + swift.trim().toUpperCase(Locale.ROOT));
    }

    // ---- bill pay

    static Reply marketPlaceToken(Call call) {
        Account account = call.account();
        String token = call.store().newCode();
        account.list("marketPlaceTokens").add(token);
        JsonObject data = new JsonObject();
        data.addProperty("accessToken", token);
        return Reply.ok(data);
    }

    static String daysAgo(int days) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_YEAR, -days);
        return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(date.getTime());
    }

    static Reply billPayments(Call call) {
        JsonObject interval = find(ref(call).getAsJsonArray("transactionIntervals"), "id", call.query("transactionIntervalId"));
        if (interval == null) {
            return Reply.fail("Please select a period");
        }
        int days = "7".equals(Account.str(interval, "id")) ? 7 : 30;
        JsonArray data = new JsonArray();
        for (JsonElement element : call.account().list("billPayments")) {
            JsonObject payment = element.getAsJsonObject();
            int ago = payment.has("daysAgo") ? payment.get("daysAgo").getAsInt() : 0;
            if (ago <= days) {
                JsonObject item = payment.deepCopy();
                item.remove("daysAgo");
                item.addProperty("createdDate", daysAgo(ago));
                data.add(item);
            }
        }
        if (data.size() == 0) {
            return Reply.fail("No bill payments in this period");
        }
        return Reply.ok(data);
    }

    static Reply cancelBillPayment(Call call) {
        Account account = call.account();
        JsonObject payment = find(account.list("billPayments"), "transactionReferenceId", call.param("transactionReferenceId"));
        if (payment == null || !Account.str(payment, "createTransationKey").equals(call.param("createTransationKey"))
                || !Account.str(payment, "billerId").equals(call.param("billerId"))) {
            return Reply.fail("Bill payment not found");
        }
        if (!"Active".equalsIgnoreCase(Account.str(payment, "status"))) {
            return Reply.fail("This bill payment can no longer be cancelled");
        }
        BigDecimal amount = Account.num(payment, "originAmount");
        payment.addProperty("status", "Cancelled");
        pay(account, "Refund of bill payment to " + Account.str(payment, "billerName"), amount.negate(), BigDecimal.ZERO);
        return Reply.ok();
    }

    static Reply billPaymentReceipt(Call call) {
        JsonObject payment = find(call.account().list("billPayments"), "receiptTransactionId", call.param("receiptNumber"));
        if (payment == null) {
            Reply sigue = SigueAtmHandlers.sigueReceipt(call);
            return sigue != null ? sigue : Reply.fail("Receipt not found");
        }
        String html = "<html><body><h3>Bill payment receipt " + Account.str(payment, "receiptTransactionId") + "</h3>"
                + "<p>Biller: " + Account.str(payment, "billerName") + "</p>"
                + "<p>Account: " + Account.str(payment, "accountNumber") + "</p>"
                + "<p>Amount: " + call.account().money(Account.num(payment, "originAmount")) + "</p>"
                + "<p>Status: " + Account.str(payment, "status") + "</p></body></html>";
        JsonObject data = new JsonObject();
        data.addProperty("template", html);
        return Reply.ok(data);
    }

    // ---- requests

    static Reply requestFunds(Call call) {
        Account account = call.account();
        if (!pin(call, "userPinCode")) {
            return Reply.fail("Invalid PIN");
        }
        BigDecimal amount = amount(call.param("amount"));
        if (amount == null) {
            return Reply.fail("Please enter a valid amount");
        }
        String from = digits(call.param("requestedFrom"));
        if (from.equals(account.str("mdn"))) {
            return Reply.fail("You cannot request money from your own wallet");
        }
        if (!WalletHomeHandlers.isMember(call, from)) {
            return Reply.fail("No wallet found for " + call.param("requestedFrom"));
        }
        JsonArray requests = account.list("fundRequests");
        JsonObject request = new JsonObject();
        request.addProperty("id", Store.nextId(requests, "id"));
        request.addProperty("requestedFrom", from);
        request.addProperty("amount", amount);
        request.addProperty("description", call.param("description"));
        request.addProperty("tip", call.param("tip"));
        request.addProperty("status", "Pending");
        requests.add(request);
        return Reply.ok();
    }

    static Reply sendQrCodeEmail(Call call) {
        String email = call.param("emailAddress");
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Reply.fail("Please enter a valid email address");
        }
        String image = call.param("qRCodeImage");
        if (!Call.present(image)) {
            return Reply.fail("QR code image is missing");
        }
        JsonObject mail = new JsonObject();
        mail.addProperty("to", email.trim());
        mail.addProperty("subject", "My wallet QR code");
        mail.addProperty("imageBytes", Base64.getMimeDecoder().decode(image.trim()).length);
        call.account().list("sentEmails").add(mail);
        return Reply.ok();
    }

    /** A one-page PDF naming the wallet number above the received image, in base64; the app hands it to the print service. */
    static Reply qrCodePdf(Call call) {
        String image = call.param("qRCodeImage");
        if (!Call.present(image)) {
            return Reply.fail("QR code image is missing");
        }
        BufferedImage picture;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try {
            picture = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(image.trim())));
            if (picture == null) {
                return Reply.fail("QR code image is not an image");
            }
            try (DeflaterOutputStream out = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < picture.getHeight(); y++) {
                    for (int x = 0; x < picture.getWidth(); x++) {
                        int rgb = picture.getRGB(x, y);
                        out.write(new byte[] {(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                    }
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            return Reply.fail("QR code image is not an image");
        }
        Account account = call.account();
        JsonObject customer = account.obj("customer");
        String text = "Pay " + Account.str(customer, "firstName") + " " + Account.str(customer, "lastName")
                + " - wallet " + account.str("mdn");
        // the image below the line, at 72 dpi, shrunk to fit the page's margins
        double scale = Math.min(1, Math.min(468.0 / picture.getWidth(), 612.0 / picture.getHeight()));
        double width = picture.getWidth() * scale;
        double height = picture.getHeight() * scale;
        String content = "BT /F1 18 Tf 72 720 Td (" + text.replace("(", "").replace(")", "") + ") Tj ET\n"
                + String.format(Locale.US, "q %.2f 0 0 %.2f 72 %.2f cm /Im1 Do Q", width, height, 700 - height);
        String imageData = new String(pixels.toByteArray(), StandardCharsets.ISO_8859_1);
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> /XObject << /Im1 6 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Type /XObject /Subtype /Image /Width " + picture.getWidth() + " /Height " + picture.getHeight()
                        + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode /Length " + imageData.length()
                        + " >>\nstream\n" + imageData + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format(Locale.US, "%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        JsonObject data = new JsonObject();
        data.addProperty("strPdfData", Base64.getEncoder().encodeToString(pdf.toString().getBytes(StandardCharsets.ISO_8859_1)));
        return Reply.ok(data);
    }
}

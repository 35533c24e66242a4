// Stand-in backend (replaces the app's server, which can't be had): linked bank accounts and cards
// (list, primary, delete, saved Zelle / debit-card recipients), linking a bank account by hand or
// through Plaid, adding and editing cards, micro-deposit and micro-transaction verification,
// computed from the signed-in account's state.
// A new bank account or card gets two small deposits / charges (kept on it as microDeposits) that
// the user reads from the statement and types back to verify it.
// Plaid is an outside service: the Link SDK signs the user in at the bank and hands the app a public
// token (public-sandbox-...) and the chosen account id; this stand-in plays Plaid's side with the
// institutions of the channel's "plaidSandbox" (issuing link tokens and exchanging public tokens).
// Card-reader swipe data arrives encrypted with the real server's key, which this stand-in can't
// read: SaveCardData checks that it is present.
package com.brimevik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.time.LocalDate;

public final class LinkedAccountHandlers {

    private static final SecureRandom RANDOM = new SecureRandom();

    private LinkedAccountHandlers() {
    }

    static void register(StandInBackend b) {
        b.api("POST", "/mobilewallet/SetPrimaryAchAccount", false, LinkedAccountHandlers::setPrimaryBank);
        b.api("POST", "/mobilewallet/SetPrimaryCreditCard", false, LinkedAccountHandlers::setPrimaryCard);
        b.api("POST", "/mobilewallet/DeleteAchAccount", false, LinkedAccountHandlers::deleteBank);
        b.api("POST", "/mobilewallet/DeleteCreditCard", false, LinkedAccountHandlers::deleteCard);
        b.api("POST", "/mobilewallet/DeleteZelleAccount", false, c -> deleteRecipient(c, "zelleRecipients"));
        b.api("POST", "/mobilewallet/DeleteDebitCardAccount", false, c -> deleteRecipient(c, "debitCardRecipients"));
        b.api("POST", "/mobilewallet/AddMicroCreditCardTransactions", false, LinkedAccountHandlers::addMicroTransactions);
        b.api("POST", "/mobilewallet/v3/AddAchAccount", false, LinkedAccountHandlers::addBank);
        b.api("POST", "/mobilewallet/GetPlaidLinkToken", false, LinkedAccountHandlers::plaidLinkToken);
        b.api("POST", "/mobilewallet/GetBankAccountPlaidWithAuth", false, LinkedAccountHandlers::plaidAuth);
        b.api("POST", "/mobilewallet/VerifyCardType", false, LinkedAccountHandlers::verifyCardType);
        b.api("POST", "/mobilewallet/AddCreditCard", false, c -> addCard(c, false));
        b.api("POST", "/mobilewallet/AddBankDebitCard", false, c -> addCard(c, true));
        b.api("POST", "/mobilewallet/UpdateCreditCard", false, LinkedAccountHandlers::updateCard);
        b.api("GET", "/mobilewallet/GetCreditCardDetailsById", false, LinkedAccountHandlers::cardDetails);
        b.api("POST", "/mobilewallet/SaveCardData", false, LinkedAccountHandlers::saveCardData);
        b.api("GET", "/mobilewallet/GetLastFailedVerification", false, LinkedAccountHandlers::lastFailedVerification);
        b.api("POST", "/mobilewallet/VerifyMicroDeposits", false, c -> verify(c, "bankAccounts"));
        b.api("POST", "/mobilewallet/VerifyCustomerCreditCard", false, c -> verify(c, "creditCards"));
    }

    static JsonObject bank(Account account, String acctInfo) {
        return acctInfo == null ? null : WalletHomeHandlers.find(account.list("bankAccounts"), "id", acctInfo.substring(acctInfo.lastIndexOf('|') + 1));
    }

    static boolean scheduled(Account account, String id) {
        for (JsonElement element : LoadMoneyHandlers.schedules(account)) {
            if (id.equals(Account.str(element.getAsJsonObject(), "eftId"))) {
                return true;
            }
        }
        return false;
    }

    /** ABA routing number: nine digits with the 3-7-1 check sum. */
    static boolean routingValid(String routing) {
        if (routing == null || !routing.matches("\\d{9}")) {
            return false;
        }
        int[] weights = {3, 7, 1};
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += (routing.charAt(i) - '0') * weights[i % 3];
        }
        return sum % 10 == 0;
    }

    /** Two different small amounts between 0.01 and 0.99. */
    static JsonArray microAmounts() {
        int first = 1 + RANDOM.nextInt(99);
        int second;
        do {
            second = 1 + RANDOM.nextInt(99);
        } while (second == first);
        JsonArray amounts = new JsonArray();
        amounts.add(BigDecimal.valueOf(first, 2).toPlainString());
        amounts.add(BigDecimal.valueOf(second, 2).toPlainString());
        return amounts;
    }

    // ---- primary and delete

    private static Reply setPrimary(JsonArray list, JsonObject item, String what) {
        if (item == null) {
            return Reply.fail(what + " not found");
        }
        if (!Account.bool(item, "verified")) {
            return Reply.fail("Please verify this " + what.toLowerCase() + " before making it primary");
        }
        for (JsonElement element : list) {
            element.getAsJsonObject().addProperty("isPrimary", element == item);
        }
        return Reply.ok();
    }

    static Reply setPrimaryBank(Call call) {
        return setPrimary(call.account().list("bankAccounts"), bank(call.account(), call.param("acctInfo")), "Bank account");
    }

    static Reply setPrimaryCard(Call call) {
        return setPrimary(call.account().list("creditCards"), WalletHomeHandlers.find(call.account().list("creditCards"), "id", call.param("cardId")), "Card");
    }

    private static Reply delete(Account account, JsonArray list, JsonObject item, String what) {
        if (item == null) {
            return Reply.fail(what + " not found");
        }
        if (scheduled(account, Account.str(item, "id"))) {
            return Reply.fail("This " + what.toLowerCase() + " is used by a scheduled transaction");
        }
        list.remove(item);
        if (Account.bool(item, "isPrimary")) {
            for (JsonElement element : list) {
                if (Account.bool(element.getAsJsonObject(), "verified")) {
                    element.getAsJsonObject().addProperty("isPrimary", true);
                    break;
                }
            }
        }
        return Reply.ok();
    }

    static Reply deleteBank(Call call) {
        Account account = call.account();
        return delete(account, account.list("bankAccounts"), bank(account, call.param("acctInfo")), "Bank account");
    }

    static Reply deleteCard(Call call) {
        Account account = call.account();
        return delete(account, account.list("creditCards"), WalletHomeHandlers.find(account.list("creditCards"), "id", call.param("cardId")), "Card");
    }

    static Reply deleteRecipient(Call call, String listName) {
        JsonArray list = call.account().list(listName);
        JsonObject recipient = WalletHomeHandlers.find(list, "cardId", call.param("cardId"));
        if (recipient == null) {
            return Reply.fail("Recipient not found");
        }
        list.remove(recipient);
        Reply reply = Reply.ok();
        reply.body.addProperty("errorMessage", "Recipient " + Account.str(recipient, "nameOnAccount") + " deleted");
        return reply;
    }

    static Reply addMicroTransactions(Call call) {
        JsonObject card = WalletHomeHandlers.find(call.account().list("creditCards"), "id", call.param("ccId"));
        if (card == null) {
            return Reply.fail("Card not found");
        }
        if (Account.bool(card, "verified")) {
            return Reply.fail("This card is already verified");
        }
        card.add("microDeposits", microAmounts());
        card.addProperty("verifyAttempts", 0);
        return Reply.ok();
    }

    // ---- link a bank account by hand or with Plaid

    static Reply addBank(Call call) {
        Account account = call.account();
        JsonObject body = call.body();
        boolean manual = !body.has("isManual") || Account.bool(body, "isManual");
        String routing = SendMoneyHandlers.digits(call.param("routingNumber"));
        String number = SendMoneyHandlers.digits(call.param("accountNumber"));
        String type = call.param("typeOfBankAccount");
        String name = call.param("nameOnAccount");
        String bankName;
        if (manual) {
            if (!routingValid(routing)) {
                return Reply.fail("Invalid routing number");
            }
            if (number.length() < 4 || number.length() > 17) {
                return Reply.fail("Invalid account number");
            }
            JsonObject bankRow = SendMoneyHandlers.find(call.store().channel().getAsJsonArray("bankDirectory"), "routingNumber", routing);
            bankName = bankRow == null ? "Bank " + routing.substring(0, 4) : Account.str(bankRow, "bankName");
        } else {
            JsonObject link = plaidLink(account, call.param("publicAccessToken"));
            JsonObject plaidAccount = link == null ? null : plaidAccount(call, Account.str(link, "institutionId"), call.param("accountId"));
            if (plaidAccount == null || !call.param("accountId").equals(Account.str(link, "accountId"))) {
                return Reply.fail("The bank sign-in has expired, please link the account again");
            }
            routing = Account.str(plaidAccount, "routingNumber");
            number = Account.str(plaidAccount, "accountNumber");
            bankName = Account.str(link, "bankName");
            account.list("plaidLinks").remove(link);
        }
        if (!"Checking".equalsIgnoreCase(type) && !"Savings".equalsIgnoreCase(type)) {
            return Reply.fail("Please select the account type");
        }
        if (!Call.present(name)) {
            return Reply.fail("Please enter the name on the account");
        }
        for (JsonElement element : account.list("bankAccounts")) {
            JsonObject other = element.getAsJsonObject();
            if (routing.equals(Account.str(other, "routingNumber")) && number.equals(Account.str(other, "accountNumber"))) {
                return Reply.fail("This bank account is already linked");
            }
        }
        JsonObject bank = new JsonObject();
        bank.addProperty("id", String.valueOf(Math.max(701, Long.parseLong(Store.nextId(account.list("bankAccounts"), "id")))));
        bank.addProperty("bankName", bankName);
        bank.addProperty("accountNumber", number);
        bank.addProperty("routingNumber", routing);
        bank.addProperty("accountType", Character.toUpperCase(type.trim().charAt(0)) + type.trim().substring(1).toLowerCase());
        bank.addProperty("nameOnAccount", name.trim());
        bank.addProperty("nickName", Call.present(call.param("nickName")) ? call.param("nickName").trim() : name.trim());
        bank.addProperty("verified", !manual);
        bank.addProperty("isPrimary", !manual && account.list("bankAccounts").size() == 0);
        if (manual) {
            bank.add("microDeposits", microAmounts());
            bank.addProperty("verifyAttempts", 0);
        }
        account.list("bankAccounts").add(bank);
        return Reply.ok();
    }

    static JsonObject plaidLink(Account account, String publicToken) {
        return publicToken == null ? null : WalletHomeHandlers.find(account.list("plaidLinks"), "publicToken", publicToken);
    }

    static JsonObject plaidAccount(Call call, String institutionId, String accountId) {
        JsonObject institution = WalletHomeHandlers.find(call.store().channel().getAsJsonObject("plaidSandbox").getAsJsonArray("institutions"), "institution_id", institutionId);
        return institution == null ? null : WalletHomeHandlers.find(institution.getAsJsonArray("accounts"), "id", accountId);
    }

    static Reply plaidLinkToken(Call call) {
        Account account = call.account();
        JsonObject body = call.body();
        JsonObject user = body.has("user") && body.get("user").isJsonObject() ? body.getAsJsonObject("user") : new JsonObject();
        if (!String.valueOf(account.str("customerId")).equals(Account.str(user, "client_user_id"))) {
            return Reply.fail("Unknown customer");
        }
        // Only the user's client_user_id and an "auth" entry in products are checked here. Plaid's
        // own link-token request also requires client_name, language and country_codes.
        if (!body.has("products") || !body.get("products").toString().contains("auth")) {
            return Reply.fail("The auth product is required");
        }
        // The token is stored with no expiry and is never removed. A Plaid link token expires,
        // after four hours by default.
        String token = "link-sandbox-" + call.store().newCode().substring(0, 32);
        JsonObject link = new JsonObject();
        link.addProperty("linkToken", token);
        account.list("plaidLinkTokens").add(link);
        JsonObject data = new JsonObject();
        data.addProperty("linkToken", token);
        return Reply.ok(data);
    }

    /**
     * Plaid's side of Link: the public token the SDK hands the app is "public-sandbox-" followed by the
     * link token's own part, and names the institution and account the user chose there.
     */
    static Reply plaidAuth(Call call) {
        Account account = call.account();
        String publicToken = call.param("publicToken");
        String accountId = call.param("accountId");
        if (!Call.present(publicToken) || !publicToken.startsWith("public-sandbox-")) {
            return Reply.fail("Invalid public token");
        }
        // The public token is derived from the link token's suffix and has no time limit. A Plaid
        // public token is issued by Link separately and expires after 30 minutes.
        JsonObject link = WalletHomeHandlers.find(account.list("plaidLinkTokens"), "linkToken", "link-sandbox-" + publicToken.substring(15));
        if (link == null) {
            return Reply.fail("The bank sign-in has expired, please try again");
        }
        JsonObject institution = null;
        JsonObject chosen = null;
        // Every sandbox institution is searched for the account id, and the last match wins,
        // whatever the user chose in Link. In Plaid, the account must belong to the Item that the
        // public token stands for.
        for (JsonElement element : call.store().channel().getAsJsonObject("plaidSandbox").getAsJsonArray("institutions")) {
            JsonObject candidate = element.getAsJsonObject();
            JsonObject found = WalletHomeHandlers.find(candidate.getAsJsonArray("accounts"), "id", accountId);
            if (found != null) {
                institution = candidate;
                chosen = found;
            }
        }
        if (chosen == null) {
            return Reply.fail("Unknown account");
        }
        JsonObject pending = new JsonObject();
        pending.addProperty("publicToken", publicToken);
        pending.addProperty("accountId", accountId);
        pending.addProperty("institutionId", Account.str(institution, "institution_id"));
        pending.addProperty("bankName", Account.str(institution, "name"));
        account.list("plaidLinks").add(pending);
        JsonObject customer = account.obj("customer");
        JsonObject apiAccount = new JsonObject();
        apiAccount.addProperty("bankName", Account.str(institution, "name"));
        apiAccount.addProperty("routingNumber", Account.str(chosen, "routingNumber"));
        apiAccount.addProperty("accountNumber", Account.str(chosen, "accountNumber"));
        apiAccount.addProperty("disclaimerMessage", "");
        JsonArray accounts = new JsonArray();
        accounts.add(apiAccount);
        JsonObject data = new JsonObject();
        data.addProperty("firstName", Account.str(customer, "firstName"));
        data.addProperty("middleName", Account.str(customer, "middleName"));
        data.addProperty("lastName", Account.str(customer, "lastName"));
        data.addProperty("institutionId", Account.str(institution, "institution_id"));
        data.addProperty("checkBookUserId", account.str("customerId"));
        data.addProperty("disclaimerMessage", "");
        data.addProperty("replyType", "auth");
        data.add("accounts", accounts);
        return Reply.ok(data);
    }

    // ---- cards

    static String cardKind(Call call, String number) {
        for (JsonElement bin : call.store().channel().getAsJsonArray("debitCardBins")) {
            if (number.startsWith(bin.getAsString())) {
                return "debit";
            }
        }
        return "credit";
    }

    static String brand(String number) {
        if (number.startsWith("4")) {
            return "Visa";
        } else if (number.matches("5[1-5].*|2[2-7].*")) {
            return "MasterCard";
        } else if (number.matches("3[47].*")) {
            return "American Express";
        } else if (number.startsWith("6")) {
            return "Discover";
        }
        return "";
    }

    static Reply verifyCardType(Call call) {
        String number = SendMoneyHandlers.digits(call.param("cardNumber"));
        if (!SendMoneyHandlers.cardNumber(number)) {
            return Reply.fail("Invalid card number");
        }
        JsonObject data = new JsonObject();
        data.addProperty("cardType", cardKind(call, number));
        data.addProperty("cardBrand", brand(number));
        return Reply.ok(data);
    }

    /** Checks the fields a card form sends (on an update, the CVV only when one is sent); null when they are good. */
    static Reply checkCardFields(Call call, String number, boolean update) {
        if (!SendMoneyHandlers.cardNumber(number)) {
            return Reply.fail("Invalid card number");
        }
        JsonObject probe = new JsonObject();
        probe.addProperty("expirationMonth", call.param("cardExpirationMonth"));
        probe.addProperty("expirationYear", call.param("cardExpirationYear"));
        if (LoadMoneyHandlers.expired(probe)) {
            return Reply.fail("The card has expired");
        }
        String cvv = call.param("cvv");
        if (Call.present(cvv) ? !cvv.trim().matches(number.matches("3[47].*") ? "\\d{4}" : "\\d{3}") : !update) {
            return Reply.fail("Invalid CVV");
        }
        for (String key : new String[]{"cardNameOnCard", "addressLine1", "city", "state", "zip", "country"}) {
            if (!Call.present(call.param(key))) {
                return Reply.fail("Please enter the card's " + key.replace("cardNameOnCard", "name").replace("addressLine1", "address"));
            }
        }
        return null;
    }

    static void copyCardFields(Call call, JsonObject card) {
        card.addProperty("expirationMonth", String.format("%02d", Integer.parseInt(call.param("cardExpirationMonth").trim())));
        card.addProperty("expirationYear", call.param("cardExpirationYear").trim());
        card.addProperty("nameOnCard", call.param("cardNameOnCard").trim());
        card.addProperty("nickName", Call.present(call.param("nickName")) ? call.param("nickName").trim() : "");
        for (String key : new String[]{"firstName", "lastName", "addressLine1", "addressLine2", "city", "state", "zip", "country"}) {
            card.addProperty(key, call.param(key) == null ? "" : call.param(key).trim());
        }
    }

    static Reply addCard(Call call, boolean debit) {
        Account account = call.account();
        String number = SendMoneyHandlers.digits(call.param("cardNumber"));
        Reply refused = checkCardFields(call, number, false);
        if (refused != null) {
            return refused;
        }
        if (debit != cardKind(call, number).equals("debit")) {
            return Reply.fail(debit ? "This is not a debit card" : "This is a debit card, please add it as a debit card");
        }
        for (JsonElement element : account.list("creditCards")) {
            if (number.equals(Account.str(element.getAsJsonObject(), "cardNumber"))) {
                return Reply.fail("This card is already linked");
            }
        }
        BigDecimal initialLoad = null;
        if (debit && Call.present(call.param("initialLoadAmount"))) {
            initialLoad = SendMoneyHandlers.amount(call.param("initialLoadAmount"));
            BigDecimal max = LoadMoneyHandlers.config(account, "addAchMaxInitialLoadAmount");
            if (initialLoad == null || (max.signum() > 0 && initialLoad.compareTo(max) > 0)) {
                return Reply.fail("Invalid initial load amount");
            }
        }
        JsonObject card = new JsonObject();
        card.addProperty("id", String.valueOf(Math.max(801, Long.parseLong(Store.nextId(account.list("creditCards"), "id")))));
        card.addProperty("cardNumber", number);
        card.addProperty("cardType", brand(number).isEmpty() ? call.param("cardType") : brand(number));
        copyCardFields(call, card);
        card.addProperty("isDebitCard", debit);
        card.addProperty("verified", false);
        card.addProperty("isPrimary", false);
        card.add("microDeposits", microAmounts());
        card.addProperty("verifyAttempts", 0);
        if (initialLoad != null) {
            card.addProperty("initialLoadAmount", initialLoad.toPlainString());
        }
        account.list("creditCards").add(card);
        JsonObject data = new JsonObject();
        data.addProperty("ccId", Account.str(card, "id"));
        data.addProperty("requiredAirwallexAuth", "false");
        data.addProperty("isCardAdded", "true");
        return Reply.ok(data);
    }

    static Reply updateCard(Call call) {
        Account account = call.account();
        JsonObject card = WalletHomeHandlers.find(account.list("creditCards"), "id", call.param("cardId"));
        if (card == null) {
            return Reply.fail("Card not found");
        }
        String sent = call.param("cardNumber");
        String number = sent != null && sent.replaceAll("[xX*\\s-]", "").length() < sent.replaceAll("[\\s-]", "").length()
                ? Account.str(card, "cardNumber") : SendMoneyHandlers.digits(sent);
        if (!number.equals(Account.str(card, "cardNumber"))) {
            return Reply.fail("The card number can't be changed; add the new card instead");
        }
        Reply refused = checkCardFields(call, number, true);
        if (refused != null) {
            return refused;
        }
        copyCardFields(call, card);
        return Reply.ok();
    }

    static Reply cardDetails(Call call) {
        JsonObject card = WalletHomeHandlers.find(call.account().list("creditCards"), "id", call.query("cardId"));
        if (card == null) {
            return Reply.fail("Card not found");
        }
        JsonObject data = new JsonObject();
        data.addProperty("cardId", Account.str(card, "id"));
        data.addProperty("cardNumber", WalletHomeHandlers.last4(Account.str(card, "cardNumber")));
        data.addProperty("cardType", Account.str(card, "cardType"));
        data.addProperty("cardExpirationMonth", Account.str(card, "expirationMonth"));
        data.addProperty("cardExpirationYear", Account.str(card, "expirationYear"));
        data.addProperty("cardNameOnCard", Account.str(card, "nameOnCard"));
        for (String key : new String[]{"nickName", "firstName", "lastName", "addressLine1", "addressLine2", "city", "state", "zip", "country"}) {
            data.addProperty(key, Account.str(card, key) == null ? "" : Account.str(card, key));
        }
        return Reply.ok(data);
    }

    static Reply saveCardData(Call call) {
        if (!Call.present(call.param("cardData"))) {
            return Reply.fail("No card data was read");
        }
        JsonObject swipe = new JsonObject();
        swipe.addProperty("cardData", call.param("cardData"));
        swipe.addProperty("deviceType", call.param("deviceType"));
        call.account().list("cardReaderSwipes").add(swipe);
        return Reply.ok();
    }

    // ---- micro-deposit / micro-transaction verification

    static Reply lastFailedVerification(Call call) {
        String failure = call.account().str("lastFailedVerification");
        JsonObject data = new JsonObject();
        data.addProperty("lastFailure", failure == null ? "" : failure);
        return Reply.ok(data);
    }

    static Reply verify(Call call, String listName) {
        Account account = call.account();
        JsonObject item = listName.equals("bankAccounts") ? bank(account, call.param("id"))
                : WalletHomeHandlers.find(account.list(listName), "id", call.param("id"));
        String what = listName.equals("bankAccounts") ? "bank account" : "card";
        if (item == null) {
            return Reply.fail("Please select the " + what);
        }
        if (Account.bool(item, "verified")) {
            return Reply.fail("This " + what + " is already verified");
        }
        BigDecimal first = SendMoneyHandlers.amount(call.param("deposit1"));
        BigDecimal second = SendMoneyHandlers.amount(call.param("deposit2"));
        if (first == null || second == null) {
            return Reply.fail("Please enter both amounts");
        }
        int attempts = Account.num(item, "verifyAttempts").intValue();
        if (attempts >= 3) {
            return Reply.fail("Too many failed attempts; please contact support");
        }
        JsonArray expected = item.getAsJsonArray("microDeposits");
        BigDecimal a = new BigDecimal(expected.get(0).getAsString());
        BigDecimal b = new BigDecimal(expected.get(1).getAsString());
        boolean match = (first.compareTo(a) == 0 && second.compareTo(b) == 0) || (first.compareTo(b) == 0 && second.compareTo(a) == 0);
        if (!match) {
            item.addProperty("verifyAttempts", attempts + 1);
            String label = listName.equals("bankAccounts") ? LoadMoneyHandlers.bankLabel(item) : LoadMoneyHandlers.cardLabel(item);
            String message = "The amounts entered for " + label + " do not match (attempt " + (attempts + 1) + " of 3)";
            account.data().addProperty("lastFailedVerification", LocalDate.now() + ": " + message);
            return Reply.fail(message);
        }
        item.addProperty("verified", true);
        item.remove("microDeposits");
        boolean anyPrimary = false;
        for (JsonElement element : account.list(listName)) {
            anyPrimary |= Account.bool(element.getAsJsonObject(), "isPrimary");
        }
        if (!anyPrimary) {
            item.addProperty("isPrimary", true);
        }
        if (item.has("initialLoadAmount")) {
            WalletHomeHandlers.recordTransaction(account, "Initial load from " + LoadMoneyHandlers.cardLabel(item), new BigDecimal(Account.str(item, "initialLoadAmount")));
            item.remove("initialLoadAmount");
        }
        return Reply.ok();
    }
}

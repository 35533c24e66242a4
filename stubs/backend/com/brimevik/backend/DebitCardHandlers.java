// Stand-in backend (replaces the app's server, which can't be had): the debit card and companion
// card endpoints (card lists and balances, activate, lock/unlock, remove, transactions, card tokens,
// card PIN change, lost/stolen report with a replacement, card-to-wallet transfer, companion cards:
// list, balance, suspend, deactivate, re-order, send money), computed from the signed-in account.
// The wallet PIN in /debitcard/v1/SendMoney arrives RSA-encrypted with the real server's public key,
// which this stand-in can't read: it checks that it is present. Card PINs arrive in plain text and
// are checked against the card's PIN.
package com.brimevik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Locale;

/**
 * Binds each route to a static handler that looks up cards by id or type in the signed-in
 * account's JSON lists, edits those objects in place, and answers with Reply.ok or a Reply.fail
 * message from the first check that fails. Money moves between a card's available and current
 * balances and the wallet balance, where available wallet money is the balance minus the sum of
 * holds. Loads and transfers add dated transaction rows that the transactions handler later
 * filters by date range and pending flag. A card-to-wallet transfer whose client reference was
 * already seen is refused.
 */
public final class DebitCardHandlers {

    static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("M/d/yyyy");
    private static final String[] REPORT_REASONS = {"LOST", "STOLEN", "DAMAGED", "COMPROMISED", "EXPIRED", "NOTRECEIVED"};
    private static final int MAX_COMPANION_CARDS = 5;

    private DebitCardHandlers() {
    }

    static void register(StandInBackend backend) {
        backend.api("GET", "/debitcard/GetDebitCardListByCardType", false, DebitCardHandlers::cardsByType);
        backend.api("GET", "/debitcard/GetDebitCardBalance", false, DebitCardHandlers::cardBalance);
        backend.api("POST", "/debitcard/ActivatePhysicalCard", false, DebitCardHandlers::activatePhysicalCard);
        backend.api("POST", "/debitcard/ActivateCompanionCard", false, DebitCardHandlers::activateCompanionCard);
        backend.api("PUT", "/debitcard/SuspendDebitCard", false, call -> suspendCard(call, true));
        backend.api("PUT", "/debitcard/UnSuspendDebitCard", false, call -> suspendCard(call, false));
        backend.api("POST", "/debitcard/RemoveDebitCard", false, DebitCardHandlers::removeCard);
        backend.api("GET", "/debitcard/GetDebitCardTransactions", false, DebitCardHandlers::transactions);
        backend.api("GET", "/debitcard/GetDebitCardToken", false, DebitCardHandlers::cardToken);
        backend.api("POST", "/debitcard/SetDebitCardToken", false, DebitCardHandlers::setCardToken);
        backend.api("POST", "/debitcard/DebitCardChangePin", false, DebitCardHandlers::changePin);
        backend.api("POST", "/debitcard/DebitCardReportStolen", false, DebitCardHandlers::reportStolen);
        backend.api("POST", "/debitcard/TransferFundFromPrepaidDebitCard", false, DebitCardHandlers::cardToWallet);
        backend.api("GET", "/debitcard/GetCustomerActiveCompanionCards", false, DebitCardHandlers::activeCompanionCards);
        backend.api("GET", "/debitcard/GetCustomerCompanionCards", false, DebitCardHandlers::companionCards);
        backend.api("GET", "/debitcard/GetCompanionCardBalance", false, DebitCardHandlers::companionBalance);
        backend.api("PUT", "/debitcard/SuspendCompanionCard", false, call -> suspendCompanion(call, true));
        backend.api("PUT", "/debitcard/UnSuspendCompanionCard", false, call -> suspendCompanion(call, false));
        backend.api("DELETE", "/debitcard/DeactivateCompanionCard", false, DebitCardHandlers::deactivateCompanion);
        backend.api("POST", "/debitcard/ReOrderCompanionCard", false, DebitCardHandlers::reorderCompanion);
        backend.api("POST", "/debitcard/v1/SendMoney", false, DebitCardHandlers::sendToCompanions);
    }

    // ---- helpers ----

    static JsonObject card(Account account, String id) {
        for (JsonElement element : account.list("debitCards")) {
            if (id != null && id.trim().equals(Account.str(element.getAsJsonObject(), "id"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject companion(Account account, String id) {
        for (JsonElement element : account.list("companionCards")) {
            if (id != null && id.trim().equals(Account.str(element.getAsJsonObject(), "id"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A positive amount with at most two decimals, else null. */
    static BigDecimal amount(String value) {
        if (!Call.present(value)) {
            return null;
        }
        try {
            BigDecimal amount = new BigDecimal(value.replace("$", "").replace(",", "").trim());
            return amount.signum() > 0 && amount.scale() <= 2 ? amount : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static boolean fourDigits(String pin) {
        return pin != null && pin.trim().matches("\\d{4}");
    }

    static String last4(String number) {
        String digits = number == null ? "" : number.replaceAll("\\D", "");
        return digits.substring(Math.max(0, digits.length() - 4));
    }

    static void addToBalance(JsonObject item, BigDecimal delta) {
        item.addProperty("availableBalance", Account.num(item, "availableBalance").add(delta));
        item.addProperty("currentBalance", Account.num(item, "currentBalance").add(delta));
    }

    static BigDecimal walletAvailable(Account account) {
        BigDecimal held = BigDecimal.ZERO;
        for (JsonElement hold : account.list("holds")) {
            held = held.add(Account.num(hold.getAsJsonObject(), "amount"));
        }
        return Account.num(account.obj("wallet"), "balance").subtract(held);
    }

    static void addToWallet(Account account, BigDecimal delta) {
        JsonObject wallet = account.obj("wallet");
        wallet.addProperty("balance", Account.num(wallet, "balance").add(delta));
    }

    /** Records a transaction on a card (or companion card); positive = deposit. */
    static void addTransaction(JsonObject card, Account account, String description, BigDecimal delta) {
        JsonObject item = new JsonObject();
        item.addProperty("transactionDate", LocalDate.now().format(APP_DATE));
        item.addProperty("description", description);
        item.addProperty("depositAmount", delta.signum() > 0 ? account.money(delta) : "");
        item.addProperty("withdrawalAmount", delta.signum() < 0 ? account.money(delta.negate()) : "");
        item.addProperty("pending", false);
        if (!card.has("transactions")) {
            card.add("transactions", new JsonArray());
        }
        card.getAsJsonArray("transactions").add(item);
    }

    /** Refuses a second request that carries a client reference already used. */
    static boolean seenReference(Account account, String clientRefId) {
        if (!Call.present(clientRefId)) {
            return false;
        }
        JsonArray seen = account.list("clientRefIds");
        for (JsonElement id : seen) {
            if (id.getAsString().equals(clientRefId)) {
                return true;
            }
        }
        seen.add(clientRefId);
        return false;
    }

    static String maskedCompanionNumber(String number) {
        return "xxxx xxxx xxxx " + last4(number);
    }

    // ---- debit cards ----

    static Reply cardsByType(Call call) {
        String type = call.query("cardType");
        if (!"V".equalsIgnoreCase(type) && !"P".equalsIgnoreCase(type)) {
            return Reply.fail("Invalid card type");
        }
        Account account = call.account();
        JsonArray data = new JsonArray();
        for (JsonElement element : account.list("debitCards")) {
            JsonObject card = element.getAsJsonObject();
            if (type.equalsIgnoreCase(Account.str(card, "cardTypeAlias"))) {
                data.add(StartDataHandlers.debitCardItem(account, card));
            }
        }
        return data.size() > 0 ? Reply.ok(data) : Reply.fail("No debit card found");
    }

    static Reply cardBalance(Call call) {
        Account account = call.account();
        JsonObject card = card(account, call.query("debitCardId"));
        if (card == null) {
            return Reply.fail("Invalid debit card");
        }
        boolean physical = "P".equalsIgnoreCase(Account.str(card, "cardTypeAlias"));
        boolean canOrderCompanion = physical && "ACTIVATED".equalsIgnoreCase(Account.str(card, "status"))
                && account.list("companionCards").size() < MAX_COMPANION_CARDS;
        JsonObject data = new JsonObject();
        data.addProperty("availableBalance", account.money(Account.num(card, "availableBalance")));
        data.addProperty("currentBalance", account.money(Account.num(card, "currentBalance")));
        data.addProperty("status", Account.bool(card, "isSuspended"));
        data.addProperty("showOrderCard", canOrderCompanion ? "Y" : "N");
        data.addProperty("cardType", Account.str(card, "cardTypeAlias"));
        return Reply.ok(data);
    }

    static Reply activatePhysicalCard(Call call) {
        String number = call.param("cardNumber");
        if (!Call.present(number)) {
            return Reply.fail("Please enter the card number");
        }
        Account account = call.account();
        for (JsonElement element : account.list("debitCards")) {
            JsonObject card = element.getAsJsonObject();
            if ("P".equalsIgnoreCase(Account.str(card, "cardTypeAlias"))
                    && "PENDING_ACTIVATION".equalsIgnoreCase(Account.str(card, "status"))) {
                if (!number.replaceAll("\\D", "").equals(Account.str(card, "cardNumber"))) {
                    return Reply.fail("The card number does not match the card that was sent to you");
                }
                card.addProperty("status", "ACTIVATED");
                card.addProperty("isActivated", "True");
                return Reply.ok();
            }
        }
        return Reply.fail("No card is waiting for activation");
    }

    static Reply activateCompanionCard(Call call) {
        String number = call.param("cardNumber");
        if (!Call.present(number)) {
            return Reply.fail("Please enter the card number");
        }
        Account account = call.account();
        for (JsonElement element : account.list("companionCards")) {
            JsonObject card = element.getAsJsonObject();
            if (number.replaceAll("\\D", "").equals(Account.str(card, "cardNumber"))) {
                if ("Activated".equalsIgnoreCase(Account.str(card, "status"))) {
                    return Reply.fail("This card is already activated");
                }
                if (!"Pending Activation".equalsIgnoreCase(Account.str(card, "status"))) {
                    return Reply.fail("This card can't be activated");
                }
                card.addProperty("status", "Activated");
                card.addProperty("statusKey", "a");
                card.addProperty("isActive", true);
                return Reply.ok();
            }
        }
        return Reply.fail("The card number does not match the card that was sent to you");
    }

    static Reply suspendCard(Call call, boolean suspend) {
        Account account = call.account();
        String mdn = call.param("mdn");
        if (Call.present(mdn) && !mdn.trim().equals(account.str("mdn"))) {
            return Reply.fail("Invalid mobile number");
        }
        JsonObject card = card(account, call.param("debitCardId"));
        if (card == null) {
            return Reply.fail("Invalid debit card");
        }
        if (Account.bool(card, "isSuspended") == suspend) {
            return Reply.fail(suspend ? "The card is already locked" : "The card is not locked");
        }
        card.addProperty("isSuspended", String.valueOf(suspend));
        return Reply.ok();
    }

    static Reply removeCard(Call call) {
        Account account = call.account();
        JsonObject card = card(account, call.param("debitCardId"));
        if (card == null) {
            return Reply.fail("Invalid debit card");
        }
        BigDecimal balance = Account.num(card, "availableBalance");
        if (balance.signum() > 0) {
            addToWallet(account, balance);
        }
        account.list("debitCards").remove(card);
        return Reply.ok();
    }

    static Reply transactions(Call call) {
        Account account = call.account();
        String id = call.query("debitCardId");
        JsonObject card = card(account, id);
        if (card == null) {
            card = companion(account, id);
        }
        if (card == null) {
            return Reply.fail("Invalid debit card");
        }
        boolean pending = "Y".equalsIgnoreCase(call.query("pending"));
        LocalDate from;
        LocalDate to;
        try {
            from = Call.present(call.query("fromDate")) ? LocalDate.parse(call.query("fromDate").trim(), APP_DATE) : LocalDate.MIN;
            to = Call.present(call.query("toDate")) ? LocalDate.parse(call.query("toDate").trim(), APP_DATE) : LocalDate.MAX;
        } catch (DateTimeParseException e) {
            return Reply.fail("Invalid date");
        }
        if (from.isAfter(to)) {
            LocalDate swap = from;
            from = to;
            to = swap;
        }
        JsonArray data = new JsonArray();
        JsonArray list = card.has("transactions") ? card.getAsJsonArray("transactions") : new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject item = list.get(i).getAsJsonObject();
            if (!item.has("transactionDate") && item.has("daysAgo")) {
                item.addProperty("transactionDate", LocalDate.now().minusDays(item.get("daysAgo").getAsLong()).format(APP_DATE));
            }
            LocalDate date = LocalDate.parse(Account.str(item, "transactionDate"), APP_DATE);
            if (Account.bool(item, "pending") == pending && !date.isBefore(from) && !date.isAfter(to)) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"transactionDate", "description", "depositAmount", "withdrawalAmount"}) {
                    row.addProperty(key, Account.str(item, key));
                }
                data.add(row);
            }
        }
        return data.size() > 0 ? Reply.ok(data) : Reply.fail("No transactions found");
    }

    static Reply cardToken(Call call) {
        String type = call.query("cardType");
        Account account = call.account();
        JsonObject card = null;
        for (JsonElement element : account.list("debitCards")) {
            if (type != null && type.equalsIgnoreCase(Account.str(element.getAsJsonObject(), "cardTypeAlias"))) {
                card = element.getAsJsonObject();
            }
        }
        if (card == null) {
            return Reply.fail("No debit card found");
        }
        String userToken = call.store().newCode();
        String destToken = call.store().newCode();
        JsonObject tokens = account.obj("cardTokens");
        JsonObject entry = new JsonObject();
        entry.addProperty("cardId", Account.str(card, "id"));
        entry.addProperty("destToken", destToken);
        tokens.add(userToken, entry);
        JsonObject data = new JsonObject();
        data.addProperty("debitcardSupplierId", Account.str(card, "supplierId"));
        data.addProperty("userToken", userToken);
        data.addProperty("destToken", destToken);
        data.addProperty("accountNumber", Account.str(card, "ddaAccountNumber"));
        data.addProperty("routingNumber", Account.str(card, "routingNumber"));
        data.addProperty("cardType", Account.str(card, "cardType"));
        return Reply.ok(data);
    }

    /** The PCI path: checks the PIN change and keeps it until the card vault sets it. */
    static Reply setCardToken(Call call) {
        String oldPin = call.param("oldPin");
        String newPin = call.param("newPin");
        if (!fourDigits(oldPin) || !fourDigits(newPin)) {
            return Reply.fail("The PIN must be 4 digits");
        }
        if (!newPin.equals(call.param("confirmNewPin"))) {
            return Reply.fail("The new PIN and its confirmation do not match");
        }
        JsonObject card = physicalCard(call.account());
        if (card == null) {
            return Reply.fail("No debit card found");
        }
        if (!oldPin.equals(Account.str(card, "pin"))) {
            return Reply.fail("The old PIN is not correct");
        }
        card.addProperty("pendingPin", newPin);
        JsonObject data = new JsonObject();
        data.addProperty("status", true);
        return Reply.ok(data);
    }

    static JsonObject physicalCard(Account account) {
        for (JsonElement element : account.list("debitCards")) {
            if ("P".equalsIgnoreCase(Account.str(element.getAsJsonObject(), "cardTypeAlias"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static Reply changePin(Call call) {
        Account account = call.account();
        JsonObject card = card(account, call.param("debitCardId"));
        if (card == null) {
            return Reply.fail("Invalid debit card");
        }
        String oldPin = call.param("oldPin");
        String newPin = call.param("newPin");
        if (!fourDigits(oldPin) || !fourDigits(newPin)) {
            return Reply.fail("The PIN must be 4 digits");
        }
        if (!oldPin.equals(Account.str(card, "pin"))) {
            return Reply.fail("The old PIN is not correct");
        }
        if (oldPin.equals(newPin)) {
            return Reply.fail("The new PIN must be different from the old PIN");
        }
        card.addProperty("pin", newPin);
        return Reply.ok();
    }

    static Reply reportStolen(Call call) {
        Account account = call.account();
        String mdn = call.param("mdn");
        if (Call.present(mdn) && !mdn.trim().equals(account.str("mdn"))) {
            return Reply.fail("Invalid mobile number");
        }
        JsonObject card = card(account, call.param("debitCardId"));
        if (card == null) {
            return Reply.fail("Invalid debit card");
        }
        String status = call.param("status");
        String reason = null;
        for (String r : REPORT_REASONS) {
            if (status != null && r.equalsIgnoreCase(status.replace(" ", "").trim())) {
                reason = r;
            }
        }
        if (reason == null) {
            return Reply.fail("Please choose a reason");
        }
        if (!fourDigits(call.param("pin"))) {
            return Reply.fail("Invalid PIN");
        }
        LocalDate date;
        try {
            date = LocalDate.parse(call.param("stolenDate").trim(), DateTimeFormatter.ofPattern("MM/dd/yyyy"));
        } catch (RuntimeException e) {
            return Reply.fail("Please choose the date");
        }
        if (date.isAfter(LocalDate.now())) {
            return Reply.fail("The date can't be in the future");
        }
        for (String key : new String[]{"address", "city", "state", "zip"}) {
            if (!Call.present(call.param(key))) {
                return Reply.fail("Please enter the shipping " + key);
            }
        }
        if ("PENDING_ACTIVATION".equalsIgnoreCase(Account.str(card, "status")) && Account.bool(card, "replacementOrdered")) {
            return Reply.fail("A replacement card is already on its way");
        }
        String oldNumber = Account.str(card, "cardNumber");
        JsonObject report = new JsonObject();
        report.addProperty("status", reason);
        report.addProperty("stolenDate", date.format(APP_DATE));
        report.addProperty("cardNumber", oldNumber);
        for (String key : new String[]{"address", "address2", "city", "state", "zip", "countryCodeId", "recordId"}) {
            report.addProperty(key, call.param(key));
        }
        if (!card.has("reports")) {
            card.add("reports", new JsonArray());
        }
        card.getAsJsonArray("reports").add(report);
        String newNumber = oldNumber.substring(0, 6) + String.format(Locale.ROOT, "%010d",
                Math.floorMod(call.store().newCode().hashCode(), 1_000_000_0000L));
        card.addProperty("cardNumber", newNumber);
        card.addProperty("status", "PENDING_ACTIVATION");
        card.addProperty("isActivated", "False");
        card.addProperty("isSuspended", "false");
        card.addProperty("replacementOrdered", true);
        JsonObject data = new JsonObject();
        data.addProperty("successMessage", "Your card ending in " + last4(oldNumber) + " has been reported "
                + reason.toLowerCase(Locale.ROOT) + " and blocked. A replacement card will be mailed to "
                + call.param("address").trim() + ", " + call.param("city").trim() + ".");
        return Reply.ok(data);
    }

    static Reply cardToWallet(Call call) {
        Account account = call.account();
        JsonObject card = card(account, call.param("debitCardId"));
        if (card == null) {
            return Reply.fail("Invalid debit card");
        }
        if (!fourDigits(call.param("userPinCode"))) {
            return Reply.fail("Invalid PIN");
        }
        BigDecimal amount = amount(call.param("amount"));
        if (amount == null) {
            return Reply.fail("Please enter a valid amount");
        }
        if (Account.bool(card, "isSuspended")) {
            return Reply.fail("This card is locked");
        }
        if (amount.compareTo(Account.num(card, "availableBalance")) > 0) {
            return Reply.fail("Insufficient card balance");
        }
        if (seenReference(account, call.param("clientRefId"))) {
            return Reply.fail("This transfer was already made");
        }
        addToBalance(card, amount.negate());
        addToWallet(account, amount);
        String description = Call.present(call.param("description")) ? call.param("description").trim() : "Mobile App";
        addTransaction(card, account, "Transfer to wallet - " + description, amount.negate());
        return Reply.ok();
    }

    // ---- companion cards ----

    static JsonObject companionItem(Account account, JsonObject card, boolean withBalance) {
        JsonObject item = new JsonObject();
        String status = Account.str(card, "status");
        String fee = Account.str(card, "transactionFee");
        BigDecimal feeValue = Call.present(fee) ? new BigDecimal(fee) : BigDecimal.ZERO;
        item.addProperty("firstName", Account.str(card, "firstName"));
        item.addProperty("lastName", Account.str(card, "lastName"));
        item.addProperty("mobileWallet", Account.str(card, "mobileWallet"));
        item.addProperty("cardNumber", maskedCompanionNumber(Account.str(card, "cardNumber")));
        item.addProperty("status", status);
        item.addProperty("statusKey", Account.str(card, "statusKey"));
        item.addProperty("suspendStatus", String.valueOf("Suspended".equalsIgnoreCase(status)));
        item.addProperty("availableBalance", account.money(walletAvailable(account)));
        item.addProperty("cardBalance", withBalance ? account.money(Account.num(card, "availableBalance")) : "0");
        item.addProperty("transactionFee", account.money(feeValue));
        return item;
    }

    static Reply activeCompanionCards(Call call) {
        Account account = call.account();
        JsonArray cards = new JsonArray();
        for (JsonElement element : account.list("companionCards")) {
            JsonObject card = element.getAsJsonObject();
            if ("Activated".equalsIgnoreCase(Account.str(card, "status"))) {
                JsonObject item = companionItem(account, card, !"N".equalsIgnoreCase(call.query("withBalance")));
                item.addProperty("cardId", Account.str(card, "id"));
                item.addProperty("isActive", "true");
                item.addProperty("transactionFeeFloat", Account.num(card, "transactionFee").toPlainString());
                cards.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("cards", cards);
        return Reply.ok(data);
    }

    static Reply companionCards(Call call) {
        Account account = call.account();
        boolean canOrder = canOrderCompanion(account);
        JsonArray cards = new JsonArray();
        for (JsonElement element : account.list("companionCards")) {
            JsonObject card = element.getAsJsonObject();
            JsonObject item = companionItem(account, card, !"N".equalsIgnoreCase(call.query("withBalance")));
            item.addProperty("id", Account.str(card, "id"));
            item.addProperty("isActive", "Activated".equalsIgnoreCase(Account.str(card, "status")));
            item.addProperty("mobileWalletOnly", Account.bool(card, "mobileWalletOnly"));
            item.addProperty("transactionFeeFloat", Account.num(card, "transactionFee").doubleValue());
            item.addProperty("canOrderCards", String.valueOf(canOrder));
            cards.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("canOrderCards", canOrder);
        data.add("cards", cards);
        return Reply.ok(data);
    }

    static boolean canOrderCompanion(Account account) {
        JsonObject physical = physicalCard(account);
        return physical != null && "ACTIVATED".equalsIgnoreCase(Account.str(physical, "status"))
                && account.list("companionCards").size() < MAX_COMPANION_CARDS;
    }

    static Reply companionBalance(Call call) {
        Account account = call.account();
        JsonObject card = companion(account, call.query("cardId"));
        if (card == null) {
            return Reply.fail("Invalid companion card");
        }
        JsonObject data = new JsonObject();
        data.addProperty("currentBalance", account.money(Account.num(card, "availableBalance")));
        return Reply.ok(data);
    }

    static Reply suspendCompanion(Call call, boolean suspend) {
        JsonObject card = companion(call.account(), call.param("companionCardId"));
        if (card == null) {
            return Reply.fail("Invalid companion card");
        }
        String status = Account.str(card, "status");
        if (suspend && !"Activated".equalsIgnoreCase(status)) {
            return Reply.fail("Only an active card can be suspended");
        }
        if (!suspend && !"Suspended".equalsIgnoreCase(status)) {
            return Reply.fail("The card is not suspended");
        }
        // a suspended card keeps status key "a": the app reads its suspendStatus
        card.addProperty("status", suspend ? "Suspended" : "Activated");
        return Reply.ok();
    }

    static Reply deactivateCompanion(Call call) {
        Account account = call.account();
        JsonObject card = companion(account, call.param("companionCardId"));
        if (card == null) {
            return Reply.fail("Invalid companion card");
        }
        BigDecimal balance = Account.num(card, "availableBalance");
        if (balance.signum() > 0) {
            addToWallet(account, balance);
        }
        account.list("companionCards").remove(card);
        return Reply.ok();
    }

    static Reply reorderCompanion(Call call) {
        JsonObject card = companion(call.account(), call.param("companionCardId"));
        if (card == null) {
            return Reply.fail("Invalid companion card");
        }
        if (!"Pending Order".equalsIgnoreCase(Account.str(card, "status"))) {
            return Reply.fail("This card has already been ordered");
        }
        card.addProperty("status", "Pending Activation");
        card.addProperty("statusKey", "p");
        return Reply.ok();
    }

    static Reply sendToCompanions(Call call) {
        Account account = call.account();
        if (!Call.present(call.param("pin")) || !Call.present(call.param("captchaToken"))) {
            return Reply.fail("Please enter your PIN");
        }
        JsonElement requests = call.body().get("moneyRequest");
        if (requests == null || !requests.isJsonArray() || requests.getAsJsonArray().size() == 0) {
            return Reply.fail("Please enter an amount");
        }
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement element : requests.getAsJsonArray()) {
            JsonObject request = element.getAsJsonObject();
            JsonObject card = companion(account, Account.str(request, "companionCardId"));
            if (card == null) {
                return Reply.fail("Invalid companion card");
            }
            if (!"Activated".equalsIgnoreCase(Account.str(card, "status"))) {
                return Reply.fail("The card ending in " + last4(Account.str(card, "cardNumber")) + " is not active");
            }
            BigDecimal amount = amount(Account.str(request, "loadAmount"));
            if (amount == null) {
                return Reply.fail("Please enter a valid amount");
            }
            total = total.add(amount).add(Account.num(card, "transactionFee"));
        }
        if (total.compareTo(walletAvailable(account)) > 0) {
            return Reply.fail("Insufficient wallet balance");
        }
        for (JsonElement element : requests.getAsJsonArray()) {
            JsonObject request = element.getAsJsonObject();
            JsonObject card = companion(account, Account.str(request, "companionCardId"));
            BigDecimal amount = amount(Account.str(request, "loadAmount"));
            addToWallet(account, amount.add(Account.num(card, "transactionFee")).negate());
            addToBalance(card, amount);
            addTransaction(card, account, "Load from wallet", amount);
        }
        return Reply.ok();
    }
}

// Stand-in backend (replaces the app's server, which can't be had): loading the wallet (from a
// linked bank account, credit card or bank debit card; the retail barcode; the check-deposit fee
// and its submission record) and scheduled transactions, computed from the signed-in account's
// state. The wallet PIN arrives in plain text and is checked against the account's.
package com.brimevik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class LoadMoneyHandlers {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US);
    static final List<String> ACTIONS = Arrays.asList("load_account", "ach_transfer", "offload_account", "mCASH_transfer",
            "request_payment", "credit_card_load", "debit_card_load");
    private static final List<String> SCHEDULES = Arrays.asList("onetime", "daily", "weekly", "monthly", "week_and_day");

    private LoadMoneyHandlers() {
    }

    static void register(StandInBackend b) {
        b.api("POST", "/mobilewallet/LoadMoneyWithPaymentMethod", false, LoadMoneyHandlers::loadMoney);
        b.api("POST", "/mobilewallet/TransactionFeeConfirmation", false, LoadMoneyHandlers::feeConfirmation);
        b.api("GET", "/merchant/CurrencyEx", false, LoadMoneyHandlers::currencyEx);
        b.api("GET", "/mobilewallet/GetDefaultLoadMethod", false, LoadMoneyHandlers::defaultLoadMethod);
        b.api("POST", "/blackhawk/GenerateLoadItBarCode", false, LoadMoneyHandlers::loadBarcode);
        b.api("GET", "/mobilewallet/GetMobileDipositFee", false, LoadMoneyHandlers::mobileDepositFee);
        b.api("POST", "/mobilewallet/UpdateFTNISubmissionsData", false, LoadMoneyHandlers::updateFtniSubmission);
        b.api("GET", "/mobilewallet/GetScheduledTransaction", false, LoadMoneyHandlers::scheduledTransactions);
        b.api("GET", "/mobilewallet/GetScheduledTransactionById", false, LoadMoneyHandlers::scheduledTransactionById);
        b.api("DELETE", "/mobilewallet/DeleteScheduledTransaction", false, LoadMoneyHandlers::deleteScheduledTransaction);
        b.api("POST", "/mobilewallet/AddScheduleTransactions", false, c -> saveSchedule(c, false));
        b.api("POST", "/mobilewallet/UpdateScheduleTransactions", false, c -> saveSchedule(c, true));
    }

    static BigDecimal money(String text) {
        return SendMoneyHandlers.amount(text);
    }

    static BigDecimal config(Account account, String key) {
        return Call.present(Account.str(account.config(), key)) ? Account.num(account.config(), key) : BigDecimal.ZERO;
    }

    /** The loads of the given kind ("bank" or "card") made today. */
    static BigDecimal loadedToday(Account account, String kind) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement element : account.list("loads")) {
            JsonObject load = element.getAsJsonObject();
            if (kind.equals(Account.str(load, "kind")) && LocalDate.now().toString().equals(Account.str(load, "day"))) {
                total = total.add(Account.num(load, "amount"));
            }
        }
        return total;
    }

    static String bankLabel(JsonObject bank) {
        return Account.str(bank, "bankName") + " xxxx" + SendMoneyHandlers.last4(Account.str(bank, "accountNumber"));
    }

    static String cardLabel(JsonObject card) {
        return Account.str(card, "cardType") + " xxxx" + SendMoneyHandlers.last4(Account.str(card, "cardNumber"));
    }

    static boolean expired(JsonObject card) {
        try {
            LocalDate end = LocalDate.of(Integer.parseInt(Account.str(card, "expirationYear")), Integer.parseInt(Account.str(card, "expirationMonth")), 1).plusMonths(1);
            return !LocalDate.now().isBefore(end);
        } catch (RuntimeException e) {
            return true;
        }
    }

    // ---- load money

    static Reply loadMoney(Call call) {
        Account account = call.account();
        if (!SendMoneyHandlers.pin(call, "userPinCode")) {
            return Reply.fail("Invalid PIN");
        }
        BigDecimal amount = money(call.param("amount"));
        if (amount == null) {
            return Reply.fail("Please enter a valid amount");
        }
        if (!Call.present(call.param("signature"))) {
            return Reply.fail("Please add your signature");
        }
        if (account.bool("walletSuspended")) {
            return Reply.fail("Your wallet is suspended");
        }
        BigDecimal max = config(account, "maxAmountLoad");
        if (max.signum() > 0 && amount.compareTo(max) > 0) {
            return Reply.fail("The amount exceeds the maximum load of " + account.money(max));
        }
        BigDecimal maxBalance = config(account, "maxAllowedBalance");
        if (maxBalance.signum() > 0 && Account.num(account.obj("wallet"), "balance").add(amount).compareTo(maxBalance) > 0) {
            return Reply.fail("The load would exceed the maximum wallet balance of " + account.money(maxBalance));
        }
        String eftId = call.param("eftId");
        String cardId = call.param("cardId");
        String kind;
        String source;
        BigDecimal fee;
        if (Call.present(eftId)) {
            JsonObject bank = WalletHomeHandlers.find(account.list("bankAccounts"), "id", eftId.substring(eftId.lastIndexOf('|') + 1));
            if (bank == null) {
                return Reply.fail("Please select a bank account");
            }
            if (!Account.bool(bank, "verified")) {
                return Reply.fail("This bank account is not verified yet");
            }
            if (!Account.bool(account.config(), "allowACHLoad")) {
                return Reply.fail("Loading from a bank account is not available");
            }
            kind = "bank";
            source = bankLabel(bank);
            fee = config(account, "achLoadFeeFloatValue");
        } else if (Call.present(cardId)) {
            JsonObject card = WalletHomeHandlers.find(account.list("creditCards"), "id", cardId);
            if (card == null) {
                return Reply.fail("Please select a card");
            }
            if (!Account.bool(card, "verified")) {
                return Reply.fail("This card is not verified yet");
            }
            if (expired(card)) {
                return Reply.fail("This card has expired");
            }
            String cvv = call.param("cvv");
            if (!Call.present(cvv) || !cvv.trim().matches("\\d{3,4}")) {
                return Reply.fail("Invalid CVV");
            }
            if (!Account.bool(account.config(), "allowCCLoad")) {
                return Reply.fail("Loading from a card is not available");
            }
            kind = "card";
            source = cardLabel(card);
            if (Account.bool(card, "isDebitCard")) {
                BigDecimal markup = config(account, "debitCardFixedMarkup");
                fee = Account.bool(account.config(), "ccFeeForDebitCard") ? amount.multiply(markup) : markup;
            } else {
                fee = amount.multiply(config(account, "ccLoadFeeFloatValue"));
            }
        } else {
            return Reply.fail("Please select the account to load from");
        }
        BigDecimal limit = config(account, kind.equals("bank") ? "achLoadDailyLimit" : "ccLoadDailyLimit");
        if (limit.signum() > 0 && loadedToday(account, kind).add(amount).compareTo(limit) > 0) {
            return Reply.fail("The amount exceeds your daily load limit of " + account.money(limit));
        }
        fee = fee.setScale(2, RoundingMode.HALF_UP);
        String description = Call.present(call.param("description")) ? call.param("description").trim() : "Load from " + source;
        WalletHomeHandlers.recordTransaction(account, description, amount);
        JsonObject load = new JsonObject();
        load.addProperty("kind", kind);
        load.addProperty("day", LocalDate.now().toString());
        load.addProperty("source", source);
        load.addProperty("amount", amount);
        load.addProperty("fee", fee);
        load.addProperty("charged", amount.add(fee));
        account.list("loads").add(load);
        return Reply.ok();
    }

    /** The amount in the customer's currency with the load fee, as the confirmation shows it. */
    static Reply feeConfirmation(Call call) {
        Account account = call.account();
        BigDecimal amount = money(call.param("amount"));
        if (amount == null) {
            return Reply.fail("Please enter a valid amount");
        }
        String currency = call.param("customerCurrency");
        JsonObject rate = SendMoneyHandlers.find(SendMoneyHandlers.ref(call).getAsJsonArray("exchangeRates"), "currencySymbol", currency);
        if (rate == null) {
            return Reply.fail("Unknown currency");
        }
        BigDecimal fee = Call.present(call.param("fee")) ? Account.num(call.body(), "fee") : BigDecimal.ZERO;
        JsonObject data = new JsonObject();
        data.addProperty("amount", account.money(amount.add(fee)) + " (" + currency.toUpperCase(Locale.ROOT) + ")");
        data.addProperty("fee", account.money(fee));
        return Reply.ok(data);
    }

    /** How many US dollars one unit of the currency buys. */
    static Reply currencyEx(Call call) {
        String code = call.query("currencyCode");
        JsonObject rate = SendMoneyHandlers.find(SendMoneyHandlers.ref(call).getAsJsonArray("exchangeRates"), "currencySymbol", code);
        if (rate == null) {
            return Reply.fail("Unknown currency");
        }
        JsonObject data = new JsonObject();
        data.addProperty("usd", BigDecimal.ONE.divide(Account.num(rate, "exRate"), 6, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
        return Reply.ok(data);
    }

    static Reply defaultLoadMethod(Call call) {
        Account account = call.account();
        String method = "NA";
        String text = "No default load method";
        for (JsonElement element : account.list("creditCards")) {
            JsonObject card = element.getAsJsonObject();
            if (Account.bool(card, "isPrimary") && Account.bool(card, "verified")) {
                method = "ccp";
                text = "Load from " + cardLabel(card);
            }
        }
        if (method.equals("NA")) {
            for (JsonElement element : account.list("bankAccounts")) {
                JsonObject bank = element.getAsJsonObject();
                if (Account.bool(bank, "isPrimary") && Account.bool(bank, "verified")) {
                    method = "eft";
                    text = "Load from " + bankLabel(bank);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("loadMethod", method);
        data.addProperty("loadText", text);
        data.addProperty("ccLoadAmtWithVerification", Account.str(account.config(), "ccLoadDailyLimit"));
        data.addProperty("ccLoadAmtWithoutVerification", Account.str(account.config(), "addAchMaxInitialLoadAmount"));
        return Reply.ok(data);
    }

    // ---- load at a merchant

    static Reply loadBarcode(Call call) {
        Account account = call.account();
        long now = System.currentTimeMillis();
        String code = String.valueOf(Math.floorMod(call.store().newCode().hashCode(), 1_000_000_000L));
        StringBuilder barcode = new StringBuilder(account.str("mdn")).append(code);
        JsonObject item = new JsonObject();
        item.addProperty("barcodeIdentifier", barcode.toString());
        item.addProperty("createdTs", String.valueOf(now));
        item.addProperty("expiryTs", String.valueOf(now + 15 * 60 * 1000L));
        item.addProperty("isPayment", Account.bool(call.body(), "isPayment"));
        account.list("loadBarcodes").add(item);
        return Reply.ok(item.deepCopy());
    }

    // ---- check deposit

    static Reply mobileDepositFee(Call call) {
        Account account = call.account();
        if (!Account.bool(account.config(), "enableMobileDeposit")) {
            return Reply.fail("Mobile check deposit is not available");
        }
        JsonObject data = new JsonObject();
        data.addProperty("mobileDepositFee", account.money(config(account, "mobileDepositFee")));
        return Reply.ok(data);
    }

    static Reply updateFtniSubmission(Call call) {
        Account account = call.account();
        JsonObject body = call.body();
        BigDecimal entered = money(Account.str(body, "customerEnteredAmount"));
        BigDecimal read = money(Account.str(body, "ftniIqaAmount"));
        if (entered == null || read == null || entered.compareTo(read) != 0) {
            return Reply.fail("The deposit amount does not match the check");
        }
        if (!Call.present(Account.str(body, "ftniItemNumber"))) {
            return Reply.fail("The check was not submitted");
        }
        for (JsonElement earlier : account.list("checkDeposits")) {
            if (Account.str(body, "ftniItemNumber").equals(Account.str(earlier.getAsJsonObject(), "ftniItemNumber"))) {
                return Reply.fail("This check was already deposited");
            }
        }
        BigDecimal fee = config(account, "mobileDepositFee");
        JsonObject deposit = body.deepCopy();
        deposit.addProperty("status", "Pending");
        account.list("checkDeposits").add(deposit);
        account.list("holds").add(hold(entered.subtract(fee), "Check " + Account.str(body, "ftniIqaCheckNumber")));
        WalletHomeHandlers.recordTransaction(account, "Check deposit " + Account.str(body, "ftniIqaCheckNumber"), entered);
        if (fee.signum() > 0) {
            WalletHomeHandlers.recordTransaction(account, "Fee - Check deposit " + Account.str(body, "ftniIqaCheckNumber"), fee.negate());
        }
        return Reply.ok();
    }

    private static JsonObject hold(BigDecimal amount, String description) {
        JsonObject hold = new JsonObject();
        hold.addProperty("amount", amount);
        hold.addProperty("description", description);
        return hold;
    }

    // ---- scheduled transactions

    static JsonArray schedules(Account account) {
        return account.list("scheduledTransactions");
    }

    static Reply scheduledTransactions(Call call) {
        JsonArray data = new JsonArray();
        for (JsonElement element : schedules(call.account())) {
            JsonObject schedule = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id", Account.str(schedule, "id"));
            row.addProperty("description", Account.str(schedule, "description"));
            row.addProperty("transactionType", CharityHealthHandlers.CHARITY_SCHEDULE.equals(Account.str(schedule, "action"))
                    ? CharityHealthHandlers.CHARITY_SCHEDULE : "Add schedule transaction");
            row.addProperty("hideMyMarketEdit", "false");
            data.add(row);
        }
        return data.size() > 0 ? Reply.ok(data) : Reply.fail("No scheduled transactions");
    }

    static Reply scheduledTransactionById(Call call) {
        JsonObject schedule = WalletHomeHandlers.find(schedules(call.account()), "id", call.query("id"));
        if (schedule == null) {
            return Reply.fail("Scheduled transaction not found");
        }
        JsonObject data = new JsonObject();
        for (String key : new String[]{"action", "amount", "startDate", "endDate", "scheduleType", "pattern", "isDebitCard",
                "receiverMobileNumber", "displayName", "nickName", "nameOnAccount", "routingNumber", "accountNumber", "achAccounttype"}) {
            data.addProperty(key, Account.str(schedule, key) == null ? "" : Account.str(schedule, key));
        }
        data.addProperty("id", Account.str(schedule, "eftId") == null ? "" : Account.str(schedule, "eftId"));
        data.addProperty("transactionId", Account.str(schedule, "id"));
        return Reply.ok(data);
    }

    static Reply deleteScheduledTransaction(Call call) {
        JsonArray list = schedules(call.account());
        JsonObject schedule = WalletHomeHandlers.find(list, "id", call.query("id"));
        if (schedule == null) {
            return Reply.fail("Scheduled transaction not found");
        }
        list.remove(schedule);
        return Reply.ok();
    }

    private static LocalDate day(String text) {
        try {
            return Call.present(text) ? LocalDate.parse(text.trim(), DAY) : null;
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    static Reply saveSchedule(Call call, boolean update) {
        Account account = call.account();
        JsonObject existing = null;
        if (update) {
            existing = WalletHomeHandlers.find(schedules(account), "id", call.param("transactionId"));
            if (existing == null) {
                return Reply.fail("Scheduled transaction not found");
            }
        }
        if (!SendMoneyHandlers.pin(call, "pin")) {
            return Reply.fail("Invalid PIN");
        }
        String action = call.param("action");
        if (!ACTIONS.contains(action)) {
            return Reply.fail("Please select the transaction type");
        }
        BigDecimal amount = money(call.param("amount"));
        if (amount == null) {
            return Reply.fail("Please enter a valid amount");
        }
        JsonObject schedule = new JsonObject();
        String what;
        String eftId = call.param("eftId");
        switch (action) {
            case "load_account":
            case "offload_account": {
                JsonObject bank = Call.present(eftId) ? WalletHomeHandlers.find(account.list("bankAccounts"), "id", eftId.substring(eftId.lastIndexOf('|') + 1)) : null;
                if (bank == null) {
                    return Reply.fail("Please select a bank account");
                }
                if (!Account.bool(bank, "verified")) {
                    return Reply.fail("This bank account is not verified yet");
                }
                schedule.addProperty("eftId", Account.str(bank, "id"));
                schedule.addProperty("displayName", bankLabel(bank));
                what = action.equals("load_account") ? "Load from " + bankLabel(bank) : "Transfer to " + bankLabel(bank);
                break;
            }
            case "credit_card_load":
            case "debit_card_load": {
                JsonObject card = Call.present(eftId) ? WalletHomeHandlers.find(account.list("creditCards"), "id", eftId) : null;
                if (card == null) {
                    return Reply.fail("Please select a card");
                }
                if (!Account.bool(card, "verified") || expired(card)) {
                    return Reply.fail("This card can't be used");
                }
                schedule.addProperty("eftId", Account.str(card, "id"));
                schedule.addProperty("isDebitCard", String.valueOf(Account.bool(card, "isDebitCard")));
                schedule.addProperty("displayName", cardLabel(card));
                what = "Load from " + cardLabel(card);
                break;
            }
            case "ach_transfer": {
                String routing = SendMoneyHandlers.digits(call.param("achRouting"));
                String number = SendMoneyHandlers.digits(call.param("achAccount"));
                if (!LinkedAccountHandlers.routingValid(routing)) {
                    return Reply.fail("Invalid routing number");
                }
                if (number.length() < 4 || number.length() > 17) {
                    return Reply.fail("Invalid account number");
                }
                if (!Call.present(call.param("nameOnAccount"))) {
                    return Reply.fail("Please enter the name on the account");
                }
                schedule.addProperty("nameOnAccount", call.param("nameOnAccount").trim());
                schedule.addProperty("routingNumber", routing);
                schedule.addProperty("accountNumber", number);
                schedule.addProperty("achAccounttype", call.param("achAccountType"));
                what = "Transfer to account xxxx" + SendMoneyHandlers.last4(number);
                break;
            }
            default: {
                String mdn = SendMoneyHandlers.digits(call.param("mobileNumber"));
                if (mdn.isEmpty() || !WalletHomeHandlers.isMember(call, mdn)) {
                    return Reply.fail("This wallet number is not registered");
                }
                if (mdn.equals(account.str("mdn"))) {
                    return Reply.fail("You can't use your own wallet number");
                }
                schedule.addProperty("receiverMobileNumber", mdn);
                what = (action.equals("request_payment") ? "Request from " : "Send to ") + mdn;
            }
        }
        String type = call.param("schedType");
        if (!SCHEDULES.contains(type)) {
            return Reply.fail("Please select the schedule");
        }
        String when;
        String pattern = "";
        if (type.equals("onetime")) {
            LocalDate date = day(call.param("oneTime"));
            if (date == null || date.isBefore(LocalDate.now())) {
                return Reply.fail("Please select a transaction date from today on");
            }
            schedule.addProperty("startDate", date.format(DAY));
            schedule.addProperty("endDate", "");
            when = "on " + date.format(DAY);
        } else {
            LocalDate start = day(call.param("startDate"));
            if (start == null || start.isBefore(LocalDate.now())) {
                return Reply.fail("Please select a start date from today on");
            }
            boolean continuous = "true".equalsIgnoreCase(call.param("continuous"));
            LocalDate end = day(call.param("endDate"));
            if (!continuous && (end == null || end.isBefore(start))) {
                return Reply.fail("The end date must be after the start date");
            }
            if (type.equals("weekly")) {
                pattern = call.param("dayOfWeek");
            } else if (type.equals("monthly")) {
                pattern = call.param("dayOfMonth");
            } else if (type.equals("week_and_day")) {
                pattern = call.param("weekDay");
            }
            if (!type.equals("daily") && !Call.present(pattern)) {
                return Reply.fail("Please select the repeat pattern");
            }
            schedule.addProperty("startDate", start.format(DAY));
            schedule.addProperty("endDate", continuous || end == null ? "" : end.format(DAY));
            when = type + " from " + start.format(DAY) + (continuous || end == null ? "" : " to " + end.format(DAY));
        }
        schedule.addProperty("id", update ? Account.str(existing, "id") : Store.nextId(schedules(account), "id"));
        schedule.addProperty("action", action);
        schedule.addProperty("amount", amount.toPlainString());
        schedule.addProperty("scheduleType", type.equals("week_and_day") ? "monthly" : type);
        schedule.addProperty("pattern", pattern == null ? "" : pattern.trim());
        schedule.addProperty("nickName", Call.present(call.param("EftIdNickName")) ? call.param("EftIdNickName") : "");
        schedule.addProperty("description", what + " " + account.money(amount) + " " + when);
        if (update) {
            schedules(account).set(indexOf(schedules(account), existing), schedule);
        } else {
            schedules(account).add(schedule);
        }
        return Reply.ok();
    }

    private static int indexOf(JsonArray list, JsonObject item) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == item) {
                return i;
            }
        }
        return -1;
    }
}

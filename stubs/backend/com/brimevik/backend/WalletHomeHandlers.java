// Stand-in backend (replaces the app's server, which can't be had): the wallet home and account
// management endpoints (dashboard data, wallet suspension, transaction history, pending payments,
// contacts, messages, wallet PIN, wallet number, alternate ID and notification number, addresses,
// calling rates, security activity, referrals, card activation, card ordering after an approved
// identity document), computed from the signed-in account's state. The wallet PIN arrives in plain text and is checked against the account's.
// SMS codes are "sent" by storing them on the account (pendingAlternateNumber.code).
package com.brimevik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class WalletHomeHandlers {

    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm a", Locale.US);
    /** Security activity: the app shows the first nine characters as the date and the rest as the time. */
    private static final DateTimeFormatter ACTIVITY_TIME = DateTimeFormatter.ofPattern("MM/dd/yy hh:mm a", Locale.US);
    private static final DateTimeFormatter QUERY_DATE = DateTimeFormatter.ofPattern("M/d/yyyy", Locale.US);

    private WalletHomeHandlers() {
    }

    static void register(StandInBackend b) {
        b.api("GET", "/mobilewallet/GetNextStepsData", false, WalletHomeHandlers::nextSteps);
        b.api("GET", "/mobilewallet/GetmCashTransactionHistory", false, WalletHomeHandlers::transactionHistory);
        b.api("GET", "/accounts/GetAllSecurityItems", false, WalletHomeHandlers::securityItems);
        b.api("GET", "/mobilewallet/GetChannelAllowCheckbookLoad", false, WalletHomeHandlers::allowCheckbookLoad);
        b.api("GET", "/mobilewallet/GetMoneyInOutAmount", false, WalletHomeHandlers::moneyInOut);
        b.api("GET", "/mobilewallet/GetAvailableCurrencies", false, c -> channelList(c, "currencies"));
        b.api("GET", "/mobilewallet/GetNotificationType", false, c -> channelList(c, "notificationTypes"));
        b.api("GET", "/cellular/GetCarriersList", false, c -> channelList(c, "carriers"));
        b.api("POST", "/accounts/v1/DashboardSection", false, WalletHomeHandlers::dashboardSection);
        b.api("POST", "/mobilewallet/UpdateCustomerPersonalInfo", false, WalletHomeHandlers::updatePersonalInfo);
        b.api("PUT", "/mobilewallet/SuspendAccount", false, c -> suspend(c, true));
        b.api("PUT", "/mobilewallet/UnSuspendAccount", false, c -> suspend(c, false));
        b.api("GET", "/mobilewallet/GetPendingPayments", false, WalletHomeHandlers::pendingPayments);
        b.api("POST", "/mobilewallet/ApproveDeclinePendingPayments", false, WalletHomeHandlers::approveDecline);
        b.api("GET", "/mobilewallet/GetCustomerShippingAddress", false, WalletHomeHandlers::shippingAddresses);
        b.api("GET", "/mobilewallet/v1/GetCustomerShippingAddress", false, WalletHomeHandlers::shippingAddresses);
        b.api("POST", "/mobilewallet/UpdateCustomerShippingAddress", false, WalletHomeHandlers::updateShippingAddress);
        b.api("DELETE", "/mobilewallet/DeleteShippingAddress", false, WalletHomeHandlers::deleteShippingAddress);
        b.api("POST", "/mobilewallet/DeletePrimaryShippingAddress", false, WalletHomeHandlers::deletePrimaryAddress);
        b.api("GET", "/mobilewallet/v2/GetNickNames", false, WalletHomeHandlers::nickNames);
        b.api("GET", "/mobilewallet/GetMwalletNicknames", false, WalletHomeHandlers::mwalletNickNames);
        b.api("POST", "/mobilewallet/CreateMwalletNickname", false, WalletHomeHandlers::createNickName);
        b.api("POST", "/mobilewallet/UpdateMwalletNickname", false, WalletHomeHandlers::updateNickName);
        b.api("DELETE", "/mobilewallet/DeleteMwalletNickname", false, WalletHomeHandlers::deleteNickName);
        b.api("POST", "/mobilewallet/TransferMoneyToNonExistAccountNickname", false, WalletHomeHandlers::inviteNonMember);
        b.api("GET", "/mobilewallet/GetMCommunicationMessages", false, WalletHomeHandlers::messages);
        b.api("DELETE", "/mobilewallet/DeleteMCommunication", false, WalletHomeHandlers::deleteMessage);
        b.api("POST", "/mobilewallet/SetCommunicationMessageRead", false, WalletHomeHandlers::messageRead);
        b.api("GET", "/mobilewallet/GetCustomerNotification", false, WalletHomeHandlers::customerNotification);
        b.api("PUT", "/mobilewallet/ChangeMobileWalletPin", false, WalletHomeHandlers::changePin);
        b.api("POST", "/mobilewallet/v2/ChangeMobileWalletNumber", false, WalletHomeHandlers::changeWalletNumber);
        b.api("POST", "/mobilewallet/ChangeAlternateId", false, WalletHomeHandlers::changeAlternateId);
        b.api("POST", "/mobilewallet/GenerateSMSCaptchaforAlternateNumber", false, WalletHomeHandlers::alternateNumberCode);
        b.api("POST", "/mobilewallet/ChangeAlternateSmsNumber", false, WalletHomeHandlers::changeAlternateNumber);
        b.api("POST", "/mobilewallet/ReferAFriend", false, WalletHomeHandlers::referAFriend);
        b.api("PUT", "/debitcard/DoNotDisplayActivatePopup", false, WalletHomeHandlers::doNotDisplayActivatePopup);
        b.api("POST", "/debitcard/OrderVirtualCardAfterDocumentApproved", false, c -> orderCardAfterDocument(c, "V"));
        b.api("POST", "/debitcard/OrderPhysicalCardAfterDocumentApproved", false, c -> orderCardAfterDocument(c, "P"));
        b.api("GET", "/mobilewallet/GetAchAccountList", false, WalletHomeHandlers::achAccountList);
        b.api("GET", "/mobilewallet/GetAllCreditCards", false, c -> creditCards(c, false));
        b.api("GET", "/mobilewallet/GetVerifiedCreditCards", false, c -> creditCards(c, true));
    }

    // ---- shared helpers

    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement item : list) {
            if (value != null && value.trim().equals(Account.str(item.getAsJsonObject(), key))) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    static boolean pinMatches(Account account, String pin) {
        return Call.present(pin) && pin.trim().equals(account.str("pin"));
    }

    static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.replace("$", "").replace(",", "").trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The account's wallet transactions, oldest first; seed entries given as daysAgo get their date here. */
    static JsonArray transactions(Account account) {
        JsonArray list = account.list("transactions");
        for (JsonElement element : list) {
            JsonObject item = element.getAsJsonObject();
            if (item.has("daysAgo")) {
                item.addProperty("dateTime", LocalDateTime.now().minusDays(item.get("daysAgo").getAsLong()).withNano(0).toString());
                item.remove("daysAgo");
            }
        }
        return list;
    }

    /** Adds a wallet transaction (signed amount: negative = money out) and moves the wallet balance by it. */
    public static void recordTransaction(Account account, String description, BigDecimal signedAmount) {
        JsonObject wallet = account.obj("wallet");
        wallet.addProperty("balance", Account.num(wallet, "balance").add(signedAmount));
        JsonArray list = transactions(account);
        JsonObject item = new JsonObject();
        item.addProperty("id", Store.nextId(list, "id"));
        item.addProperty("dateTime", LocalDateTime.now().withNano(0).toString());
        item.addProperty("description", description);
        item.addProperty("amount", signedAmount);
        list.add(item);
    }

    /** Adds an entry to the account's security activity. */
    static void recordSecurityEvent(Account account, String eventType) {
        JsonObject item = new JsonObject();
        item.addProperty("activityTime", LocalDateTime.now().format(ACTIVITY_TIME));
        item.addProperty("eventType", eventType);
        item.addProperty("ipAddress", "127.0.0.1");
        account.list("securityItems").add(item);
    }

    /** Another wallet member known to the send-money endpoints (channel.sendMoney.members), or null. */
    static JsonObject member(Call call, String mdn) {
        JsonObject sendMoney = call.store().channel().getAsJsonObject("sendMoney");
        return sendMoney == null || !sendMoney.has("members") ? null : find(sendMoney.getAsJsonArray("members"), "mdn", mdn);
    }

    static boolean isMember(Call call, String mdn) {
        return call.store().accountByMdn(mdn) != null || member(call, mdn) != null;
    }

    static String fullName(Account account) {
        JsonObject customer = account.obj("customer");
        return Account.str(customer, "firstName") + " " + Account.str(customer, "lastName");
    }

    static Reply channelList(Call call, String key) {
        JsonElement list = call.store().channel().get(key);
        return Reply.ok(list == null ? new JsonArray() : list.deepCopy());
    }

    // ---- dashboard

    static Reply nextSteps(Call call) {
        Account account = call.account();
        boolean allVerified = true;
        for (JsonElement bank : account.list("bankAccounts")) {
            allVerified &= Account.bool(bank.getAsJsonObject(), "verified");
        }
        boolean virtual = false;
        boolean physical = false;
        for (JsonElement card : account.list("debitCards")) {
            String alias = Account.str(card.getAsJsonObject(), "cardTypeAlias");
            virtual |= "V".equalsIgnoreCase(alias);
            physical |= !"V".equalsIgnoreCase(alias);
        }
        String minimumFriends = Account.str(call.store().channel(), "referralMinimumFriends");
        int friends = minimumFriends == null ? 1 : Integer.parseInt(minimumFriends);
        JsonArray items = new JsonArray();
        items.add(step("IDS_VERIFY_IDENTITY", account.bool("identityVerified")));
        items.add(step("IDS_ATTACH_CREDITCARD", account.list("creditCards").size() > 0));
        items.add(step("IDS_ATTACH_USCHECKING_ACC", account.list("bankAccounts").size() > 0));
        items.add(step("IDS_VERIFY_MICRO_TRANSACTION_ACH", allVerified));
        items.add(step("IDS_ADD_VIRTUAL_DEBITCARD", virtual));
        items.add(step("IDS_ADD_PERSONALIZED_DEBITCARD", physical));
        JsonObject refer = step("IDS_REFER_FRIENDS", account.list("referrals").size() >= friends);
        refer.addProperty("referralMinimumFriends", String.valueOf(friends));
        refer.addProperty("referralBonusAmount", Account.str(call.store().channel(), "referralBonusAmount"));
        items.add(refer);
        boolean all = true;
        for (JsonElement item : items) {
            all &= item.getAsJsonObject().get("isComplete").getAsBoolean();
        }
        JsonObject data = new JsonObject();
        data.add("profileStatusItems", items);
        data.addProperty("allCompleted", all);
        return Reply.ok(data);
    }

    private static JsonObject step(String contentKey, boolean complete) {
        JsonObject item = new JsonObject();
        item.addProperty("contentKey", contentKey);
        item.addProperty("isComplete", complete);
        return item;
    }

    static Reply transactionHistory(Call call) {
        Account account = call.account();
        LocalDate from;
        LocalDate to = LocalDate.now();
        try {
            if (Call.present(call.query("days"))) {
                from = to.minusDays(Long.parseLong(call.query("days").trim()));
            } else if (Call.present(call.query("fromtDate")) && Call.present(call.query("toDate"))) {
                from = LocalDate.parse(call.query("fromtDate").trim(), QUERY_DATE);
                to = LocalDate.parse(call.query("toDate").trim(), QUERY_DATE);
            } else {
                return Reply.fail("A date range is required");
            }
        } catch (NumberFormatException | DateTimeParseException e) {
            return Reply.fail("Invalid date range");
        }
        if (from.isAfter(to)) {
            return Reply.fail("The start date is after the end date");
        }
        String mwNumber = call.query("mwNumber");
        if (Call.present(mwNumber) && !mwNumber.trim().equals(account.str("mdn"))) {
            JsonObject companion = find(account.list("companionCards"), "mobileWallet", mwNumber);
            if (companion == null) {
                return Reply.fail("Unknown wallet number");
            }
            account = call.store().accountByMdn(mwNumber.trim());
            if (account == null) {
                return Reply.ok(new JsonArray());
            }
        }
        JsonArray list = transactions(account);
        BigDecimal balance = Account.num(account.obj("wallet"), "balance");
        JsonArray data = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject item = list.get(i).getAsJsonObject();
            BigDecimal signed = Account.num(item, "amount");
            LocalDateTime when = LocalDateTime.parse(Account.str(item, "dateTime"));
            if (!when.toLocalDate().isBefore(from) && !when.toLocalDate().isAfter(to)) {
                JsonObject row = new JsonObject();
                row.addProperty("date", when.format(SHOWN));
                row.addProperty("description", Account.str(item, "description"));
                row.addProperty("amount", account.money(signed.abs()));
                row.addProperty("tranType", signed.signum() < 0 ? "0" : "1");
                row.addProperty("balanceAmount", account.money(balance));
                data.add(row);
            }
            balance = balance.subtract(signed);
        }
        return Reply.ok(data);
    }

    static Reply securityItems(Call call) {
        JsonArray items = call.account().list("securityItems");
        JsonArray data = new JsonArray();
        for (int i = items.size() - 1; i >= 0; i--) {
            data.add(items.get(i).deepCopy());
        }
        return Reply.ok(data);
    }

    static Reply allowCheckbookLoad(Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("allowCheckbookLoad", Account.bool(call.account().config(), "allowCheckbookLoad"));
        return Reply.ok(data);
    }

    static Reply moneyInOut(Call call) {
        Account account = call.account();
        LocalDate now = LocalDate.now();
        BigDecimal in = BigDecimal.ZERO;
        BigDecimal out = BigDecimal.ZERO;
        for (JsonElement element : transactions(account)) {
            JsonObject item = element.getAsJsonObject();
            LocalDate day = LocalDateTime.parse(Account.str(item, "dateTime")).toLocalDate();
            if (day.getYear() == now.getYear() && day.getMonth() == now.getMonth()) {
                BigDecimal signed = Account.num(item, "amount");
                if (signed.signum() < 0) {
                    out = out.add(signed.negate());
                } else {
                    in = in.add(signed);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("moneyInAmount", account.money(in));
        data.addProperty("moneyOutAmount", account.money(out));
        data.addProperty("monthName", now.getMonth().getDisplayName(TextStyle.FULL, Locale.US));
        return Reply.ok(data);
    }

    static Reply dashboardSection(Call call) {
        if (!AccountHandlers.channelMatches(call, call.param("channelId"))) {
            return Reply.fail("Unknown channel");
        }
        return channelList(call, "dashboardSections");
    }

    // ---- personal info and addresses

    private static final String[] PERSONAL_KEYS = {"firstName", "middleName", "lastName", "secondLastName", "address",
            "address1", "city", "state", "zip", "emailAddress", "dateOfBirth"};
    /** Ship-to keys of the request and the keys of customer.shipTo they go to (LookupHandlers.personalInfo reads them). */
    private static final String[][] SHIP_TO_KEYS = {{"shipToAddress", "address"}, {"shipToAddress2", "address1"},
            {"shipToCity", "city"}, {"shipToState", "state"}, {"shipToZip", "zip"}, {"shipToCountry", "countryName"}};

    static Reply updatePersonalInfo(Call call) {
        for (String key : new String[]{"address", "city", "state", "zip", "country"}) {
            if (!Call.present(call.param(key))) {
                return Reply.fail(key + " is required");
            }
        }
        if (!call.param("zip").trim().matches("\\d{5}(-\\d{4})?")) {
            return Reply.fail("Invalid zip code");
        }
        Account account = call.account();
        JsonObject customer = account.obj("customer");
        for (String key : PERSONAL_KEYS) {
            if (call.param(key) != null) {
                customer.addProperty(key, call.param(key).trim());
            }
        }
        customer.addProperty("countryName", call.param("country").trim());
        if (Call.present(call.param("shipToAddress")) && !call.param("shipToAddress").trim().equals(Account.str(customer, "address"))) {
            JsonObject shipTo = new JsonObject();
            for (String[] key : SHIP_TO_KEYS) {
                shipTo.addProperty(key[1], call.param(key[0]) == null ? "" : call.param(key[0]).trim());
            }
            customer.add("shipTo", shipTo);
        }
        recordSecurityEvent(account, "Address changed");
        return Reply.ok();
    }

    static Reply shippingAddresses(Call call) {
        Account account = call.account();
        JsonArray data = new JsonArray();
        for (JsonElement element : account.list("shippingAddresses")) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            row.addProperty("customerId", account.str("customerId"));
            row.addProperty("isPrimaryAddress", Account.str(row, "isDefault"));
            data.add(row);
        }
        return Reply.ok(data);
    }

    static Reply updateShippingAddress(Call call) {
        Account account = call.account();
        if (!pinMatches(account, call.param("userPinCode"))) {
            return Reply.fail("Invalid PIN");
        }
        for (String key : new String[]{"firstName", "lastName", "address", "city", "state", "zip"}) {
            if (!Call.present(call.param(key))) {
                return Reply.fail(key + " is required");
            }
        }
        if (!call.param("zip").trim().matches("\\d{5}(-\\d{4})?")) {
            return Reply.fail("Invalid zip code");
        }
        JsonArray list = account.list("shippingAddresses");
        String recordId = call.param("recordId");
        JsonObject address;
        if (Call.present(recordId)) {
            address = find(list, "recordId", recordId);
            if (address == null) {
                return Reply.fail("Address not found");
            }
        } else {
            address = new JsonObject();
            address.addProperty("recordId", Store.nextId(list, "recordId"));
            list.add(address);
        }
        for (String key : new String[]{"nameOfAccount", "firstName", "lastName", "nickName", "address", "address2", "address3",
                "city", "state", "zip", "country", "daytimePhone", "emailAddress"}) {
            String value = call.param(key);
            address.addProperty(key, value == null ? "" : value.trim());
        }
        address.addProperty("countryName", call.param("country"));
        boolean isDefault = "true".equalsIgnoreCase(call.param("isDefault"));
        if (isDefault) {
            for (JsonElement other : list) {
                other.getAsJsonObject().addProperty("isDefault", "False");
            }
        }
        address.addProperty("isDefault", isDefault ? "True" : "False");
        return Reply.ok();
    }

    static Reply deleteShippingAddress(Call call) {
        Account account = call.account();
        if (!pinMatches(account, call.param("userPinCode"))) {
            return Reply.fail("Invalid PIN");
        }
        JsonObject address = find(account.list("shippingAddresses"), "recordId", call.param("recordId"));
        if (address == null) {
            return Reply.fail("Address not found");
        }
        account.list("shippingAddresses").remove(address);
        return Reply.ok();
    }

    static Reply deletePrimaryAddress(Call call) {
        Account account = call.account();
        if (!pinMatches(account, call.param("pin"))) {
            return Reply.fail("Invalid PIN");
        }
        return removePrimaryAddress(account);
    }

    /** Removes the account's primary shipping address (the wireless screen's delete sends no PIN). */
    static Reply removePrimaryAddress(Account account) {
        JsonObject primary = find(account.list("shippingAddresses"), "isDefault", "True");
        if (primary == null) {
            return Reply.fail("No primary shipping address");
        }
        account.list("shippingAddresses").remove(primary);
        return Reply.ok();
    }

    // ---- wallet suspension

    static Reply suspend(Call call, boolean suspend) {
        Account account = call.account();
        if (account.bool("walletSuspended") == suspend) {
            return Reply.fail(suspend ? "The wallet is already suspended" : "The wallet is not suspended");
        }
        account.data().addProperty("walletSuspended", suspend);
        recordSecurityEvent(account, suspend ? "Wallet suspended" : "Wallet unsuspended");
        return Reply.ok();
    }

    // ---- pending payments

    static Reply pendingPayments(Call call) {
        JsonArray data = new JsonArray();
        for (JsonElement element : call.account().list("pendingPayments")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            for (String key : new String[]{"transactionId", "requestDate", "description", "amount"}) {
                row.addProperty(key, Account.str(item, key));
            }
            row.addProperty("merchant", Call.present(Account.str(item, "merchant")) ? Account.str(item, "merchant") : "Payment Request");
            row.addProperty("productID", Call.present(Account.str(item, "productID")) ? Account.str(item, "productID") : "0");
            for (String key : new String[]{"tip", "size", "quantity", "shippingAddress"}) {
                row.addProperty(key, Call.present(Account.str(item, key)) ? Account.str(item, key) : "N");
            }
            row.addProperty("requestAutopay", Call.present(Account.str(item, "requestAutopay")) ? Account.str(item, "requestAutopay") : "");
            data.add(row);
        }
        return Reply.ok(data);
    }

    static Reply approveDecline(Call call) {
        Account account = call.account();
        if (!pinMatches(account, call.param("userPinCode"))) {
            return Reply.fail("Invalid PIN");
        }
        JsonArray list = account.list("pendingPayments");
        JsonObject payment = find(list, "transactionId", call.param("transactionId"));
        if (payment == null) {
            return Reply.fail("Pending payment not found");
        }
        boolean approve = "true".equalsIgnoreCase(call.param("approve"));
        if (approve) {
            if (account.bool("walletSuspended")) {
                return Reply.fail("The wallet is suspended");
            }
            if ("Y".equalsIgnoreCase(Account.str(payment, "shippingAddress"))
                    && find(account.list("shippingAddresses"), "recordId", call.param("shippingAddress")) == null) {
                return Reply.fail("Select a shipping address");
            }
            BigDecimal due = Account.num(payment, "amount").abs();
            BigDecimal tip = amount(call.param("tipAmount") == null ? "N" : call.param("tipAmount"));
            if (tip != null) {
                due = due.add(tip.abs());
            }
            if (Account.num(account.obj("wallet"), "balance").compareTo(due) < 0) {
                return Reply.fail("Insufficient funds");
            }
            String fromMdn = Account.str(payment, "fromMdn");
            Account requester = call.store().accountByMdn(fromMdn);
            JsonObject member = member(call, fromMdn);
            String payee = fromMdn;
            if (requester != null) {
                payee = fullName(requester);
                recordTransaction(requester, "Money received from " + fullName(account), due);
            } else if (member != null) {
                payee = Account.str(member, "firstName") + " " + Account.str(member, "lastName");
                member.addProperty("balance", Account.num(member, "balance").add(due));
            }
            recordTransaction(account, "Money sent to " + payee, due.negate());
        }
        list.remove(payment);
        return Reply.ok();
    }

    // ---- contacts

    static String digits(String number) {
        return number == null ? "" : number.replaceAll("\\D", "");
    }

    static Reply nickNames(Call call) {
        JsonArray data = new JsonArray();
        for (JsonElement element : call.account().list("contacts")) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            if (!row.has("profileImage")) {
                row.addProperty("profileImage", "");
            }
            data.add(row);
        }
        return Reply.ok(data);
    }

    static Reply mwalletNickNames(Call call) {
        JsonArray data = new JsonArray();
        for (JsonElement element : call.account().list("contacts")) {
            JsonObject row = new JsonObject();
            row.addProperty("nickName", Account.str(element.getAsJsonObject(), "nickName"));
            row.addProperty("mWalletNumber", Account.str(element.getAsJsonObject(), "mWalletNumber"));
            data.add(row);
        }
        return Reply.ok(data);
    }

    private static Reply checkContact(Call call, JsonObject self) {
        for (String key : new String[]{"firstName", "lastName", "nickName"}) {
            if (!Call.present(call.param(key))) {
                return Reply.fail(key + " is required");
            }
        }
        String number = digits(call.param("mWalletNumber"));
        if (number.length() < 9 || number.length() > 15) {
            return Reply.fail("Invalid wallet number");
        }
        if (number.equals(call.account().str("mdn"))) {
            return Reply.fail("You cannot add your own wallet number");
        }
        JsonObject same = find(call.account().list("contacts"), "mWalletNumber", number);
        if (same != null && same != self) {
            return Reply.fail("A contact with this wallet number already exists");
        }
        return null;
    }

    private static void fillContact(Call call, JsonObject contact) {
        contact.addProperty("firstName", call.param("firstName").trim());
        contact.addProperty("lastName", call.param("lastName").trim());
        contact.addProperty("nickName", call.param("nickName").trim());
        contact.addProperty("mWalletNumber", digits(call.param("mWalletNumber")));
    }

    static Reply createNickName(Call call) {
        Reply refused = checkContact(call, null);
        if (refused != null) {
            return refused;
        }
        JsonArray list = call.account().list("contacts");
        JsonObject contact = new JsonObject();
        contact.addProperty("nickNameId", Store.nextId(list, "nickNameId"));
        fillContact(call, contact);
        list.add(contact);
        Account member = call.store().accountByMdn(digits(call.param("mWalletNumber")));
        JsonObject data = new JsonObject();
        data.addProperty("sendInvite", String.valueOf(!isMember(call, digits(call.param("mWalletNumber")))));
        data.addProperty("alternateId", member == null ? "" : member.str("alternateId"));
        return Reply.ok(data);
    }

    static Reply updateNickName(Call call) {
        JsonObject contact = find(call.account().list("contacts"), "nickNameId", call.param("nickNameId"));
        if (contact == null) {
            return Reply.fail("Contact not found");
        }
        Reply refused = checkContact(call, contact);
        if (refused != null) {
            return refused;
        }
        fillContact(call, contact);
        return Reply.ok();
    }

    static Reply deleteNickName(Call call) {
        JsonArray list = call.account().list("contacts");
        JsonObject contact = find(list, "nickNameId", call.param("nicknameId"));
        if (contact == null) {
            return Reply.fail("Contact not found");
        }
        list.remove(contact);
        return Reply.ok();
    }

    static Reply inviteNonMember(Call call) {
        Account account = call.account();
        String number = digits(call.param("mobileNumber"));
        if (number.length() < 9 || number.length() > 15) {
            return Reply.fail("Invalid mobile number");
        }
        if (find(call.store().channel().getAsJsonArray("countries"), "id", call.param("countryCodeId")) == null) {
            return Reply.fail("Please select country");
        }
        if (isMember(call, number)) {
            return Reply.fail("This number already has a wallet");
        }
        BigDecimal sent = Call.present(call.param("amount")) ? amount(call.param("amount")) : BigDecimal.ZERO;
        if (sent == null || sent.signum() < 0) {
            return Reply.fail("Invalid amount");
        }
        if (sent.signum() > 0) {
            if (Account.num(account.obj("wallet"), "balance").compareTo(sent) < 0) {
                return Reply.fail("Insufficient funds");
            }
            recordTransaction(account, "Money sent to " + number, sent.negate());
        }
        JsonObject invitation = new JsonObject();
        invitation.addProperty("mobileNumber", number);
        invitation.addProperty("countryCodeId", call.param("countryCodeId"));
        invitation.addProperty("email", call.param("email"));
        invitation.addProperty("notificationType", call.param("notificationType"));
        invitation.addProperty("amount", sent);
        invitation.addProperty("description", call.param("description"));
        account.list("invitations").add(invitation);
        return Reply.ok();
    }

    // ---- messages and notification settings

    static Reply messages(Call call) {
        JsonArray list = call.account().list("messages");
        int unread = 0;
        for (JsonElement element : list) {
            if (!Account.bool(element.getAsJsonObject(), "read")) {
                unread++;
            }
        }
        JsonArray data = new JsonArray();
        for (JsonElement element : list) {
            JsonObject item = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "isPriority", "messageTypeId", "message", "languageId", "messageDate", "subject", "optional"}) {
                row.addProperty(key, Account.str(item, key) == null ? "" : Account.str(item, key));
            }
            row.addProperty("unreadCount", String.valueOf(unread));
            data.add(row);
        }
        return Reply.ok(data);
    }

    static Reply deleteMessage(Call call) {
        JsonArray list = call.account().list("messages");
        JsonObject message = find(list, "id", call.param("messageId"));
        if (message == null) {
            return Reply.fail("Message not found");
        }
        list.remove(message);
        return Reply.ok();
    }

    static Reply messageRead(Call call) {
        JsonObject message = find(call.account().list("messages"), "id", call.param("id"));
        if (message == null) {
            return Reply.fail("Message not found");
        }
        message.addProperty("read", true);
        return Reply.ok();
    }

    static Reply customerNotification(Call call) {
        Account account = call.account();
        JsonObject settings = account.obj("notificationSettings");
        JsonObject data = new JsonObject();
        data.addProperty("notificationType", Account.str(settings, "notificationType"));
        String email = Account.str(settings, "email");
        data.addProperty("email", email != null ? email : Account.str(account.obj("customer"), "emailAddress"));
        String phone = Account.str(settings, "phone");
        data.addProperty("phone", phone != null ? phone : account.str("mdn"));
        data.addProperty("countrycode", Account.str(settings, "countrycode"));
        return Reply.ok(data);
    }

    // ---- wallet PIN

    static Reply checkNewPin(String pin) {
        if (!Call.present(pin)) {
            return Reply.fail("Enter the new PIN");
        }
        if (!pin.trim().matches("\\d{4,8}")) {
            return Reply.fail("The PIN must be 4 to 8 digits");
        }
        return null;
    }

    static Reply changePin(Call call) {
        Account account = call.account();
        if (!pinMatches(account, call.query("oldPin"))) {
            return Reply.fail("The old PIN is incorrect");
        }
        Reply refused = checkNewPin(call.query("newPin"));
        if (refused != null) {
            return refused;
        }
        if (call.query("newPin").trim().equals(call.query("oldPin").trim())) {
            return Reply.fail("The new PIN must differ from the old PIN");
        }
        account.data().addProperty("pin", call.query("newPin").trim());
        recordSecurityEvent(account, "Wallet PIN changed");
        return Reply.ok();
    }

    // ---- wallet number, alternate ID, alternate notification number

    static Reply changeWalletNumber(Call call) {
        Account account = call.account();
        String number = digits(call.param("newMdn"));
        if (number.length() < 9 || number.length() > 15) {
            return Reply.fail("Invalid mobile wallet number");
        }
        if (find(call.store().channel().getAsJsonArray("countries"), "id", call.param("countryCodeId")) == null) {
            return Reply.fail("Please select country");
        }
        if (number.equals(account.str("mdn"))) {
            return Reply.fail("This is already your wallet number");
        }
        if (isMember(call, number)) {
            return Reply.fail("This wallet number is already in use");
        }
        account.data().addProperty("mdn", number);
        account.obj("customer").addProperty("countryCodeId", call.param("countryCodeId"));
        recordSecurityEvent(account, "Wallet number changed");
        call.store().endSession(call.session());
        JsonObject data = new JsonObject();
        data.addProperty("apiAccessToken", call.store().newSession(account, true).getToken());
        return Reply.ok(data);
    }

    static Reply changeAlternateId(Call call) {
        Account account = call.account();
        if (!pinMatches(account, call.param("pin"))) {
            return Reply.fail("Invalid PIN");
        }
        String alternateId = call.param("alternateId");
        if (!Call.present(alternateId) || !alternateId.trim().matches("[A-Za-z0-9._]{4,20}")) {
            return Reply.fail("The alternate ID must be 4 to 20 letters, digits, dots or underscores");
        }
        alternateId = alternateId.trim();
        JsonObject data = new JsonObject();
        if (alternateIdTaken(call.store(), account, alternateId)) {
            JsonArray suggestions = new JsonArray();
            for (int n = 1; suggestions.size() < 4; n++) {
                if (!alternateIdTaken(call.store(), account, alternateId + n)) {
                    suggestions.add(alternateId + n);
                }
            }
            data.addProperty("isAlternateIdAvailable", "false");
            data.addProperty("alternateIdMessage", "The alternate ID " + alternateId + " is taken");
            data.add("alternateIdSuggestions", suggestions);
            return Reply.ok(data);
        }
        account.data().addProperty("alternateId", alternateId);
        data.addProperty("isAlternateIdAvailable", "true");
        data.addProperty("alternateIdMessage", "Your alternate ID is now " + alternateId);
        data.add("alternateIdSuggestions", new JsonArray());
        return Reply.ok(data);
    }

    private static boolean alternateIdTaken(Store store, Account self, String alternateId) {
        for (Account other : store.accounts.values()) {
            if (other != self && (alternateId.equalsIgnoreCase(other.str("alternateId")) || alternateId.equalsIgnoreCase(other.userName()))) {
                return true;
            }
        }
        return false;
    }

    static Reply alternateNumberCode(Call call) {
        Account account = call.account();
        boolean remove = "true".equalsIgnoreCase(call.param("removeRequest"));
        String number = digits(call.param("alternateNumber"));
        if (remove) {
            if (!Call.present(Account.str(account.obj("wallet"), "alternateSmsNumber"))
                    || "-".equals(Account.str(account.obj("wallet"), "alternateSmsNumber"))) {
                return Reply.fail("There is no alternate number to remove");
            }
        } else if (number.length() < 9 || number.length() > 15) {
            return Reply.fail("Invalid alternate number");
        } else if (number.equals(account.str("mdn"))) {
            return Reply.fail("The alternate number must differ from the wallet number");
        }
        JsonObject pending = new JsonObject();
        pending.addProperty("number", remove ? "" : number);
        pending.addProperty("remove", remove);
        pending.addProperty("code", String.format("%06d", Math.floorMod(call.store().newCode().hashCode(), 1000000)));
        account.data().add("pendingAlternateNumber", pending);
        return Reply.ok();
    }

    static Reply changeAlternateNumber(Call call) {
        Account account = call.account();
        JsonObject pending = account.data().has("pendingAlternateNumber") ? account.obj("pendingAlternateNumber") : null;
        if (pending == null) {
            return Reply.fail("Request a security code first");
        }
        if (!account.userName().equalsIgnoreCase(String.valueOf(call.param("userName")).trim()) || !Call.present(call.param("password"))) {
            return Reply.fail("Invalid username or password");
        }
        if (!Account.str(pending, "code").equals(String.valueOf(call.param("smsCode")).trim())) {
            return Reply.fail("Invalid security code");
        }
        boolean remove = Account.bool(pending, "remove");
        if (!remove && !Account.str(pending, "number").equals(digits(call.param("newMdn")))) {
            return Reply.fail("The number differs from the one the code was sent to");
        }
        JsonObject wallet = account.obj("wallet");
        wallet.addProperty("alternateSmsNumber", remove ? "-" : Account.str(pending, "number"));
        if (call.param("countryID") != null) {
            wallet.addProperty("alternateCountryId", call.param("countryID"));
        }
        account.data().remove("pendingAlternateNumber");
        recordSecurityEvent(account, remove ? "Alternate notification number removed" : "Alternate notification number changed");
        return Reply.ok();
    }

    // ---- calling rates, referrals, card activation

    static Reply referAFriend(Call call) {
        Account account = call.account();
        String mdn = digits(call.param("toMdn"));
        String email = call.param("toEmailAddress");
        JsonObject referral = new JsonObject();
        if (Call.present(email)) {
            if (!email.trim().matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}")) {
                return Reply.fail("Invalid email address");
            }
            referral.addProperty("email", email.trim());
        } else if (!mdn.isEmpty()) {
            if (mdn.length() < 9 || mdn.length() > 15) {
                return Reply.fail("Invalid mobile number");
            }
            if (find(call.store().channel().getAsJsonArray("countries"), "countryCode", call.param("countryCode")) == null) {
                return Reply.fail("Please select country code");
            }
            if (isMember(call, mdn)) {
                return Reply.fail("This number already has a wallet");
            }
            referral.addProperty("mdn", mdn);
            referral.addProperty("countryCode", call.param("countryCode"));
        } else {
            return Reply.fail("Enter a mobile number or an email address");
        }
        for (JsonElement earlier : account.list("referrals")) {
            if (earlier.equals(referral)) {
                return Reply.fail("You have already invited this friend");
            }
        }
        account.list("referrals").add(referral);
        return Reply.ok();
    }

    static Reply doNotDisplayActivatePopup(Call call) {
        call.account().data().addProperty("doNotDisplayActivatePopup", true);
        return Reply.ok();
    }

    // ---- card ordering after an approved identity document

    /**
     * The soft-failure flags of GetCustomerAvailableDebitCard, from the account's cardSoftFailures
     * ({softFailureId, cardTypeAlias V|P, documentStatus REQUIRED|WAITING|REJECTED|APPROVED, cardOrdered}).
     */
    static void addDocumentFlags(Account account, JsonObject data) {
        for (JsonElement element : account.list("cardSoftFailures")) {
            JsonObject failure = element.getAsJsonObject();
            if (Account.bool(failure, "cardOrdered")) {
                continue;
            }
            String kind = "V".equals(Account.str(failure, "cardTypeAlias")) ? "virtual" : "physical";
            String status = Account.str(failure, "documentStatus");
            data.addProperty(kind + "SoftFailure", true);
            data.addProperty(kind + "SoftFailureId", Account.str(failure, "softFailureId"));
            data.addProperty(kind + "DocumentWait", "WAITING".equals(status) || "REJECTED".equals(status));
            data.addProperty(kind + "DocRejected", "REJECTED".equals(status));
            data.addProperty("V".equals(Account.str(failure, "cardTypeAlias")) ? "virtualCardDocumentApproved"
                    : "physicalDocumentApproved", "APPROVED".equals(status));
        }
    }

    static Reply orderCardAfterDocument(Call call, String alias) {
        Account account = call.account();
        JsonObject failure = find(account.list("cardSoftFailures"), "softFailureId", call.param("softFailureId"));
        if (failure == null || !alias.equals(Account.str(failure, "cardTypeAlias"))) {
            return Reply.fail("No card request was found for this document");
        }
        if (Account.bool(failure, "cardOrdered")) {
            return Reply.fail("The card has already been ordered");
        }
        if (!"APPROVED".equals(Account.str(failure, "documentStatus"))) {
            return Reply.fail("Your document has not been approved yet");
        }
        JsonArray cards = account.list("debitCards");
        if (find(cards, "cardTypeAlias", alias) != null) {
            return Reply.fail("You already have this card");
        }
        boolean virtual = "V".equals(alias);
        JsonObject card = new JsonObject();
        card.addProperty("id", Store.nextId(cards, "id"));
        card.addProperty("cardNumber", "411111" + String.format(Locale.ROOT, "%010d",
                Math.floorMod(call.store().newCode().hashCode(), 1_000_000_0000L)));
        card.addProperty("currentBalance", 0);
        card.addProperty("availableBalance", 0);
        card.addProperty("isSuspended", "false");
        card.addProperty("isActivated", virtual ? "True" : "False");
        card.addProperty("cardType", virtual ? "Virtual" : "Physical");
        card.addProperty("cardTypeAlias", alias);
        card.addProperty("supplierId", "1");
        card.addProperty("prn", "P" + Account.str(card, "id"));
        card.addProperty("nickName", virtual ? "Virtual card" : "Physical card");
        card.addProperty("nameOnAccount", fullName(account));
        card.addProperty("status", virtual ? "ACTIVATED" : "PENDING_ACTIVATION");
        card.add("transactions", new JsonArray());
        cards.add(card);
        failure.addProperty("cardOrdered", true);
        return Reply.ok();
    }

    // ---- linked accounts and metals value the dashboard reads

    static String last4(String number) {
        return number == null ? "" : "xxxx" + number.substring(Math.max(0, number.length() - 4));
    }

    static Reply achAccountList(Call call) {
        JsonArray data = new JsonArray();
        for (JsonElement element : call.account().list("bankAccounts")) {
            JsonObject bank = element.getAsJsonObject();
            if (Account.bool(bank, "verified")) {
                JsonObject row = new JsonObject();
                row.addProperty("eftId", Account.str(bank, "id"));
                row.addProperty("routingNumber", Account.str(bank, "routingNumber"));
                row.addProperty("accountNumber", last4(Account.str(bank, "accountNumber")));
                row.addProperty("displayName", Account.str(bank, "bankName") + " " + last4(Account.str(bank, "accountNumber")));
                row.addProperty("achType", Account.str(bank, "accountType"));
                row.addProperty("shortName", Account.str(bank, "bankName"));
                row.addProperty("nickName", Call.present(Account.str(bank, "nickName")) ? Account.str(bank, "nickName") : Account.str(bank, "bankName"));
                row.addProperty("primaryAccount", String.valueOf(Account.bool(bank, "isPrimary")));
                data.add(row);
            }
        }
        return data.size() > 0 ? Reply.ok(data) : Reply.fail("No verified bank account");
    }

    static Reply creditCards(Call call, boolean verifiedOnly) {
        JsonArray data = new JsonArray();
        for (JsonElement element : call.account().list("creditCards")) {
            JsonObject card = element.getAsJsonObject();
            boolean verified = Account.bool(card, "verified");
            if (verifiedOnly && !verified) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("cardId", Account.str(card, "id"));
            row.addProperty("nickName", Call.present(Account.str(card, "nickName")) ? Account.str(card, "nickName") : Account.str(card, "cardType"));
            row.addProperty("cardNumber", last4(Account.str(card, "cardNumber")));
            row.addProperty("cardType", Account.str(card, "cardType"));
            row.addProperty("cardExpires", Account.str(card, "expirationMonth") + "/" + Account.str(card, "expirationYear"));
            LocalDate expiry = LocalDate.of(Integer.parseInt(Account.str(card, "expirationYear")), Integer.parseInt(Account.str(card, "expirationMonth")), 1).plusMonths(1);
            row.addProperty("expired", String.valueOf(!LocalDate.now().isBefore(expiry)));
            row.addProperty("primaryCard", String.valueOf(Account.bool(card, "isPrimary")));
            row.addProperty("isVerified", String.valueOf(verified));
            row.addProperty("requiredAuth", "false");
            row.addProperty("requiredVerify", String.valueOf(!verified));
            row.addProperty("isDebitCard", Account.bool(card, "isDebitCard"));
            data.add(row);
        }
        return data.size() > 0 || !verifiedOnly ? Reply.ok(data) : Reply.fail("No verified card");
    }
}

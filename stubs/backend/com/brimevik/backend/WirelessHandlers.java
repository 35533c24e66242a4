// Stand-in backend (replaces the app's server, which can't be had): the wireless account of the signed-in
// user (lines, balances and usage, rate plans, cash cards and SIM cards, autopay, reminders, line features,
// suspension, payment history, call routing, the wireless payment cards and shipping addresses), and plain
// stand-ins for the partner marketplace site (an outside service) and the backend pages the app shows in WebViews.
// Lines live in the user's "lines" (seed.json), the catalogue in the channel's "wireless" object.
package com.brimevik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

public final class WirelessHandlers {

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy");
    static final int CYCLE_DAYS = 30;

    private WirelessHandlers() {
    }

    static void register(StandInBackend b) {
        b.api("GET", "/mobilewallet/GetPhoneATA", false, WirelessHandlers::phoneAta);
        b.api("PUT", "/mobilewallet/SetCallroutingStrategy", false, WirelessHandlers::setCallRouting);
        b.api("GET", "/cellular/GetCellularBalances", false, WirelessHandlers::balances);
        b.api("GET", "/cellular/GetDashboardCellularInfo", false, WirelessHandlers::dashboardInfo);
        b.api("GET", "/cellular/GetPaymentHistory", false, WirelessHandlers::paymentHistory);
        b.api("GET", "/cellular/GetReplenishRatePlans", false, WirelessHandlers::ratePlans);
        b.api("GET", "/cellular/GetRateplanCashCards", false, WirelessHandlers::cashCards);
        b.api("POST", "/cellular/ReplenishMonth", false, WirelessHandlers::replenishMonth);
        b.api("POST", "/cellular/ReplenishCashCard", false, WirelessHandlers::replenishCashCard);
        b.api("GET", "/cellular/GetSimCardAccessories", false, WirelessHandlers::simCards);
        b.api("POST", "/cellular/SimCardInfo", false, WirelessHandlers::simCardInfo);
        b.api("POST", "/cellular/PurchaseSimCard", false, WirelessHandlers::purchaseSimCard);
        b.api("GET", "/cellular/GetAutopayList", false, WirelessHandlers::autopayList);
        b.api("PUT", "/cellular/ChangeAutopayStatus", false, WirelessHandlers::changeAutopay);
        b.api("GET", "/cellular/GetReminder", false, WirelessHandlers::reminder);
        b.api("POST", "/cellular/SetReminder", false, WirelessHandlers::setReminder);
        b.api("GET", "/cellular/GetFeatureList", false, WirelessHandlers::features);
        b.api("POST", "/cellular/SuspendUnsuspendSMSData", false, WirelessHandlers::changeFeature);
        b.api("PUT", "/mobilewallet/SuspendWirelessAccount", false, c -> suspend(c, true));
        b.api("PUT", "/mobilewallet/UnSuspendWirelessAccount", false, c -> suspend(c, false));
        b.api("GET", "/cellular/GetBillCycles", false, WirelessHandlers::billCycles);
        b.api("GET", "/cellular/GetUsageDetails", false, WirelessHandlers::usageDetails);
        b.api("GET", "/cellular/GetCellularAllCreditCards", false, WirelessHandlers::cards);
        b.api("GET", "/cellular/GetCreditCardInfoById", false, WirelessHandlers::cardInfo);
        b.api("POST", "/cellular/AddCreditCard", false, c -> saveCard(c, true));
        b.api("POST", "/cellular/UpdateCreditCard", false, c -> saveCard(c, false));
        b.api("POST", "/cellular/DeleteCreditCard", false, WirelessHandlers::deleteCard);
        b.api("POST", "/cellular/UpdateCustomerShippingAddress", false, WirelessHandlers::updateShippingAddress);
        b.api("DELETE", "/cellular/DeleteShippingAddress", false, WirelessHandlers::deleteShippingAddress);
        b.api("POST", "/cellular/DeletePrimaryShippingAddress", false, c -> WalletHomeHandlers.removePrimaryAddress(c.account()));
        b.route("GET", "/Pages/WirelessUsageChart.aspx", true, WirelessHandlers::usageChartPage);
        b.route("GET", "/Pages/SimActivation.aspx", true, WirelessHandlers::simActivationPage);
        b.route("GET", "/marketplace/store", true, WirelessHandlers::storePage);
        b.route("GET", "/marketplace/buy", true, WirelessHandlers::buyPage);
    }

    // ---- lines and the catalogue

    static JsonObject catalogue(Call call) {
        return call.store().channel().getAsJsonObject("wireless");
    }

    static JsonObject line(Call call, String activationId) {
        for (JsonElement element : call.account().list("lines")) {
            JsonObject line = element.getAsJsonObject();
            if (activationId != null && activationId.trim().equals(Account.str(line, "activationId"))) {
                return line;
            }
        }
        return null;
    }

    static JsonObject lineByMdn(Call call, String mdn) {
        String digits = SendMoneyHandlers.digits(mdn);
        for (JsonElement element : call.account().list("lines")) {
            JsonObject line = element.getAsJsonObject();
            if (!digits.isEmpty() && digits.equals(Account.str(line, "mobileNumber"))) {
                return line;
            }
        }
        return null;
    }

    static JsonObject plan(Call call, String ratePlanId) {
        return SendMoneyHandlers.find(catalogue(call).getAsJsonArray("ratePlans"), "ratePlanId", ratePlanId);
    }

    static boolean suspended(JsonObject line) {
        return "S".equalsIgnoreCase(Account.str(line, "statusCode"));
    }

    /** The last day of the line's billing cycle; seed lines give it as cycleEndsInDays. */
    static LocalDate cycleEnd(JsonObject line) {
        if (line.has("cycleEndsInDays")) {
            line.addProperty("cycleEnd", LocalDate.now().plusDays(line.get("cycleEndsInDays").getAsLong()).format(DATE));
            line.remove("cycleEndsInDays");
        }
        if (!line.has("cycleEnd")) {
            line.addProperty("cycleEnd", LocalDate.now().plusDays(CYCLE_DAYS).format(DATE));
        }
        return LocalDate.parse(Account.str(line, "cycleEnd"), DATE);
    }

    static JsonArray payments(JsonObject line) {
        if (!line.has("payments")) {
            line.add("payments", new JsonArray());
        }
        JsonArray list = line.getAsJsonArray("payments");
        for (JsonElement element : list) {
            JsonObject item = element.getAsJsonObject();
            if (item.has("daysAgo")) {
                item.addProperty("paymentDate", LocalDate.now().minusDays(item.get("daysAgo").getAsLong()).format(DATE));
                item.remove("daysAgo");
            }
        }
        return list;
    }

    static JsonObject usage(JsonObject line) {
        if (!line.has("usage")) {
            line.add("usage", new JsonObject());
        }
        return line.getAsJsonObject("usage");
    }

    /** Looks up the line the query names; a reply to send back when there is none. */
    static Reply missingLine(Call call, JsonObject line) {
        String id = call.param("activationId");
        if (!Call.present(id) || "null".equals(id)) {
            return Reply.fail("Please select a line");
        }
        return line == null ? Reply.fail("No wireless line " + id.trim()) : null;
    }

    static String percent(long used, long total) {
        return total <= 0 ? "0" : String.valueOf(Math.min(100, used * 100 / total));
    }

    static Reply phoneAta(Call call) {
        JsonObject ata = call.account().obj("phoneATA");
        JsonObject data = new JsonObject();
        data.addProperty("isRinging", Call.present(Account.str(ata, "isRinging")) ? Account.str(ata, "isRinging") : "N");
        data.addProperty("strategyId", Account.str(ata, "strategyId"));
        data.add("routing", catalogue(call).getAsJsonArray("routing").deepCopy());
        return Reply.ok(data);
    }

    static Reply setCallRouting(Call call) {
        String option = call.query("routingOption");
        if (SendMoneyHandlers.find(catalogue(call).getAsJsonArray("routing"), "id", option) == null) {
            return Reply.fail("Please choose a call routing option");
        }
        call.account().obj("phoneATA").addProperty("strategyId", option.trim());
        return Reply.ok();
    }

    static Reply balances(Call call) {
        JsonObject line = line(call, call.query("activationId"));
        Reply refused = missingLine(call, line);
        if (refused != null) {
            return refused;
        }
        JsonObject plan = plan(call, Account.str(line, "ratePlanId"));
        JsonObject used = usage(line);
        long minutes = Account.num(plan, "minutes").longValue();
        long sms = Account.num(plan, "sms").longValue();
        long dataMb = Account.num(plan, "dataMb").longValue();
        long usedMinutes = Account.num(used, "minutes").longValue();
        long usedSms = Account.num(used, "sms").longValue();
        long usedMms = Account.num(used, "mms").longValue();
        long usedData = Account.num(used, "dataMb").longValue();
        LocalDate end = cycleEnd(line);
        long daysLeft = ChronoUnit.DAYS.between(LocalDate.now(), end);
        JsonObject data = new JsonObject();
        data.addProperty("voice", String.valueOf(Math.max(0, minutes - usedMinutes)));
        data.addProperty("sms", String.valueOf(Math.max(0, sms - usedSms)));
        data.addProperty("mms", String.valueOf(usedMms));
        data.addProperty("data", Math.max(0, dataMb - usedData) + " MB");
        data.addProperty("cashBalance", call.account().money(Account.num(line, "cashBalance")));
        data.addProperty("dueDate", end.plusDays(1).format(DATE));
        data.addProperty("endDate", end.format(DATE));
        data.addProperty("dayLeft", String.valueOf(daysLeft));
        data.addProperty("dayPercent", percent(Math.max(0, Math.min(CYCLE_DAYS, CYCLE_DAYS - daysLeft)), CYCLE_DAYS));
        data.addProperty("totalSms", String.valueOf(sms));
        data.addProperty("totalWebData", dataMb + " MB");
        data.addProperty("totalMinutes", String.valueOf(minutes));
        data.addProperty("smsPercent", percent(usedSms, sms));
        data.addProperty("dataPercent", dataMb <= 0 ? "0.0"
                : BigDecimal.valueOf(Math.min(usedData, dataMb) * 100).divide(BigDecimal.valueOf(dataMb), 1, RoundingMode.DOWN).toPlainString());
        data.addProperty("minutesPercent", percent(usedMinutes, minutes));
        data.addProperty("status", suspended(line) ? "Suspended" : "Active");
        data.addProperty("enableFeature", line.has("features") ? "True" : "False");
        return Reply.ok(data);
    }

    static Reply dashboardInfo(Call call) {
        JsonObject line = line(call, call.query("activationId"));
        Reply refused = missingLine(call, line);
        if (refused != null) {
            return refused;
        }
        JsonObject plan = plan(call, Account.str(line, "ratePlanId"));
        JsonObject balances = balances(call).getBody().getAsJsonObject("data");
        JsonObject info = new JsonObject();
        info.addProperty("supplierName", Account.str(plan, "carrierName"));
        info.addProperty("currentPlan", Account.str(plan, "ratePlanName"));
        info.addProperty("mobileNumber", Account.str(line, "mobileNumber"));
        info.addProperty("accountStatus", Account.str(balances, "status"));
        info.addProperty("minutesRemaining", Account.str(balances, "voice"));
        info.addProperty("smsRemaining", Account.str(balances, "sms"));
        info.addProperty("dataRemaining", Account.str(balances, "data"));
        info.addProperty("accountNumber", Account.str(line, "activationId"));
        info.addProperty("productId", Account.str(plan, "itemId"));
        info.addProperty("nickName", line.has("nickName") ? Account.str(line, "nickName") : "");
        info.addProperty("isDefaultLine", Account.bool(line, "isDefaultLine"));
        info.addProperty("smsAlert", Account.bool(line, "smsAlert"));
        info.addProperty("communication", Account.bool(line, "communication"));
        info.addProperty("loadBucketBalance", line.has("usage"));
        JsonObject data = new JsonObject();
        data.add("accountInformation", info);
        data.add("deviceInformation", line.has("device") ? line.getAsJsonObject("device").deepCopy() : new JsonObject());
        return Reply.ok(data);
    }

    static Reply paymentHistory(Call call) {
        JsonObject line = line(call, call.query("activationId"));
        Reply refused = missingLine(call, line);
        if (refused != null) {
            return refused;
        }
        JsonArray list = payments(line);
        if (list.size() == 0) {
            return Reply.fail("No payments found for this line");
        }
        JsonArray data = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject row = list.get(i).getAsJsonObject().deepCopy();
            row.addProperty("mobileNumber", Account.str(line, "mobileNumber"));
            data.add(row);
        }
        return Reply.ok(data);
    }

    // ---- purchases (rate plans, cash cards, SIM cards)

    static Reply ratePlans(Call call) {
        JsonObject line = line(call, call.query("activationId"));
        Reply refused = missingLine(call, line);
        if (refused != null) {
            return refused;
        }
        JsonArray data = new JsonArray();
        for (JsonElement element : catalogue(call).getAsJsonArray("ratePlans")) {
            JsonObject plan = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("ratePlanId", plan.get("ratePlanId").getAsInt());
            row.addProperty("carrierName", Account.str(plan, "carrierName"));
            row.addProperty("ratePlanName", Account.str(plan, "ratePlanName"));
            row.addProperty("currentRatePlanId", line.get("ratePlanId").getAsInt());
            row.addProperty("itemId", plan.get("itemId").getAsInt());
            row.addProperty("monthlyFee", Account.str(plan, "monthlyFee"));
            row.addProperty("allowRatePlanResets", Account.bool(plan, "allowRatePlanResets"));
            data.add(row);
        }
        return Reply.ok(data);
    }

    static Reply cashCards(Call call) {
        Reply refused = missingLine(call, line(call, call.query("activationId")));
        if (refused != null) {
            return refused;
        }
        JsonArray data = new JsonArray();
        for (JsonElement element : catalogue(call).getAsJsonArray("cashCards")) {
            JsonObject card = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("itemId", card.get("itemId").getAsInt());
            row.addProperty("carrierName", Account.str(card, "carrierName"));
            row.addProperty("accessoryName", Account.str(card, "accessoryName"));
            row.addProperty("accessoryRetailPrice", Account.str(card, "accessoryRetailPrice"));
            data.add(row);
        }
        return Reply.ok(data);
    }

    /** Takes the payment from the wallet ("MW") or checks the linked wireless card ("CC"); null when paid. */
    static Reply charge(Call call, String description, BigDecimal amount) {
        String method = call.param("paymentMethod");
        if ("MW".equalsIgnoreCase(method)) {
            if (!SendMoneyHandlers.covers(call.account(), amount)) {
                return Reply.fail("Insufficient balance in your wallet");
            }
            SendMoneyHandlers.pay(call.account(), description, amount, BigDecimal.ZERO);
            return null;
        }
        if ("CC".equalsIgnoreCase(method)) {
            JsonObject card = SendMoneyHandlers.find(call.account().list("wirelessCards"), "ccId", call.param("ccId"));
            if (card == null) {
                return Reply.fail("Please choose a payment card");
            }
            if (expired(card)) {
                return Reply.fail("The card has expired");
            }
            return null;
        }
        return Reply.fail("Please choose a payment method");
    }

    static String paymentType(Call call) {
        if ("MW".equalsIgnoreCase(call.param("paymentMethod"))) {
            return "Mobile Wallet";
        }
        JsonObject card = SendMoneyHandlers.find(call.account().list("wirelessCards"), "ccId", call.param("ccId"));
        return Account.str(card, "cardType") + " " + SendMoneyHandlers.last4(Account.str(card, "cardNumber"));
    }

    static String record(Call call, JsonObject line, String recordType, String productName, BigDecimal amount) {
        JsonObject order = new JsonObject();
        JsonArray orders = call.account().list("wirelessOrders");
        String orderId = String.valueOf(700000 + orders.size() + 1);
        order.addProperty("orderID", orderId);
        order.addProperty("productName", productName);
        order.addProperty("amount", amount);
        orders.add(order);
        if (line != null) {
            JsonArray list = payments(line);
            JsonObject payment = new JsonObject();
            payment.addProperty("paymentId", orderId);
            payment.addProperty("recordType", recordType);
            payment.addProperty("paymentDate", LocalDate.now().format(DATE));
            payment.addProperty("paymentAmount", call.account().money(amount));
            payment.addProperty("billingStatus", "Approved");
            payment.addProperty("productName", productName);
            payment.addProperty("paymentType", paymentType(call));
            list.add(payment);
        }
        return orderId;
    }

    static Reply orderReply(String orderId) {
        JsonObject data = new JsonObject();
        data.addProperty("orderID", orderId);
        return Reply.ok(data);
    }

    static Reply replenishMonth(Call call) {
        JsonObject line = lineByMdn(call, call.param("mdnToRecharge"));
        if (line == null) {
            return Reply.fail("Please select a line");
        }
        JsonObject plan = SendMoneyHandlers.find(catalogue(call).getAsJsonArray("ratePlans"), "itemId", call.param("ratePlanItemId"));
        if (plan == null || plan(call, call.param("ratePlanId")) == null) {
            return Reply.fail("Please select a plan");
        }
        boolean reset = "true".equalsIgnoreCase(call.param("isReset"));
        if (reset && !Account.bool(plan, "allowRatePlanResets")) {
            return Reply.fail("This plan can't be reset");
        }
        BigDecimal fee = Account.num(plan, "monthlyFee");
        Reply refused = charge(call, "Wireless plan " + Account.str(plan, "ratePlanName"), fee);
        if (refused != null) {
            return refused;
        }
        line.addProperty("ratePlanId", plan.get("ratePlanId").getAsInt());
        LocalDate end = cycleEnd(line);
        if (reset || end.isBefore(LocalDate.now())) {
            line.add("usage", new JsonObject());
            end = LocalDate.now().plusDays(CYCLE_DAYS);
        } else {
            end = end.plusDays(CYCLE_DAYS);
        }
        line.addProperty("cycleEnd", end.format(DATE));
        return orderReply(record(call, line, "Monthly Plan", Account.str(plan, "ratePlanName"), fee));
    }

    static Reply replenishCashCard(Call call) {
        JsonObject line = lineByMdn(call, call.param("mdnToRecharge"));
        if (line == null) {
            return Reply.fail("Please select a line");
        }
        JsonObject card = SendMoneyHandlers.find(catalogue(call).getAsJsonArray("cashCards"), "itemId", call.param("accessoryItemId"));
        if (card == null) {
            return Reply.fail("Please select a cash card");
        }
        BigDecimal price = Account.num(card, "accessoryRetailPrice");
        Reply refused = charge(call, "Wireless " + Account.str(card, "accessoryName"), price);
        if (refused != null) {
            return refused;
        }
        line.addProperty("cashBalance", Account.num(line, "cashBalance").add(Account.num(card, "cashValue")));
        return orderReply(record(call, line, "Cash Balance", Account.str(card, "accessoryName"), price));
    }

    static Reply simCards(Call call) {
        Reply refused = missingLine(call, line(call, call.query("activationId")));
        if (refused != null) {
            return refused;
        }
        JsonArray data = new JsonArray();
        for (JsonElement element : catalogue(call).getAsJsonArray("simCards")) {
            JsonObject sim = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("accessoryName", Account.str(sim, "accessoryName"));
            row.addProperty("accessoryValue", Account.str(sim, "accessoryValue"));
            data.add(row);
        }
        return Reply.ok(data);
    }

    /** The SIM card price times the quantity; null when the SIM card or quantity is wrong. */
    static BigDecimal simTotal(Call call) {
        JsonObject sim = SendMoneyHandlers.find(catalogue(call).getAsJsonArray("simCards"), "accessoryValue", call.param("accessoryValue"));
        String quantity = call.param("quantity");
        if (sim == null || quantity == null || !quantity.trim().matches("[1-9]\\d{0,1}")) {
            return null;
        }
        return Account.num(sim, "price").multiply(new BigDecimal(quantity.trim()));
    }

    static Reply simCardInfo(Call call) {
        Reply refused = missingLine(call, line(call, call.param("activationId")));
        if (refused != null) {
            return refused;
        }
        BigDecimal total = simTotal(call);
        if (total == null) {
            return Reply.fail("Please select a SIM card");
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", call.account().money(total));
        return Reply.ok(data);
    }

    static Reply purchaseSimCard(Call call) {
        BigDecimal total = simTotal(call);
        if (total == null) {
            return Reply.fail("Please select a SIM card");
        }
        JsonArray phones = call.body().has("phoneMake") && call.body().get("phoneMake").isJsonArray()
                ? call.body().getAsJsonArray("phoneMake") : new JsonArray();
        if (phones.size() == 0) {
            return Reply.fail("Please enter the phone make and model");
        }
        for (JsonElement phone : phones) {
            if (!phone.isJsonObject() || !Call.present(Account.str(phone.getAsJsonObject(), "phoneMake"))
                    || !Call.present(Account.str(phone.getAsJsonObject(), "phoneModel"))) {
                return Reply.fail("Please enter the phone make and model");
            }
        }
        JsonObject line = lineByMdn(call, call.param("mobileNumber"));
        Reply refused = charge(call, "SIM card order", total);
        if (refused != null) {
            return refused;
        }
        JsonObject sim = SendMoneyHandlers.find(catalogue(call).getAsJsonArray("simCards"), "accessoryValue", call.param("accessoryValue"));
        return orderReply(record(call, line, "SIM Card", Account.str(sim, "accessoryName"), total));
    }

    // ---- autopay, reminders, features, suspension

    static Reply autopayList(Call call) {
        JsonObject line = line(call, call.query("activationId"));
        Reply refused = missingLine(call, line);
        if (refused != null) {
            return refused;
        }
        JsonArray data = new JsonArray();
        for (JsonElement element : call.account().list("lines")) {
            JsonObject each = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("activationId", Account.str(each, "activationId"));
            row.addProperty("autoPayStatus", Account.bool(each, "autoPay"));
            row.addProperty("paymentMethod", Account.bool(each, "autoPay") ? "Mobile Wallet" : "");
            row.addProperty("ratePlanName", Account.str(plan(call, Account.str(each, "ratePlanId")), "ratePlanName"));
            data.add(row);
        }
        return Reply.ok(data);
    }

    static Reply changeAutopay(Call call) {
        JsonObject line = line(call, call.param("activationId"));
        Reply refused = missingLine(call, line);
        if (refused != null) {
            return refused;
        }
        String status = call.param("status");
        if (!"Y".equalsIgnoreCase(status) && !"N".equalsIgnoreCase(status)) {
            return Reply.fail("Invalid autopay status");
        }
        boolean on = "Y".equalsIgnoreCase(status);
        if (Account.bool(line, "autoPay") == on) {
            return Reply.fail(on ? "Autopay is already on" : "Autopay is already off");
        }
        line.addProperty("autoPay", on);
        return Reply.ok();
    }

    static Reply reminder(Call call) {
        JsonObject line = line(call, call.query("activationId"));
        Reply refused = missingLine(call, line);
        if (refused != null) {
            return refused;
        }
        JsonObject saved = line.has("reminder") ? line.getAsJsonObject("reminder") : new JsonObject();
        JsonObject row = new JsonObject();
        for (String key : new String[]{"lowMinsThreshold", "lowSmsThreshold", "lowDataThreshold", "lowCashBalance", "emailAddress1",
                "emailAddress2", "emailAddress3", "mobileNumber", "summaryType"}) {
            String value = Account.str(saved, key);
            row.addProperty(key, value == null ? "" : value);
        }
        for (String key : new String[]{"lowMinOnDemand", "lowSmsOnDemand", "lowDataOnDemand", "receiveAccountSummary"}) {
            row.addProperty(key, Account.bool(saved, key));
        }
        row.addProperty("showOnDemandOption", true);
        JsonArray data = new JsonArray();
        data.add(row);
        return Reply.ok(data);
    }

    static boolean number(String value, int min) {
        try {
            return new BigDecimal(value.trim()).compareTo(BigDecimal.valueOf(min)) >= 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** A threshold the app leaves out ("-1" or empty) or a number of at least min. */
    static boolean threshold(String value, int min) {
        return unset(value) || number(value, min);
    }

    static boolean unset(String value) {
        return value == null || value.trim().isEmpty() || "-1".equals(value.trim());
    }

    static Reply setReminder(Call call) {
        JsonObject line = line(call, call.param("activationId"));
        Reply refused = missingLine(call, line);
        if (refused != null) {
            return refused;
        }
        if (!threshold(call.param("lowMinsThreshold"), 15)) {
            return Reply.fail("The low minutes threshold must be at least 15");
        }
        if (!threshold(call.param("lowSmsThreshold"), 15)) {
            return Reply.fail("The low SMS threshold must be at least 15");
        }
        if (!threshold(call.param("lowDataThreshold"), 1)) {
            return Reply.fail("The low data threshold must be at least 1");
        }
        String cash = call.param("lowCashThreshold");
        if (!threshold(cash, 1)) {
            return Reply.fail("The low cash threshold must be at least 1");
        }
        boolean anyThreshold = false;
        for (String key : new String[]{"lowMinsThreshold", "lowSmsThreshold", "lowDataThreshold", "lowCashThreshold"}) {
            anyThreshold |= !unset(call.param(key));
        }
        String mobile = SendMoneyHandlers.digits(call.param("alertMobileNumber"));
        boolean email = false;
        for (String key : new String[]{"emailAddress1", "emailAddress2", "emailAddress3"}) {
            String value = call.param(key);
            if (Call.present(value)) {
                if (!value.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    return Reply.fail("Invalid email address " + value.trim());
                }
                email = true;
            }
        }
        if (!email && mobile.isEmpty() && (anyThreshold || Account.bool(call.body(), "receiveSummary"))) {
            return Reply.fail("Please enter an email address or a mobile number");
        }
        if (!mobile.isEmpty() && mobile.length() < 10) {
            return Reply.fail("Invalid mobile number");
        }
        String carrier = call.param("carrierId") == null ? "" : call.param("carrierId").trim();
        if (!mobile.isEmpty() && SendMoneyHandlers.find(call.store().channel().getAsJsonArray("carriers"), "carrierId", carrier) == null) {
            return Reply.fail("Please select the carrier of the alert mobile number");
        }
        JsonObject saved = new JsonObject();
        saved.addProperty("lowMinsThreshold", unset(call.param("lowMinsThreshold")) ? "" : call.param("lowMinsThreshold").trim());
        saved.addProperty("lowSmsThreshold", unset(call.param("lowSmsThreshold")) ? "" : call.param("lowSmsThreshold").trim());
        saved.addProperty("lowDataThreshold", unset(call.param("lowDataThreshold")) ? "" : call.param("lowDataThreshold").trim());
        saved.addProperty("lowCashBalance", unset(cash) ? "" : cash.trim());
        for (String key : new String[]{"emailAddress1", "emailAddress2", "emailAddress3"}) {
            saved.addProperty(key, call.param(key) == null ? "" : call.param(key).trim());
        }
        saved.addProperty("mobileNumber", mobile);
        saved.addProperty("lowMinOnDemand", Account.bool(call.body(), "lowMinOnDemand"));
        saved.addProperty("lowSmsOnDemand", Account.bool(call.body(), "lowSmsOnDemand"));
        saved.addProperty("lowDataOnDemand", Account.bool(call.body(), "lowDataOnDemand"));
        boolean summary = Account.bool(call.body(), "receiveSummary");
        saved.addProperty("receiveAccountSummary", summary);
        String option = call.param("summaryOption");
        saved.addProperty("summaryType", summary && Call.present(option) ? option.trim().substring(0, 1).toUpperCase() : "");
        saved.addProperty("carrierId", carrier);
        line.add("reminder", saved);
        return Reply.ok();
    }

    static Reply features(Call call) {
        JsonObject line = line(call, call.query("activationId"));
        Reply refused = missingLine(call, line);
        if (refused != null) {
            return refused;
        }
        if (!line.has("features")) {
            return Reply.fail("No features can be changed on this line");
        }
        JsonArray data = new JsonArray();
        for (JsonElement element : line.getAsJsonArray("features")) {
            JsonObject feature = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("featureName", Account.str(feature, "featureName"));
            row.addProperty("linkText", Account.bool(feature, "on") ? "Y" : "N");
            data.add(row);
        }
        return Reply.ok(data);
    }

    static Reply changeFeature(Call call) {
        JsonObject line = line(call, call.param("activationId"));
        Reply refused = missingLine(call, line);
        if (refused != null) {
            return refused;
        }
        if (!Account.str(line, "mobileNumber").equals(SendMoneyHandlers.digits(call.param("celluarMdn")))) {
            return Reply.fail("The mobile number does not match the line");
        }
        JsonObject feature = line.has("features")
                ? SendMoneyHandlers.find(line.getAsJsonArray("features"), "featureName", call.param("featureCode")) : null;
        if (feature == null) {
            return Reply.fail("Unknown feature");
        }
        String action = call.param("actionCode");
        if (!"Add".equalsIgnoreCase(action) && !"Remove".equalsIgnoreCase(action)) {
            return Reply.fail("Invalid action");
        }
        boolean on = "Add".equalsIgnoreCase(action);
        if (Account.bool(feature, "on") == on) {
            return Reply.fail(Account.str(feature, "featureName") + (on ? " is already on" : " is already off"));
        }
        feature.addProperty("on", on);
        return Reply.ok();
    }

    static Reply suspend(Call call, boolean suspend) {
        JsonObject line = line(call, call.query("activationId"));
        Reply refused = missingLine(call, line);
        if (refused != null) {
            return refused;
        }
        if (suspended(line) == suspend) {
            return Reply.fail(suspend ? "The line is already suspended" : "The line is not suspended");
        }
        line.addProperty("statusCode", suspend ? "S" : "A");
        line.addProperty("description", suspend ? "Suspended" : "Active");
        return Reply.ok();
    }

    // ---- usage history

    static Reply billCycles(Call call) {
        JsonObject line = line(call, call.query("activationId"));
        Reply refused = missingLine(call, line);
        if (refused != null) {
            return refused;
        }
        LocalDate end = cycleEnd(line);
        JsonArray data = new JsonArray();
        for (int i = 0; i < 3; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("billCycleEndDate", end.minusDays((long) CYCLE_DAYS * i).format(DATE));
            data.add(row);
        }
        return Reply.ok(data);
    }

    static Reply usageDetails(Call call) {
        JsonObject line = line(call, call.query("activationId"));
        Reply refused = missingLine(call, line);
        if (refused != null) {
            return refused;
        }
        LocalDate end;
        try {
            end = LocalDate.parse(call.query("billCycleEndDate").trim(), DATE);
        } catch (RuntimeException e) {
            return Reply.fail("Please choose a bill cycle");
        }
        String type = call.query("detailType");
        JsonArray data = new JsonArray();
        JsonArray records = line.has("usageRecords") ? line.getAsJsonArray("usageRecords") : new JsonArray();
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject();
            LocalDate date = LocalDate.now().minusDays(record.get("daysAgo").getAsLong());
            if (!date.isAfter(end) && date.isAfter(end.minusDays(CYCLE_DAYS)) && Account.str(record, "type").equalsIgnoreCase(type)) {
                JsonObject row = new JsonObject();
                row.addProperty("date", date.format(DATE));
                row.addProperty("direction", Account.str(record, "direction"));
                row.addProperty("from", "Outgoing".equals(Account.str(record, "direction")) ? Account.str(line, "mobileNumber") : Account.str(record, "number"));
                row.addProperty("to", "Outgoing".equals(Account.str(record, "direction")) ? Account.str(record, "number") : Account.str(line, "mobileNumber"));
                row.addProperty("callDuration", Account.str(record, "amount"));
                data.add(row);
            }
        }
        return Reply.ok(data);
    }

    // ---- wireless payment cards

    static boolean expired(JsonObject card) {
        try {
            return YearMonth.of(Integer.parseInt(Account.str(card, "cardExpirationYear")),
                    Integer.parseInt(Account.str(card, "cardExpirationMonth"))).isBefore(YearMonth.now());
        } catch (RuntimeException e) {
            return true;
        }
    }

    static Reply cards(Call call) {
        JsonArray data = new JsonArray();
        for (JsonElement element : call.account().list("wirelessCards")) {
            JsonObject card = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("ccId", Account.str(card, "ccId"));
            row.addProperty("nickName", Account.str(card, "nickName"));
            row.addProperty("cardType", Account.str(card, "cardType"));
            String month = Account.str(card, "cardExpirationMonth");
            row.addProperty("cardExpiry", (month.length() < 2 ? "0" + month : month) + "/" + Account.str(card, "cardExpirationYear"));
            row.addProperty("nameOnCard", Account.str(card, "cardNameOnCard"));
            row.addProperty("active", expired(card) ? "N" : "Y");
            row.addProperty("cardNumber", "XXXX-XXXX-XXXX-" + SendMoneyHandlers.last4(Account.str(card, "cardNumber")));
            data.add(row);
        }
        return Reply.ok(data);
    }

    static Reply cardInfo(Call call) {
        JsonObject card = SendMoneyHandlers.find(call.account().list("wirelessCards"), "ccId", call.query("ccId"));
        if (card == null) {
            return Reply.fail("Card not found");
        }
        JsonObject data = card.deepCopy();
        data.addProperty("cardNumber", "XXXX-XXXX-XXXX-" + SendMoneyHandlers.last4(Account.str(card, "cardNumber")));
        return Reply.ok(data);
    }

    static final String[] CARD_KEYS = {"cardType", "cardExpirationMonth", "cardExpirationYear", "cardNameOnCard", "nickName",
            "firstName", "lastName", "addressLine1", "addressLine2", "city", "state", "emailAddress", "zip", "walletNumber"};

    static Reply saveCard(Call call, boolean add) {
        JsonArray list = call.account().list("wirelessCards");
        JsonObject card = null;
        if (!add) {
            card = SendMoneyHandlers.find(list, "ccId", call.param("ccId"));
            if (card == null) {
                return Reply.fail("Card not found");
            }
        }
        String number = SendMoneyHandlers.digits(call.param("cardNumber"));
        boolean keepNumber = !add && Call.present(call.param("cardNumber")) && call.param("cardNumber").contains("X");
        if (!keepNumber && !number.matches("\\d{13,19}")) {
            return Reply.fail("Invalid card number");
        }
        for (String key : new String[]{"cardNameOnCard", "nickName", "addressLine1", "city", "zip"}) {
            if (!Call.present(call.param(key))) {
                return Reply.fail(key + " is required");
            }
        }
        JsonObject values = new JsonObject();
        values.addProperty("cardExpirationMonth", call.param("cardExpirationMonth"));
        values.addProperty("cardExpirationYear", call.param("cardExpirationYear"));
        if (expired(values)) {
            return Reply.fail("The card has expired");
        }
        if (add && !String.valueOf(call.param("cvv")).trim().matches("\\d{3,4}")) {
            return Reply.fail("Invalid CVV");
        }
        for (JsonElement other : list) {
            if (other != card && !keepNumber && number.equals(Account.str(other.getAsJsonObject(), "cardNumber"))) {
                return Reply.fail("This card is already linked");
            }
        }
        if (add) {
            card = new JsonObject();
            card.addProperty("ccId", Store.nextId(list, "ccId"));
            list.add(card);
        }
        if (!keepNumber) {
            card.addProperty("cardNumber", number);
        }
        for (String key : CARD_KEYS) {
            String value = call.param(key);
            card.addProperty(key, value == null ? "" : value.trim());
        }
        return Reply.ok();
    }

    static Reply deleteCard(Call call) {
        JsonArray list = call.account().list("wirelessCards");
        JsonObject card = SendMoneyHandlers.find(list, "ccId", call.param("ccId"));
        if (card == null) {
            return Reply.fail("Card not found");
        }
        list.remove(card);
        return Reply.ok();
    }

    // ---- wireless shipping addresses (the account's shipping address list, as the wallet shows it)

    static Reply updateShippingAddress(Call call) {
        for (String key : new String[]{"firstName", "lastName", "address", "city", "state", "zip"}) {
            if (!Call.present(call.param(key))) {
                return Reply.fail(key + " is required");
            }
        }
        if (!call.param("zip").trim().matches("\\d{5}(-\\d{4})?")) {
            return Reply.fail("Invalid zip code");
        }
        JsonArray list = call.account().list("shippingAddresses");
        String recordId = call.param("recordId");
        JsonObject address;
        if (Call.present(recordId)) {
            address = SendMoneyHandlers.find(list, "recordId", recordId);
            if (address == null) {
                return Reply.fail("Address not found");
            }
        } else {
            if (!Call.present(call.param("nickName"))) {
                return Reply.fail("nickName is required");
            }
            address = new JsonObject();
            address.addProperty("recordId", Store.nextId(list, "recordId"));
            list.add(address);
        }
        for (String key : new String[]{"firstName", "lastName", "nickName", "address", "address2", "address3", "city", "state",
                "zip", "country", "daytimePhone", "emailAddress"}) {
            String value = call.param(key);
            if (value != null || !address.has(key)) {
                address.addProperty(key, value == null ? "" : value.trim());
            }
        }
        address.addProperty("countryName", Account.str(address, "country"));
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
        JsonArray list = call.account().list("shippingAddresses");
        JsonObject address = SendMoneyHandlers.find(list, "recordId", call.query("recordId"));
        if (address == null) {
            return Reply.fail("Address not found");
        }
        list.remove(address);
        return Reply.ok();
    }


    // ---- backend web pages the app shows in WebViews (no token: found by the line's activation id)

    static JsonObject[] anyLine(Call call, String activationId) {
        for (Account account : call.store().accounts.values()) {
            for (JsonElement element : account.list("lines")) {
                if (activationId != null && activationId.trim().equals(Account.str(element.getAsJsonObject(), "activationId"))) {
                    return new JsonObject[]{account.data(), element.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The usage chart: one bar per balance of the line, from its plan and usage. */
    static Reply usageChartPage(Call call) {
        JsonObject[] found = anyLine(call, call.query("activationId"));
        if (found == null) {
            return Reply.page("<html><body><p>No usage found for this line.</p></body></html>");
        }
        JsonObject plan = plan(call, Account.str(found[1], "ratePlanId"));
        JsonObject used = usage(found[1]);
        StringBuilder html = new StringBuilder("<html><body><h3>" + escape(Account.str(plan, "ratePlanName")) + "</h3>");
        String[][] rows = {{"Minutes", "minutes", "minutes"}, {"SMS", "sms", "sms"}, {"Data (MB)", "dataMb", "dataMb"}};
        for (String[] row : rows) {
            long total = Account.num(plan, row[1]).longValue();
            long value = Account.num(used, row[2]).longValue();
            html.append("<p>").append(row[0]).append(": ").append(value).append(" of ").append(total).append(" used")
                    .append("<div style='background:#ddd;width:100%'><div style='background:#2a7;width:")
                    .append(percent(value, total)).append("%'>&nbsp;</div></div></p>");
        }
        return Reply.page(html.append("</body></html>").toString());
    }

    /** The SIM activation form for a line waiting for its SIM card; sent with the SIM number, it activates it. */
    static Reply simActivationPage(Call call) {
        String id = call.query("activationId");
        if (call.query("sim") != null) {
            return activateSim(call);
        }
        JsonObject[] found = anyLine(call, id);
        if (found == null) {
            return Reply.page("<html><body><p>Unknown line.</p><a href='#close'>Close</a></body></html>");
        }
        return Reply.page("<html><body><h3>Activate your SIM card</h3><form method='get' action='SimActivation.aspx'>"
                + "<input type='hidden' name='activationId' value='" + escape(id.trim()) + "'/>"
                + "<p>SIM card number (ICCID)<br/><input name='sim' maxlength='20'/></p>"
                + "<button type='submit'>Activate</button> <a href='#close'>Cancel</a></form></body></html>");
    }

    /** Activates the SIM number typed in the form; the page then ends in #success or #failed as the app expects. */
    static Reply activateSim(Call call) {
        String id = call.query("activationId");
        String sim = call.query("sim");
        JsonObject[] found = anyLine(call, id);
        String back = "SimActivation.aspx?activationId=" + escape(id);
        if (found == null || sim == null || !sim.trim().matches("\\d{19,20}")) {
            return Reply.page("<html><head><meta http-equiv='refresh' content='0;url=" + back + "#failed'/></head><body>"
                    + "<p>The SIM card number must have 19 or 20 digits.</p></body></html>");
        }
        if (!found[1].has("device")) {
            found[1].add("device", new JsonObject());
        }
        found[1].getAsJsonObject("device").addProperty("sim", sim.trim());
        found[0].getAsJsonObject("config").addProperty("pendingSimActivation", "false");
        return Reply.page("<html><head><meta http-equiv='refresh' content='0;url=" + back + "#success'/></head><body>"
                + "<p>Your SIM card is active.</p></body></html>");
    }

    // ---- stand-in for the partner marketplace site: the page the app opens with the access token it got from
    // bestbuy/GetMarketPlaceAccessToken; a purchase becomes a pending payment request the user approves in the wallet

    static Account tokenOwner(Call call) {
        String token = call.query("token");
        for (Account account : call.store().accounts.values()) {
            for (JsonElement issued : account.list("marketPlaceTokens")) {
                if (token != null && token.trim().equals(issued.getAsString())) {
                    return account;
                }
            }
        }
        return null;
    }

    static Reply storePage(Call call) {
        if (tokenOwner(call) == null) {
            return Reply.page("<html><body><p>Your session has expired.</p></body></html>");
        }
        String token = escape(call.query("token").trim());
        if ("/mcash_portal/siguebillpayment.aspx".equals(call.query("url"))) {
            return billPayPage(call, tokenOwner(call));
        }
        StringBuilder html = new StringBuilder("<html><body><h3>Marketplace</h3>");
        for (JsonElement element : catalogue(call).getAsJsonArray("marketplace")) {
            JsonObject product = element.getAsJsonObject();
            html.append("<p>").append(escape(Account.str(product, "name"))).append(" $").append(Account.str(product, "price"))
                    .append(" <a href='buy?token=").append(token).append("&productId=").append(escape(Account.str(product, "productId")))
                    .append("'>Buy</a></p>");
        }
        html.append("<p><a href='ding_transfer.aspx'>International top-up</a> <a href='pos.aspx'>Wireless plans</a></p>");
        return Reply.page(html.append("</body></html>").toString());
    }

    /** The bill-pay portal the app opens in the marketplace: the user's billers and bill payments. */
    static Reply billPayPage(Call call, Account account) {
        StringBuilder html = new StringBuilder("<html><body><h3>Bill payments</h3><p>Wallet balance: ")
                .append(account.money(Account.num(account.obj("wallet"), "balance"))).append("</p>");
        for (JsonElement element : account.list("billPayments")) {
            JsonObject payment = element.getAsJsonObject();
            html.append("<p>").append(escape(Account.str(payment, "billerName"))).append(" account ").append(escape(Account.str(payment, "accountNumber")))
                    .append(" ").append(account.money(Account.num(payment, "originAmount"))).append(" ").append(escape(Account.str(payment, "status")))
                    .append("</p>");
        }
        if (account.list("billPayments").size() == 0) {
            html.append("<p>No bill payments yet.</p>");
        }
        return Reply.page(html.append("</body></html>").toString());
    }

    static Reply buyPage(Call call) {
        Account account = tokenOwner(call);
        JsonObject product = SendMoneyHandlers.find(catalogue(call).getAsJsonArray("marketplace"), "productId", call.query("productId"));
        if (account == null || product == null) {
            return Reply.page("<html><body><p>This product is not available.</p></body></html>");
        }
        JsonArray pending = account.list("pendingPayments");
        JsonObject request = new JsonObject();
        String transactionId = String.valueOf(9500 + account.list("wirelessOrders").size() + pending.size() + 1);
        while (SendMoneyHandlers.find(pending, "transactionId", transactionId) != null) {
            transactionId = String.valueOf(Long.parseLong(transactionId) + 1);
        }
        request.addProperty("transactionId", transactionId);
        request.addProperty("description", "Marketplace order - " + Account.str(product, "name"));
        request.addProperty("amount", "-" + Account.str(product, "price"));
        request.addProperty("requestDate", LocalDate.now().format(DATE));
        request.addProperty("merchant", "Marketplace");
        request.addProperty("productID", Account.str(product, "productId"));
        request.addProperty("quantity", "1");
        pending.add(request);
        JsonObject data = new JsonObject();
        data.addProperty("orderId", "MP" + transactionId);
        data.addProperty("requestFundsNumber", transactionId);
        data.addProperty("transactionId", transactionId);
        JsonObject message = new JsonObject();
        message.addProperty("command", "accept_payment_bb");
        message.add("data", data);
        return Reply.page("<html><body><p>Please approve the payment in your wallet.</p><script>JSBridge.showMessageInNative('"
                + message.toString().replace("'", "\\'") + "');</script></body></html>");
    }
}

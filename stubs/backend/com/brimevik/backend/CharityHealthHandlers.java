// Stand-in backend (replaces the app's server, which can't be had): charity donations (one-time
// donations, saved charity settings, scheduled donations, donation history) and the MyHealth plan
// (plans, enrolment, plan details, auto-renew, cancel and renew, the policy holder, dependants).
// The donation PIN arrives RSA-encrypted with the real server's public key, so only its presence is
// checked; the enrolment PIN arrives as typed and must be the wallet PIN.
// - MeMD/Dashboard.aspx: stand-in for the outside MeMD telehealth site the MyHealth dashboard opens
//   (InitMyHealth hands out its address with a member code): a plain page with the member's plan.
package com.brimevik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

public final class CharityHealthHandlers {

    static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("M/d/yyyy");
    /** The wallet's scheduled-transaction type of a charity donation (the app compares it with its own text). */
    static final String CHARITY_SCHEDULE = "Add schedule transaction charity";
    private static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";

    private CharityHealthHandlers() {
    }

    static void register(StandInBackend backend) {
        backend.api("GET", "/mobilewallet/InitCharity", false, CharityHealthHandlers::initCharity);
        backend.api("POST", "/mobilewallet/ProcessDonation", false, CharityHealthHandlers::processDonation);
        backend.api("POST", "/mobilewallet/SaveCharityScheduledTransaction", false, CharityHealthHandlers::saveSchedule);
        backend.api("GET", "/mobilewallet/GetCustomerCharityDetails", false, CharityHealthHandlers::charityDetails);
        backend.api("GET", "/mobilewallet/GetCharityTransactionHistory", false, CharityHealthHandlers::charityHistory);
        backend.api("GET", "/myhealth/GetHealthSubscriptionPlan", false, CharityHealthHandlers::subscriptionPlans);
        backend.api("POST", "/myhealth/EnrollMe", false, CharityHealthHandlers::enrollMe);
        backend.api("GET", "/myhealth/GetMyHealthPlanDetails", false, CharityHealthHandlers::planDetails);
        backend.api("POST", "/myhealth/EnableDisableAutoRenew", false, CharityHealthHandlers::autoRenew);
        backend.api("DELETE", "/myhealth/CancelPolicy", false, CharityHealthHandlers::cancelPolicy);
        backend.api("POST", "/myhealth/RenewPolicy", false, CharityHealthHandlers::renewPolicy);
        backend.api("POST", "/myhealth/UpdatePrimaryPolicyHolder", false, CharityHealthHandlers::updatePolicyHolder);
        backend.api("GET", "/myhealth/GetExistingDependants", false, CharityHealthHandlers::dependants);
        backend.api("GET", "/myhealth/GetDependentMemberDetails", false, CharityHealthHandlers::dependantDetails);
        backend.api("POST", "/myhealth/AddDependent", false, CharityHealthHandlers::addDependant);
        backend.api("POST", "/myhealth/UpdateDependent", false, CharityHealthHandlers::updateDependant);
        backend.api("POST", "/myhealth/AddPolicy", false, c -> assignPolicy(c, true));
        backend.api("DELETE", "/myhealth/RemoveDependent", false, c -> assignPolicy(c, false));
        backend.route("GET", "/MeMD/Dashboard.aspx", true, CharityHealthHandlers::memdPage);
    }

    /** A success that carries a message the screens show (they read it from errorMessage). */
    static Reply okWithMessage(JsonElement data, String message) {
        Reply reply = Reply.ok(data);
        reply.body.addProperty("errorMessage", message);
        return reply;
    }

    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement element : list) {
            if (value != null && value.trim().equalsIgnoreCase(Account.str(element.getAsJsonObject(), key))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.replace("$", "").replace(",", "").trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ charity

    private static JsonObject charityChannel(Call call) {
        return call.store().channel().getAsJsonObject("charity");
    }

    private static JsonObject charitySettings(Account account) {
        return account.obj("charity").has("settings") ? account.obj("charity").getAsJsonObject("settings") : null;
    }

    static Reply initCharity(Call call) {
        JsonObject channel = charityChannel(call);
        JsonObject settings = charitySettings(call.account());
        JsonObject data = new JsonObject();
        JsonArray charities = new JsonArray();
        for (JsonElement element : channel.getAsJsonArray("charities")) {
            JsonObject charity = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            for (String key : new String[]{"charityId", "charityName", "desctiption", "charityDisclaimer"}) {
                item.addProperty(key, Account.str(charity, key));
            }
            charities.add(item);
        }
        data.add("charityDetailsList", charities);
        data.add("oneTimeDonationList", channel.get("oneTimeDonationList").deepCopy());
        data.add("repeatDonationList", channel.get("repeatDonationList").deepCopy());
        data.addProperty("enableDonateRoundUp", settings != null ? Account.bool(settings, "enableDonateRoundUp")
                : Account.bool(call.account().config(), "enableDonateRoundUp"));
        data.addProperty("enableDonateModule", Account.bool(call.account().config(), "enableDonateModule"));
        return Reply.ok(data);
    }

    /** Checks the charity, the amount (zero allowed only when allowZero) and the payment source; null when fine. */
    private static String checkDonation(Call call, boolean allowZero) {
        JsonObject charity = find(charityChannel(call).getAsJsonArray("charities"), "charityId", call.param("charityId"));
        if (charity == null) {
            return "Please select a charity";
        }
        BigDecimal amount = amount(String.valueOf(call.param("amount")));
        if (amount == null || amount.signum() < 0 || (!allowZero && amount.signum() == 0)) {
            return "Invalid amount";
        }
        if (amount.scale() > 2) {
            return "Invalid amount";
        }
        String action = call.param("paymentAction");
        if ("1".equals(action)) {
            if (!call.account().str("mdn").equals(call.param("paymentMethodId"))) {
                return "Invalid payment method";
            }
        } else if ("2".equals(action)) {
            JsonObject card = DebitCardHandlers.card(call.account(), call.param("paymentMethodId"));
            if (card == null) {
                return "Invalid payment method";
            }
            if (Account.bool(card, "isSuspended")) {
                return "The card is suspended";
            }
        } else {
            return "Invalid payment method";
        }
        return null;
    }

    private static String sourceName(Call call) {
        if ("2".equals(call.param("paymentAction"))) {
            JsonObject card = DebitCardHandlers.card(call.account(), call.param("paymentMethodId"));
            return Account.str(card, "nickName") + " " + DebitCardHandlers.last4(Account.str(card, "cardNumber"));
        }
        return "Mobile Wallet";
    }

    static Reply processDonation(Call call) {
        boolean now = Account.bool(call.body(), "isDonateNow");
        String problem = checkDonation(call, !now);
        if (problem != null) {
            return Reply.fail(problem);
        }
        Account account = call.account();
        JsonObject charity = find(charityChannel(call).getAsJsonArray("charities"), "charityId", call.param("charityId"));
        if (!now) {
            JsonObject settings = new JsonObject();
            settings.addProperty("charityId", Account.str(charity, "charityId"));
            settings.addProperty("charityName", Account.str(charity, "charityName"));
            settings.addProperty("enableDonateRoundUp", Account.bool(call.body(), "enableDonateRoundUp"));
            settings.addProperty("amount", amount(call.param("amount")).signum() == 0 ? "" : call.param("amount"));
            settings.addProperty("pattern", call.param("pattern"));
            settings.addProperty("paymentAction", call.param("paymentAction"));
            settings.addProperty("paymentMethodId", call.param("paymentMethodId"));
            account.obj("charity").add("settings", settings);
            return Reply.ok();
        }
        if (!Call.present(call.param("pin"))) {
            return Reply.fail("Please enter PIN");
        }
        BigDecimal amount = amount(call.param("amount"));
        String description = "Donation to " + Account.str(charity, "charityName");
        if ("2".equals(call.param("paymentAction"))) {
            JsonObject card = DebitCardHandlers.card(account, call.param("paymentMethodId"));
            if (Account.num(card, "availableBalance").compareTo(amount) < 0) {
                return Reply.fail("Insufficient card balance");
            }
            DebitCardHandlers.addToBalance(card, amount.negate());
            DebitCardHandlers.addTransaction(card, account, description, amount.negate());
        } else {
            if (DebitCardHandlers.walletAvailable(account).compareTo(amount) < 0) {
                return Reply.fail("Insufficient wallet balance");
            }
            WalletHomeHandlers.recordTransaction(account, description, amount.negate());
        }
        JsonObject settings = charitySettings(account);
        if (settings != null) {
            settings.addProperty("enableDonateRoundUp", Account.bool(call.body(), "enableDonateRoundUp"));
        }
        JsonObject donation = new JsonObject();
        JsonArray donations = account.list("charityDonations");
        donation.addProperty("id", Store.nextId(donations, "id"));
        donation.addProperty("date", LocalDate.now().format(APP_DATE));
        donation.addProperty("description", description);
        donation.addProperty("taxIDNumber", Account.str(charity, "taxIDNumber"));
        donation.addProperty("displayDeposit", account.money(amount));
        donation.addProperty("charityId", Account.str(charity, "charityId"));
        donation.addProperty("charityName", Account.str(charity, "charityName"));
        donation.addProperty("fromName", sourceName(call));
        donations.add(donation);
        return Reply.ok();
    }

    private static JsonObject repeat(Call call, String key, String value) {
        return find(charityChannel(call).getAsJsonArray("repeatDonationList"), key, value);
    }

    /** A charity donation among the wallet's scheduled transactions. */
    private static JsonObject charitySchedule(Account account, String id) {
        JsonObject schedule = find(account.list("scheduledTransactions"), "id", id);
        return schedule != null && CHARITY_SCHEDULE.equals(Account.str(schedule, "action")) ? schedule : null;
    }

    static Reply saveSchedule(Call call) {
        Account account = call.account();
        JsonArray schedules = account.list("scheduledTransactions");
        String id = call.param("scheduledId");
        JsonObject schedule = null;
        if (Call.present(id)) {
            schedule = charitySchedule(account, id);
            if (schedule == null) {
                return Reply.fail("Scheduled donation not found");
            }
        }
        JsonObject repeat = repeat(call, "value", call.param("pattern"));
        if (repeat == null) {
            return Reply.fail("Please select a repeat donation");
        }
        String problem = checkDonation(call, false);
        if (problem != null) {
            return Reply.fail(problem);
        }
        if (!Call.present(call.param("pin"))) {
            return Reply.fail("Please enter PIN");
        }
        JsonObject charity = find(charityChannel(call).getAsJsonArray("charities"), "charityId", call.param("charityId"));
        if (schedule == null) {
            schedule = new JsonObject();
            schedule.addProperty("id", Store.nextId(schedules, "id"));
            schedule.addProperty("action", CHARITY_SCHEDULE);
            schedules.add(schedule);
        }
        schedule.addProperty("charityId", Account.str(charity, "charityId"));
        schedule.addProperty("charityName", Account.str(charity, "charityName"));
        schedule.addProperty("amount", amount(call.param("amount")).stripTrailingZeros().toPlainString());
        schedule.addProperty("pattern", Account.str(repeat, "value"));
        schedule.addProperty("enableDonateRoundUp", Account.bool(call.body(), "enableDonateRoundUp"));
        schedule.addProperty("paymentAction", call.param("paymentAction"));
        schedule.addProperty("paymentMethodId", call.param("paymentMethodId"));
        schedule.addProperty("nextDate", nextDate(LocalDate.now(), Account.str(repeat, "value")).format(APP_DATE));
        schedule.addProperty("description", Account.str(repeat, "name") + " donation of " + account.money(amount(call.param("amount")))
                + " to " + Account.str(charity, "charityName") + " from " + sourceName(call));
        JsonObject data = new JsonObject();
        data.addProperty("scheduledId", Account.str(schedule, "id"));
        return Reply.ok(data);
    }

    static LocalDate nextDate(LocalDate from, String pattern) {
        switch (pattern) {
            case "W":
                return from.plusWeeks(1);
            case "Q":
                return from.plusMonths(3);
            case "Y":
                return from.plusYears(1);
            default:
                return from.plusMonths(1);
        }
    }

    /** A scheduled donation (or, with no id, the saved charity settings) as CharitySettingModel reads it. */
    static Reply charityDetails(Call call) {
        Account account = call.account();
        String id = call.query("scheduledId");
        JsonObject source;
        if (Call.present(id)) {
            source = charitySchedule(account, id);
            if (source == null) {
                return Reply.fail("Scheduled donation not found");
            }
        } else {
            source = charitySettings(account);
            if (source == null) {
                source = new JsonObject();
                source.addProperty("enableDonateRoundUp", Account.bool(account.config(), "enableDonateRoundUp"));
            }
        }
        JsonObject repeat = repeat(call, "value", Account.str(source, "pattern"));
        JsonObject data = new JsonObject();
        data.addProperty("amount", Call.present(Account.str(source, "amount")) ? Account.str(source, "amount") : "");
        data.addProperty("enableDonateRoundUp", Account.bool(source, "enableDonateRoundUp"));
        data.addProperty("charityId", Call.present(Account.str(source, "charityId")) ? Account.str(source, "charityId") : "");
        data.addProperty("scheduleType", repeat != null ? Account.str(repeat, "name") : "");
        data.addProperty("action", "2".equals(Account.str(source, "paymentAction")) ? "2" : "1");
        return Reply.ok(data);
    }

    static Reply charityHistory(Call call) {
        int days;
        try {
            days = Integer.parseInt(String.valueOf(call.query("days")).trim());
        } catch (NumberFormatException e) {
            return Reply.fail("Invalid number of days");
        }
        LocalDate since = LocalDate.now().minusDays(days);
        JsonArray data = new JsonArray();
        JsonArray donations = call.account().list("charityDonations");
        for (int i = donations.size() - 1; i >= 0; i--) {
            JsonObject donation = donations.get(i).getAsJsonObject();
            if (!LocalDate.parse(Account.str(donation, "date"), APP_DATE).isBefore(since)) {
                JsonObject item = donation.deepCopy();
                item.remove("id");
                data.add(item);
            }
        }
        return data.size() > 0 ? Reply.ok(data) : Reply.fail("No donations in the last " + days + " days");
    }

    // ------------------------------------------------------------------ MyHealth

    static JsonObject healthChannel(Call call) {
        return call.store().channel().getAsJsonObject("myHealth");
    }

    static JsonObject health(Account account) {
        return account.obj("myHealth");
    }

    static boolean enrolled(Account account) {
        return Account.bool(health(account), "isEnrolled");
    }

    private static JsonObject plan(Call call, String key, String value) {
        return find(healthChannel(call).getAsJsonArray("plans"), key, value);
    }

    private static JsonObject currentPlan(Call call) {
        return plan(call, "subscriptionPlanId", Account.str(health(call.account()), "subscriptionPlanId"));
    }

    /** The display text of a state value, or the value when it is not in the list. */
    static String stateText(Call call, String value) {
        JsonObject state = find(healthChannel(call).getAsJsonArray("states"), "value", value);
        return state != null ? Account.str(state, "text") : value;
    }

    /** The telehealth site's address for the enrolled member; "" when not enrolled. */
    static String memdUrl(Call call, Account account) {
        if (!enrolled(account)) {
            return "";
        }
        return call.backend().getBaseUrl() + "MeMD/Dashboard.aspx?member=" + Account.str(health(account), "externalId")
                + "&code=" + Account.str(health(account), "memdCode");
    }

    /** The policy holder's details as Healthcustomerinfo reads them: the policy's when enrolled, else the customer's. */
    static JsonObject policyHolder(Call call, Account account) {
        JsonObject myHealth = health(account);
        if (myHealth.has("policyHolder")) {
            return myHealth.getAsJsonObject("policyHolder").deepCopy();
        }
        JsonObject customer = account.obj("customer");
        JsonObject info = new JsonObject();
        info.addProperty("firstName", Account.str(customer, "firstName"));
        info.addProperty("middleName", Account.str(customer, "middleName"));
        info.addProperty("lastName", Account.str(customer, "lastName"));
        info.addProperty("email", Account.str(customer, "emailAddress"));
        info.addProperty("mobileNumber", account.str("mdn"));
        info.addProperty("address1", Account.str(customer, "address"));
        info.addProperty("address2", Account.str(customer, "address1"));
        info.addProperty("city", Account.str(customer, "city"));
        info.addProperty("state", stateText(call, Account.str(customer, "state")));
        info.addProperty("zip", Account.str(customer, "zip"));
        info.addProperty("dateOfBirth", Account.str(customer, "dateOfBirth"));
        info.addProperty("gender", Account.str(customer, "gender"));
        return info;
    }

    static LocalDate birthDate(String text) {
        try {
            return LocalDate.parse(String.valueOf(text).trim(), APP_DATE);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /**
     * Checks a person's details; the state is a display text (policy holder) or a value (dependant),
     * the gender "M"/"F"/"U". Returns the problem, or null.
     */
    private static String checkPerson(Call call, boolean stateAsText, int minAge) {
        if (!Call.present(call.param("firstName"))) {
            return "Please enter the first name";
        }
        if (!Call.present(call.param("lastName"))) {
            return "Please enter the last name";
        }
        if (!String.valueOf(call.param("email")).trim().matches(EMAIL)) {
            return "Please enter a valid e-mail address";
        }
        if (find(healthChannel(call).getAsJsonArray("gender"), "value", call.param("gender")) == null) {
            return "Please select the gender";
        }
        if (!Call.present(call.param("address1"))) {
            return "Please enter the street address";
        }
        if (!Call.present(call.param("city"))) {
            return "Please enter the city";
        }
        if (find(healthChannel(call).getAsJsonArray("states"), stateAsText ? "text" : "value", call.param("state")) == null) {
            return "Please select a state";
        }
        if (!String.valueOf(call.param("zip")).trim().matches("\\d{5}")) {
            return "Please enter a valid ZIP code";
        }
        if (!String.valueOf(call.param("mobileNumber")).replaceAll("\\D", "").matches("\\d{10}")) {
            return "Please enter a valid mobile number";
        }
        LocalDate born = birthDate(call.param("dateOfBirth"));
        if (born == null || born.isAfter(LocalDate.now()) || Period.between(born, LocalDate.now()).getYears() < minAge) {
            return minAge > 0 ? "The policy holder must be at least " + minAge + " years old" : "Invalid date of birth";
        }
        return null;
    }

    private static JsonObject person(Call call, boolean stateAsText) {
        JsonObject person = new JsonObject();
        for (String key : new String[]{"firstName", "middleName", "lastName", "email", "gender", "address1", "address2", "city",
                "zip", "mobileNumber"}) {
            person.addProperty(key, call.param(key) == null ? "" : call.param(key).trim());
        }
        person.addProperty("mobileNumber", call.param("mobileNumber").replaceAll("\\D", ""));
        person.addProperty("dateOfBirth", birthDate(call.param("dateOfBirth")).format(APP_DATE));
        String state = call.param("state").trim();
        if (stateAsText) {
            person.addProperty("state", Account.str(find(healthChannel(call).getAsJsonArray("states"), "text", state), "text"));
        } else {
            person.addProperty("state", state);
        }
        return person;
    }

    static Reply subscriptionPlans(Call call) {
        Account account = call.account();
        String renewable = enrolled(account) ? Account.str(health(account), "subscriptionPlanId")
                : Account.str(health(account), "cancelledPlanId");
        JsonArray data = new JsonArray();
        for (JsonElement element : healthChannel(call).getAsJsonArray("plans")) {
            JsonObject plan = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            for (String key : new String[]{"subscriptionPlanId", "planId", "planCode", "planName", "planSubscriptionDetails"}) {
                item.addProperty(key, Account.str(plan, key));
            }
            item.addProperty("isRenew", String.valueOf(Account.str(plan, "subscriptionPlanId").equals(renewable)));
            data.add(item);
        }
        return Reply.ok(data);
    }

    static Reply enrollMe(Call call) {
        Account account = call.account();
        JsonObject plan = plan(call, "subscriptionPlanId", call.param("subscriptionPlanId"));
        if (plan == null) {
            return Reply.fail("Please select a plan");
        }
        if (enrolled(account)) {
            return Reply.fail("You are already enrolled in " + Account.str(currentPlan(call), "planName"));
        }
        String problem = checkPerson(call, true, 18);
        if (problem != null) {
            return Reply.fail(problem);
        }
        if (!WalletHomeHandlers.pinMatches(account, call.param("pin"))) {
            return Reply.fail("Invalid PIN");
        }
        JsonObject myHealth = health(account);
        LocalDate today = LocalDate.now();
        myHealth.addProperty("isEnrolled", true);
        myHealth.addProperty("subscriptionPlanId", Account.str(plan, "subscriptionPlanId"));
        int enrolment = myHealth.has("enrolments") ? myHealth.get("enrolments").getAsInt() + 1 : 1;
        myHealth.addProperty("enrolments", enrolment);
        myHealth.addProperty("externalId", "MH" + account.str("customerId") + "-" + enrolment);
        myHealth.addProperty("memdCode", call.store().newCode().substring(0, 16));
        myHealth.addProperty("enrolledOn", today.format(APP_DATE));
        myHealth.addProperty("renewalDate", today.plusYears(1).format(APP_DATE));
        myHealth.addProperty("autoPay", true);
        myHealth.remove("cancelledPlanId");
        myHealth.add("policyHolder", person(call, true));
        for (JsonElement dependant : account.list("myHealthDependants")) {
            dependant.getAsJsonObject().addProperty("isPolicyAssigned", false);
        }
        return okWithMessage(null, "You are enrolled in " + Account.str(plan, "planName") + ", member ID "
                + Account.str(myHealth, "externalId"));
    }

    private static LocalDate renewalDate(Account account) {
        return LocalDate.parse(Account.str(health(account), "renewalDate"), APP_DATE);
    }

    /** Auto-renew off and the policy not yet renewed ahead: the member may renew by hand. */
    private static boolean renewable(Account account) {
        return !Account.bool(health(account), "autoPay") && !renewalDate(account).isAfter(LocalDate.now().plusYears(1));
    }

    static Reply planDetails(Call call) {
        Account account = call.account();
        if (!enrolled(account)) {
            return Reply.fail("You are not enrolled in a MyHealth plan");
        }
        JsonObject plan = currentPlan(call);
        JsonObject myHealth = health(account);
        JsonObject data = new JsonObject();
        for (String key : new String[]{"planId", "planCode", "planName", "planDescription", "planYearCost", "urgentHealthVisit",
                "behaviralHealthVisit"}) {
            data.addProperty(key, Account.str(plan, key));
        }
        data.addProperty("externalId", Account.str(myHealth, "externalId"));
        data.addProperty("renewalDate", Account.str(myHealth, "renewalDate"));
        data.addProperty("nextCycleEndDate", renewalDate(account).plusYears(1).format(APP_DATE));
        data.addProperty("autoPay", String.valueOf(Account.bool(myHealth, "autoPay")));
        data.addProperty("isRenewalPolicy", String.valueOf(renewable(account)));
        data.addProperty("meMdURL", memdUrl(call, account));
        return Reply.ok(data);
    }

    static Reply autoRenew(Call call) {
        Account account = call.account();
        if (!enrolled(account)) {
            return Reply.fail("You are not enrolled in a MyHealth plan");
        }
        String flag = call.query("enableAutoRenew");
        if (!"true".equalsIgnoreCase(flag) && !"false".equalsIgnoreCase(flag)) {
            return Reply.fail("Invalid auto-renew setting");
        }
        boolean on = Boolean.parseBoolean(flag.toLowerCase());
        if (Account.bool(health(account), "autoPay") == on) {
            return Reply.fail("Auto-renew is already " + (on ? "on" : "off"));
        }
        health(account).addProperty("autoPay", on);
        return okWithMessage(null, on ? "Auto-renew is on: your policy renews on " + Account.str(health(account), "renewalDate")
                : "Auto-renew is off: your policy ends on " + Account.str(health(account), "renewalDate"));
    }

    static Reply cancelPolicy(Call call) {
        Account account = call.account();
        if (!enrolled(account)) {
            return Reply.fail("You are not enrolled in a MyHealth plan");
        }
        JsonObject myHealth = health(account);
        String externalId = Account.str(myHealth, "externalId");
        myHealth.addProperty("isEnrolled", false);
        myHealth.addProperty("cancelledPlanId", Account.str(myHealth, "subscriptionPlanId"));
        myHealth.remove("subscriptionPlanId");
        myHealth.remove("memdCode");
        myHealth.remove("policyHolder");
        for (JsonElement dependant : account.list("myHealthDependants")) {
            dependant.getAsJsonObject().addProperty("isPolicyAssigned", false);
        }
        return okWithMessage(null, "Policy " + externalId + " has been cancelled");
    }

    static Reply renewPolicy(Call call) {
        Account account = call.account();
        if (!enrolled(account)) {
            return Reply.fail("You are not enrolled in a MyHealth plan");
        }
        JsonObject plan = currentPlan(call);
        if (!Account.str(plan, "planId").equals(call.param("planId")) || !Account.str(plan, "planCode").equals(call.param("planCode"))
                || !Account.str(health(account), "externalId").equals(call.param("externalId"))) {
            return Reply.fail("The policy does not match your plan");
        }
        if (!renewable(account)) {
            return Reply.fail("Your policy is not due for renewal");
        }
        LocalDate next = renewalDate(account).plusYears(1);
        if (!next.format(APP_DATE).equals(call.param("nextCycleEndDate"))) {
            return Reply.fail("Invalid renewal period");
        }
        health(account).addProperty("renewalDate", next.format(APP_DATE));
        return okWithMessage(null, "Your policy is renewed until " + next.format(APP_DATE));
    }

    static Reply updatePolicyHolder(Call call) {
        Account account = call.account();
        if (!enrolled(account)) {
            return Reply.fail("You are not enrolled in a MyHealth plan");
        }
        String problem = checkPerson(call, true, 18);
        if (problem != null) {
            return Reply.fail(problem);
        }
        health(account).add("policyHolder", person(call, true));
        return okWithMessage(null, "Policy holder details updated for " + call.param("firstName").trim() + " "
                + call.param("lastName").trim());
    }

    private static String relationshipText(Call call, String value) {
        JsonObject relationship = find(healthChannel(call).getAsJsonArray("relationships"), "value", value);
        return relationship != null ? Account.str(relationship, "text") : "";
    }

    static Reply dependants(Call call) {
        Account account = call.account();
        if (!enrolled(account)) {
            return Reply.fail("You are not enrolled in a MyHealth plan");
        }
        JsonArray data = new JsonArray();
        for (JsonElement element : account.list("myHealthDependants")) {
            JsonObject dependant = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("Id", Account.str(dependant, "memberId"));
            item.addProperty("firstName", Account.str(dependant, "firstName"));
            item.addProperty("lastName", Account.str(dependant, "lastName"));
            item.addProperty("relationshipText", relationshipText(call, Account.str(dependant, "relationship")));
            item.addProperty("isPolicyAssigned", Account.bool(dependant, "isPolicyAssigned"));
            data.add(item);
        }
        return Reply.ok(data);
    }

    private static JsonObject dependant(Call call, String id) {
        return find(call.account().list("myHealthDependants"), "memberId", id);
    }

    static Reply dependantDetails(Call call) {
        JsonObject dependant = dependant(call, call.query("id"));
        if (dependant == null) {
            return Reply.fail("Dependant not found");
        }
        JsonObject data = dependant.deepCopy();
        data.remove("isPolicyAssigned");
        return Reply.ok(data);
    }

    /** Checks a dependant's plan code, relationship and details; null when fine. */
    private static String checkDependant(Call call, JsonObject existing) {
        if (!enrolled(call.account())) {
            return "You are not enrolled in a MyHealth plan";
        }
        if (!Account.str(currentPlan(call), "planCode").equals(call.param("planCode"))) {
            return "The plan does not match your policy";
        }
        String relationship = call.param("relationship");
        if (find(healthChannel(call).getAsJsonArray("relationships"), "value", relationship) == null) {
            return "Please select the relationship";
        }
        if ("1".equals(relationship)) {
            for (JsonElement element : call.account().list("myHealthDependants")) {
                if (element != existing && "1".equals(Account.str(element.getAsJsonObject(), "relationship"))) {
                    return "A spouse is already on your dependants";
                }
            }
        }
        return checkPerson(call, false, 0);
    }

    static Reply addDependant(Call call) {
        String problem = checkDependant(call, null);
        if (problem != null) {
            return Reply.fail(problem);
        }
        Account account = call.account();
        JsonArray dependants = account.list("myHealthDependants");
        JsonObject dependant = person(call, false);
        String id = Store.nextId(dependants, "memberId");
        dependant.addProperty("memberId", id);
        dependant.addProperty("externalId", Account.str(health(account), "externalId") + "-D" + id);
        dependant.addProperty("relationship", call.param("relationship"));
        dependant.addProperty("isPolicyAssigned", false);
        dependants.add(dependant);
        return okWithMessage(null, "Dependant " + Account.str(dependant, "firstName") + " " + Account.str(dependant, "lastName")
                + " added");
    }

    static Reply updateDependant(Call call) {
        JsonObject dependant = dependant(call, call.param("memberId"));
        if (dependant == null || !Account.str(dependant, "externalId").equals(call.param("externalId"))) {
            return Reply.fail("Dependant not found");
        }
        String problem = checkDependant(call, dependant);
        if (problem != null) {
            return Reply.fail(problem);
        }
        JsonObject updated = person(call, false);
        for (String key : updated.keySet()) {
            dependant.add(key, updated.get(key));
        }
        dependant.addProperty("relationship", call.param("relationship"));
        return okWithMessage(null, "Dependant " + Account.str(dependant, "firstName") + " " + Account.str(dependant, "lastName")
                + " updated");
    }

    static Reply assignPolicy(Call call, boolean on) {
        if (!enrolled(call.account())) {
            return Reply.fail("You are not enrolled in a MyHealth plan");
        }
        JsonObject dependant = dependant(call, call.query("id"));
        if (dependant == null) {
            return Reply.fail("Dependant not found");
        }
        if (Account.bool(dependant, "isPolicyAssigned") == on) {
            return Reply.fail(on ? "The dependant is already on the policy" : "The dependant is not on the policy");
        }
        dependant.addProperty("isPolicyAssigned", on);
        return okWithMessage(null, Account.str(dependant, "firstName") + (on ? " is now on the policy" : " is off the policy"));
    }

    private static String html(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Stand-in for the MeMD telehealth site: the member's plan and who is covered. */
    static Reply memdPage(Call call) {
        for (Account account : call.store().accounts.values()) {
            JsonObject myHealth = health(account);
            if (enrolled(account) && Account.str(myHealth, "externalId").equals(call.query("member"))
                    && Account.str(myHealth, "memdCode").equals(call.query("code"))) {
                JsonObject plan = find(call.store().channel().getAsJsonObject("myHealth").getAsJsonArray("plans"),
                        "subscriptionPlanId", Account.str(myHealth, "subscriptionPlanId"));
                JsonObject holder = myHealth.getAsJsonObject("policyHolder");
                StringBuilder page = new StringBuilder("<html><head><title>MeMD</title></head><body><h1>MeMD telehealth</h1>");
                page.append("<p>Member: ").append(html(Account.str(holder, "firstName") + " " + Account.str(holder, "lastName")))
                        .append(" (").append(html(Account.str(myHealth, "externalId"))).append(")</p>");
                page.append("<p>Plan: ").append(html(Account.str(plan, "planName"))).append(", renews ")
                        .append(html(Account.str(myHealth, "renewalDate"))).append("</p><ul>");
                for (JsonElement element : account.list("myHealthDependants")) {
                    JsonObject dependant = element.getAsJsonObject();
                    if (Account.bool(dependant, "isPolicyAssigned")) {
                        page.append("<li>").append(html(Account.str(dependant, "firstName") + " " + Account.str(dependant, "lastName")))
                                .append("</li>");
                    }
                }
                page.append("</ul><p><a href=\"#request-care\">Request care</a></p></body></html>");
                return Reply.page(page.toString());
            }
        }
        return Reply.status(401, "Unknown member");
    }
}

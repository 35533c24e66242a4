// Stand-in backend (replaces the app's server, which can't be had): the settings menu's endpoints
// (identity verification with challenge questions, trouble tickets, language, display currency,
// profile picture, referral contacts, links, the wireless line's settings and the notification method),
// computed from the signed-in account's state. The identity check is a stand-in for the real KYC
// service: it compares the form with the customer's record in seed.json (SSN match passes, otherwise
// questions built from the record are asked). PINs arrive RSA-encrypted, so only their presence is checked.
package com.brimevik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Locale;

public final class SettingsHandlers {

    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm a", Locale.US);

    private SettingsHandlers() {
    }

    static void register(StandInBackend b) {
        b.api("GET", "/mobilewallet/GetDocumentTypeList", false, c -> WalletHomeHandlers.channelList(c, "documentTypes"));
        b.api("POST", "/mobilewallet/USOnlyCustomerKYC", false, SettingsHandlers::usKyc);
        b.api("POST", "/mobilewallet/InternationalCustomerKYC", false, SettingsHandlers::internationalKyc);
        b.api("POST", "/mobilewallet/USOnlyCustomerKYCQuestionAnswer", false, SettingsHandlers::kycAnswers);
        b.api("GET", "/mobilewallet/GetTicketTypeList", false, SettingsHandlers::ticketTypes);
        b.api("POST", "/mobilewallet/CreateTroubleTicket", false, SettingsHandlers::createTicket);
        b.api("GET", "/mobilewallet/GetOpenTickets", false, c -> tickets(c, true));
        b.api("GET", "/mobilewallet/GetClosedTickets", false, c -> tickets(c, false));
        b.api("GET", "/mobilewallet/GetTicketDetailsById", false, SettingsHandlers::ticketDetails);
        b.api("POST", "/mobilewallet/CloseTicket", false, SettingsHandlers::closeTicket);
        b.api("POST", "/mobilewallet/AddTicketComment", false, SettingsHandlers::addTicketComment);
        b.api("PUT", "/mobilewallet/SetCustomerLanguage", false, SettingsHandlers::setLanguage);
        b.api("PUT", "/mobilewallet/SetCustomerCurrency", false, SettingsHandlers::setCurrency);
        b.api("POST", "/mobilewallet/UploadProfileImage", false, SettingsHandlers::uploadProfileImage);
        b.api("POST", "/mobilewallet/GetAllWalletNumbers", false, SettingsHandlers::allWalletNumbers);
        b.api("GET", "/mobilewallet/MCashLinks", false, SettingsHandlers::links);
        b.api("GET", "/cellular/GetBucketBalance", false, SettingsHandlers::bucketBalance);
        b.api("POST", "/cellular/UpdateCellularNickname", false, SettingsHandlers::lineNickname);
        b.api("POST", "/cellular/UpdateDefaultLine", false, SettingsHandlers::defaultLine);
        b.api("POST", "/cellular/SetSmsAlert", false, c -> lineOption(c, "smsOption", "smsAlert"));
        b.api("POST", "/cellular/SetCommunication", false, c -> lineOption(c, "receivingOffer", "communication"));
        b.api("POST", "/mobilewallet/v1/SetCustomerNotificationMethod", false, SettingsHandlers::setNotificationMethod);
        b.api("POST", "/mobilewallet/ProductListFromTrigger", false, SettingsHandlers::productsFromTriggers);
        b.api("POST", "/mobilewallet/CreatePaymentForTrigger", false, SettingsHandlers::paymentForTrigger);
    }

    private static String now() {
        return LocalDateTime.now().format(SHOWN);
    }

    private static String text(Call call, String key) {
        String value = call.param(key);
        return value == null ? "" : value.trim();
    }

    // ---- identity verification

    private static JsonObject kycData(String result, String reason, String idNumber) {
        JsonObject data = new JsonObject();
        data.addProperty("KYC_Result", result);
        data.addProperty("KYC_failure_reason", reason);
        data.addProperty("id_scan", "false");
        data.addProperty("KYC_id_number", idNumber);
        return data;
    }

    /** Checks the fields both forms send; null when they are all present and well formed. */
    private static Reply checkKycForm(Call call, boolean us) {
        String[][] required = {{"firstName", "First name"}, {"lastName", "Last name"}, {"address", "Address"},
                {"city", "City"}, {"zip", "ZIP code"}};
        for (String[] field : required) {
            if (text(call, field[0]).isEmpty()) {
                return Reply.fail(field[1] + " is required", kycData("FAIL", "", ""));
            }
        }
        if (us && !text(call, "zip").matches("\\d{5}")) {
            return Reply.fail("Invalid ZIP code", kycData("FAIL", "", ""));
        }
        try {
            java.time.LocalDate.of(Integer.parseInt(text(call, "dobYear")), Integer.parseInt(text(call, "dobMonth")),
                    Integer.parseInt(text(call, "dobDay")));
        } catch (RuntimeException e) {
            return Reply.fail("Invalid date of birth", kycData("FAIL", "", ""));
        }
        return null;
    }

    private static String submittedDob(Call call) {
        return String.format("%02d/%02d/%04d", Integer.parseInt(text(call, "dobMonth")),
                Integer.parseInt(text(call, "dobDay")), Integer.parseInt(text(call, "dobYear")));
    }

    private static boolean sameText(String a, String b) {
        return a != null && b != null && a.trim().equalsIgnoreCase(b.trim());
    }

    private static void verified(Account account, JsonObject kyc, String result) {
        kyc.addProperty("result", result);
        kyc.addProperty("date", now());
        if ("PASS".equals(result)) {
            account.data().addProperty("identityVerified", true);
        }
    }

    static Reply usKyc(Call call) {
        Account account = call.account();
        if (account.bool("identityVerified")) {
            return Reply.fail("Your identity is already verified", kycData("PASS", "", ""));
        }
        Reply refused = checkKycForm(call, true);
        if (refused != null) {
            return refused;
        }
        String ssn = WalletHomeHandlers.digits(call.param("ssn"));
        if (ssn.length() != 9 && ssn.length() != 4) {
            return Reply.fail("Invalid SSN", kycData("FAIL", "", ""));
        }
        JsonObject customer = account.obj("customer");
        if (!sameText(text(call, "firstName"), Account.str(customer, "firstName"))
                || !sameText(text(call, "lastName"), Account.str(customer, "lastName"))
                || !submittedDob(call).equals(Account.str(customer, "dateOfBirth"))) {
            verified(account, account.obj("kyc"), "FAIL");
            return Reply.fail("The name or date of birth does not match our records", kycData("FAIL", "", ""));
        }
        JsonObject kyc = new JsonObject();
        String idNumber = String.valueOf(100000 + account.list("kycChecks").size() + 1);
        kyc.addProperty("idNumber", idNumber);
        account.list("kycChecks").add(kyc);
        String recorded = Account.str(customer, "ssn");
        if (recorded != null && recorded.endsWith(ssn)) {
            verified(account, kyc, "PASS");
            return Reply.ok(kycData("PASS", "", idNumber));
        }
        // The SSN could not be matched: ask questions only the customer can answer from the record.
        JsonArray question = new JsonArray();
        JsonObject answers = new JsonObject();
        addQuestion(question, answers, "city.of.residence", "Which of these cities have you lived in?",
                Account.str(customer, "city"), "Riverside", "Lakewood", "Fairview");
        addQuestion(question, answers, "zip.code", "Which of these is the ZIP code of your address?",
                Account.str(customer, "zip"), "30301", "73301", "10001");
        addQuestion(question, answers, "street.address", "Which of these street addresses is yours?",
                Account.str(customer, "address"), "48 Mill Road", "7 Oak Avenue", "230 Pine Court");
        String month = java.time.Month.of(Integer.parseInt(text(call, "dobMonth"))).getDisplayName(java.time.format.TextStyle.FULL, Locale.US);
        addQuestion(question, answers, "birth.month", "In which month were you born?",
                month, "February", "June", "November");
        kyc.add("answers", answers);
        kyc.addProperty("result", "CHALLENGE");
        JsonObject questions = new JsonObject();
        questions.add("Question", question);
        JsonObject data = kycData("FAIL", "CHALLENGE", idNumber);
        data.add("Questions", questions);
        return Reply.ok(data);
    }

    private static void addQuestion(JsonArray questions, JsonObject answers, String type, String prompt, String right, String... others) {
        JsonArray choices = new JsonArray();
        int at = Math.abs(type.hashCode()) % (others.length + 1);
        int other = 0;
        for (int i = 0; i <= others.length; i++) {
            if (i == at) {
                choices.add(right);
            } else if (sameText(others[other], right)) {
                choices.add(others[other++] + " ");
            } else {
                choices.add(others[other++]);
            }
        }
        JsonObject question = new JsonObject();
        question.addProperty("Prompt", prompt);
        question.addProperty("Type", type);
        question.add("Answer", choices);
        questions.add(question);
        answers.addProperty(type, right);
    }

    static Reply kycAnswers(Call call) {
        Account account = call.account();
        JsonObject kyc = null;
        for (JsonElement element : account.list("kycChecks")) {
            if (text(call, "idNumber").equals(Account.str(element.getAsJsonObject(), "idNumber"))) {
                kyc = element.getAsJsonObject();
            }
        }
        if (kyc == null || !"CHALLENGE".equals(Account.str(kyc, "result"))) {
            return Reply.fail("No identity check is waiting for answers", new JsonObject());
        }
        JsonObject answers = kyc.getAsJsonObject("answers");
        int right = 0;
        for (int i = 1; i <= 4; i++) {
            String type = text(call, "questionType" + i);
            if (answers.has(type) && sameText(text(call, "questionType" + i + "Answer"), Account.str(answers, type))) {
                right++;
            }
        }
        if (right < answers.size()) {
            verified(account, kyc, "FAIL");
            return Reply.fail("Your answers could not verify your identity", new JsonObject());
        }
        verified(account, kyc, "PASS");
        JsonObject data = new JsonObject();
        data.addProperty("KYC_Result", "PASS");
        return Reply.ok(data);
    }

    static Reply internationalKyc(Call call) {
        Account account = call.account();
        if (account.bool("identityVerified")) {
            return Reply.fail("Your identity is already verified", kycData("PASS", "", ""));
        }
        Reply refused = checkKycForm(call, false);
        if (refused != null) {
            return refused;
        }
        if (WalletHomeHandlers.find(call.store().channel().getAsJsonArray("documentTypes"), "documentId", call.param("documentId")) == null) {
            return Reply.fail("Select a government ID type", kycData("FAIL", "", ""));
        }
        for (String side : new String[]{"frontImage", "backImage"}) {
            try {
                if (Base64.getDecoder().decode(text(call, side)).length == 0) {
                    return Reply.fail("Capture both sides of the ID", kycData("FAIL", "", ""));
                }
            } catch (IllegalArgumentException e) {
                return Reply.fail("The ID image is not readable", kycData("FAIL", "", ""));
            }
        }
        JsonObject kyc = new JsonObject();
        kyc.addProperty("idNumber", String.valueOf(100000 + account.list("kycChecks").size() + 1));
        kyc.addProperty("documentId", text(call, "documentId"));
        kyc.addProperty("result", "IN_REVIEW");
        account.list("kycChecks").add(kyc);
        account.config().addProperty("idScanInprocess", "true");
        return Reply.ok(kycData("", "", Account.str(kyc, "idNumber")));
    }

    // ---- trouble tickets

    static Reply ticketTypes(Call call) {
        String accountType = call.query("accountType");
        JsonElement types = call.store().channel().getAsJsonObject("ticketTypes").get(accountType == null ? "" : accountType.trim());
        if (types == null) {
            return Reply.fail("Unknown account type");
        }
        return Reply.ok(types.deepCopy());
    }

    private static JsonObject ticketType(Call call, String id) {
        for (java.util.Map.Entry<String, JsonElement> group : call.store().channel().getAsJsonObject("ticketTypes").entrySet()) {
            JsonObject type = WalletHomeHandlers.find(group.getValue().getAsJsonArray(), "id", id);
            if (type != null) {
                return type;
            }
        }
        return null;
    }

    private static JsonObject ticket(Call call, String id) {
        return WalletHomeHandlers.find(call.account().list("tickets"), "ticketId", id);
    }

    /** An attachment as the ticket stores it; null when none was sent, a refusal text when unreadable. */
    private static String attach(Call call, JsonObject event) {
        String fileName = text(call, "fileName");
        if (fileName.isEmpty()) {
            event.addProperty("fileName", "");
            event.addProperty("orgFileName", "");
            return null;
        }
        byte[] content;
        try {
            content = Base64.getMimeDecoder().decode(text(call, "fileContent").getBytes(StandardCharsets.US_ASCII));
        } catch (IllegalArgumentException e) {
            return "The attached file is not readable";
        }
        if (content.length == 0) {
            return "The attached file is empty";
        }
        event.addProperty("fileName", call.store().newCode().substring(0, 12) + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "_"));
        event.addProperty("orgFileName", fileName);
        event.addProperty("fileSize", content.length);
        return null;
    }

    static Reply createTicket(Call call) {
        Account account = call.account();
        JsonObject type = ticketType(call, text(call, "ttType"));
        if (type == null) {
            return Reply.fail("Select a ticket type");
        }
        if (text(call, "subject").isEmpty()) {
            return Reply.fail("Enter a subject");
        }
        if (text(call, "comments").isEmpty()) {
            return Reply.fail("Enter a description");
        }
        JsonObject event = new JsonObject();
        String refused = attach(call, event);
        if (refused != null) {
            return Reply.fail(refused);
        }
        JsonArray tickets = account.list("tickets");
        JsonObject ticket = new JsonObject();
        ticket.addProperty("ticketId", Store.nextId(tickets, "ticketId"));
        ticket.addProperty("ticketType", Account.str(type, "name"));
        ticket.addProperty("status", "Open");
        ticket.addProperty("subject", text(call, "subject"));
        ticket.addProperty("createDate", now());
        ticket.addProperty("lastUpdated", "");
        event.addProperty("notes", text(call, "comments"));
        event.addProperty("createDate", Account.str(ticket, "createDate"));
        event.addProperty("createdBy", account.userName());
        JsonArray events = new JsonArray();
        events.add(event);
        ticket.add("events", events);
        tickets.add(ticket);
        JsonObject data = new JsonObject();
        data.addProperty("troubleId", Account.str(ticket, "ticketId"));
        return Reply.ok(data);
    }

    /** One row as OpenTicketModel reads it: the ticket with one of its events (the first when none given). */
    private static JsonObject ticketRow(Account account, JsonObject ticket, JsonObject event) {
        JsonArray events = ticket.getAsJsonArray("events");
        JsonObject first = events.get(0).getAsJsonObject();
        JsonObject shown = event == null ? first : event;
        JsonObject row = new JsonObject();
        row.addProperty("ticketId", Account.str(ticket, "ticketId"));
        row.addProperty("ticketType", Account.str(ticket, "ticketType"));
        row.addProperty("status", Account.str(ticket, "status"));
        row.addProperty("locked", "false");
        row.addProperty("lockedBy", "");
        row.addProperty("subject", Account.str(ticket, "subject"));
        row.addProperty("subjectNotice", Account.str(ticket, "subject"));
        row.addProperty("notes", Account.str(shown, "notes"));
        row.addProperty("createDate", Account.str(shown, "createDate"));
        row.addProperty("createdBy", Account.str(shown, "createdBy"));
        row.addProperty("user", account.userName());
        row.addProperty("mobileWalletNumber", account.str("mdn"));
        row.addProperty("lastUpdated", Account.str(ticket, "lastUpdated"));
        row.addProperty("fileName", Account.str(shown, "fileName"));
        row.addProperty("orgFileName", Account.str(shown, "orgFileName"));
        return row;
    }

    static Reply tickets(Call call, boolean open) {
        Account account = call.account();
        JsonArray data = new JsonArray();
        JsonArray tickets = account.list("tickets");
        for (int i = tickets.size() - 1; i >= 0; i--) {
            JsonObject ticket = tickets.get(i).getAsJsonObject();
            if ("Open".equalsIgnoreCase(Account.str(ticket, "status")) == open) {
                data.add(ticketRow(account, ticket, null));
            }
        }
        return Reply.ok(data);
    }

    static Reply ticketDetails(Call call) {
        JsonObject ticket = ticket(call, call.query("ticketId"));
        if (ticket == null) {
            return Reply.fail("No such ticket");
        }
        JsonArray data = new JsonArray();
        for (JsonElement event : ticket.getAsJsonArray("events")) {
            data.add(ticketRow(call.account(), ticket, event.getAsJsonObject()));
        }
        return Reply.ok(data);
    }

    private static Reply openTicket(Call call, JsonObject ticket) {
        if (ticket == null) {
            return Reply.fail("No such ticket");
        }
        if (!"Open".equalsIgnoreCase(Account.str(ticket, "status"))) {
            return Reply.fail("This ticket is already closed");
        }
        return null;
    }

    private static JsonObject addEvent(Call call, JsonObject ticket, String notes) {
        JsonObject event = new JsonObject();
        event.addProperty("notes", notes);
        event.addProperty("createDate", now());
        event.addProperty("createdBy", call.account().userName());
        ticket.getAsJsonArray("events").add(event);
        ticket.addProperty("lastUpdated", Account.str(event, "createDate"));
        return event;
    }

    static Reply closeTicket(Call call) {
        JsonObject ticket = ticket(call, call.param("ticketId"));
        Reply refused = openTicket(call, ticket);
        if (refused != null) {
            return refused;
        }
        if (text(call, "comment").isEmpty()) {
            return Reply.fail("Enter a reason for closing the ticket");
        }
        JsonObject event = addEvent(call, ticket, text(call, "comment"));
        event.addProperty("fileName", "");
        event.addProperty("orgFileName", "");
        ticket.addProperty("status", "Closed");
        return Reply.ok();
    }

    static Reply addTicketComment(Call call) {
        JsonObject ticket = ticket(call, call.param("ticketId"));
        Reply refused = openTicket(call, ticket);
        if (refused != null) {
            return refused;
        }
        if (text(call, "comment").isEmpty()) {
            return Reply.fail("Enter a comment");
        }
        JsonObject event = new JsonObject();
        String unreadable = attach(call, event);
        if (unreadable != null) {
            return Reply.fail(unreadable);
        }
        JsonObject added = addEvent(call, ticket, text(call, "comment"));
        added.addProperty("subject", text(call, "subject"));
        added.addProperty("fileName", Account.str(event, "fileName"));
        added.addProperty("orgFileName", Account.str(event, "orgFileName"));
        return Reply.ok();
    }

    // ---- language, currency, profile picture

    static Reply setLanguage(Call call) {
        String id = call.query("langId");
        if (WalletHomeHandlers.find(call.store().channel().getAsJsonArray("languages"), "id", id) == null) {
            return Reply.fail("This language is not available");
        }
        call.account().config().addProperty("languageID", Integer.parseInt(id.trim()));
        return Reply.ok();
    }

    static Reply setCurrency(Call call) {
        JsonObject currency = WalletHomeHandlers.find(call.store().channel().getAsJsonArray("currencies"), "currencySymbol", call.param("currency"));
        if (currency == null) {
            return Reply.fail("Select a currency");
        }
        JsonObject config = call.account().config();
        config.addProperty("customerCurrency", Account.str(currency, "currencySymbol"));
        config.addProperty("customerCurrencySymbol", Account.str(currency, "symbol"));
        config.addProperty("customerCurrencyShortSymbol", Account.str(currency, "symbol"));
        return Reply.ok();
    }

    static Reply uploadProfileImage(Call call) {
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(text(call, "profileImage").getBytes(StandardCharsets.US_ASCII));
        } catch (IllegalArgumentException e) {
            return Reply.fail("The picture is not readable");
        }
        if (image.length < 3 || (image[0] & 0xff) != 0xff || (image[1] & 0xff) != 0xd8) {
            return Reply.fail("The picture must be a JPEG image");
        }
        Account account = call.account();
        String path = "/profile-images/" + account.str("customerId") + "-" + call.store().newCode().substring(0, 8) + ".jpg";
        call.backend().route("GET", path, true, c -> Reply.raw("image/jpeg", image));
        account.data().addProperty("profileImageURL", call.backend().getBaseUrl() + path.substring(1));
        return Reply.ok();
    }

    // ---- referral contacts, links

    static Reply allWalletNumbers(Call call) {
        JsonArray data = new JsonArray();
        for (JsonElement element : call.bodyArray()) {
            String number = WalletHomeHandlers.digits(Account.str(element.getAsJsonObject(), "mobileNumber"));
            if (number.length() > 10 && number.startsWith("1")) {
                number = number.substring(1);
            }
            if (!number.isEmpty() && WalletHomeHandlers.isMember(call, number)) {
                JsonObject row = new JsonObject();
                row.addProperty("mWalletNumber", number);
                data.add(row);
            }
        }
        return Reply.ok(data);
    }

    static Reply links(Call call) {
        JsonArray data = new JsonArray();
        for (JsonElement element : call.store().channel().getAsJsonArray("links")) {
            JsonObject link = element.getAsJsonObject();
            String devices = Account.str(link, "deviceTypes");
            if (devices == null || devices.contains(String.valueOf(call.query("deviceType")))) {
                JsonObject row = new JsonObject();
                row.addProperty("name", Account.str(link, "name"));
                row.addProperty("link", Account.str(link, "link"));
                data.add(row);
            }
        }
        return Reply.ok(data);
    }

    // ---- the wireless line's settings

    private static JsonObject line(Call call) {
        return WirelessHandlers.line(call, call.param("activationId"));
    }

    static Reply bucketBalance(Call call) {
        JsonObject line = line(call);
        if (line == null) {
            return Reply.fail("No such line");
        }
        JsonObject balances = WirelessHandlers.balances(call).getBody().getAsJsonObject("data");
        JsonObject data = new JsonObject();
        data.addProperty("dataRemaining", Account.str(balances, "data"));
        data.addProperty("minutesRemaining", Account.str(balances, "voice"));
        data.addProperty("smsRemaining", Account.str(balances, "sms"));
        return Reply.ok(data);
    }

    static Reply lineNickname(Call call) {
        JsonObject line = line(call);
        if (line == null) {
            return Reply.fail("No such line");
        }
        String nickname = text(call, "nickname");
        if (nickname.length() > 30) {
            return Reply.fail("The nickname can have at most 30 characters");
        }
        line.addProperty("nickName", nickname);
        return Reply.ok();
    }

    static Reply defaultLine(Call call) {
        JsonObject line = line(call);
        if (line == null) {
            return Reply.fail("No such line");
        }
        if (Account.bool(line, "isDefaultLine")) {
            return Reply.fail("This line is already the default line");
        }
        for (JsonElement other : call.account().list("lines")) {
            other.getAsJsonObject().addProperty("isDefaultLine", other == line);
        }
        return Reply.ok();
    }

    static Reply lineOption(Call call, String param, String key) {
        JsonObject line = line(call);
        if (line == null) {
            return Reply.fail("No such line");
        }
        String value = text(call, param);
        if (!value.equalsIgnoreCase("true") && !value.equalsIgnoreCase("false")) {
            return Reply.fail(param + " must be true or false");
        }
        if (Boolean.parseBoolean(value) == Account.bool(line, key)) {
            return Reply.fail(Boolean.parseBoolean(value) ? "This option is already on" : "This option is already off");
        }
        line.addProperty(key, Boolean.parseBoolean(value));
        return Reply.ok();
    }

    // ---- notification method

    static Reply setNotificationMethod(Call call) {
        Account account = call.account();
        JsonObject method = WalletHomeHandlers.find(call.store().channel().getAsJsonArray("notificationTypes"), "methodCode", call.param("methodCode"));
        if (method == null) {
            return Reply.fail("Select a notification method");
        }
        if (!Call.present(call.param("pin"))) {
            return Reply.fail("Enter your PIN");
        }
        String code = Account.str(method, "methodCode");
        boolean email = !code.equalsIgnoreCase("sms");
        boolean sms = !code.equalsIgnoreCase("email");
        String address = text(call, "email");
        if (email && !address.matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}")) {
            return Reply.fail("Invalid email address");
        }
        String cell = WalletHomeHandlers.digits(call.param("cell"));
        if (sms && (cell.length() < 7 || cell.length() > 15)) {
            return Reply.fail("Invalid cell number");
        }
        if (sms && WalletHomeHandlers.find(call.store().channel().getAsJsonArray("countries"), "id", call.param("countryCodeId")) == null) {
            return Reply.fail("Select a country code");
        }
        JsonObject settings = account.obj("notificationSettings");
        settings.addProperty("notificationType", code);
        if (email) {
            settings.addProperty("email", address);
        }
        if (sms) {
            settings.addProperty("phone", cell);
            settings.addProperty("countrycode", text(call, "countryCodeId"));
        }
        return Reply.ok();
    }

    // ---- product search: the channel's products by the trigger ids the image search matched

    static Reply productsFromTriggers(Call call) {
        JsonArray matches = call.bodyArray();
        if (matches.size() == 0) {
            return Reply.fail("No search results were sent");
        }
        java.util.Map<String, Double> scores = new java.util.HashMap<>();
        for (JsonElement element : matches) {
            JsonObject match = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            String trigger = Account.str(match, "trigger_id");
            if (!Call.present(trigger) || !Call.present(Account.str(match, "score"))) {
                return Reply.fail("Each search result needs a trigger_id and a score");
            }
            scores.merge(trigger.trim(), Account.num(match, "score").doubleValue(), Math::max);
        }
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement product : call.store().channel().getAsJsonArray("triggerProducts")) {
            if (scores.containsKey(Account.str(product.getAsJsonObject(), "triggerId"))) {
                found.add(product.getAsJsonObject());
            }
        }
        found.sort((a, b) -> Double.compare(scores.get(Account.str(b, "triggerId")), scores.get(Account.str(a, "triggerId"))));
        JsonArray data = new JsonArray();
        found.forEach(data::add);
        return Reply.ok(data);
    }

    static Reply paymentForTrigger(Call call) {
        JsonObject product = WalletHomeHandlers.find(call.store().channel().getAsJsonArray("triggerProducts"), "triggerId", call.param("triggerId"));
        if (product == null) {
            return Reply.fail("No product is offered for this search result");
        }
        JsonArray pending = call.account().list("pendingPayments");
        JsonObject request = new JsonObject();
        String transactionId = Store.nextId(pending, "transactionId");
        request.addProperty("transactionId", transactionId);
        request.addProperty("description", "Product search - " + Account.str(product, "productName"));
        request.addProperty("amount", "-" + Account.str(product, "priceOfProduct"));
        request.addProperty("requestDate", java.time.LocalDate.now().format(WirelessHandlers.DATE));
        request.addProperty("merchant", "Product search");
        request.addProperty("productID", Account.str(product, "triggerId"));
        request.addProperty("quantity", "1");
        pending.add(request);
        JsonObject data = new JsonObject();
        data.addProperty("transactionId", transactionId);
        return Reply.ok(data);
    }
}

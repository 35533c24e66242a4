// Stand-in backend: the outside web services the debit card screens reach, served on this machine.
// - Pages/CommonDataHandler.ashx and /pcivault/*: stand-in for the card vault (PCI) that shows the full
//   card number and sets the card PIN for card suppliers 3 and 4 (plain JSON, no envelope, as the
//   vault answers); the vault address is handed out by the data handler, so it is always this server.
// - Pages/GroupFundsRequest.aspx: stand-in for the partner page of the key the app hands to its script: order a
//   companion card (/debitcard/OrderCompanionCard), request money from a group of wallet members
//   (/mobilewallet/GroupFundsRequest) or the group requests sent; it calls them with the app's token and ends on
//   "#success" or "#false".
// - Pages/NextSteps.aspx: stand-in for the next-steps web app, keyed the same way (BANK_TELLER_LOAD: the numbers of
//   the user's card account that a bank teller pays into).
// - Pages/CustomerPaymentProcessing.aspx: stand-in for the payment processing page of the signed-in user (the wallet
//   number payers send to, the payments received) and its document (a small PDF).
// - Pages/MakeILDCalls.aspx: stand-in for the international calling page (access number and caller).
// - Pages/CardDetailsV2.aspx: stand-in for the card pages (card face, card details, bank info) of the signed-in
//   user; the captchaToken is RSA-encrypted with the real server's key, so the newest active session stands in for it.
// - Handlers/ImageHandler.ashx?method=getVCard: the channel's card pictures; mobilewallet/GetWalletLogo, mobilewallet/GetImage
//   (the channel's pictures by locId) and Images/Crypto/<SYMBOL>.png: plain placeholder PNGs, one colour a kind.
package com.brimevik.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

public final class CardWebHandlers {

    static final String ACCESS_NUMBER = "555-010-0100";

    private CardWebHandlers() {
    }

    static void register(StandInBackend backend) {
        backend.route("POST", "/Pages/CommonDataHandler.ashx", true, CardWebHandlers::dataHandler);
        backend.route("POST", "/pcivault/card", true, CardWebHandlers::vaultCard);
        backend.route("PUT", "/pcivault/pin", true, CardWebHandlers::vaultPin);
        backend.route("GET", "/Pages/GroupFundsRequest.aspx", true, CardWebHandlers::groupFundsPage);
        backend.route("GET", "/Pages/NextSteps.aspx", true, CardWebHandlers::nextStepsPage);
        backend.route("GET", "/Pages/CustomerPaymentProcessing.aspx", true, CardWebHandlers::paymentProcessingPage);
        backend.route("GET", "/Pages/CustomerPaymentProcessing.pdf", true, CardWebHandlers::paymentProcessingDocument);
        backend.api("POST", "/mobilewallet/GroupFundsRequest", false, CardWebHandlers::groupFundsRequest);
        backend.route("GET", "/Pages/MakeILDCalls.aspx", true, CardWebHandlers::ildCallsPage);
        backend.route("GET", "/Pages/CardDetailsV2.aspx", true, CardWebHandlers::cardDetailsPage);
        backend.api("POST", "/debitcard/OrderCompanionCard", false, CardWebHandlers::orderCompanionCard);
        backend.route("GET", "/Handlers/ImageHandler.ashx", true, CardWebHandlers::cardImage);
        backend.route("GET", "//Handlers/ImageHandler.ashx", true, CardWebHandlers::cardImage);
        backend.api("GET", "/mobilewallet/GetWalletLogo", true, call -> png(160, 48, new Color(0x3F, 0x51, 0xB5), new Color(0xFF, 0xFF, 0xFF)));
        backend.api("GET", "/mobilewallet/GetImage", true, CardWebHandlers::channelImage);
        for (JsonElement coin : backend.getStore().channel().getAsJsonObject("investment").getAsJsonArray("cryptos")) {
            backend.route("GET", "/Images/Crypto/" + Account.str(coin.getAsJsonObject(), "currencySymbol") + ".png", true,
                    call -> png(64, 64, new Color(0xF7, 0x93, 0x1A), new Color(0xFF, 0xFF, 0xFF)));
        }
    }

    /** The card token entry issued by GetDebitCardToken, with its account. */
    private static JsonObject tokenEntry(Call call, String userToken, Account[] owner) {
        for (Account account : call.store().accounts.values()) {
            JsonObject tokens = account.obj("cardTokens");
            if (userToken != null && tokens.has(userToken)) {
                owner[0] = account;
                return tokens.getAsJsonObject(userToken);
            }
        }
        return null;
    }

    private static JsonObject vaultEntry(Call call, Account[] owner) {
        JsonObject entry = tokenEntry(call, call.query("ref"), owner);
        if (entry == null || !Call.present(call.param("token")) || !call.param("token").equals(Account.str(entry, "vaultToken"))) {
            return null;
        }
        return entry;
    }

    static Reply dataHandler(Call call) {
        Account[] owner = new Account[1];
        JsonObject entry = tokenEntry(call, call.query("usertoken"), owner);
        JsonObject data = new JsonObject();
        String req = call.query("Req");
        if ("authdata".equalsIgnoreCase(req)) {
            String accessToken = "";
            if (entry != null && owner[0].str("customerId").equals(call.query("CustomerId"))) {
                accessToken = call.store().newCode();
                entry.addProperty("accessToken", accessToken);
            }
            data.addProperty("access_token", accessToken);
            return Reply.plain(data);
        }
        if (("pci".equalsIgnoreCase(req) || "pintoken".equalsIgnoreCase(req)) && entry != null
                && Account.str(entry, "destToken").equals(call.query("desttoken"))) {
            String vaultToken = call.store().newCode();
            entry.addProperty("vaultToken", vaultToken);
            data.addProperty("url", call.backend().getBaseUrl() + "pcivault/" + ("pci".equalsIgnoreCase(req) ? "card" : "pin")
                    + "?ref=" + call.query("usertoken"));
            data.addProperty("token", vaultToken);
            return Reply.plain(data);
        }
        data.addProperty("url", "");
        data.addProperty("token", "");
        return Reply.plain(data);
    }

    static Reply vaultCard(Call call) {
        Account[] owner = new Account[1];
        JsonObject entry = vaultEntry(call, owner);
        if (entry == null) {
            return Reply.status(401, "Invalid card token");
        }
        JsonObject card = DebitCardHandlers.card(owner[0], Account.str(entry, "cardId"));
        JsonObject data = new JsonObject();
        data.addProperty("cardNumber", Long.parseLong(Account.str(card, "cardNumber")));
        data.addProperty("nameOnCard", Account.str(card, "nameOnAccount"));
        return Reply.plain(data);
    }

    static Reply vaultPin(Call call) {
        Account[] owner = new Account[1];
        JsonObject entry = vaultEntry(call, owner);
        JsonObject data = new JsonObject();
        JsonObject card = entry == null ? null : DebitCardHandlers.card(owner[0], Account.str(entry, "cardId"));
        String pin = call.query("cardPin");
        boolean result = card != null && pin != null && pin.equals(Account.str(card, "pendingPin"));
        if (result) {
            card.addProperty("pin", pin);
            card.remove("pendingPin");
        }
        data.addProperty("result", result);
        return Reply.plain(data);
    }

    static Reply orderCompanionCard(Call call) {
        Account account = call.account();
        if (!DebitCardHandlers.canOrderCompanion(account)) {
            return Reply.fail("You can't order another companion card");
        }
        String first = call.param("firstName");
        String last = call.param("lastName");
        String wallet = call.param("mobileWallet");
        if (!Call.present(first) || !Call.present(last)) {
            return Reply.fail("Please enter the card holder's name");
        }
        if (wallet == null || !wallet.trim().matches("\\d{10}")) {
            return Reply.fail("Please enter a valid mobile number");
        }
        JsonObject card = new JsonObject();
        String id = Store.nextId(account.list("companionCards"), "id");
        card.addProperty("id", id);
        card.addProperty("firstName", first.trim());
        card.addProperty("lastName", last.trim());
        card.addProperty("mobileWallet", wallet.trim());
        card.addProperty("cardNumber", "4111110" + String.format("%09d", Long.parseLong(id) * 7919 % 1_000_000_000L));
        card.addProperty("status", "Pending Activation");
        card.addProperty("statusKey", "p");
        card.addProperty("mobileWalletOnly", false);
        card.addProperty("availableBalance", 0);
        card.addProperty("currentBalance", 0);
        card.addProperty("transactionFee", "0.50");
        account.list("companionCards").add(card);
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        return Reply.ok(data);
    }

    /**
     * A page whose content is the part for the key the app hands to its script (fn: setInitialData or setInitialData2);
     * the script loads that part from this same address with the app's token, and send() posts a part's form to the API.
     */
    private static Reply keyedPage(String fn) {
        return Reply.page("<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                + "<div id=\"part\"></div><p id=\"msg\"></p><script>var api, token;"
                + "function " + fn + "(a, t, locale, key) { api = a; token = t; var x = new XMLHttpRequest();"
                + "x.open('GET', location.pathname + '?key=' + encodeURIComponent(key)); x.setRequestHeader('Authorization', 'Bearer ' + token);"
                + "x.onload = function() { document.getElementById('part').innerHTML = x.responseText; }; x.send(); }"
                + "function send(path, fields) { var body = {}; fields.forEach(function(f) { body[f] = document.getElementById(f).value; });"
                + "var x = new XMLHttpRequest(); x.open('POST', api + path);"
                + "x.setRequestHeader('Content-Type', 'application/json'); x.setRequestHeader('Authorization', 'Bearer ' + token);"
                + "x.onload = function() { var r = JSON.parse(x.responseText);"
                + "if (r.success) { location.hash = 'success'; } else { document.getElementById('msg').textContent = r.errorMessage;"
                + "location.hash = 'false'; } }; x.send(JSON.stringify(body)); }"
                + "</script></body></html>");
    }

    private static String field(String id, String label) {
        return "<p><input id=\"" + id + "\" placeholder=\"" + label + "\"></p>";
    }

    /** The partner page of the key: order a companion card, request money from a group, or the group requests sent. */
    static Reply groupFundsPage(Call call) {
        String key = call.query("key");
        if (key == null) {
            return keyedPage("setInitialData2");
        }
        Account account = call.account();
        if (account == null) {
            return Reply.status(401, "Unknown or expired session");
        }
        if ("COMPANION_CARD".equals(key)) {
            return Reply.page("<h3>Order a companion card</h3>" + field("firstName", "First name") + field("lastName", "Last name")
                    + field("mobileWallet", "Mobile number")
                    + "<p><button onclick=\"send('debitcard/OrderCompanionCard', ['firstName', 'lastName', 'mobileWallet'])\">Order</button></p>");
        }
        if ("GROUP_FUND_REQUEST".equals(key)) {
            return Reply.page("<h3>Request money from a group</h3>" + field("mobileNumbers", "Wallet numbers, separated by commas")
                    + field("amount", "Amount from each") + field("note", "Note")
                    + "<p><button onclick=\"send('mobilewallet/GroupFundsRequest', ['mobileNumbers', 'amount', 'note'])\">Request</button></p>");
        }
        if ("GROUP_FUND_REQUEST_HISTORY".equals(key)) {
            StringBuilder html = new StringBuilder("<h3>Group requests</h3>");
            for (JsonElement element : account.list("groupRequests")) {
                JsonObject request = element.getAsJsonObject();
                html.append("<p>").append(Account.str(request, "date")).append(" ").append(account.money(Account.num(request, "amount")))
                        .append(" each from ").append(WirelessHandlers.escape(Account.str(request, "mobileNumbers")))
                        .append(": ").append(WirelessHandlers.escape(Account.str(request, "note"))).append("</p>");
            }
            if (account.list("groupRequests").size() == 0) {
                html.append("<p>No group requests yet.</p>");
            }
            return Reply.page(html.toString());
        }
        return Reply.page("<p>This page is not available.</p>");
    }

    /** Records a request for the same amount from each of the given wallet members. */
    static Reply groupFundsRequest(Call call) {
        Account account = call.account();
        BigDecimal amount = SendMoneyHandlers.amount(call.param("amount"));
        if (amount == null) {
            return Reply.fail("Please enter a valid amount");
        }
        String numbers = call.param("mobileNumbers");
        List<String> members = new ArrayList<>();
        for (String number : numbers == null ? new String[0] : numbers.split(",")) {
            String mdn = SendMoneyHandlers.digits(number);
            if (mdn.equals(account.str("mdn")) || !WalletHomeHandlers.isMember(call, mdn)) {
                return Reply.fail(number.trim() + " is not another wallet member");
            }
            members.add(mdn);
        }
        if (members.size() < 2) {
            return Reply.fail("Please enter at least two wallet numbers");
        }
        JsonObject request = new JsonObject();
        request.addProperty("date", LocalDate.now().format(DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US)));
        request.addProperty("amount", amount);
        request.addProperty("mobileNumbers", String.join(", ", members));
        request.addProperty("note", call.param("note") == null ? "" : call.param("note").trim());
        account.list("groupRequests").add(request);
        return Reply.ok();
    }

    /** The next-steps web app's part for the key; BANK_TELLER_LOAD: the card account a bank teller pays cash into. */
    static Reply nextStepsPage(Call call) {
        String key = call.query("key");
        if (key == null) {
            return keyedPage("setInitialData");
        }
        Account account = call.account();
        if (account == null) {
            return Reply.status(401, "Unknown or expired session");
        }
        if (!"BANK_TELLER_LOAD".equals(key)) {
            return Reply.page("<p>This step is not available.</p>");
        }
        JsonObject card = StartDataHandlers.card(account, "P") != null ? StartDataHandlers.card(account, "P") : StartDataHandlers.card(account, "V");
        if (card == null) {
            return Reply.page("<p>You need a debit card to load money at a bank teller.</p>");
        }
        return Reply.page("<h3>Load at a bank teller</h3><p>Hand the teller your cash and these numbers:</p>"
                + "<p>Account holder: " + WirelessHandlers.escape(Account.str(card, "nameOnAccount")) + "</p>"
                + "<p>Account number: " + WirelessHandlers.escape(Account.str(card, "ddaAccountNumber")) + "</p>"
                + "<p>Routing number: " + WirelessHandlers.escape(Account.str(card, "routingNumber")) + "</p>");
    }

    /** The signed-in user's payment processing: the wallet number payers send to, the payments received and the terms document. */
    static Reply paymentProcessingPage(Call call) {
        Account account = Call.present(call.query("captchaToken")) ? signedInUser(call) : null;
        if (account == null) {
            return Reply.page("<html><body><p>Your session has expired.</p></body></html>");
        }
        StringBuilder html = new StringBuilder("<html><body><h3>Customer payment processing</h3><p>Customers pay you at wallet number ")
                .append(StartDataHandlers.formatMdn(account.str("mdn"))).append("</p>");
        for (JsonElement element : WalletHomeHandlers.transactions(account)) {
            JsonObject item = element.getAsJsonObject();
            if (Account.num(item, "amount").signum() > 0) {
                html.append("<p>").append(WirelessHandlers.escape(Account.str(item, "description"))).append(" ")
                        .append(account.money(Account.num(item, "amount"))).append("</p>");
            }
        }
        return Reply.page(html.append("<p><a href=\"CustomerPaymentProcessing.pdf\">Payment processing terms</a></p></body></html>").toString());
    }

    /** The terms document: a one-page PDF with one line of text. */
    static Reply paymentProcessingDocument(Call call) {
        String text = "BT /F1 14 Tf 40 760 Td (Payment processing terms: payments reach your wallet at once, free of charge.) Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return Reply.raw("application/pdf", pdf.toString().getBytes(StandardCharsets.US_ASCII));
    }

    static Reply ildCallsPage(Call call) {
        String mdn = call.query("mdn");
        Account account = call.store().accountByMdn(mdn);
        String text = account == null ? "<p>Unknown wallet number.</p>"
                : "<p>Dial " + ACCESS_NUMBER + " from " + StartDataHandlers.formatMdn(mdn)
                + ", then the country code and number. Calls are paid from your wallet.</p>";
        return Reply.page("<!DOCTYPE html><html><body><h3>International calls</h3>" + text + "</body></html>");
    }

    /** The user of the newest active session. */
    static Account signedInUser(Call call) {
        Account account = null;
        for (Session session : call.store().sessions.values()) {
            if (session.active) {
                account = session.account;
            }
        }
        return account;
    }

    private static boolean flag(Call call, String name) {
        return "true".equalsIgnoreCase(call.query(name));
    }

    private static String grouped(String number) {
        return number.replaceAll("(\\d{4})(?=\\d)", "$1 ");
    }

    /** The card face (isFrontImage/isPhysical), the card details or the card's bank numbers (isBankInfo/isPhysicalBankInfo). */
    static Reply cardDetailsPage(Call call) {
        Account account = Call.present(call.query("captchaToken")) ? signedInUser(call) : null;
        if (account == null) {
            return Reply.page("<html><body><p>Your session has expired.</p></body></html>");
        }
        boolean physical = flag(call, "isPhysical") || flag(call, "isPhysicalCardDetails") || flag(call, "isPhysicalBankInfo");
        JsonObject card = null;
        String holder = "";
        if (flag(call, "isCompanion")) {
            for (Account primary : call.store().accounts.values()) {
                for (JsonElement element : primary.list("companionCards")) {
                    if (account.str("mdn").equals(Account.str(element.getAsJsonObject(), "mobileWallet"))) {
                        card = element.getAsJsonObject();
                        holder = Account.str(card, "firstName") + " " + Account.str(card, "lastName");
                    }
                }
            }
        } else {
            card = StartDataHandlers.card(account, physical ? "P" : "V");
            holder = card == null ? "" : Account.str(card, "nameOnAccount");
        }
        if (card == null) {
            return Reply.page("<html><body><p>No card found.</p></body></html>");
        }
        String number = Account.str(card, "cardNumber");
        StringBuilder html = new StringBuilder("<html><body>");
        if (flag(call, "isBankInfo") || flag(call, "isPhysicalBankInfo")) {
            html.append("<h3>Bank info</h3><p>Account holder: ").append(WirelessHandlers.escape(holder))
                    .append("</p><p>Account number: ").append(WirelessHandlers.escape(Account.str(card, "ddaAccountNumber")))
                    .append("</p><p>Routing number: ").append(WirelessHandlers.escape(Account.str(card, "routingNumber"))).append("</p>");
        } else if (flag(call, "isFrontImage") || flag(call, "isPhysical")) {
            html.append("<p>").append(physical ? "Physical card" : "Virtual card").append("</p><p>**** **** **** ")
                    .append(WirelessHandlers.escape(number.substring(Math.max(0, number.length() - 4))))
                    .append("</p><p>").append(WirelessHandlers.escape(holder)).append("</p>");
        } else {
            html.append("<h3>Card details</h3><p>Card holder: ").append(WirelessHandlers.escape(holder))
                    .append("</p><p>Card number: ").append(WirelessHandlers.escape(grouped(number))).append("</p>");
            if (card.has("expirationMonth")) {
                html.append("<p>Expires: ").append(WirelessHandlers.escape(Account.str(card, "expirationMonth"))).append("/")
                        .append(WirelessHandlers.escape(Account.str(card, "expirationYear").substring(2))).append("</p>");
            }
        }
        return Reply.page(html.append("</body></html>").toString());
    }

    /** The card picture of a channel: physical cards (locId 211, 196, 229) dark blue, the others teal. */
    static Reply cardImage(Call call) {
        if (!"getVCard".equals(call.query("method")) || !AccountHandlers.channelMatches(call, call.query("channelid"))) {
            return Reply.status(404, "No such image");
        }
        boolean physical = "211".equals(call.query("locId")) || "196".equals(call.query("locId")) || "229".equals(call.query("locId"));
        return png(320, 200, physical ? new Color(0x1A, 0x23, 0x7E) : new Color(0x00, 0x89, 0x7B), new Color(0xFF, 0xC1, 0x07));
    }

    /** A picture of the channel by its locId (the request-by-QR background is 219): a purple placeholder. */
    static Reply channelImage(Call call) {
        if (!AccountHandlers.channelMatches(call, call.query("channelId")) || !Call.present(call.query("locId"))) {
            return Reply.status(404, "No such image");
        }
        return png(320, 200, new Color(0x6A, 0x1B, 0x9A), new Color(0xFF, 0xFF, 0xFF));
    }

    /** A plain PNG: one colour with one rounded mark of another. */
    static Reply png(int width, int height, Color background, Color mark) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(background);
        g.fillRect(0, 0, width, height);
        g.setColor(mark);
        g.fillRoundRect(width * 3 / 40, height * 7 / 20, width * 3 / 20, height * 9 / 50, 8, 8);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Reply.raw("image/png", out.toByteArray());
    }
}

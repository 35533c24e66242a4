// Stand-in backend: the outside web services the debit card screens reach, served on this machine.
// - Pages/CommonDataHandler.ashx and /pcivault/*: stand-in for the card vault (PCI) that shows the full
//   card number and sets the card PIN for card suppliers 3 and 4 (plain JSON, no envelope, as the
//   vault answers); the vault address is handed out by the data handler, so it is always this server.
// - Pages/GroupFundsRequest.aspx: stand-in for the partner page that orders a companion card; it calls
//   /debitcard/OrderCompanionCard with the token the app passes to it and ends on "#success" or "#false".
// - Pages/MakeILDCalls.aspx: stand-in for the international calling page (access number and caller).
// - Pages/CardDetailsV2.aspx: stand-in for the card pages (card face, card details, bank info) of the signed-in
//   user; the captchaToken is RSA-encrypted with the real server's key, so the newest active session stands in for it.
// - Handlers/ImageHandler.ashx?method=getVCard: the channel's card pictures, drawn as plain PNGs.
package com.brimevik.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public final class CardWebHandlers {

    static final String ACCESS_NUMBER = "555-010-0100";

    private CardWebHandlers() {
    }

    static void register(StandInBackend backend) {
        backend.route("POST", "/Pages/CommonDataHandler.ashx", true, CardWebHandlers::dataHandler);
        backend.route("POST", "/pcivault/card", true, CardWebHandlers::vaultCard);
        backend.route("PUT", "/pcivault/pin", true, CardWebHandlers::vaultPin);
        backend.route("GET", "/Pages/GroupFundsRequest.aspx", true, CardWebHandlers::orderCompanionPage);
        backend.route("GET", "/Pages/MakeILDCalls.aspx", true, CardWebHandlers::ildCallsPage);
        backend.route("GET", "/Pages/CardDetailsV2.aspx", true, CardWebHandlers::cardDetailsPage);
        backend.api("POST", "/debitcard/OrderCompanionCard", false, CardWebHandlers::orderCompanionCard);
        backend.route("GET", "/Handlers/ImageHandler.ashx", true, CardWebHandlers::cardImage);
        backend.route("GET", "//Handlers/ImageHandler.ashx", true, CardWebHandlers::cardImage);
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

    static Reply orderCompanionPage(Call call) {
        return Reply.page("<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                + "<h3>Order a companion card</h3>"
                + "<p><input id=\"firstName\" placeholder=\"First name\"></p><p><input id=\"lastName\" placeholder=\"Last name\"></p>"
                + "<p><input id=\"mobileWallet\" placeholder=\"Mobile number\"></p><p><button onclick=\"order()\">Order</button></p>"
                + "<p id=\"msg\"></p><script>var api, token;"
                + "function setInitialData2(a, t, locale, kind, key) { api = a; token = t; }"
                + "function order() { var x = new XMLHttpRequest(); x.open('POST', api + 'debitcard/OrderCompanionCard');"
                + "x.setRequestHeader('Content-Type', 'application/json'); x.setRequestHeader('Authorization', 'Bearer ' + token);"
                + "x.onload = function() { var r = JSON.parse(x.responseText);"
                + "if (r.success) { location.hash = 'success'; } else { document.getElementById('msg').textContent = r.errorMessage;"
                + "location.hash = 'false'; } };"
                + "x.send(JSON.stringify({firstName: document.getElementById('firstName').value,"
                + "lastName: document.getElementById('lastName').value, mobileWallet: document.getElementById('mobileWallet').value})); }"
                + "</script></body></html>");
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
        BufferedImage image = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(physical ? new Color(0x1A, 0x23, 0x7E) : new Color(0x00, 0x89, 0x7B));
        g.fillRect(0, 0, 320, 200);
        g.setColor(new Color(0xFF, 0xC1, 0x07));
        g.fillRoundRect(24, 70, 48, 36, 8, 8);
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

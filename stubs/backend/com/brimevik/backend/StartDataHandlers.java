// Stand-in backend (replaces the app's server, which can't be had): the data the main screen loads
// at start (configuration, linked account types, debit cards and balances, wallet balance,
// customer, lines, legal documents, options), computed from the signed-in account's state.
package com.brimevik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

public final class StartDataHandlers {

    private StartDataHandlers() {
    }

    static void register(StandInBackend backend) {
        backend.api("GET", "/mobilewallet/GetConfigDetails", false, StartDataHandlers::configDetails);
        backend.api("GET", "/mobilewallet/GetActiveAccountTypes", false, StartDataHandlers::activeAccountTypes);
        backend.api("GET", "/debitcard/GetCustomerAvailableDebitCard", false, StartDataHandlers::availableDebitCard);
        backend.api("GET", "/debitcard/GetCustomerDebitCardBalance", false, StartDataHandlers::debitCardBalance);
        backend.api("GET", "/debitcard/GetCustomerDebitCards", false, StartDataHandlers::debitCards);
        backend.api("GET", "/mobilewallet/GetBillPayOption", false, StartDataHandlers::billPayOption);
        backend.api("GET", "/myhealth/InitMyHealth", false, StartDataHandlers::initMyHealth);
        backend.api("GET", "/mobilewallet/GetCustomerInfo", false, StartDataHandlers::customerInfo);
        backend.api("GET", "/mobilewallet/GetUnVerifiedAchAccounts", false, StartDataHandlers::unverifiedAchAccounts);
        backend.api("GET", "/mobilewallet/GetCustomerUnVerifiedCreditCard", false, StartDataHandlers::unverifiedCreditCards);
        backend.api("GET", "/mobilewallet/GetLegalAgreement", false, StartDataHandlers::legalAgreement);
        backend.api("GET", "/mobilewallet/GetCurrentmCashBalance", false, StartDataHandlers::currentBalance);
        backend.api("GET", "/mobilewallet/GetCreditcardOption", false, StartDataHandlers::creditCardOption);
        backend.api("GET", "/cellular/GetAllMDNs", false, StartDataHandlers::allMdns);
    }

    /** Compares dotted version numbers, e.g. "30.7" < "30.10". */
    static int compareVersions(String a, String b) {
        String[] pa = a.trim().split("\\.");
        String[] pb = b.trim().split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int na = i < pa.length ? Integer.parseInt(pa[i]) : 0;
            int nb = i < pb.length ? Integer.parseInt(pb[i]) : 0;
            if (na != nb) {
                return Integer.compare(na, nb);
            }
        }
        return 0;
    }

    static Reply configDetails(Call call) {
        if (!AccountHandlers.channelMatches(call, call.query("channelId"))) {
            return Reply.fail("Unknown channel");
        }
        String appVersion = call.query("appVersion");
        if (!Call.present(appVersion) || !appVersion.trim().matches("\\d+(\\.\\d+)*")) {
            return Reply.fail("Invalid app version");
        }
        if (!Call.present(call.query("deviceType"))) {
            return Reply.fail("deviceType is required");
        }
        Account account = call.account();
        JsonObject data = account.config().deepCopy();
        data.addProperty("customerId", account.str("customerId"));
        data.addProperty("mdn", account.str("mdn"));
        data.addProperty("channelId", call.store().channel().get("channelId").getAsInt());
        data.addProperty("identityVerified", account.bool("identityVerified"));
        data.addProperty("profileImageURL", account.str("profileImageURL"));
        if (Account.str(data, "marketPlaceURL").isEmpty()) {
            data.addProperty("marketPlaceURL", call.backend().getBaseUrl() + "marketplace/store?token=");
        }
        data.addProperty("isRequestReplacementCard", needsReplacementCard(account));
        boolean outdated = compareVersions(appVersion, Account.str(call.store().channel(), "minAppVersion")) < 0;
        data.addProperty("statusCode", outdated ? "426" : "200");
        return Reply.ok(data);
    }

    /** A card reported lost or stolen with no replacement ordered yet. */
    static boolean needsReplacementCard(Account account) {
        for (JsonElement card : account.list("debitCards")) {
            String status = Account.str(card.getAsJsonObject(), "status");
            if (("LOST".equalsIgnoreCase(status) || "STOLEN".equalsIgnoreCase(status))
                    && !Account.bool(card.getAsJsonObject(), "replacementOrdered")) {
                return true;
            }
        }
        return false;
    }

    static Reply activeAccountTypes(Call call) {
        JsonArray data = new JsonArray();
        for (JsonElement type : call.account().list("accountTypes")) {
            JsonObject item = new JsonObject();
            item.addProperty("accountType", type.getAsString());
            data.add(item);
        }
        return Reply.ok(data);
    }

    static JsonObject card(Account account, String alias) {
        for (JsonElement card : account.list("debitCards")) {
            if (alias.equalsIgnoreCase(Account.str(card.getAsJsonObject(), "cardTypeAlias"))) {
                return card.getAsJsonObject();
            }
        }
        return null;
    }

    static Reply availableDebitCard(Call call) {
        Account account = call.account();
        JsonObject virtual = card(account, "V");
        JsonObject physical = card(account, "P");
        JsonObject data = new JsonObject();
        data.addProperty("showVirtualCard", virtual != null);
        data.addProperty("virtualCardStatus", virtual != null ? Account.str(virtual, "status") : "NONE");
        data.addProperty("showPhysicalCard", physical != null);
        data.addProperty("physicalCardStatus", physical != null ? Account.str(physical, "status") : "NONE");
        data.addProperty("activatePhysicalCard", physical != null && !Account.bool(physical, "isActivated"));
        data.addProperty("displayActivatePopUp", physical != null && "PENDING_ACTIVATION".equalsIgnoreCase(Account.str(physical, "status"))
                && !account.bool("doNotDisplayActivatePopup"));
        data.addProperty("showCompanionCard", account.list("companionCards").size() > 0);
        data.addProperty("isCompanionCardUser", account.bool("isCompanionCardUser"));
        WalletHomeHandlers.addDocumentFlags(account, data);
        return Reply.ok(data);
    }

    static Reply debitCardBalance(Call call) {
        Account account = call.account();
        BigDecimal virtual = BigDecimal.ZERO;
        BigDecimal physical = BigDecimal.ZERO;
        for (JsonElement element : account.list("debitCards")) {
            JsonObject card = element.getAsJsonObject();
            BigDecimal balance = Account.num(card, "availableBalance");
            if ("V".equalsIgnoreCase(Account.str(card, "cardTypeAlias"))) {
                virtual = virtual.add(balance);
            } else {
                physical = physical.add(balance);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("virtualCardBalance", account.money(virtual));
        data.addProperty("physicalCardBalance", account.money(physical));
        return Reply.ok(data);
    }

    static Reply debitCards(Call call) {
        Account account = call.account();
        JsonArray data = new JsonArray();
        for (JsonElement element : account.list("debitCards")) {
            data.add(debitCardItem(account, element.getAsJsonObject()));
        }
        return Reply.ok(data);
    }

    /** One card as the DebitCards model reads it. */
    static JsonObject debitCardItem(Account account, JsonObject card) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "cardNumber", "ddaAccountNumber", "nickName", "isSuspended", "isActivated",
                "cardType", "cardTypeAlias", "supplierId", "routingNumber", "prn", "nameOnAccount"}) {
            item.addProperty(key, Account.str(card, key));
        }
        item.addProperty("currentBalance", account.money(Account.num(card, "currentBalance")));
        item.addProperty("availableBalance", account.money(Account.num(card, "availableBalance")));
        return item;
    }

    static Reply billPayOption(Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("showBillPay", Account.bool(call.account().config(), "showBillpay"));
        return Reply.ok(data);
    }

    static Reply initMyHealth(Call call) {
        Account account = call.account();
        JsonObject reference = call.store().channel().getAsJsonObject("myHealth");
        JsonObject data = new JsonObject();
        data.addProperty("isEnrolled", CharityHealthHandlers.enrolled(account));
        data.addProperty("meMdURL", CharityHealthHandlers.memdUrl(call, account));
        data.addProperty("termsConditionAgreement", Account.str(reference, "termsConditionAgreement"));
        data.add("states", reference.get("states").deepCopy());
        data.add("gender", reference.get("gender").deepCopy());
        data.add("relationship", reference.get("relationships").deepCopy());
        data.add("customerInfo", CharityHealthHandlers.policyHolder(call, account));
        return Reply.ok(data);
    }

    static Reply customerInfo(Call call) {
        Account account = call.account();
        JsonObject customer = account.obj("customer");
        JsonObject data = new JsonObject();
        for (String key : new String[]{"firstName", "middleName", "lastName", "nickName", "address", "address1", "city",
                "state", "zip", "countryName", "countryCodeId", "emailAddress", "memberSince"}) {
            data.addProperty(key, Account.str(customer, key));
        }
        return Reply.ok(data);
    }

    private static JsonArray unverified(Account account, String list, String numberKey) {
        JsonArray result = new JsonArray();
        for (JsonElement element : account.list(list)) {
            JsonObject item = element.getAsJsonObject();
            if (!Account.bool(item, "verified")) {
                JsonObject copy = item.deepCopy();
                String number = Account.str(item, numberKey);
                copy.addProperty(numberKey, "xxxx" + number.substring(Math.max(0, number.length() - 4)));
                if (list.equals("bankAccounts")) {
                    copy.addProperty("displayName", LoadMoneyHandlers.bankLabel(item));
                    copy.addProperty("achAccountNumber", Account.str(item, "id"));
                } else {
                    copy.addProperty("cardId", Account.str(item, "id"));
                    copy.addProperty("nickName", Call.present(Account.str(item, "nickName")) ? Account.str(item, "nickName") : Account.str(item, "cardType"));
                    copy.addProperty("typeOfCard", Account.str(item, "cardType"));
                }
                copy.remove("microDeposits");
                result.add(copy);
            }
        }
        return result;
    }

    static Reply unverifiedAchAccounts(Call call) {
        JsonArray data = unverified(call.account(), "bankAccounts", "accountNumber");
        return data.size() > 0 ? Reply.ok(data) : Reply.fail("No unverified bank accounts");
    }

    static Reply unverifiedCreditCards(Call call) {
        JsonArray data = unverified(call.account(), "creditCards", "cardNumber");
        return data.size() > 0 ? Reply.ok(data) : Reply.fail("No unverified credit cards");
    }

    static Reply legalAgreement(Call call) {
        JsonArray data = new JsonArray();
        for (JsonElement element : call.store().channel().getAsJsonArray("legalDocuments")) {
            JsonObject document = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("name", Account.str(document, "name"));
            item.addProperty("link", Account.str(document, "link"));
            data.add(item);
        }
        return Reply.ok(data);
    }

    static Reply currentBalance(Call call) {
        Account account = call.account();
        JsonObject wallet = account.obj("wallet");
        BigDecimal balance = Account.num(wallet, "balance");
        BigDecimal held = BigDecimal.ZERO;
        for (JsonElement hold : account.list("holds")) {
            held = held.add(Account.num(hold.getAsJsonObject(), "amount"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("currentBalance", account.money(balance));
        data.addProperty("availableBalance", account.money(balance.subtract(held)));
        data.addProperty("pendingTransactionCount", String.valueOf(account.list("pendingPayments").size()));
        data.addProperty("status", account.bool("walletSuspended") ? "N" : "Y");
        String alternate = Account.str(wallet, "alternateSmsNumber");
        String carrier = Account.str(wallet, "carrierID");
        data.addProperty("alternateSmsNumber", Call.present(alternate) ? alternate : "-");
        data.addProperty("carrierID", Call.present(carrier) ? carrier : "-");
        return Reply.ok(data);
    }

    static Reply creditCardOption(Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("allowCreditCardLoad", String.valueOf(Account.bool(call.account().config(), "allowCCLoad")));
        return Reply.ok(data);
    }

    /** "5551234567" as "(555) 123-4567"; other lengths unchanged. */
    static String formatMdn(String mdn) {
        if (mdn == null || !mdn.matches("\\d{10}")) {
            return mdn;
        }
        return "(" + mdn.substring(0, 3) + ") " + mdn.substring(3, 6) + "-" + mdn.substring(6);
    }

    static Reply allMdns(Call call) {
        JsonArray data = new JsonArray();
        for (JsonElement element : call.account().list("lines")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("mobileNumber", Account.str(line, "mobileNumber"));
            String nickName = Account.str(line, "nickName");
            // the number holds no "-": the app reads the text before the first "-" as the nickname
            item.addProperty("formatedMobileNumber", (Call.present(nickName) ? nickName + "-" : "") + formatMdn(Account.str(line, "mobileNumber")).replace('-', ' '));
            item.addProperty("activationId", Account.str(line, "activationId"));
            item.addProperty("statusCode", Account.str(line, "statusCode"));
            item.addProperty("description", Account.str(line, "description"));
            data.add(item);
        }
        return Reply.ok(data);
    }
}

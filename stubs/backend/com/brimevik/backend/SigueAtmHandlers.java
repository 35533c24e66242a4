// Stand-in backend (replaces the app's server, which can't be had): cardless ATM cash-out and cash-in
// codes (the ATM network is a partner service; here a code is issued, held, polled and cancelled in
// memory and no ATM ever redeems it) and the ATM finder (the channel's "atm" part of seed.json: ATM
// locations with coordinates and a zip code table; distances are computed from the searched point).
// Also the newer Sigue international transfer flow (quote, identity documents, confirmation, resend,
// cancellation), using the channel's "sigue" part and the user's "sigueOrders".
package com.brimevik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;

public final class SigueAtmHandlers {

    private static final DateTimeFormatter VALID_UNTIL = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm a", Locale.US);

    private SigueAtmHandlers() {
    }

    static void register(StandInBackend b) {
        b.api("GET", "/mobilecash/GetAtmMarkupFee", false, SigueAtmHandlers::markupFee);
        b.api("GET", "/mobilecash/RequestStatus", false, SigueAtmHandlers::cashOutStatus);
        b.api("POST", "/mobilecash/v1/RequestFunds", false, SigueAtmHandlers::cashOutRequest);
        b.api("POST", "/mobilecash/UpdateStatus", false, SigueAtmHandlers::cashOutCancel);
        b.api("POST", "/mobilecash/GetCashOutAtmLocations", false, call -> locations(call, "cashOut"));
        b.api("GET", "/mobilecashin/GetAtmCashInFee", false, SigueAtmHandlers::cashInFee);
        b.api("POST", "/mobilecashin/CashInAuthCode", false, SigueAtmHandlers::cashInCode);
        b.api("GET", "/mobilecashin/GetCashInRequestStatus", false, SigueAtmHandlers::cashInStatus);
        b.api("POST", "/mobilecashin/CancelRequest", false, SigueAtmHandlers::cashInCancel);
        b.api("POST", "/mobilecashin/GetCashInATMLocations", false, call -> locations(call, "cashIn"));
        b.api("GET", "/mobilewallet/GetSigueCountryList", false, SigueAtmHandlers::sigueCountries);
        b.api("GET", "/mobilewallet/GetSigueCurrency", false, SigueAtmHandlers::sigueCurrency);
        b.api("GET", "/mobilewallet/GetSigueSupplierTypeList", false, SigueAtmHandlers::sigueSupplierTypes);
        b.api("GET", "/mobilewallet/SearchSigueCity", false, SigueAtmHandlers::sigueCities);
        b.api("POST", "/mobilewallet/SigueBanks", false, SigueAtmHandlers::sigueNetworks);
        b.api("POST", "/mobilewallet/FundTransferUsingSigue", false, SigueAtmHandlers::sigueConfirm);
        b.api("POST", "/mobilewallet/UploadSigueIdentityDocument", false, SigueAtmHandlers::sigueIdentity);
        b.api("POST", "/mobilewallet/AddRecipient", false, SigueAtmHandlers::sigueAddRecipient);
        b.api("GET", "/mobilewallet/GetSigueAllTransactionDetails", false, call -> sigueTransactions(call, false));
        b.api("GET", "/mobilewallet/GetRecipientAllTransaction", false, call -> sigueTransactions(call, false));
        b.api("GET", "/mobilewallet/GetSigueCancelTransactionList", false, call -> sigueTransactions(call, true));
        b.api("GET", "/mobilewallet/GetSigueCancelationReasonList", false, call -> Reply.ok(sigue(call).get("cancellationReasons").deepCopy()));
        b.api("POST", "/mobilewallet/SigueSendToRecipient", false, SigueAtmHandlers::sigueSendAgain);
        b.api("POST", "/mobilewallet/SigueCancelTransaction", false, SigueAtmHandlers::sigueCancel);
        b.api("POST", "/mobilewallet/SigueCancelTransactionByTransactionId", false, SigueAtmHandlers::sigueCancelById);
    }

    static JsonObject atm(Call call) {
        return call.store().channel().getAsJsonObject("atm");
    }

    static String code() {
        return String.valueOf(ThreadLocalRandom.current().nextInt(10_000_000, 100_000_000));
    }

    // ---- cash-out

    static Reply markupFee(Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("atmMarkupFee", call.account().money(Account.num(atm(call), "cashOutFee")));
        return Reply.ok(data);
    }

    /** The user's cash-out request that is still approved and valid, else null (an expired one is closed and its hold released). */
    static JsonObject activeCashOut(Account account) {
        for (JsonElement element : account.list("atmCashOutRequests")) {
            JsonObject request = element.getAsJsonObject();
            if ("APPROVED".equals(Account.str(request, "requestStatus"))) {
                if (LocalDateTime.parse(Account.str(request, "validUntilTime")).isBefore(LocalDateTime.now())) {
                    close(account, request, "EXPIRED");
                } else {
                    return request;
                }
            }
        }
        return null;
    }

    static void close(Account account, JsonObject request, String status) {
        request.addProperty("requestStatus", status);
        account.list("holds").remove(SendMoneyHandlers.find(account.list("holds"), "atmReferenceId", Account.str(request, "referenceId")));
    }

    static Reply cashOutStatus(Call call) {
        JsonObject request = activeCashOut(call.account());
        JsonObject data = new JsonObject();
        if (request != null) {
            for (String key : new String[]{"authorizationCode", "requestStatus", "validUntil", "referenceId"}) {
                data.addProperty(key, Account.str(request, key));
            }
            data.addProperty("hideCancelButton", "false");
        }
        return Reply.ok(data);
    }

    static Reply cashOutRequest(Call call) {
        Account account = call.account();
        if (!SendMoneyHandlers.pin(call, "pin")) {
            return Reply.fail("Invalid PIN");
        }
        BigDecimal amount = SendMoneyHandlers.amount(call.param("requestedAmount"));
        if (amount == null || amount.remainder(new BigDecimal(20)).signum() != 0) {
            return Reply.fail("The amount must be a multiple of $20");
        }
        if (activeCashOut(account) != null) {
            return Reply.fail("You already have an active withdrawal request");
        }
        JsonObject config = account.config();
        if (amount.compareTo(Account.num(config, "atmMaxPerTransLimit")) > 0) {
            return Reply.fail("The amount is over the limit of " + account.money(Account.num(config, "atmMaxPerTransLimit")) + " per withdrawal");
        }
        BigDecimal today = BigDecimal.ZERO;
        for (JsonElement element : account.list("atmCashOutRequests")) {
            JsonObject request = element.getAsJsonObject();
            if (Account.str(request, "createdTime").startsWith(LocalDate.now().toString()) && !"CANCELED".equals(Account.str(request, "requestStatus"))) {
                today = today.add(Account.num(request, "amount"));
            }
        }
        if (today.add(amount).compareTo(Account.num(config, "atmDailyLimit")) > 0) {
            return Reply.fail("The amount is over your daily ATM limit of " + account.money(Account.num(config, "atmDailyLimit")));
        }
        BigDecimal total = amount.add(Account.num(atm(call), "cashOutFee"));
        if (!SendMoneyHandlers.covers(account, total)) {
            return Reply.fail("Insufficient balance for the withdrawal and the ATM fee");
        }
        LocalDateTime until = LocalDateTime.now().plusMinutes(atm(call).get("codeValidMinutes").getAsLong()).withNano(0);
        JsonObject request = new JsonObject();
        request.addProperty("referenceId", Store.nextId(account.list("atmCashOutRequests"), "referenceId"));
        request.addProperty("authorizationCode", code());
        request.addProperty("requestStatus", "APPROVED");
        request.addProperty("amount", amount);
        request.addProperty("createdTime", LocalDateTime.now().withNano(0).toString());
        request.addProperty("validUntilTime", until.toString());
        request.addProperty("validUntil", until.format(VALID_UNTIL));
        account.list("atmCashOutRequests").add(request);
        JsonObject hold = new JsonObject();
        hold.addProperty("atmReferenceId", Account.str(request, "referenceId"));
        hold.addProperty("description", "ATM withdrawal code " + Account.str(request, "authorizationCode"));
        hold.addProperty("amount", total);
        account.list("holds").add(hold);
        return Reply.ok();
    }

    static Reply cashOutCancel(Call call) {
        JsonObject request = activeCashOut(call.account());
        if (request == null || !Account.str(request, "referenceId").equals(call.param("referenceId"))) {
            return Reply.fail("No active withdrawal request with this reference");
        }
        close(call.account(), request, "CANCELED");
        return Reply.ok();
    }

    // ---- cash-in

    static Reply cashInFee(Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("channelFee", call.account().money(Account.num(atm(call), "cashInChannelFee")));
        data.add("atmCashInFee", atm(call).get("cashInFees").deepCopy());
        return Reply.ok(data);
    }

    static JsonObject cashInByCode(Account account, String code) {
        return SendMoneyHandlers.find(account.list("atmCashInCodes"), "authorizationCode", code);
    }

    static Reply cashInCode(Call call) {
        Account account = call.account();
        if (!SendMoneyHandlers.pin(call, "pin")) {
            return Reply.fail("Invalid PIN");
        }
        for (JsonElement element : account.list("atmCashInCodes")) {
            if ("PENDING".equals(Account.str(element.getAsJsonObject(), "requestStatus"))) {
                return Reply.fail("You already have an active cash-in code");
            }
        }
        JsonObject request = new JsonObject();
        request.addProperty("authorizationCode", code());
        request.addProperty("requestStatus", "PENDING");
        request.addProperty("createdTime", LocalDateTime.now().withNano(0).toString());
        account.list("atmCashInCodes").add(request);
        JsonObject data = new JsonObject();
        data.addProperty("strAuthorizationCode", Account.str(request, "authorizationCode"));
        return Reply.ok(data);
    }

    static Reply cashInStatus(Call call) {
        Account account = call.account();
        JsonObject request = cashInByCode(account, call.query("authorizationCode"));
        if (request == null || !account.str("mdn").equals(call.query("accountNumber"))) {
            return Reply.fail("No cash-in request with this code");
        }
        JsonObject data = new JsonObject();
        data.addProperty("requestStatus", Account.str(request, "requestStatus"));
        return Reply.ok(data);
    }

    static Reply cashInCancel(Call call) {
        JsonObject request = cashInByCode(call.account(), call.query("authorizationCode"));
        if (request == null || !"PENDING".equals(Account.str(request, "requestStatus"))) {
            return Reply.fail("No active cash-in code to cancel");
        }
        request.addProperty("requestStatus", "CANCELED");
        return Reply.ok();
    }

    // ---- ATM finder

    static double miles(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** ATMs of the kind ("cashOut"/"cashIn") nearest the zip code's centre (or the given point), within the search radius. */
    static Reply locations(Call call, String kind) {
        String zip = call.param("postalCode");
        double lat;
        double lon;
        if (Call.present(zip)) {
            JsonObject centre = SendMoneyHandlers.find(atm(call).getAsJsonArray("zipCodes"), "postalCode", zip);
            if (centre == null) {
                return Reply.fail("No ATM locations found for zip code " + zip.trim());
            }
            lat = Account.num(centre, "latitude").doubleValue();
            lon = Account.num(centre, "longitude").doubleValue();
        } else {
            try {
                lat = Double.parseDouble(call.param("latitude"));
                lon = Double.parseDouble(call.param("longitude"));
            } catch (RuntimeException e) {
                return Reply.fail("Please enter a zip code or use your current location");
            }
        }
        int count;
        try {
            count = Integer.parseInt(call.param("recordCount"));
        } catch (RuntimeException e) {
            count = 10;
        }
        double radius = atm(call).get("searchRadiusMiles").getAsDouble();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : atm(call).getAsJsonArray("locations")) {
            JsonObject location = element.getAsJsonObject();
            if (Account.bool(location, kind)) {
                double distance = miles(lat, lon, Account.num(location, "latitude").doubleValue(), Account.num(location, "longitude").doubleValue());
                if (distance <= radius) {
                    JsonObject item = new JsonObject();
                    item.addProperty("locationName", Account.str(location, "locationName"));
                    item.addProperty("distance", BigDecimal.valueOf(distance).setScale(1, RoundingMode.HALF_UP).toPlainString() + " mi");
                    item.addProperty("address", Account.str(location, "address"));
                    item.addProperty("strLatitude", Account.str(location, "latitude"));
                    item.addProperty("strLongitude", Account.str(location, "longitude"));
                    item.addProperty("miles", distance);
                    found.add(item);
                }
            }
        }
        found.sort((a, b) -> Double.compare(a.get("miles").getAsDouble(), b.get("miles").getAsDouble()));
        JsonArray data = new JsonArray();
        for (JsonObject item : found.subList(0, Math.min(count, found.size()))) {
            item.remove("miles");
            data.add(item);
        }
        if (data.size() == 0) {
            return Reply.fail("No ATM found within " + (int) radius + " miles");
        }
        return Reply.ok(data);
    }

    // ---- Sigue international transfer, newer flow

    static JsonObject sigue(Call call) {
        return call.store().channel().getAsJsonObject("sigue");
    }

    static JsonObject sigueCountry(Call call, String countryId) {
        return SendMoneyHandlers.find(sigue(call).getAsJsonArray("countries"), "countryId", countryId);
    }

    static JsonObject sigueCurrencyOf(JsonObject country, String currencyId) {
        return country == null ? null : SendMoneyHandlers.find(country.getAsJsonArray("currencies"), "currencyId", currencyId);
    }

    static Reply sigueCountries(Call call) {
        JsonArray data = new JsonArray();
        for (JsonElement element : sigue(call).getAsJsonArray("countries")) {
            JsonObject item = new JsonObject();
            item.addProperty("id", Account.str(element.getAsJsonObject(), "countryId"));
            item.addProperty("countryName", Account.str(element.getAsJsonObject(), "countryName"));
            data.add(item);
        }
        return Reply.ok(data);
    }

    static Reply sigueCurrency(Call call) {
        JsonObject country = sigueCountry(call, call.query("countryId"));
        if (country == null) {
            return Reply.fail("Sigue does not send money to this country");
        }
        JsonArray currencies = new JsonArray();
        for (JsonElement element : country.getAsJsonArray("currencies")) {
            JsonObject item = new JsonObject();
            item.addProperty("currencyId", Account.str(element.getAsJsonObject(), "currencyId"));
            item.addProperty("currencyName", Account.str(element.getAsJsonObject(), "currencyName"));
            currencies.add(item);
        }
        JsonObject first = country.getAsJsonArray("currencies").get(0).getAsJsonObject();
        JsonObject data = new JsonObject();
        data.addProperty("exchangeRate", "1 USD = " + Account.str(first, "exchangeRate") + " " + Account.str(first, "currencyName"));
        BigDecimal fee = null;
        for (JsonElement element : sigue(call).getAsJsonArray("networks")) {
            if (Account.str(element.getAsJsonObject(), "countryId").equals(Account.str(country, "countryId"))) {
                BigDecimal each = Account.num(element.getAsJsonObject(), "fee");
                fee = fee == null || each.compareTo(fee) < 0 ? each : fee;
            }
        }
        data.addProperty("transferFee", call.account().money(fee == null ? BigDecimal.ZERO : fee));
        data.add("currencyList", currencies);
        return Reply.ok(data);
    }

    static Reply sigueSupplierTypes(Call call) {
        String countryId = call.query("countryId");
        if (sigueCountry(call, countryId) == null) {
            return Reply.fail("Sigue does not send money to this country");
        }
        JsonArray data = new JsonArray();
        for (JsonElement element : sigue(call).getAsJsonArray("supplierTypes")) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            boolean offered = false;
            for (JsonElement network : sigue(call).getAsJsonArray("networks")) {
                offered |= Account.str(network.getAsJsonObject(), "countryId").equals(countryId)
                        && Account.str(network.getAsJsonObject(), "supplierId").equals(Account.str(item, "id"));
            }
            item.addProperty("isSelected", offered);
            data.add(item);
        }
        return Reply.ok(data);
    }

    static Reply sigueCities(Call call) {
        JsonObject country = SendMoneyHandlers.find(sigue(call).getAsJsonArray("countries"), "countryName", call.query("countryName"));
        String typed = call.query("cityName");
        if (country == null || !Call.present(typed)) {
            return Reply.fail("Please select a country and type a city");
        }
        JsonArray data = new JsonArray();
        for (JsonElement element : country.getAsJsonArray("cities")) {
            JsonObject city = element.getAsJsonObject();
            if (Account.str(city, "cityName").toLowerCase(Locale.ROOT).startsWith(typed.trim().toLowerCase(Locale.ROOT))) {
                JsonObject item = city.deepCopy();
                item.addProperty("countryName", Account.str(country, "countryName"));
                data.add(item);
            }
        }
        return Reply.ok(data);
    }

    static String foreign(JsonObject currency, BigDecimal amount) {
        return Account.str(currency, "currencyName") + " " + amount.multiply(Account.num(currency, "exchangeRate")).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Banks (supplierId "1") or pickup agents in the city (supplierId "2") of the country, each quoted for the amount. */
    static Reply sigueNetworks(Call call) {
        JsonObject country = sigueCountry(call, call.param("countryId"));
        JsonObject currency = sigueCurrencyOf(country, call.param("currencyId"));
        BigDecimal amount = SendMoneyHandlers.amount(call.param("amount"));
        if (country == null || currency == null || amount == null) {
            return Reply.fail("Please select the country, currency and amount");
        }
        String supplierId = call.param("supplierId");
        JsonArray data = new JsonArray();
        for (JsonElement element : sigue(call).getAsJsonArray("networks")) {
            JsonObject network = element.getAsJsonObject();
            if (!Account.str(network, "countryId").equals(Account.str(country, "countryId")) || !Account.str(network, "supplierId").equals(supplierId)
                    || ("2".equals(supplierId) && !Account.str(network, "city").equalsIgnoreCase(String.valueOf(call.param("cityName")).trim()))
                    || amount.compareTo(Account.num(network, "maxAmount")) > 0) {
                continue;
            }
            data.add(networkRow(call, country, currency, network, amount));
        }
        return Reply.ok(data);
    }

    static JsonObject networkRow(Call call, JsonObject country, JsonObject currency, JsonObject network, BigDecimal amount) {
        BigDecimal fee = Account.num(network, "fee");
        String method = SendMoneyHandlers.find(sigue(call).getAsJsonArray("supplierTypes"), "id", Account.str(network, "supplierId")).get("typeName").getAsString();
        JsonObject row = new JsonObject();
        row.addProperty("mcnSupplierId", network.get("mcnSupplierId").getAsInt());
        row.addProperty("channelSupplierId", network.get("mcnSupplierId").getAsInt());
        row.addProperty("channelId", 1);
        row.addProperty("mcnSupplierName", "Sigue");
        row.addProperty("amount", amount.toPlainString());
        row.addProperty("transferAmount", amount.toPlainString());
        row.addProperty("transactionFee", call.account().money(fee));
        row.addProperty("additionalCost", 0);
        row.addProperty("transactionCost", fee);
        row.addProperty("totalCost", amount.add(fee));
        row.addProperty("isActive", true);
        row.addProperty("actionPage", "");
        row.addProperty("feeType", "Flat");
        row.addProperty("speedOfDelivery", Account.str(network, "speedOfDelivery"));
        row.addProperty("logo", "");
        row.addProperty("supplierCode", "SIGUE");
        row.addProperty("channelMaxAmount", Account.num(network, "maxAmount"));
        row.addProperty("masterMaxAmount", Account.num(network, "maxAmount"));
        row.addProperty("supplierTypeId", Account.str(network, "supplierId"));
        row.addProperty("transferInCurrency", foreign(currency, amount));
        row.addProperty("supplierMWAccount", "");
        row.addProperty("channelCorporateMWAccount", "");
        row.addProperty("countryISO2", Account.str(country, "countryISO2"));
        row.addProperty("countryISO3", Account.str(country, "countryISO3"));
        JsonObject agent = new JsonObject();
        agent.addProperty("agentName", Account.str(network, "agentName"));
        agent.addProperty("agentId", network.get("agentId").getAsInt());
        agent.addProperty("subAgentId", network.get("subAgentId").getAsInt());
        agent.addProperty("subAgentName", network.has("location") ? Account.str(network.getAsJsonObject("location"), "locationName") : "");
        agent.addProperty("currencyId", Integer.parseInt(Account.str(currency, "currencyId")));
        agent.addProperty("paymentMethodId", Integer.parseInt(Account.str(network, "supplierId")));
        JsonObject info = new JsonObject();
        info.addProperty("currencyId", Account.str(currency, "currencyId"));
        info.add("agent", agent);
        info.addProperty("agentName", Account.str(network, "agentName"));
        info.addProperty("paymentMethod", method);
        info.addProperty("PaymentMethodId", Account.str(network, "supplierId"));
        info.addProperty("transferInCurrency", foreign(currency, amount));
        info.addProperty("city", Account.str(network, "city") == null ? "" : Account.str(network, "city"));
        info.addProperty("state", "");
        info.addProperty("country", Account.str(country, "countryName"));
        info.addProperty("supplierTypes", Account.str(network, "supplierId"));
        info.addProperty("currency", Account.str(currency, "currencyName"));
        if (network.has("location")) {
            info.add("location", network.get("location").deepCopy());
        }
        row.add("addtionalInfo", info);
        return row;
    }

    static JsonObject networkOf(Call call, String agentId) {
        for (JsonElement element : sigue(call).getAsJsonArray("networks")) {
            JsonObject network = element.getAsJsonObject();
            String id = "2".equals(Account.str(network, "supplierId")) ? Account.str(network, "subAgentId") : Account.str(network, "agentId");
            if (id.equals(agentId)) {
                return network;
            }
        }
        return null;
    }

    /**
     * Works out the order the body describes (the quote); null values for an invalid body give the refusal
     * through the reply argument. Shared by the quote (FundTransferUsingSigue) and the confirmation.
     */
    static Reply sigueOrder(Call call, JsonObject[] out) {
        Account account = call.account();
        if (!SendMoneyHandlers.pin(call, "pin")) {
            return Reply.fail("Invalid Pin");
        }
        JsonObject country = sigueCountry(call, call.param("countryId"));
        JsonObject currency = sigueCurrencyOf(country, call.param("currencyId"));
        JsonObject network = networkOf(call, call.param("agentId"));
        BigDecimal amount = SendMoneyHandlers.amount(call.param("amount"));
        if (country == null || currency == null || network == null || amount == null
                || !Account.str(network, "countryId").equals(Account.str(country, "countryId"))) {
            return Reply.fail("Please select the country, currency, amount and payment network");
        }
        if (amount.compareTo(Account.num(network, "maxAmount")) > 0) {
            return Reply.fail("The amount is over " + account.money(Account.num(network, "maxAmount")) + " for this payment network");
        }
        JsonObject sender = call.body().has("senderInformation") ? call.body().getAsJsonObject("senderInformation") : new JsonObject();
        JsonObject receiver = call.body().has("beneficiaryInformation") ? call.body().getAsJsonObject("beneficiaryInformation") : new JsonObject();
        if (!Call.present(Account.str(sender, "senderFirstName")) || !Call.present(Account.str(sender, "senderLastName"))) {
            return Reply.fail("Please enter the sender's name");
        }
        if (!Call.present(Account.str(receiver, "receiverFirstName")) || !Call.present(Account.str(receiver, "receiverLastName"))) {
            return Reply.fail("Please enter the recipient's name");
        }
        boolean bank = "1".equals(Account.str(network, "supplierId"));
        if (bank && (!Call.present(Account.str(receiver, "accountNumber"))
                || !Account.str(receiver, "accountNumber").equals(Account.str(receiver, "confirmAccountNumber")))) {
            return Reply.fail("Please enter the recipient's account number twice");
        }
        if (amount.compareTo(Account.num(sigue(call), "identityThreshold")) > 0 && !account.data().has("sigueIdentity")) {
            JsonObject data = new JsonObject();
            data.addProperty("isRequiredIdentification", true);
            data.add("documentIdentityType", sigue(call).get("documentIdentityType").deepCopy());
            data.add("requiredFields", new JsonArray());
            data.add("nationality", new JsonArray());
            return Reply.fail("Transfers over " + account.money(Account.num(sigue(call), "identityThreshold"))
                    + " need an identity document", data);
        }
        JsonArray receivers = account.list("sigueBeneficiaries");
        String name = Account.str(receiver, "receiverFirstName").trim() + " " + Account.str(receiver, "receiverLastName").trim();
        JsonObject saved = SendMoneyHandlers.find(receivers, "receiverId", Account.str(receiver, "recieverId"));
        if (saved == null) {
            for (JsonElement element : receivers) {
                JsonObject each = element.getAsJsonObject();
                if (name.equalsIgnoreCase(Account.str(each, "receiverFirstName") + " " + Account.str(each, "receiverLastName"))) {
                    saved = each;
                }
            }
        }
        if (saved == null) {
            saved = new JsonObject();
            saved.addProperty("receiverId", Store.nextId(receivers, "receiverId"));
            receivers.add(saved);
        }
        for (String key : new String[]{"receiverFirstName", "receiverLastName", "receiverAddress1", "receiverAddress2", "receiverZipcode",
                "receiverCountryName", "receiverStateName", "receiverCityName", "receiverPhone", "accountNumber", "accountTypeId", "bankId", "bankName"}) {
            if (Call.present(Account.str(receiver, key))) {
                saved.addProperty(key, Account.str(receiver, key));
            }
        }
        BigDecimal fee = Account.num(network, "fee");
        JsonObject order = new JsonObject();
        order.addProperty("recipientName", name);
        order.addProperty("recipientCountry", Account.str(country, "countryName"));
        order.addProperty("receiverId", Account.str(saved, "receiverId"));
        order.addProperty("recipientMobilePhone", Account.str(receiver, "receiverPhone"));
        order.addProperty("recipientPhone", Account.str(receiver, "receiverPhone"));
        order.addProperty("recipientPayoutMethod", bank ? "Bank Deposit" : "Cash Pickup");
        order.addProperty("paymentLocationName", bank ? Account.str(network, "agentName")
                : Account.str(network.getAsJsonObject("location"), "locationName"));
        order.addProperty("transferAmount", account.money(amount));
        order.addProperty("transferFees", account.money(fee));
        order.addProperty("otherTranferFee", account.money(BigDecimal.ZERO));
        order.addProperty("transferTaxes", account.money(BigDecimal.ZERO));
        order.addProperty("totalAmountReceived", account.money(amount.add(fee)));
        order.addProperty("exchangeRate", "1 USD = " + Account.str(currency, "exchangeRate") + " " + Account.str(currency, "currencyName"));
        order.addProperty("foreignTranasferAmount", foreign(currency, amount));
        order.addProperty("foreignFee", Account.str(currency, "currencyName") + " 0.00");
        order.addProperty("foreignTaxes", Account.str(currency, "currencyName") + " 0.00");
        order.addProperty("totalToRecipent", foreign(currency, amount));
        order.addProperty("payer", Account.str(network, "agentName"));
        order.addProperty("exchangeMessage", "");
        order.addProperty("isRequiredIdentification", false);
        order.add("documentIdentityType", new JsonArray());
        order.add("requiredFields", new JsonArray());
        order.add("nationality", new JsonArray());
        JsonObject record = new JsonObject();
        record.addProperty("amount", amount);
        record.addProperty("fee", fee);
        record.addProperty("agentId", Account.str(network, "agentId"));
        record.addProperty("senderId", Call.present(Account.str(sender, "senderId")) ? Account.str(sender, "senderId") : account.str("customerId"));
        record.addProperty("countryId", Account.str(country, "countryId"));
        record.addProperty("countryName", Account.str(country, "countryName"));
        record.addProperty("currencyId", Account.str(currency, "currencyId"));
        record.addProperty("currencyName", Account.str(currency, "currencyName"));
        record.addProperty("destinationAmount", amount.multiply(Account.num(currency, "exchangeRate")).setScale(2, RoundingMode.HALF_UP));
        record.add("sender", sender.deepCopy());
        out[0] = order;
        out[1] = record;
        out[2] = network;
        return null;
    }

    /** The quote (UrlBuilder.FundTransferUsingSigue(), answered through SendMoneyHandlers.sigueTransfer). */
    static Reply sigueQuote(Call call) {
        JsonObject[] order = new JsonObject[3];
        Reply refused = sigueOrder(call, order);
        return refused != null ? refused : Reply.ok(order[0]);
    }

    /** The confirmation: the same body; pays the order from the wallet and records it. */
    static Reply sigueConfirm(Call call) {
        Account account = call.account();
        JsonObject[] order = new JsonObject[3];
        Reply refused = sigueOrder(call, order);
        if (refused != null) {
            return refused;
        }
        JsonObject record = order[1];
        BigDecimal amount = Account.num(record, "amount");
        BigDecimal fee = Account.num(record, "fee");
        if (!SendMoneyHandlers.covers(account, amount.add(fee))) {
            return Reply.fail("Insufficient balance in your wallet");
        }
        JsonArray orders = account.list("sigueOrders");
        String id = Store.nextId(orders, "transactionId");
        String name = Account.str(order[0], "recipientName");
        SendMoneyHandlers.pay(account, "Sigue " + Account.str(order[0], "recipientPayoutMethod") + " to " + name + ", "
                + Account.str(record, "countryName"), amount, fee);
        for (java.util.Map.Entry<String, JsonElement> e : order[0].entrySet()) {
            record.add(e.getKey(), e.getValue().deepCopy());
        }
        record.addProperty("transactionId", id);
        record.addProperty("transactionNumber", "SG" + (100000 + Integer.parseInt(id)));
        record.addProperty("receiptNumber", "R" + (700000 + Integer.parseInt(id)));
        record.addProperty("confirmationNumber", "C" + code());
        record.addProperty("transactionKey", call.store().newCode().substring(0, 16));
        record.addProperty("transactionDate", LocalDate.now().format(DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US)));
        record.addProperty("createdDate", LocalDate.now().format(DateTimeFormatter.ofPattern("M/d/yyyy", Locale.US)));
        record.addProperty("status", "Paid");
        orders.add(record);
        JsonObject data = order[0].deepCopy();
        data.addProperty("transactionId", id);
        data.addProperty("receipt", Account.str(record, "receiptNumber"));
        data.addProperty("confirmationNumber", Account.str(record, "confirmationNumber"));
        data.addProperty("senderName", Account.str(record.getAsJsonObject("sender"), "senderFirstName") + " "
                + Account.str(record.getAsJsonObject("sender"), "senderLastName"));
        data.addProperty("receverName", name);
        data.addProperty("isRequiredIdentification", "false");
        data.addProperty("senderId", Account.str(record, "senderId"));
        data.addProperty("currencyName", Account.str(record, "currencyName"));
        data.addProperty("agentName", Account.str(order[0], "payer"));
        data.addProperty("location", Account.str(order[0], "paymentLocationName"));
        data.addProperty("amount", account.money(amount));
        data.addProperty("documentIdentityType", "");
        return Reply.ok(data);
    }

    static Reply sigueIdentity(Call call) {
        JsonObject type = SendMoneyHandlers.find(sigue(call).getAsJsonArray("documentIdentityType"), "identificationTypeId", call.param("identificationTypeId"));
        if (type == null) {
            return Reply.fail("Please select the identification type");
        }
        if (!Call.present(call.param("frontImage")) || ("2".equals(Account.str(type, "requiredSides")) && !Call.present(call.param("backImage")))) {
            return Reply.fail("Please add the pictures of the document");
        }
        if (!Call.present(call.param("identityNumber"))) {
            return Reply.fail("Please enter the document number");
        }
        JsonObject identity = new JsonObject();
        for (String key : new String[]{"identificationTypeId", "identityNumber", "voidDate", "issueDate", "deliveryDate", "issuePlace", "frontImage", "backImage"}) {
            identity.addProperty(key, call.param(key));
        }
        call.account().data().add("sigueIdentity", identity);
        return Reply.ok();
    }

    static Reply sigueAddRecipient(Call call) {
        if (!Call.present(call.param("firstName")) || !Call.present(call.param("lastName"))) {
            return Reply.fail("Please enter the recipient's name");
        }
        JsonArray receivers = call.account().list("sigueBeneficiaries");
        JsonObject saved = new JsonObject();
        saved.addProperty("receiverId", Store.nextId(receivers, "receiverId"));
        saved.addProperty("receiverFirstName", call.param("firstName"));
        saved.addProperty("receiverLastName", call.param("lastName"));
        saved.addProperty("receiverPhone", call.param("phone"));
        saved.addProperty("receiverCountryName", call.param("country"));
        saved.addProperty("receiverCityName", call.param("city"));
        saved.addProperty("receiverStateName", call.param("state"));
        receivers.add(saved);
        JsonObject data = new JsonObject();
        data.addProperty("isSuccess", true);
        data.addProperty("receiverId", Account.str(saved, "receiverId"));
        data.addProperty("receiverName", call.param("firstName") + " " + call.param("lastName"));
        return Reply.ok(data);
    }

    /** The user's Sigue transfers (of one receiver when asked), newest first; only paid ones when cancellable is asked. */
    static Reply sigueTransactions(Call call, boolean cancellable) {
        String receiverId = call.query("receiverId");
        List<JsonObject> newestFirst = new ArrayList<>();
        for (JsonElement element : call.account().list("sigueOrders")) {
            JsonObject order = element.getAsJsonObject();
            if (!order.has("transactionNumber") || (receiverId != null && !receiverId.equals(Account.str(order, "receiverId")))
                    || (cancellable && !"Paid".equals(Account.str(order, "status")))) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("recipientName", Account.str(order, "recipientName"));
            item.addProperty("receiverName", Account.str(order, "recipientName"));
            item.addProperty("transactionNumber", Account.str(order, "transactionNumber"));
            item.addProperty("transactionId", Account.str(order, "transactionId"));
            item.addProperty("totalAmount", Account.num(order, "amount").setScale(2, RoundingMode.HALF_UP).toPlainString());
            item.addProperty("sendingAmount", Account.num(order, "amount").setScale(2, RoundingMode.HALF_UP).toPlainString());
            item.addProperty("transactionDate", Account.str(order, "transactionDate"));
            item.addProperty("createdDate", Account.str(order, "createdDate"));
            item.addProperty("senderId", Account.str(order, "senderId"));
            item.addProperty("receiverId", Account.str(order, "receiverId"));
            item.addProperty("receiptNumber", Account.str(order, "receiptNumber"));
            item.addProperty("status", Account.str(order, "status"));
            item.addProperty("agentId", Account.str(order, "agentId"));
            item.addProperty("transactionKey", Account.str(order, "transactionKey"));
            item.addProperty("saveTranscationKey", Account.str(order, "transactionKey"));
            item.addProperty("activationId", Account.str(order, "transactionId"));
            item.addProperty("paymethodName", Account.str(order, "recipientPayoutMethod"));
            item.addProperty("destinationCurrency", Account.str(order, "currencyName"));
            item.addProperty("destinationTargetAgentId", Account.str(order, "agentId"));
            item.addProperty("destinationAmount", Account.num(order, "destinationAmount"));
            item.addProperty("currencyId", Account.str(order, "currencyId"));
            newestFirst.add(0, item);
        }
        JsonArray data = new JsonArray();
        newestFirst.forEach(data::add);
        return Reply.ok(data);
    }

    static Reply sigueSendAgain(Call call) {
        Account account = call.account();
        JsonObject order = SendMoneyHandlers.find(account.list("sigueOrders"), "transactionId", call.param("transactionId"));
        if (order == null || !order.has("transactionNumber")) {
            return Reply.fail("Transaction not found");
        }
        if ("Cancelled".equals(Account.str(order, "status"))) {
            return Reply.fail("A cancelled transfer can't be sent again");
        }
        BigDecimal amount = SendMoneyHandlers.amount(call.param("newAmount"));
        if (amount == null) {
            return Reply.fail("Invalid amount");
        }
        JsonObject country = sigueCountry(call, Account.str(order, "countryId"));
        JsonObject currency = sigueCurrencyOf(country, Call.present(call.param("currencyId")) ? call.param("currencyId") : Account.str(order, "currencyId"));
        JsonObject network = null;
        for (JsonElement element : sigue(call).getAsJsonArray("networks")) {
            if (Account.str(element.getAsJsonObject(), "agentId").equals(Account.str(order, "agentId"))) {
                network = element.getAsJsonObject();
            }
        }
        if (currency == null || network == null) {
            return Reply.fail("This transfer can't be sent again");
        }
        if (amount.compareTo(Account.num(network, "maxAmount")) > 0) {
            return Reply.fail("The amount is over " + account.money(Account.num(network, "maxAmount")) + " for this payment network");
        }
        JsonObject receiver = SendMoneyHandlers.find(account.list("sigueBeneficiaries"), "receiverId", Account.str(order, "receiverId"));
        JsonObject sender = order.getAsJsonObject("sender");
        JsonObject data = new JsonObject();
        data.addProperty("countryName", Account.str(country, "countryName"));
        data.addProperty("countryId", Account.str(country, "countryId"));
        data.addProperty("currencyName", Account.str(currency, "currencyName"));
        data.addProperty("currencyId", Account.str(currency, "currencyId"));
        data.addProperty("paymentLocationName", Account.str(order, "paymentLocationName"));
        data.addProperty("agentName", Account.str(network, "agentName"));
        data.addProperty("agentId", Account.str(network, "agentId"));
        data.addProperty("receiverId", Account.str(order, "receiverId"));
        String accountNumber = receiver == null || Account.str(receiver, "accountNumber") == null ? "" : Account.str(receiver, "accountNumber");
        data.addProperty("accountNumber", accountNumber);
        data.addProperty("confirmAccountNumber", accountNumber);
        data.addProperty("bankAccountTypeId", receiver == null || Account.str(receiver, "accountTypeId") == null ? "" : Account.str(receiver, "accountTypeId"));
        data.addProperty("recipientFirstName", receiver == null ? "" : Account.str(receiver, "receiverFirstName"));
        data.addProperty("recipientLastName", receiver == null ? "" : Account.str(receiver, "receiverLastName"));
        data.addProperty("address1", receiver == null ? "" : Account.str(receiver, "receiverAddress1"));
        data.addProperty("address2", receiver == null ? "" : Account.str(receiver, "receiverAddress2"));
        data.addProperty("recipientCityName", receiver == null ? "" : Account.str(receiver, "receiverCityName"));
        data.addProperty("RecipientStateName", receiver == null ? "" : Account.str(receiver, "receiverStateName"));
        data.addProperty("recipientPhone", receiver == null ? "" : Account.str(receiver, "receiverPhone"));
        data.addProperty("senderId", Account.str(order, "senderId"));
        data.addProperty("senderReasonId", Account.str(sender, "senderSendingReasonId"));
        data.addProperty("relationshipId", Account.str(sender, "senderBeneficiaryRelationshipId"));
        data.addProperty("recipientPayoutMethod", Account.str(order, "recipientPayoutMethod"));
        data.addProperty("transferAmount", amount.toPlainString());
        JsonObject row = networkRow(call, country, currency, network, amount);
        row.addProperty("transactionFee", Account.num(network, "fee"));
        JsonArray supplier = new JsonArray();
        supplier.add(row);
        data.add("supplier", supplier);
        return Reply.ok(data);
    }

    static Reply sigueCancel(Call call) {
        Account account = call.account();
        JsonObject order = SendMoneyHandlers.find(account.list("sigueOrders"), "transactionNumber", call.param("transactionId"));
        if (order == null || !"Paid".equals(Account.str(order, "status"))) {
            return Reply.fail("This transfer can't be cancelled");
        }
        if (SendMoneyHandlers.find(sigue(call).getAsJsonArray("cancellationReasons"), "cancellationReasonId", call.param("cancellationReasonId")) == null) {
            return Reply.fail("Please select reason");
        }
        if (!Call.present(call.param("comments"))) {
            return Reply.fail("Please enter comment");
        }
        if (!Account.str(order, "transactionKey").equals(call.param("transactionKey"))) {
            return Reply.fail("Invalid transaction key");
        }
        order.addProperty("cancelComments", call.param("comments"));
        return refund(account, order);
    }

    /** Cancels the transfer just confirmed (the confirmation screen's cancel, by transactionId). */
    static Reply sigueCancelById(Call call) {
        JsonObject order = SendMoneyHandlers.find(call.account().list("sigueOrders"), "transactionId", call.param("transactionId"));
        if (order == null || !"Paid".equals(Account.str(order, "status"))) {
            return Reply.fail("This transfer can't be cancelled");
        }
        return refund(call.account(), order);
    }

    static Reply refund(Account account, JsonObject order) {
        order.addProperty("status", "Cancelled");
        BigDecimal refund = Account.num(order, "amount").add(Account.num(order, "fee"));
        WalletHomeHandlers.recordTransaction(account, "Refund - Sigue transfer " + Account.str(order, "transactionNumber") + " cancelled", refund);
        return Reply.ok();
    }

    /** The receipt of a Sigue transfer by its receipt number (asked through BillPayTransactionReceipt), else null. */
    static Reply sigueReceipt(Call call) {
        Account account = call.account();
        JsonObject order = SendMoneyHandlers.find(account.list("sigueOrders"), "receiptNumber", call.param("receiptNumber"));
        if (order == null) {
            return null;
        }
        String html = "<html><body><h3>Sigue receipt " + Account.str(order, "receiptNumber") + "</h3>"
                + "<p>Transaction: " + Account.str(order, "transactionNumber") + " (" + Account.str(order, "transactionDate") + ")</p>"
                + "<p>Recipient: " + Account.str(order, "recipientName") + ", " + Account.str(order, "countryName") + "</p>"
                + "<p>Payout: " + Account.str(order, "recipientPayoutMethod") + " - " + Account.str(order, "paymentLocationName") + "</p>"
                + "<p>Amount: " + account.money(Account.num(order, "amount")) + "</p>"
                + "<p>Fee: " + account.money(Account.num(order, "fee")) + "</p>"
                + "<p>Total: " + account.money(Account.num(order, "amount").add(Account.num(order, "fee"))) + "</p>"
                + "<p>Paid out: " + Account.str(order, "currencyName") + " " + Account.num(order, "destinationAmount").setScale(2, RoundingMode.HALF_UP).toPlainString() + "</p>"
                + "<p>Status: " + Account.str(order, "status") + "</p></body></html>";
        JsonObject data = new JsonObject();
        data.addProperty("template", html);
        return Reply.ok(data);
    }
}

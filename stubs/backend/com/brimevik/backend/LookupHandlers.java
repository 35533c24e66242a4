// Stand-in backend (replaces the app's server, which can't be had): look-ups shared by several screens
// (states, countries, calling rates, the customer's personal and shipping details) and the wallet PIN
// check and reset. The wallet PIN in ValidatePin arrives RSA-encrypted with the real server's public
// key, which this stand-in can't read: it checks that the PIN and captcha token are present.
package com.brimevik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class LookupHandlers {

    private LookupHandlers() {
    }

    static void register(StandInBackend backend) {
        backend.api("GET", "/mobilewallet/GetStates", false, LookupHandlers::states);
        backend.api("GET", "/mobilewallet/GetCountryCodeList", false, LookupHandlers::countryCodes);
        backend.api("GET", "/mobilewallet/GetCountryList", false, LookupHandlers::countries);
        backend.api("GET", "/mobilewallet/GetIldRates", false, LookupHandlers::ildRates);
        backend.api("GET", "/mobilewallet/GetCustomerPersonalInfo", false, LookupHandlers::personalInfo);
        backend.api("POST", "/mobilewallet/ValidatePin", false, LookupHandlers::validatePin);
        backend.api("PUT", "/mobilewallet/ForgotPin", false, LookupHandlers::forgotPin);
    }

    static Reply states(Call call) {
        return Reply.ok(call.store().channel().getAsJsonArray("states").deepCopy());
    }

    static Reply countryCodes(Call call) {
        JsonArray data = new JsonArray();
        for (JsonElement element : call.store().channel().getAsJsonArray("countries")) {
            JsonObject country = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", Account.str(country, "id"));
            item.addProperty("countryCode", Account.str(country, "countryCode"));
            item.addProperty("countryName", Account.str(country, "countryName"));
            item.addProperty("countryText", Account.str(country, "countryName") + " +" + Account.str(country, "countryCode"));
            data.add(item);
        }
        return Reply.ok(data);
    }

    static Reply countries(Call call) {
        return countryCodes(call);
    }

    static Reply ildRates(Call call) {
        String country = call.query("countryName");
        if (!Call.present(country) || "null".equals(country)) {
            return Reply.fail("Please choose a country");
        }
        JsonObject rates = call.store().channel().getAsJsonObject("ildRates");
        for (String name : rates.keySet()) {
            if (name.equalsIgnoreCase(country.trim())) {
                JsonArray data = new JsonArray();
                for (JsonElement element : rates.getAsJsonArray(name)) {
                    JsonObject rate = element.getAsJsonObject();
                    JsonObject item = new JsonObject();
                    item.addProperty("ildName", Account.str(rate, "ildName"));
                    item.addProperty("ildRate", "$" + Account.str(rate, "ildRate") + "/min");
                    data.add(item);
                }
                return Reply.ok(data);
            }
        }
        return Reply.fail("No rates found for " + country.trim());
    }

    static Reply personalInfo(Call call) {
        Account account = call.account();
        JsonObject customer = account.obj("customer");
        JsonObject data = new JsonObject();
        for (String key : new String[]{"firstName", "middleName", "lastName", "address", "address1", "city", "state", "zip",
                "emailAddress", "dateOfBirth"}) {
            data.addProperty(key, Account.str(customer, key));
        }
        data.addProperty("country", Account.str(customer, "countryName"));
        data.addProperty("mobileWalletNumber", account.str("mdn"));
        data.addProperty("contactNumber", account.str("mdn"));
        JsonArray lines = account.list("lines");
        data.addProperty("activationId", lines.size() > 0
                ? Account.str(lines.get(0).getAsJsonObject(), "activationId") : account.str("customerId"));
        JsonObject ship = customer.has("shipTo") ? customer.getAsJsonObject("shipTo") : customer;
        data.addProperty("shipToFirstName", Account.str(customer, "firstName"));
        data.addProperty("shipToLastName", Account.str(customer, "lastName"));
        data.addProperty("shipToAddress", Account.str(ship, "address"));
        data.addProperty("shipToAddress2", Account.str(ship, "address1"));
        data.addProperty("shipToCity", Account.str(ship, "city"));
        data.addProperty("shipToState", Account.str(ship, "state"));
        data.addProperty("shipToZip", Account.str(ship, "zip"));
        data.addProperty("shipToCountry", Account.str(ship, "countryName"));
        data.addProperty("isBillingAsShipping", !customer.has("shipTo"));
        return Reply.ok(data);
    }

    static Reply validatePin(Call call) {
        if (!Call.present(call.param("pin")) || !Call.present(call.param("captchaToken"))) {
            return Reply.fail("Please enter your PIN");
        }
        return Reply.ok();
    }

    /** Sets a new wallet PIN (sent in plain text in the query) after the sign-in check the screen makes first. */
    static Reply forgotPin(Call call) {
        String pin = call.query("newPin");
        if (pin == null || !pin.trim().matches("\\d{4}")) {
            return Reply.fail("The PIN must be 4 digits");
        }
        call.account().data().addProperty("pin", pin.trim());
        return Reply.ok();
    }
}

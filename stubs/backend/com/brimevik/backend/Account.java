// Stand-in backend (replaces the app's server, which can't be had): one user's in-memory data,
// kept as the JSON tree read from seed.json so that each endpoint group reads and changes its own part.
package com.brimevik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Account {

    final JsonObject data;

    Account(JsonObject data) {
        this.data = data;
    }

    public JsonObject data() {
        return data;
    }

    public String userName() {
        return str("userName");
    }

    public String str(String key) {
        return str(data, key);
    }

    public boolean bool(String key) {
        return bool(data, key);
    }

    /** The named object, created empty when the seed has none. */
    public JsonObject obj(String key) {
        if (!data.has(key) || !data.get(key).isJsonObject()) {
            data.add(key, new JsonObject());
        }
        return data.getAsJsonObject(key);
    }

    /** The named list, created empty when the seed has none. */
    public JsonArray list(String key) {
        if (!data.has(key) || !data.get(key).isJsonArray()) {
            data.add(key, new JsonArray());
        }
        return data.getAsJsonArray(key);
    }

    public JsonObject config() {
        return obj("config");
    }

    /** An amount as the app shows it, e.g. "$250.00". */
    public String money(BigDecimal amount) {
        String symbol = str(config(), "customerCurrencyShortSymbol");
        return (symbol == null ? "$" : symbol) + amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    public static boolean bool(JsonObject object, String key) {
        String value = str(object, key);
        return value != null && value.equalsIgnoreCase("true");
    }

    public static BigDecimal num(JsonObject object, String key) {
        String value = str(object, key);
        if (value == null || value.trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(value.replace("$", "").replace(",", "").trim());
    }
}

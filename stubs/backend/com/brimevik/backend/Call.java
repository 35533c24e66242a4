// Stand-in backend (replaces the app's server, which can't be had): one request as a handler sees it.
package com.brimevik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class Call {

    final StandInBackend backend;
    final String method;
    final String path;
    final Map<String, String> query;
    final JsonElement body;
    Session session;

    Call(StandInBackend backend, String method, String path, Map<String, String> query, JsonElement body) {
        this.backend = backend;
        this.method = method;
        this.path = path;
        this.query = query;
        this.body = body;
    }

    public StandInBackend backend() {
        return backend;
    }

    public Store store() {
        return backend.store;
    }

    public Session session() {
        return session;
    }

    /** The signed-in account; set for every route that is not open. */
    public Account account() {
        return session == null ? null : session.account;
    }

    public String query(String key) {
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key)) {
                return e.getValue();
            }
        }
        return null;
    }

    public JsonObject body() {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    public JsonArray bodyArray() {
        return body != null && body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
    }

    /** A value from the JSON body, else from the query string; null when absent. */
    public String param(String key) {
        JsonElement value = body().get(key);
        if (value != null && !value.isJsonNull()) {
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
        return query(key);
    }

    public static boolean present(String value) {
        return value != null && !value.trim().isEmpty();
    }
}

// Stand-in backend (replaces the app's server, which can't be had): all in-memory state, seeded
// from seed.json (the channel's settings and each user's data), plus the issued tokens.
package com.brimevik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Store {

    private final SecureRandom random = new SecureRandom();
    final JsonObject channel;
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();

    Store(JsonObject seed) {
        channel = seed.getAsJsonObject("channel");
        for (JsonElement user : seed.getAsJsonArray("users")) {
            Account account = new Account(user.getAsJsonObject());
            accounts.put(account.userName().toLowerCase(Locale.ROOT), account);
        }
    }

    /** Reads seed.json from the class path (test resources), else from stubs/backend/seed.json. */
    static JsonObject readSeed() {
        try {
            InputStream in = Store.class.getClassLoader().getResourceAsStream("seed.json");
            if (in == null) {
                Path file = Paths.get("stubs", "backend", "seed.json");
                in = Files.newInputStream(file);
            }
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the stand-in backend's seed.json", e);
        }
    }

    public JsonObject channel() {
        return channel;
    }

    public Account account(String userName) {
        return userName == null ? null : accounts.get(userName.trim().toLowerCase(Locale.ROOT));
    }

    public Account accountByMdn(String mdn) {
        for (Account account : accounts.values()) {
            if (mdn != null && mdn.equals(account.str("mdn"))) {
                return account;
            }
        }
        return null;
    }

    /** A random token in hex. */
    public String newCode() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder code = new StringBuilder();
        for (byte b : bytes) {
            code.append(String.format("%02x", b));
        }
        return code.toString();
    }

    public Session newSession(Account account, boolean active) {
        Session session = new Session(newCode(), account, active);
        sessions.put(session.token, session);
        return session;
    }

    public Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    public List<Session> sessions(Account account) {
        List<Session> result = new ArrayList<>();
        for (Session session : sessions.values()) {
            if (session.account == account) {
                result.add(session);
            }
        }
        return result;
    }

    public void endSession(Session session) {
        sessions.remove(session.token);
    }

    public void endSessions(Account account) {
        sessions.values().removeIf(s -> s.account == account);
    }

    /** A fresh id for a new list item: one more than the largest numeric id in the list. */
    public static String nextId(JsonArray list, String idKey) {
        long max = 0;
        for (JsonElement item : list) {
            try {
                max = Math.max(max, Long.parseLong(Account.str(item.getAsJsonObject(), idKey)));
            } catch (Exception ignored) {
            }
        }
        return String.valueOf(max + 1);
    }
}

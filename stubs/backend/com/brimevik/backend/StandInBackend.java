// Stand-in backend: replaces the app's server, which can't be had. Plain JDK HTTP server on
// 127.0.0.1 with a free port; one seeded user (seed.json); every reply is the app's
// {success, errorMessage, data} envelope computed from the in-memory state.
// Calls need "Authorization: Bearer <token>" with a token issued at sign-in (401 otherwise), except
// the open routes used before sign-in.
// Sign-in is a plain stand-in: passwords, PINs, security codes and captcha tokens arrive
// RSA-encrypted with the real server's public key, which this stand-in can't read, so it checks
// the user name and that those values are present, never their content.
package com.brimevik.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class StandInBackend {

    /** The app's server URL + "api" is the prefix of every UrlBuilder path. */
    public static final String API = "/api";

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    final Store store;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private HttpServer server;
    private String baseUrl;
    private boolean verbose;
    private final AtomicLong started = new AtomicLong();
    private final AtomicLong finished = new AtomicLong();

    public StandInBackend() {
        this(Store.readSeed());
    }

    public StandInBackend(com.google.gson.JsonObject seed) {
        store = new Store(seed);
        AccountHandlers.register(this);
        StartDataHandlers.register(this);
        DebitCardHandlers.register(this);
        LookupHandlers.register(this);
        CardWebHandlers.register(this);
        WalletHomeHandlers.register(this);
        SendMoneyHandlers.register(this);
        LoadMoneyHandlers.register(this);
        LinkedAccountHandlers.register(this);
        WirelessHandlers.register(this);
        CharityHealthHandlers.register(this);
        InvestmentHandlers.register(this);
        SettingsHandlers.register(this);
        SigueAtmHandlers.register(this);
    }

    /** Adds an endpoint under the app's API prefix; a token is needed unless open. */
    public void api(String method, String path, boolean open, Handler handler) {
        route(method, API + path, open, handler);
    }

    public void route(String method, String path, boolean open, Handler handler) {
        routes.put(key(method, path), new Route(open, handler));
    }

    private static String key(String method, String path) {
        return method.toUpperCase(Locale.ROOT) + " " + path.toLowerCase(Locale.ROOT);
    }

    /** Starts on 127.0.0.1 with a free port; returns the server URL the app uses, ending in "/". */
    public String start() throws IOException {
        return start(0);
    }

    /** Starts on 127.0.0.1 and the given port (0 = a free one). */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::exchange);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public Store getStore() {
        return store;
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    /** How many calls have arrived; equal to {@link #finishedCalls()} when none is being answered. */
    public long startedCalls() {
        return started.get();
    }

    public long finishedCalls() {
        return finished.get();
    }

    private void exchange(HttpExchange exchange) throws IOException {
        started.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            finished.incrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        Reply reply;
        String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = exchange.getRequestURI().getPath();
        if (exchange.getRequestURI().getRawAuthority() != null) {
            // a path that starts with "//" (server URL ending in "/" + a path starting with "/") parses as an authority
            path = "//" + exchange.getRequestURI().getRawAuthority() + path;
        }
        try {
            Route route = routes.get(key(method, path));
            if (route == null) {
                reply = Reply.status(404, "No such endpoint: " + method + " " + path);
            } else {
                Call call = new Call(this, method, path, query(exchange.getRequestURI().getRawQuery()), body(exchange));
                synchronized (store) {
                    reply = dispatch(route, call, bearer(exchange));
                }
            }
        } catch (IllegalArgumentException e) {
            reply = Reply.status(400, "Bad request: " + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.status(500, "Server error: " + e);
        }
        byte[] bytes = reply.raw != null ? reply.raw : GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        if (verbose) {
            System.out.println(method + " " + exchange.getRequestURI() + " -> " + reply.status + " " + (reply.raw != null ? reply.contentType : GSON.toJson(reply.body)));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.raw != null ? reply.contentType : "application/json; charset=utf-8");
        if (reply.status == 401) {
            exchange.getResponseHeaders().set("WWW-Authenticate", "Bearer");
        }
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply dispatch(Route route, Call call, String token) {
        if (!route.open) {
            Session session = store.session(token);
            if (session == null || !session.active) {
                return Reply.status(401, "Unknown or expired session");
            }
            call.session = session;
        } else {
            call.session = store.session(token);
        }
        return route.handler.handle(call);
    }

    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return null;
        }
        return header.substring(7).trim();
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> result = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return result;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            result.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return result;
    }

    private static JsonElement body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) {
                return null;
            }
            try {
                return JsonParser.parseString(text);
            } catch (RuntimeException e) {
                throw new IllegalArgumentException("body is not JSON");
            }
        }
    }

    public static void main(String[] args) throws Exception {
        StandInBackend backend = new StandInBackend();
        backend.setVerbose(true);
        String url = backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in backend at " + url + " (API " + url + "api)");
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        Thread.currentThread().join();
    }

    private static final class Route {

        final boolean open;
        final Handler handler;

        Route(boolean open, Handler handler) {
            this.open = open;
            this.handler = handler;
        }
    }
}

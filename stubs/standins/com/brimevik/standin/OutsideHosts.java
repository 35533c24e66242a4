package com.brimevik.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the network path to the outside hosts the app names by URL (the public-IP look-up,
 * the product search's image and stream services), which this offline machine can't reach: an
 * https URL to one of these hosts is sent to a plain HTTP server on 127.0.0.1 (a free port) whose
 * handler for that host answers it; every other https URL goes to the JDK's own handler.
 */
final class OutsideHosts {

    private static final Map<String, HttpHandler> HOSTS = new ConcurrentHashMap<>();
    private static HttpServer server;

    private OutsideHosts() {
    }

    /** Answers the host's https URLs with the handler, from now on in this JVM. */
    static synchronized void answer(String host, HttpHandler handler) throws IOException {
        HOSTS.put(host.toLowerCase(Locale.ROOT), handler);
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", OutsideHosts::exchange);
        server.start();
        String loopback = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        URL jdkHttps = new URL("https://localhost/");
        try {
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    if (!HOSTS.containsKey(url.getHost().toLowerCase(Locale.ROOT))) {
                        return new URL(jdkHttps, url.toString()).openConnection();
                    }
                    return new URL(loopback + url.getHost().toLowerCase(Locale.ROOT) + url.getFile()).openConnection();
                }
            });
        } catch (Error alreadyInstalled) {
            // an earlier Robolectric sandbox in this JVM installed it; its server answers
        }
    }

    /** The path's first part names the host; the handler sees the exchange as sent to that host. */
    private static void exchange(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int end = path.indexOf('/', 1);
        HttpHandler handler = HOSTS.get(path.substring(1, end < 0 ? path.length() : end));
        if (handler == null) {
            reply(exchange, 404, "text/plain", "No stand-in for " + path);
            return;
        }
        handler.handle(exchange);
    }

    /** The path after the host part, e.g. "/Prod/postImage/". */
    static String path(HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath();
        int end = path.indexOf('/', 1);
        return end < 0 ? "/" : path.substring(end);
    }

    static void reply(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

// Stand-in backend (replaces the app's server, which can't be had): an HTTP status and the
// {success, errorMessage, data} envelope every endpoint answers with.
package com.brimevik.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

public class Reply {

    final int status;
    final JsonObject body;
    byte[] raw;
    String contentType;

    private Reply(int status, boolean success, String errorMessage, JsonElement data) {
        this.status = status;
        body = new JsonObject();
        body.addProperty("success", success);
        body.addProperty("errorMessage", errorMessage);
        body.add("data", data == null ? JsonNull.INSTANCE : data);
    }

    public static Reply ok(JsonElement data) {
        return new Reply(200, true, "", data);
    }

    public static Reply ok() {
        return ok(null);
    }

    /** A refusal the app shows: HTTP 200 with success false and the message. */
    public static Reply fail(String errorMessage) {
        return new Reply(200, false, errorMessage, null);
    }

    /** A refusal that still carries data, for screens that read data on failure too. */
    public static Reply fail(String errorMessage, JsonElement data) {
        return new Reply(200, false, errorMessage, data);
    }

    /** A reply whose body is the given JSON as it is, for handlers outside the JSON API (no envelope). */
    public static Reply plain(JsonObject body) {
        Reply reply = new Reply(200, true, "", null);
        reply.body.entrySet().clear();
        for (java.util.Map.Entry<String, JsonElement> e : body.entrySet()) {
            reply.body.add(e.getKey(), e.getValue());
        }
        return reply;
    }

    /** A web page the app shows in a WebView. */
    public static Reply page(String html) {
        return raw("text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** A reply that is not JSON (a web page, an image). */
    public static Reply raw(String contentType, byte[] bytes) {
        Reply reply = new Reply(200, true, "", null);
        reply.contentType = contentType;
        reply.raw = bytes;
        return reply;
    }

    public static Reply status(int status, String errorMessage) {
        return new Reply(status, false, errorMessage, null);
    }

    public int getStatus() {
        return status;
    }

    public JsonObject getBody() {
        return body;
    }
}

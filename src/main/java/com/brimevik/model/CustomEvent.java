package com.brimevik.model;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The result of one service call, posted on the EventBus. The token is the caller's token plus
 * " True" or " False"; the JSON object is the server's reply and is null on failures.
 */
public class CustomEvent {

    private final String token;
    private final String errorMessage;
    private final JSONObject jsonObject;
    private final JSONArray jsonArray;

    public CustomEvent(String token, String errorMessage, JSONObject jsonObject, JSONArray jsonArray) {
        this.token = token;
        this.errorMessage = errorMessage;
        this.jsonObject = jsonObject;
        this.jsonArray = jsonArray;
    }

    public String getToken() {
        return token;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }
}

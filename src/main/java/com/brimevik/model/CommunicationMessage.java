/*
 * Turns the reply's "data" array into message records through Gson, one per element; each carries
 * its text, subject, date, type and language ids and flags, all as strings.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunicationMessage {

    private String id;
    /**
     * isPriority is text, not a boolean, and stays null when the key is missing.
     */
    private String isPriority;
    private String messageTypeId;
    private String message;
    private String languageId;
    private String messageDate;
    private String subject;
    private String optional;
    /**
     * unreadCount is stored on each message, not on the list, and as text; turning it into a
     * number is left to the caller.
     */
    private String unreadCount;

    public String getId() {
        return id;
    }

    public String getIsPriority() {
        return isPriority;
    }

    public String getMessageTypeId() {
        return messageTypeId;
    }

    public String getMessage() {
        return message;
    }

    public String getLanguageId() {
        return languageId;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public String getSubject() {
        return subject;
    }

    public String getOptional() {
        return optional;
    }

    public String getUnreadCount() {
        return unreadCount;
    }

    public static ArrayList<CommunicationMessage> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<CommunicationMessage> list;
        try {
            String data = json.getJSONArray("data").toString();
            list = gson.fromJson(data, new TypeToken<List<CommunicationMessage>>() {}.getType());
        } catch (JSONException err) {
            // Empty list when "data" is absent or not an array.
            list = new ArrayList<>();
        }
        return list;
    }
}
